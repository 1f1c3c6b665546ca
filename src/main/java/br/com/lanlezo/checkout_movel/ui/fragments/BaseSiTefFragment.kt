/*
 * Shared base for the SiTef screens: it holds the argument keys each fragment reads from its
 * Bundle, the length defaults, and the listener that the buttons report to.
 */
package br.com.lanlezo.checkout_movel.ui.fragments

import br.com.lanlezo.checkout_movel.core.listeners.SiTefOperationListener

abstract class BaseSiTefFragment : BaseFragment() {
    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        const val EXTRA_MIN_LENGTH = "EXTRA_MIN_LENGTH"
        const val EXTRA_MAX_LENGTH = "EXTRA_MAX_LENGTH"
    }

    protected val defaultMinLength = 0
    protected val defaultMaxLength = Integer.MAX_VALUE

    /**
     * While this is null, subclass button clicks report nothing.
     */
    var operationListener: SiTefOperationListener? = null
}

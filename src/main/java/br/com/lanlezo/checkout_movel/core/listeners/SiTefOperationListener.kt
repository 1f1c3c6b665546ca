/*
 * Callback pair for a SiTef operation: continue with the entered input, or cancel it.
 */
package br.com.lanlezo.checkout_movel.core.listeners

interface SiTefOperationListener {

    fun operationContinued(input: String)

    fun operationCanceled()
}

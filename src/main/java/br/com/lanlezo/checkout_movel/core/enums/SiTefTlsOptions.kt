/*
 * Lists the TLS choices, each carrying a string resource for its display name.
 */
package br.com.lanlezo.checkout_movel.core.enums

import androidx.annotation.StringRes
import br.com.lanlezo.checkout_movel.R

enum class SiTefTlsOptions(@StringRes val nameRes: Int) {

    NONE(
        nameRes = R.string.tls_option_none
    ),

    GSURF(
        nameRes = R.string.tls_option_gsurf
    )

}

/*
 * Groups the settings for a SiTef connection; only gsurfOtp may be null.
 */
package br.com.lanlezo.checkout_movel.data.models

import br.com.lanlezo.checkout_movel.core.enums.SiTefTlsOptions

data class SiTefConfig(
    val siTefIP: String,
    val storeID: String,
    val terminalID: String,
    val tlsOption: SiTefTlsOptions,
    val gsurfOtp: String?,
    val cnpj: String
)

/*
 * Keeps one shared handler around a CliSiTef object and configures it from a SiTefConfig.
 * getInstance must run before generateTaxInvoiceNumber, which writes the number into the shared
 * handler and throws a null pointer error when there is none yet. Each getInstance call after the
 * first keeps the handler, its invoice number and its configured flag, but swaps in a new CliSiTef
 * built from the given context.
 */
package br.com.lanlezo.checkout_movel.utils

import android.content.Context
import android.util.Log
import br.com.lanlezo.checkout_movel.core.enums.SiTefTlsOptions
import br.com.lanlezo.checkout_movel.data.models.SiTefConfig
import br.com.softwareexpress.sitef.android.CliSiTef
import java.util.Calendar
import java.util.concurrent.TimeUnit

class CliSiTefHandler private constructor(var cliSiTef: CliSiTef) {

    companion object {
        private var sharedHandler: CliSiTefHandler? = null
        private const val LANLEZO_CNPJ = "<SOFTWARE_HOUSE_CNPJ>"

        @JvmStatic
        fun getInstance(context: Context): CliSiTefHandler {
            return sharedHandler?.let {
                Log.d("CliSiTefHandler", "getInstance: returning instance")
                sharedHandler?.cliSiTef = CliSiTef(context)
                sharedHandler
            } ?: synchronized(this) {
                Log.d("CliSiTefHandler", "getInstance: creating instance")
                sharedHandler = CliSiTefHandler(CliSiTef(context))
                return sharedHandler!!
            }
        }

        // Seconds elapsed since the start of the current period, used as invoice number
        @JvmStatic
        fun generateTaxInvoiceNumber(): String {
            // Calendar.HOUR is the 12-hour field, so the start is the beginning of the current AM
            // or PM half. At 14:30:15 the start is 12:00:00 and the number is 9015.
            val now = Calendar.getInstance().time
            val startAt = Calendar.getInstance().apply {
                set(Calendar.HOUR, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }.time

            val diff = now.time - startAt.time
            sharedHandler?.invoiceNumber =
                TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS).toString()
            return sharedHandler?.invoiceNumber!!
        }

        @JvmStatic
        fun clearInvoiceNumber() {
            sharedHandler?.invoiceNumber = null
        }
    }

    private var invoiceNumber: String? = null
    private var alreadyConfig = false

    fun config(
        siTefConfig: SiTefConfig,
        onSuccess: () -> Unit,
        onError: (Int) -> Unit,
        context: Context
    ) {
        val serverIP = siTefConfig.siTefIP
        val enderecoSiTef = siTefConfig.storeID
        val numeroLoja = siTefConfig.terminalID
        val parmsClientValue = StringBuilder()
        parmsClientValue.append("[")

        if(siTefConfig.tlsOption == SiTefTlsOptions.GSURF) {
            parmsClientValue.append("TipoComunicacaoExterna=GSURF.SSL;GSurf.OTP=" + siTefConfig.gsurfOtp?.trim() + ";")
        }

        // Without GSURF the string is just [ParmsClient=1=X;2=Y], where X is the config's CNPJ and
        // Y is the constant. GSURF inserts its prefix right after the opening bracket.
        parmsClientValue
            .append("ParmsClient=1=${siTefConfig.cnpj};2=${LANLEZO_CNPJ}")
            .append("]")
        // The three config values are passed in this order: siTefIP, storeID, terminalID.
        val resultado = cliSiTef.configure(serverIP, enderecoSiTef, numeroLoja, parmsClientValue.toString())

        if (resultCodeIsNotSuccessful(resultado)) {
            Log.d("CliSiTefHandler", "Erro ao configurar CliSiTef: $resultado")
            onError(resultado)
        } else {
            Log.d("CliSiTefHandler", "CliSiTef configurado com sucesso $resultado")
            alreadyConfig = true
            onSuccess()
        }
    }

    /**
     * Both 0 and 10000 count as success, and any other code goes to onError.
     */
    private fun resultCodeIsNotSuccessful(code: Int): Boolean =
        (code != 0) and (code != 10000)
}

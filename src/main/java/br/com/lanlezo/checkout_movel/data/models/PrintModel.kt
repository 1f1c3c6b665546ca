/*
 * Bundles the optional pieces of a print job: a sale receipt string, an exchange receipt and a
 * print strategy, any of which may be null.
 */
package br.com.lanlezo.checkout_movel.data.models

import br.com.lanlezo.checkout_movel.data.models.exchangeImpressao.ExchangeReceipt
import br.com.lanlezo.checkout_movel.ui.print.lio.PrintStrategy

data class PrintModel(
    val saleReceipt: String?,
    val exchangeReceipt: ExchangeReceipt?,
    val printStrategy: PrintStrategy?
)

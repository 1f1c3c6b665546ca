/*
 * Declares two suspending fetches keyed by nfe: a sale receipt as a String, and an exchange
 * receipt for the given items.
 */
package br.com.lanlezo.checkout_movel.ui.print.lio.repository

import br.com.lanlezo.checkout_movel.data.models.PreSaleItem
import br.com.lanlezo.checkout_movel.data.models.exchangeImpressao.ExchangeReceipt

interface PrintReceiptRepository {

    suspend fun getSaleReceipt(nfe: String): String

    suspend fun getExchangeReceipt(nfe: String, preSaleItems: List<PreSaleItem>): ExchangeReceipt

}

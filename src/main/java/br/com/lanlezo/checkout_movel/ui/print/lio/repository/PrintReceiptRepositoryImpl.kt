/*
 * Turns the service's HTTP responses into plain values for callers. Each method calls one endpoint
 * and throws on a non-2xx status or an empty body. Otherwise it returns the body, so callers need
 * only catch exceptions.
 */
package br.com.lanlezo.checkout_movel.ui.print.lio.repository

import br.com.lanlezo.checkout_movel.data.models.PreSaleItem
import br.com.lanlezo.checkout_movel.data.models.exchangeImpressao.ExchangeReceipt
import br.com.lanlezo.checkout_movel.ui.print.lio.services.PrintReceiptService
import retrofit2.HttpException

class PrintReceiptRepositoryImpl(
    val service: PrintReceiptService,
) : PrintReceiptRepository {
    override suspend fun getSaleReceipt(nfe: String): String {
        val response = service.getReceipt(nfe)

        // HttpException keeps the Response, so a catcher can still read the status code and error
        // body.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        val saleReceipt = response.body()
        // A 2xx reply with no body, such as a 204, counts as failure rather than returning null.
        if (saleReceipt == null) {
            throw Exception("Não foi possivel recuperar o comprovante")
        }

        return saleReceipt

    }

    override suspend fun getExchangeReceipt(
        nfe: String,
        preSaleItems: List<PreSaleItem>
    ): ExchangeReceipt {
        val response = service.getExchangeReceipt(nfe, preSaleItems)

        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        val receipt = response.body()
        if (receipt == null) {
            throw Exception("Não foi possivel recuperar o cupom de troca")
        }

        return receipt
    }

}

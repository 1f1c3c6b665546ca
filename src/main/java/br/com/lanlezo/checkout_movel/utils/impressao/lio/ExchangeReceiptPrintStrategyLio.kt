/*
 * Prints an exchange receipt on a PrintManagerLio printer in three sections, in a fixed order: the
 * store header with optional client lines, then one block per item, then the conditions, an
 * optional QR code and a blank feed. Each section writes straight to the one shared printer, so
 * the printed order is the call order in printReceipt.
 */
package br.com.lanlezo.checkout_movel.utils.impressao.lio

import android.content.Context
import android.graphics.Paint

import br.com.lanlezo.checkout_movel.data.models.exchangeImpressao.ClienteCupomTroca
import br.com.lanlezo.checkout_movel.data.models.exchangeImpressao.Detail
import br.com.lanlezo.checkout_movel.data.models.exchangeImpressao.ExchangeReceipt
import br.com.lanlezo.checkout_movel.data.models.exchangeImpressao.Footer
import br.com.lanlezo.checkout_movel.data.models.exchangeImpressao.Header
import br.com.lanlezo.checkout_movel.utils.extensions.formatCpf
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.PrintManagerLio

class ExchangeReceiptPrintStrategyLio(context: Context) {

    /**
     * One printer is built from the given context for each strategy instance, and all three
     * sections write through it.
     */
    private val printer: PrintManagerLio = PrintManagerLio(context)

    fun printReceipt(receipt: ExchangeReceipt) {
        printHeader(receipt.header, receipt.clienteCupomTroca)
        printDetails(receipt.details)
        printFooter(receipt.footer)
    }

    private fun printHeader(header: Header, clientCupomTroca: ClienteCupomTroca) {
        with(printer) {
            printString(header.businessName)
            printString(header.street)
            printString("${header.city} / ${header.state}")
            printString("CEP: ${header.zipCode}")
            printString("CNPJ: ${header.cnpj} IE: ${header.ie}")
            this.printLine()
            printString("Não é documento fiscal", Paint.Align.CENTER)
            printString("CUPOM DE TROCA", Paint.Align.CENTER)
            this.printLine()
            printString("Loja: ${header.store}")
            printString("Data compra: ${header.purchaseDate}")
            printString("Num. cupom: ${header.receiptNumber}")
            // The client name line is left out when the name is null or empty.
            if (clientCupomTroca.nomeCliente != null && clientCupomTroca.nomeCliente.isNotEmpty()) {
                printString("Cliente: ${clientCupomTroca.nomeCliente}")
            }
            // A CPF is printed only when it is exactly 11 characters long, so formatCpf never
            // receives text of any other length, such as a 14-character CPF that already has its
            // punctuation.
            if (clientCupomTroca.cpfCliente != null && clientCupomTroca.cpfCliente.isNotEmpty() && clientCupomTroca.cpfCliente.length == 11) {
                printString("CPF: ${clientCupomTroca.cpfCliente.formatCpf()}")
            }
            this.printLine()
        }
    }

    private fun printDetails(details: List<Detail>) {
        with(printer) {
            // The three-argument header gives the same three columns that each item row below
            // fills with barcode, color and size.
            printString("Produto", "Cor", "Tamanho")
            this.printLine()
            details.forEach { detail ->
                printString(detail.barCode, detail.color, detail.size)
                printString(detail.description)
                this.printBlankLine(1)
            }
        }
    }

    private fun printFooter(footer: Footer) {
        with(printer) {
            printLine()
            printString(footer.conditions)
            // When footer.qrCode is null, no QR code is printed and the footer goes straight to
            // the blank feed.
            footer.qrCode?.let { qrData ->
                printQrCode(qrData)
            }
            // Five blank lines end the receipt after the last printed content.
            printBlankLine(5)
        }
    }
}

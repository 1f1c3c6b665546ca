/*
 * Prints a non-fiscal exchange receipt through one PrintManagerGposGpos instance created with the
 * class. printReceipt sets the order: the printer is initialised, then it prints the header with
 * store and optional customer data, one block per item, and a footer with conditions and an
 * optional QR code, and finally output is called. Item columns are laid out as plain text padded
 * with spaces, so alignment comes from character counts.
 */
package br.com.lanlezo.checkout_movel.utils.impressao.alvonia

import android.content.Context
import android.graphics.Paint

import br.com.lanlezo.checkout_movel.data.models.exchangeImpressao.ClienteCupomTroca
import br.com.lanlezo.checkout_movel.data.models.exchangeImpressao.Detail
import br.com.lanlezo.checkout_movel.data.models.exchangeImpressao.ExchangeReceipt
import br.com.lanlezo.checkout_movel.data.models.exchangeImpressao.Footer
import br.com.lanlezo.checkout_movel.data.models.exchangeImpressao.Header
import br.com.lanlezo.checkout_movel.utils.extensions.formatCpf
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.PrintManagerGposGpos

class ExchangeReceiptPrintStrategyGpos(
    context: Context
) {
    private val printer = PrintManagerGposGpos(context)

    /**
     * Order matters: init() runs before any section is printed and output() only after the footer,
     * so sections appear as header, details, footer.
     */
    fun printReceipt(receipt: ExchangeReceipt) {
        printer.apply {
            init()
            printHeader(
                receipt.header,
                receipt.clienteCupomTroca,
            )
            printDetails(receipt.details)
            printFooter(receipt.footer)
            output()
        }
    }

    private fun printHeader(
        header: Header,
        clienteCupomTroca: ClienteCupomTroca,
    ) {
        printer.apply {
            printString(header.businessName)
            printString(header.street)
            printString("${header.city} / ${header.state}")
            printString("CEP: ${header.zipCode}")
            printString("CNPJ: ${header.cnpj} IE: ${header.ie}")
            printLine()
            printString("Não é documento fiscal", Paint.Align.CENTER)
            printString("CUPOM DE TROCA", Paint.Align.CENTER)
            printLine()
            printString("Loja: ${header.store}")
            printString("Data compra: ${header.purchaseDate}")
            printString("Num. cupom: ${header.receiptNumber}")
            // The customer line is printed only when the name is non-null and non-empty.
            clienteCupomTroca.nomeCliente?.let {
                if (it.isNotEmpty()) {
                    printString("Cliente: $it")
                }
            }
            // The CPF line is printed only when the value has exactly 11 characters, so a null
            // value or one already carrying punctuation is skipped rather than formatted.
            clienteCupomTroca.cpfCliente?.let {
                if (it.isNotEmpty() && it.length == 11) {
                    printString("CPF: ${it.formatCpf()}")
                }
            }
            printLine()
        }
    }

    private fun printDetails(details: List<Detail>) {
        printer.apply {
            // The heading is laid out against width 65 while each item row below uses 50, so
            // heading and rows use different widths.
            val maxWidth = 65
            printString(
                spaceEvenly("Produto", "Cor", "Tamanho", maxWidth)
            )
            printLine()

            // Each item prints a barcode/color/size row, then its description, then a blank gap.
            details.forEach { detail ->
                printString(
                    spaceEvenly(detail.barCode, detail.color, detail.size, 50)
                )
                printString(detail.description)
                printBlankLine(30)
            }
        }
    }

    private fun printFooter(footer: Footer) {
        printer.apply {
            printLine()
            printString(footer.conditions)
            footer.qrCode?.let { qrCode ->
                this.printQrCode(qrCode)
            }
            printBlankLine(250)
        }
    }

    /**
     * Pads str2 on the left so the result reaches maxWidth, e.g. "Produto" + "Cor" at width 32
     * gives 7 chars, 22 spaces and "Cor". If str2 is already longer than the gap, it is appended
     * unpadded and the result exceeds maxWidth. The receiver must not be longer than maxWidth,
     * because padStart rejects a negative length.
     */
    private fun String.spaceBetween(str2: String, maxWidth: Int = 34): String {
        val remainingSpace = maxWidth - this.length
        return this + str2.padStart(remainingSpace, ' ')
    }

    /**
     * Places str2 so it ends at half of maxWidth (integer division), then str3 so it ends at
     * maxWidth. For width 65: "Produto"+"Cor" fills 32 chars, then "Tamanho" is padded to 33
     * chars, giving 65 in total.
     */
    private fun spaceEvenly(str1: String, str2: String, str3: String, maxWidth: Int = 34): String {
        val firstThreeFourths = maxWidth / 2
        val remainingSpace = str1.spaceBetween(str2, firstThreeFourths)
        return remainingSpace.spaceBetween(str3, maxWidth)
    }
}

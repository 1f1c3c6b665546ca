/*
 * Turns an NFC-e XML string into a printed contingency receipt on a PrintManagerLio. printReceipt
 * converts the XML to a JSONObject and pulls out the det items and detPag payments separately,
 * because each can arrive as a single object or an array. It then maps the whole document onto
 * ContingencyReceipt with Gson. printContingencyReceipt prints the logo, issuer header, items,
 * totals, payments and NF-e consultation data in that fixed order. itemsTotal is shared state:
 * printDetails adds item quantities to it and printTotal reads it, so details must print before
 * totals, and the counter is reset at the start of each receipt.
 */
package br.com.lanlezo.checkout_movel.utils.impressao.lio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Typeface

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.data.models.contingencyImpressao.ContingencyReceipt
import br.com.lanlezo.checkout_movel.data.models.contingencyImpressao.Det
import br.com.lanlezo.checkout_movel.data.models.contingencyImpressao.DetPag
import br.com.lanlezo.checkout_movel.data.models.contingencyImpressao.Emit
import br.com.lanlezo.checkout_movel.data.models.contingencyImpressao.NFe
import br.com.lanlezo.checkout_movel.data.models.contingencyImpressao.Total
import br.com.lanlezo.checkout_movel.utils.PaymentType
import br.com.lanlezo.checkout_movel.utils.impressao.formatterReal
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.IPrintManagerLio
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.PrintManagerLio
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.toNFe
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.tripleFormat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fr.arnaudguyon.xmltojsonlib.XmlToJson

import org.json.JSONObject

class ContingencyReceiptPrintStrategyLio(
    private val context: Context
) {
    private val printer = PrintManagerLio(context)
    private val gson = Gson()
    /**
     * Sum of item quantities for the receipt being printed. It is zeroed in
     * printContingencyReceipt, added to by printDetails and read by printTotal.
     */
    private var itemsTotal = 0
    /**
     * Holds the most recently parsed receipt and is replaced on each printReceipt call.
     */
    private var contingencyReceipt: ContingencyReceipt? = null

    fun printReceipt(receipt: String) {

        val xmlToJsonBuilder = XmlToJson.Builder(receipt).build()
        val jsonObject = xmlToJsonBuilder.toJson()

        // Items and payments are extracted before the full Gson mapping and passed on separately.
        // A missing NFe, infNFe or pag object makes org.json's getJSONObject throw before anything
        // prints.
        val dets = this.getDets(jsonObject)
        val payments = this.getPayments(jsonObject)

        contingencyReceipt = gson.fromJson(jsonObject.toString(), ContingencyReceipt::class.java)

        // Printing happens only when Gson produced a receipt object.
        contingencyReceipt?.let {
            printContingencyReceipt(it, dets, payments)
        }
    }

    /**
     * Reads NFe.infNFe.pag.detPag. If it is an array, all entries are parsed as a list. If it is a
     * single object, that object is wrapped in a one-element list. If it is neither, a
     * RuntimeException with the localised parse-error message is thrown, so a parsed document
     * yields a list or an exception.
     */
    private fun getPayments(jsonObject: JSONObject?): List<DetPag>? {
        val paymentsJsonArray =
            jsonObject?.getJSONObject("NFe")?.getJSONObject("infNFe")?.getJSONObject("pag")
                ?.optJSONArray("detPag")
        val paymentsJsonObject =
            jsonObject?.getJSONObject("NFe")?.getJSONObject("infNFe")?.getJSONObject("pag")
                ?.optJSONObject("detPag")

        return paymentsJsonArray?.run {
            val itemType = object : TypeToken<List<DetPag>>() {}.type
            gson.fromJson<List<DetPag>>(toString(), itemType)!!
        } ?: paymentsJsonObject?.run {
            listOf(gson.fromJson(toString(), DetPag::class.java))
        } ?: run {
            throw RuntimeException(context.getString(R.string.error_parsing_xml_print))
        }
    }

    /**
     * Uses the same array-or-single-object handling as getPayments, applied to NFe.infNFe.det.
     */
    private fun getDets(jsonObject: JSONObject?): List<Det>? {
        val detsJsonArray =
            jsonObject?.getJSONObject("NFe")?.getJSONObject("infNFe")?.optJSONArray("det")
        val detsJsonObject =
            jsonObject?.getJSONObject("NFe")?.getJSONObject("infNFe")?.optJSONObject("det")

        return detsJsonArray?.run {
            val itemType = object : TypeToken<List<Det>>() {}.type
            gson.fromJson<List<Det>>(toString(), itemType)
        } ?: detsJsonObject?.run {
            listOf(gson.fromJson(toString(), Det::class.java))
        } ?: run {
            throw RuntimeException(context.getString(R.string.error_parsing_xml_print))
        }
    }

    private fun printContingencyReceipt(
        nfce: ContingencyReceipt,
        dets: List<Det>?,
        payments: List<DetPag>?
    ) {
        // Reset so that quantities from an earlier receipt printed by this instance do not carry
        // into QTD. TOTAL DE ITENS.
        itemsTotal = 0
        printLogo()
        printHeader(nfce.NFe.infNFe.emit)
        // A null dets or payments list skips its section. With no details, itemsTotal stays 0 on
        // the totals block.
        dets?.let {
            printDetails(it)
        }
        printTotal(nfce.NFe.infNFe.total)
        payments?.let {
            printPayments(it)
        }
        printNFeInfo(nfce.NFe)
    }

    private fun printLogo() {
        val scaledBitmap = BitmapFactory.decodeResource(
            context.applicationContext.resources, R.drawable.logo_impressao_lanlezo
        )

        // The decoded logo is forced to 250 by 250 whatever its aspect ratio, and filter false
        // skips bilinear filtering.
        val newBitmap = Bitmap.createScaledBitmap(
            scaledBitmap,
            250,
            250,
            false
        )

        printer.printImage(newBitmap)
    }

    /**
     * Issuer data is centered with the name in bold, followed by the contingency notice between
     * separator lines.
     */
    private fun printHeader(emit: Emit) {
        printer.apply {
            (this as IPrintManagerLio).printString(
                text = "CNPJ: ${emit.CNPJ}",
                align = Paint.Align.CENTER,
            )
            printString(
                text = emit.xNome, align = Paint.Align.CENTER, typeface = Typeface.DEFAULT_BOLD
            )
            printString(
                text = "${emit.enderEmit.xLgr}, ${emit.enderEmit.nro}", align = Paint.Align.CENTER
            )
            printString(
                text = "${emit.enderEmit.xMun}, ${emit.enderEmit.UF}", align = Paint.Align.CENTER
            )
            printString(
                "Documento auxiliar da nota fiscal de consumidor eletronica",
                align = Paint.Align.CENTER
            )
            printLine()

            printBlankLine(1)
            printString(
                "EMITIDA EM CONTIGENCIA",
                align = Paint.Align.CENTER,
                typeface = Typeface.DEFAULT_BOLD
            )
            printString(
                "Deve ser autorizada em ate 24 horas",
                align = Paint.Align.CENTER
            )
            printBlankLine(1)
            printLine()
        }
    }

    private fun printDetails(dets: List<Det>) {
        printer.apply {
            (this as IPrintManagerLio).printString(
                text = "# Cod Desc Qtd Un V. Unit V. Total"
            )
            printLine()

            dets.forEachIndexed { index, det ->
                val product = det.prod
                // Item numbers start at 1: index 0 becomes 1 before tripleFormat.
                val formattedInt = index.plus(1).run(::tripleFormat)
                val ean = product.cEAN
                val description = product.xProd
                // Quantity is converted with toInt(), and that whole number is both printed and
                // added to itemsTotal.
                val quantity = product.qCom.toInt()
                val unit = product.uCom
                val valueItem = formatterReal(product.vUnCom.toString())
                val totalValue = formatterReal(product.vProd.toString())

                // Each item prints two lines: first number, EAN and description, then "quantity
                // unit X unit price" as a label with the line total as its value.
                val descriptionReceipt = "$formattedInt $ean $description"

                val priceReceipt = "$quantity $unit X $valueItem"

                // itemsTotal counts units, not lines: two items with quantities 3 and 2 give 5.
                itemsTotal += quantity

                printString(
                    text = descriptionReceipt
                )
                printString(
                    priceReceipt,
                    totalValue
                )

                printBlankLine(1)
            }
            printLine()

        }
    }

    private fun printTotal(total: Total) {
        printer.apply {
            // padEnd(1, ' ') changes only an empty string, turning it into one space; any
            // formatted value is left as is.
            val vProd = formatterReal(total.ICMSTot.vProd.toString()).padEnd(1, ' ')
            val vDesc = formatterReal(total.ICMSTot.vDesc.toString())
            val vNF = formatterReal(total.ICMSTot.vNF.toString())

            printString(vProd, align = Paint.Align.RIGHT, typeface = Typeface.DEFAULT_BOLD)
            printBlankLine(1)

            (this as IPrintManagerLio).apply {
                // Shows the sum built by printDetails earlier in the same printContingencyReceipt
                // call.
                printString("QTD. TOTAL DE ITENS", itemsTotal.toString())
                printString("TOTAL DE DESCONTOS", vDesc)
                printString("VALOR TOTAL R$", vNF)
            }
            printBlankLine(1)
        }

    }

    private fun printPayments(payments: List<DetPag>) {
        printer.apply {
            printString(
                text = "FORMAS DE PAGAMENTO",
                align = Paint.Align.LEFT,
                typeface = Typeface.DEFAULT_BOLD
            )
            printLine()

            payments.forEach {
                // A code unknown to PaymentType.fromTPag yields null, so the row prints an empty
                // label with the amount still shown.
                val typePayment = PaymentType.fromTPag(it.tPag)
                val description = typePayment?.description ?: ""
                val value = formatterReal(it.vPag.toString())
                (this as IPrintManagerLio).printString(
                    description,
                    value
                )
            }
            printBlankLine(1)
        }
    }

    private fun printNFeInfo(nfe: NFe) {
        val url = nfe.infNFeSupl.urlChave
        // The access key printed under the consultation URL is derived from the signature's
        // Reference URI through toNFe.
        val formattedUrl = nfe.Signature.SignedInfo.Reference.URI.toNFe()
        val cpfOrCnpj =
            nfe.infNFe.dest?.let {
                it.CNPJ ?: it.CPF
            } ?: "Não informado"
        // The name falls back to "Consumidor padrão" only when dest itself is absent.
        val name = nfe.infNFe.dest?.xNome ?: "Consumidor padrão"
        val nNF = nfe.infNFe.ide.nNF
        val serie = nfe.infNFe.ide.serie.run(::tripleFormat)
        val dhEmi = nfe.infNFe.ide.dhEmi
        val qrcode = nfe.infNFeSupl.qrCode
        val infCpl = nfe.infNFe.infAdic.infCpl

        printer.apply {
            printString(
                text = "Consulte pela Chave de Acesso em",
                align = Paint.Align.CENTER,
                typeface = Typeface.DEFAULT_BOLD
            )
            printString(
                text = url,
                align = Paint.Align.CENTER
            )
            printBlankLine(1)
            printString(
                text = formattedUrl,
                align = Paint.Align.CENTER
            )
            printString(
                "CONSUMIDOR CPF: $cpfOrCnpj",
                align = Paint.Align.CENTER
            )
            printString("NOME: $name", align = Paint.Align.CENTER)
            printBlankLine(1)
            printLine()
            printBlankLine(1)
            printString(
                "NFC-e nª: $nNF Serie: $serie",
                align = Paint.Align.CENTER
            )
            printString("Data de Emissão: $dhEmi", align = Paint.Align.CENTER)
            printBlankLine(1)
            printString(
                "EMITIDA EM CONTIGENCIA",
                align = Paint.Align.CENTER,
                typeface = Typeface.DEFAULT_BOLD
            )
            (this as IPrintManagerLio).printString(
                "Deve ser autorizada em ate 24 horas",
                align = Paint.Align.CENTER
            )
            printBlankLine(1)
            // The QR code content comes straight from infNFeSupl.qrCode. infCpl follows, and five
            // blank lines end the receipt.
            printQrCode(qrcode)
            printBlankLine(1)
            printString(infCpl, align = Paint.Align.CENTER)
            printBlankLine(5)
        }
    }
}

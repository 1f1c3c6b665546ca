/*
 * Turns a contingency invoice XML string into a printed receipt. printReceipt converts the XML to
 * JSON, pulls items and payments out separately, maps the whole document to a ContingencyReceipt
 * with Gson, then prints header, items, totals, payments and invoice info in that fixed order.
 * printDetails sums item quantities into itemsTotal, which printTotal reads, so items must print
 * first. All sections share one printer, framed by init() and output().
 */
package br.com.lanlezo.checkout_movel.utils.impressao

import android.content.Context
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
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.PrintManagerGposGpos
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.spaceBetween
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.toNFe
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.tripleFormat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fr.arnaudguyon.xmltojsonlib.XmlToJson
import java.lang.reflect.Type
import org.json.JSONObject

class ContingencyReceiptPrintStrategy(private val context: Context) {

    /**
     * Running sum of item quantities, written by printDetails and read by printTotal; reset to
     * zero at the start of each print.
     */
    private var itemsTotal = 0

    /**
     * Overwritten on every call; the print path receives the receipt as a parameter rather than
     * reading this field.
     */
    private var contingencyReceipt: ContingencyReceipt? = null

    /**
     * Built once per instance, with the font file set before any printing happens.
     */
    private val printer =
        PrintManagerGposGpos(context).apply {
            setFont(
                "fonts/robotoMono-regular.ttf"
            )
        }

    private val gson: Gson = Gson()

    fun printReceipt(receipt: String) {

        // The JSON tree is read three ways: by hand for det and for detPag, and by Gson for the
        // whole receipt.
        val jsonObject = XmlToJson.Builder(receipt).build().toJson()

        // Items and payments are parsed before the full mapping, so XML lacking either fails with
        // an exception and nothing is printed.
        val dets = getDets(jsonObject)
        val detPag = getPayments(jsonObject)

        contingencyReceipt = gson.fromJson(jsonObject.toString(), ContingencyReceipt::class.java)

        contingencyReceipt?.run {
            printContingencyReceipt(this, dets, detPag)
        }
    }

    // "detPag" comes as an array for several payments or as a single object for one
    private fun getPayments(jsonObject: JSONObject?): List<DetPag> {
        // getJSONObject throws JSONException when NFe, infNFe or pag is missing, so only a missing
        // detPag reaches the RuntimeException branch.
        val detPagArray = jsonObject?.getJSONObject("NFe")
            ?.getJSONObject("infNFe")?.getJSONObject("pag")?.optJSONArray("detPag")
        val detPagObject = jsonObject?.getJSONObject("NFe")?.getJSONObject("infNFe")
            ?.getJSONObject("pag")?.optJSONObject("detPag")
        return when {
            detPagArray != null -> {
                // TypeToken keeps the generic element type, which Gson needs to build DetPag
                // objects in the List rather than plain maps.
                val paymentTypeToken: Type = object : TypeToken<List<DetPag?>?>() {}.type
                gson.fromJson<List<DetPag>>(
                    detPagArray.toString(), paymentTypeToken
                )!!
            }
            detPagObject != null -> {
                listOf(
                    gson.fromJson(
                        detPagObject.toString(),
                        DetPag::class.java
                    )
                )
            }
            else -> throw RuntimeException(context.getString(R.string.error_parsing_xml_print))
        }
    }

    // "det" comes as an array for several items or as a single object for one
    private fun getDets(jsonObject: JSONObject?): List<Det>? {
        // A missing NFe or infNFe makes getJSONObject throw before the else branch; only a missing
        // det reaches the RuntimeException.
        val detArray = jsonObject?.getJSONObject("NFe")?.getJSONObject("infNFe")
            ?.optJSONArray("det")
        val detObject = jsonObject?.getJSONObject("NFe")?.getJSONObject("infNFe")
            ?.optJSONObject("det")
        return when {
            detArray != null -> {
                val listType: Type = object : TypeToken<List<Det?>?>() {}.type
                gson.fromJson(
                    detArray.toString(), listType
                )
            }
            detObject != null -> {
                listOf(
                    gson.fromJson(
                        detObject.toString(), Det::class.java
                    )
                )
            }
            else -> throw RuntimeException(context.getString(R.string.error_parsing_xml_print))
        }
    }

    /**
     * Section order is fixed: items must print before totals because printTotal reads itemsTotal,
     * which printDetails fills.
     */
    private fun printContingencyReceipt(
        contingencyReceipt: ContingencyReceipt,
        dets: List<Det>?,
        detPag: List<DetPag>?
    ) {

        // Resets the count so a second receipt printed by the same instance does not add to the
        // first.
        itemsTotal = 0
        with(printer) {
            // init() comes before any section and output() after the last one; every section in
            // between prints on the same printer.
            init()
            printHeader(contingencyReceipt.NFe.infNFe.emit)
            // A null list skips the item block, and the printed item count then stays at zero.
            dets?.run {
                printDetails(this)
            }
            printTotal(contingencyReceipt.NFe.infNFe.total)
            detPag?.run {
                printPayments(this)
            }
            printNFeInfo(contingencyReceipt.NFe)
            output()
        }

    }

    /**
     * Prints the issuer's CNPJ, bold name and address centered, then a bold contingency notice
     * between two rules, each separated by blank gaps of 30.
     */
    private fun printHeader(emit: Emit) {
        with(printer) {
            printString("CNPJ: ${emit.CNPJ}", Paint.Align.CENTER)
            printString(emit.xNome, Paint.Align.CENTER, Typeface.DEFAULT_BOLD)
            printString("${emit.enderEmit.xLgr}, ${emit.enderEmit.nro}", Paint.Align.CENTER)
            printString("${emit.enderEmit.xMun}, ${emit.enderEmit.UF}", Paint.Align.CENTER)
            printString(
                "Documento auxiliar da nota fiscal de consumidor eletronica",
                Paint.Align.CENTER
            )
            printLine()
            printBlankLine(30)
            printString("EMITIDA EM CONTIGENCIA", Paint.Align.CENTER, Typeface.DEFAULT_BOLD)

            printString("Deve ser autorizada em ate 24 horas", Paint.Align.CENTER)
            printBlankLine(30)
            printLine()
        }
    }

    /**
     * Each item takes two lines and a gap: position, EAN and description, then quantity, unit and
     * unit price joined with the line total by spaceBetween.
     */
    private fun printDetails(dets: List<Det>) {

        printer.printString("# Cod Desc Qtd Un V. Unit V. Total")
        printer.printLine()

        dets.forEachIndexed { index, det ->

            val item = ( index + 1 ).tripleFormat()
            val ean = det.prod.cEAN
            val name = det.prod.xProd
            val quantity = det.prod.qCom
            val un = det.prod.uCom
            val tax = det.prod.vUnCom.toString().formatterReal()
            val total = det.prod.vProd.toString().formatterReal()

            val valueNameItem = "$item $ean $name"
            val quantityItem = "$quantity $un X $tax"
            // Counts units, not lines: items with quantities 2 and 3 add up to 5 on the
            // total-items line.
            itemsTotal += quantity

            printer.printString(valueNameItem)
            printer.printString(quantityItem.spaceBetween(total))
            printer.printBlankLine(30)
        }

        printer.printLine()
    }

    /**
     * Prints the product total alone in bold on the right, then item count, discount and invoice
     * value as bold label-value lines.
     */
    private fun printTotal(total: Total) {

        val totalCurrency = total.ICMSTot.vProd.toString().formatterReal().padEnd(1)
        val totalDiscount = total.ICMSTot.vDesc.toString().formatterReal()
        val totalValue = total.ICMSTot.vNF.toString().formatterReal()
        // Holds the sum only after printDetails has run for this receipt; with no items it stays
        // 0.
        val totalCount = itemsTotal.toString()

        val totalItemsValue = "QTD. TOTAL DE ITENS".spaceBetween(totalCount)
        val totalDiscountValue = "TOTAL DE DESCONTOS".spaceBetween(totalDiscount)
        val totalValueValue = "VALOR TOTAL R$".spaceBetween(totalValue)


        printer.printString(totalCurrency, Paint.Align.RIGHT, Typeface.DEFAULT_BOLD)
        printer.printBlankLine(30)
        printer.printString(totalItemsValue, Paint.Align.LEFT, Typeface.DEFAULT_BOLD)
        printer.printString(totalDiscountValue, Paint.Align.LEFT, Typeface.DEFAULT_BOLD)
        printer.printString(totalValueValue, Paint.Align.LEFT, Typeface.DEFAULT_BOLD)
        printer.printBlankLine(30)
    }

    /**
     * Prints a bold heading and a rule, then one line per payment, and ends with a larger gap of
     * 60.
     */
    private fun printPayments(paymentType: List<DetPag>) {

        printer.printString(
            "FORMA DE PAGAMENTO",
            Paint.Align.LEFT,
            Typeface.DEFAULT_BOLD
        )
        printer.printLine()

        paymentType.forEach {
            // A tPag that fromTPag does not recognise gives an empty description, but the amount
            // is still printed.
            val paymentDescription = PaymentType.fromTPag(it.tPag)?.description.orEmpty()
            val paymentValue = paymentDescription.spaceBetween(it.vPag.toString().formatterReal())
            printer.printString(paymentValue)
        }
        printer.printBlankLine(60)
    }

    /**
     * Prints the consultation URL, access key, consumer, number and series, issue date,
     * contingency notice, QR code and additional info, then a 250 gap.
     */
    private fun printNFeInfo(nfce: NFe) {
        val urlConsult = nfce.infNFeSupl.urlChave
        // The access key is taken from the signature's Reference URI through toNFe.
        val nKey = nfce.Signature.SignedInfo.Reference.URI.toNFe()
        // CNPJ is preferred over CPF; with no dest, or neither document present, the placeholder
        // text is printed instead.
        val docConsumer = nfce.infNFe.dest?.CNPJ ?: nfce.infNFe.dest?.CPF ?: "Não informado"
        val nameConsumer = nfce.infNFe.dest?.xNome ?: "Consumidor padrão"
        val nNumber = nfce.infNFe.ide.nNF
        val serie = nfce.infNFe.ide.serie.tripleFormat()
        val dateIssue = nfce.infNFe.ide.dhEmi
        val qrCode = nfce.infNFeSupl.qrCode
        val protNFe = nfce.infNFe.infAdic.infCpl

        with(printer) {
            printString(
                "Consulte pela Chave de Acesso em",
                Paint.Align.CENTER,
                Typeface.DEFAULT_BOLD
            )
            printString(urlConsult, Paint.Align.CENTER)
            printBlankLine(30)
            printString(nKey, Paint.Align.CENTER)
            printString("CONSUMIDOR CPF: $docConsumer", Paint.Align.CENTER)
            printString("NOME: $nameConsumer", Paint.Align.CENTER)
            printBlankLine(30)
            printLine()
            printBlankLine(30)
            printString("NFC-e nª: $nNumber Serie: $serie", Paint.Align.CENTER)
            printString("Data de Emissão: $dateIssue", Paint.Align.CENTER)
            printBlankLine(30)
            printString("EMITIDA EM CONTIGENCIA", Paint.Align.CENTER, Typeface.DEFAULT_BOLD)
            printString("Deve ser autorizada em ate 24 horas", Paint.Align.CENTER)
            printBlankLine(50)
            printQrCode(qrCode)
            printBlankLine(30)
            printString(protNFe, Paint.Align.CENTER)
            printBlankLine(250)
        }
    }
}

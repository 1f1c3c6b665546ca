/*
 * Turns an NFC-e XML string into a printed consumer receipt on the Lio printer. printReceipt
 * converts the XML to JSON with XmlToJson and pulls the item and payment lists out separately. It
 * does this because a single det or detPag element converts to a JSON object, while several
 * convert to an array. It then maps the whole JSON to ResponseV1 with Gson. printNfeReceipt prints
 * the logo, issuer header, items, totals, payments and the key/QR section in that order.
 * printDetails adds up itemsTotal and printTotal reads it, so the details must print before the
 * totals.
 */
package br.com.lanlezo.checkout_movel.utils.impressao.lio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.data.models.nfexmlresponses.Det
import br.com.lanlezo.checkout_movel.data.models.nfexmlresponses.DetPag
import br.com.lanlezo.checkout_movel.data.models.nfexmlresponses.Emit
import br.com.lanlezo.checkout_movel.data.models.nfexmlresponses.NFe
import br.com.lanlezo.checkout_movel.data.models.nfexmlresponses.ResponseV1
import br.com.lanlezo.checkout_movel.data.models.nfexmlresponses.Total
import br.com.lanlezo.checkout_movel.utils.PaymentType
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.PrintManagerLio
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.formatterReal
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.toNFe
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.tripleFormat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fr.arnaudguyon.xmltojsonlib.XmlToJson

import org.json.JSONObject

class NfeReceiptPrintStrategy(private val context: Context) {

    private val printer: PrintManagerLio = PrintManagerLio(context)
    private val gson = Gson()

    private var nfeReceipt: ResponseV1? = null

    /**
     * Running sum of item quantities for the current receipt. printNfeReceipt resets it,
     * printDetails adds to it and printTotal prints it.
     */
    private var itemsTotal: Int = 0

    fun printReceipt(receipt: String) {
        // If toJson returns null, getDets receives null. Both of its lookups then give null, so it
        // throws before anything is printed.
        val parsedString: JSONObject? = XmlToJson.Builder(receipt).build().toJson()

        // Both lists are extracted before the Gson mapping. If either has neither the array form
        // nor the object form, the RuntimeException stops the receipt before the logo prints.
        val dets = getDets(parsedString)
        val payments = getPayments(parsedString)
        nfeReceipt =
            gson.fromJson(parsedString.toString(), ResponseV1::class.java)

        // Printing happens only when Gson produced a non-null response.
        nfeReceipt?.let { printNfeReceipt(it, dets, payments) }
    }

    // A single detPag element comes as an object, several as an array
    private fun getPayments(json: JSONObject?): List<DetPag> {
        // getJSONObject throws JSONException when any of the path keys is missing, so only detPag
        // itself may be absent. optJSONArray gives null when detPag is an object, and
        // optJSONObject gives null when it is an array, so at most one of the two is non-null.
        val pagsArray = json?.getJSONObject("nfeProc")
            ?.getJSONObject("NFe")
            ?.getJSONObject("infNFe")
            ?.getJSONObject("pag")
            ?.optJSONArray("detPag")

        val pagsObject = json?.getJSONObject("nfeProc")
            ?.getJSONObject("NFe")
            ?.getJSONObject("infNFe")
            ?.getJSONObject("pag")
            ?.optJSONObject("detPag")

        // Two detPag entries come as an array and become a list of two. A single entry comes as an
        // object and is wrapped by listOf into a one-element list.
        if (pagsArray != null) {
            val listType = object : TypeToken<List<DetPag>>() {}.type
            return gson.fromJson(pagsArray.toString(), listType)
        } else if (pagsObject != null) {
            return listOf(gson.fromJson(pagsObject.toString(), DetPag::class.java))
        } else {
            throw RuntimeException(context.getString(R.string.error_parsing_xml_print))
        }
    }

    // A single det element comes as an object, several as an array
    private fun getDets(json: JSONObject?): List<Det> {
        // Same object-or-array handling as getPayments, applied to det directly under infNFe.
        val arrayDets = json?.getJSONObject("nfeProc")
            ?.getJSONObject("NFe")
            ?.getJSONObject("infNFe")
            ?.optJSONArray("det")

        val objectDet = json?.getJSONObject("nfeProc")
            ?.getJSONObject("NFe")
            ?.getJSONObject("infNFe")
            ?.optJSONObject("det")

        if (arrayDets != null) {
            val listType = object : TypeToken<List<Det>>() {}.type
            return gson.fromJson(arrayDets.toString(), listType)
        } else if (objectDet != null) {
            return listOf(gson.fromJson(objectDet.toString(), Det::class.java))
        } else {
            throw RuntimeException(context.getString(R.string.error_parsing_xml_print))
        }
    }

    private fun printNfeReceipt(
        receipt: ResponseV1,
        dets: List<Det>?,
        payments: List<DetPag>?
    ) {
        // Without this reset, a second receipt printed by the same instance would add its
        // quantities onto the first receipt's count.
        itemsTotal = 0
        printLogo()
        printHeader(receipt.nfeProc.NFe.infNFe.emit)
        if (dets != null) {
            printDetails(dets)
        }
        printTotal(receipt.nfeProc.NFe.infNFe.total)
        if (payments != null) {
            printPayments(payments)
        }
        printNFeInfo(receipt.nfeProc.NFe)
    }

    private fun printLogo() {
        val bitmap = BitmapFactory.decodeResource(
            context.applicationContext.resources,
            R.drawable.logo_impressao_lanlezo
        )

        // The logo is forced to 250x250 whatever its aspect ratio, with filtering turned off.
        val resizedBitmap = Bitmap.createScaledBitmap(bitmap, 250, 250, false)

        printer.printImage(resizedBitmap)
    }

    private fun printHeader(emit: Emit) {
        with(printer) {
            printString(emit.xFant, Paint.Align.CENTER)
            printString("CNPJ: ${emit.CNPJ}", Paint.Align.CENTER)
            printString(emit.xNome, Paint.Align.CENTER)
            // enderEmit is nullable. If it is null, the string template still prints, with the
            // text null in each slot.
            printString(
                "${emit.enderEmit?.xLgr}, ${emit.enderEmit?.nro}",
                Paint.Align.CENTER
            )
            printString(
                "${emit.enderEmit?.xMun}, ${emit.enderEmit?.UF}",
                Paint.Align.CENTER
            )
            this.printBlankLine(1)
            this.printLine()
            this.printBlankLine(1)
            printString(
                "Documento auxiliar da nota fiscal de consumidor eletronica",
                Paint.Align.CENTER
            )
            this.printBlankLine(1)
            this.printLine()
        }
    }

    private fun printDetails(detList: List<Det>) {
        with(printer) {
            printString("# Cod Desc Qtd Un V. Unit V. Total")
            this.printLine()
            detList.forEachIndexed { index, item ->
                val sequential = tripleFormat(index + 1)

                val barCode = item.prod.cEAN
                val description = item.prod.xProd
                val quantity = item.prod.qCom
                val unit = item.prod.uCom
                val unitValue = formatterReal(item.prod.vUnCom.toString())
                val totalValue = formatterReal(item.prod.vProd.toString())

                val firstLine = "$sequential $barCode $description"
                val secondLine = "$quantity $unit X $unitValue"

                // Quantities are summed as they are, so items with qCom 2 and 3 give itemsTotal 5.
                // Because the sum is an Int, qCom has to be an integer count.
                itemsTotal += quantity

                printString(firstLine)
                // The quantity × unit price line is passed together with the item total as a
                // second argument.
                printString(secondLine, totalValue)
                this.printBlankLine(1)
            }
            this.printLine()
        }
    }

    private fun printTotal(total: Total) {
        // padEnd(1) only changes an empty result, which becomes a single space. Any non-empty
        // formatted value is left unchanged.
        val totalValue = formatterReal(total.ICMSTot.vProd.toString()).padEnd(1)
        val totalDiscount = formatterReal(total.ICMSTot.vDesc.toString())
        // vNF is the note's final value, printed below as VALOR TOTAL, while vProd above is the
        // sum of the product values.
        val totalValueWithDiscount = formatterReal(total.ICMSTot.vNF.toString())
        with(printer) {
            printString(totalValue, Paint.Align.RIGHT)
            printString(
                "QTD. TOTAL DE ITENS",
                itemsTotal.toString()
            )
            printString(
                "TOTAL DE DESCONTOS",
                totalDiscount
            )
            printString("VALOR TOTAL R$", totalValueWithDiscount)
            this.printBlankLine(1)
        }
    }

    private fun printPayments(paymentList: List<DetPag>) {
        with(printer) {
            printString("FORMAS DE PAGAMENTO")
            this.printLine()
            paymentList.forEach { receiptPayment ->
                val paymentType =
                    PaymentType.fromTPag(receiptPayment.tPag)?.description ?: ""

                printString(
                    paymentType,
                    formatterReal(receiptPayment.vPag.toString())
                )
            }
            this.printBlankLine(1)
        }
    }

    private fun printNFeInfo(nFe: NFe) {
        val urlChave = nFe.infNFeSupl.urlChave
        // The access key is taken from the signature's Reference URI and laid out by toNFe for
        // printing.
        val formattedKey = toNFe(nFe.Signature.SignedInfo.Reference.URI)
        // A CNPJ is preferred, then a CPF, otherwise the fixed text. Whichever value is chosen
        // prints under the CONSUMIDOR CPF label, even when it is a CNPJ.
        val clientName = nFe.infNFe.dest?.CNPJ
            ?: nFe.infNFe.dest?.CPF ?: "Não informado"
        val consumerName = nFe.infNFe.dest?.xNome ?: "Consumidor padrão"
        val nfceNumber = nFe.infNFe.ide.nNF
        // The series is run through tripleFormat, the same formatter used for the item sequence
        // numbers.
        val nfceSerie = tripleFormat(nFe.infNFe.ide.serie)
        val nfceEmission = nFe.infNFe.ide.dhEmi

        val qrCodeData = nFe.infNFeSupl.qrCode

        val infCompl = nFe.infNFe.infAdic.infCpl

        with(printer) {
            printString(
                "Consulte pela Chave de Acesso em",
                Paint.Align.CENTER
            )
            printString(urlChave, Paint.Align.CENTER)
            this.printBlankLine(1)
            printString(formattedKey, Paint.Align.CENTER)
            printString(
                "CONSUMIDOR CPF: $clientName",
                Paint.Align.CENTER
            )
            printString("NOME: $consumerName", Paint.Align.CENTER)
            this.printBlankLine(1)
            this.printLine()
            this.printBlankLine(1)
            printString(
                "NFC-e nª: $nfceNumber Serie: $nfceSerie",
                Paint.Align.CENTER
            )
            printString(
                "Data de Emissão: $nfceEmission",
                Paint.Align.CENTER
            )
            this.printBlankLine(1)
            printQrCode(qrCodeData)
            this.printBlankLine(1)
            printString(infCompl, Paint.Align.CENTER)
            // Five blank lines end the receipt after the additional-information text.
            printBlankLine(5)
        }
    }
}

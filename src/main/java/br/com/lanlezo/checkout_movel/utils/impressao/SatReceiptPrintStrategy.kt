/*
 * Turns a SAT fiscal receipt, given as an XML string, into JSON and then into model objects with
 * Gson, and prints it section by section on the printer built from the context. printReceipt
 * converts the XML once. It reads the item and payment lists separately from the full response,
 * because the XML-to-JSON step yields an array or a single object depending on how many elements
 * there are. printSatReceipt then prints the logo, header, items, totals, payments, taxes and the
 * SAT block with its barcode and QR code. itemsTotal is state shared by printDetails and
 * printTotal, so the items must print before the totals.
 */
package br.com.lanlezo.checkout_movel.utils.impressao

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.data.models.satxmlresponses.CFe
import br.com.lanlezo.checkout_movel.data.models.satxmlresponses.Dest
import br.com.lanlezo.checkout_movel.data.models.satxmlresponses.Det
import br.com.lanlezo.checkout_movel.data.models.satxmlresponses.InfCFe
import br.com.lanlezo.checkout_movel.data.models.satxmlresponses.MP
import br.com.lanlezo.checkout_movel.data.models.satxmlresponses.SATResponse
import br.com.lanlezo.checkout_movel.data.models.satxmlresponses.Total
import br.com.lanlezo.checkout_movel.utils.PaymentType
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.PrintManagerLio
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.formatterReal
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.formatterSatDate
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.formatterSatTime
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.tripleFormat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fr.arnaudguyon.xmltojsonlib.XmlToJson

import org.json.JSONObject

import java.util.Locale

/**
 * One instance keeps one printer. satReceipt and itemsTotal are overwritten on each printReceipt
 * call, so calls on the same instance should not interleave.
 */
class SatReceiptPrintStrategy(private val context: Context) {
    private val printer = PrintManagerLio(context)
    private val gson = Gson()
    private var satReceipt: SATResponse? = null
    /**
     * Holds the sum of the item quantities, not the number of lines. Two items with qCom 2 and 3
     * give 5, which is printed as "Total bruto de itens".
     */
    private var itemsTotal: Int = 0

    fun printReceipt(receipt: String) {
        // If conversion yields null, every safe call below gives null, so getDets throws before
        // anything prints.
        val receiptJson = XmlToJson.Builder(receipt).build().toJson()

        // Items and payments are parsed before the full response, so a receipt missing either one
        // fails before any paper is used.
        val dets = getDets(receiptJson)
        val payments = getPayments(receiptJson)

        satReceipt = gson.fromJson(receiptJson.toString(), SATResponse::class.java)

        // "dest" is optional, read as the GPOS strategy reads it: absent, Gson gets "null".
        val dest = gson.fromJson("${receiptJson?.getJSONObject("CFe")?.getJSONObject("infCFe")?.optJSONObject("dest")}", Dest::class.java)
        // Printing is skipped when Gson maps the response to null.
        satReceipt?.let {
            printSatReceipt(it, dets, payments, dest)
        }
    }

    // Repeated XML elements become a JSON array, a single element becomes a JSON object
    private fun getPayments(receiptJson: JSONObject?): List<MP> {

        val payments: List<MP>
        // getJSONObject throws a JSONException when "CFe", "infCFe" or "pgto" is absent. Only a
        // missing "MP" reaches the RuntimeException below.
        val multiplePayments =
            receiptJson?.getJSONObject("CFe")?.getJSONObject("infCFe")?.getJSONObject("pgto")
                ?.optJSONArray("MP")
        val singlePayment =
            receiptJson?.getJSONObject("CFe")?.getJSONObject("infCFe")?.getJSONObject("pgto")
                ?.optJSONObject("MP")

        // Two <MP> elements arrive as an array and give a list of 2. One <MP> arrives as an object
        // and is wrapped into a list of 1.
        payments = if (multiplePayments != null) {
            // The anonymous TypeToken subclass keeps the generic List<MP> type at runtime so Gson
            // can build MP elements instead of maps.
            val type = object : TypeToken<List<MP>>() {}.type
            gson.fromJson(multiplePayments.toString(), type)
        } else if (singlePayment != null) {
            listOf(singlePayment.toString().let { gson.fromJson(it, MP::class.java) })
        } else {
            throw RuntimeException(context.getString(R.string.error_parsing_xml_print))
        }

        return payments

    }

    private fun getDets(receiptJson: JSONObject?): List<Det> {
        var dets: List<Det>? = null

        val multipleDets =
            receiptJson?.getJSONObject("CFe")?.getJSONObject("infCFe")?.optJSONArray("det")
        val singleDet =
            receiptJson?.getJSONObject("CFe")?.getJSONObject("infCFe")?.optJSONObject("det")

        // Uses the same array-or-object rule as getPayments. A receipt with one <det> still yields
        // a one-element list, and a receipt with none throws.
        dets = if (multipleDets != null) {
            val type = object : TypeToken<List<Det>>() {}.type
            gson.fromJson(multipleDets.toString(), type)
        } else if (singleDet != null) {
            listOf(singleDet.toString().let { gson.fromJson(it, Det::class.java) })
        } else {
            throw RuntimeException(context.getString(R.string.error_parsing_xml_print))
        }
        return dets
    }

    private fun printSatReceipt(satReceipt: SATResponse, dets: List<Det>?, payments: List<MP>?, dest: Dest?) {
        // Sections print in receipt order. printDetails must run before printTotal, because it
        // fills itemsTotal.
        printLogo()
        printHeader(satReceipt.CFe.infCFe)
        if (dets != null) {
            printDetails(dets)
        }
        printTotal(satReceipt.CFe.infCFe.total)
        if (payments != null) {
            printPayments(payments)
        }
        printTributes(satReceipt.CFe.infCFe, dets)
        // dest is null when the receipt has no consumer, which leaves the consumer field of the QR
        // code empty.
        printSatInfo(satReceipt.CFe, dest)
    }

    private fun printLogo() {
        val bitmap =
            BitmapFactory.decodeResource(
                context.applicationContext.resources,
                R.drawable.logo_impressao_lanlezo
            )
        // Scales to a fixed 250 by 250 pixels without keeping the aspect ratio. Filtering is off.
        val bitmapImage = Bitmap.createScaledBitmap(bitmap, 250, 250, false)
        printer.printImage(bitmapImage)
    }

    private fun printHeader(infCFe: InfCFe) {
        val nomeFantasia = infCFe.emit.xFant
        val cnpj = infCFe.emit.CNPJ
        val razaoSocial = infCFe.emit.xNome
        val cidade = infCFe.emit.enderEmit?.xMun
        val endereco = infCFe.emit.enderEmit?.xLgr
        val numEndereco = infCFe.emit.enderEmit?.nro
        val ie = infCFe.emit.IE
        val im = infCFe.emit.IM
        val extratoNumber = infCFe.ide.nCFe

        printer.printString(nomeFantasia, Paint.Align.CENTER)
        printer.printString(razaoSocial, Paint.Align.CENTER)
        printer.printString("$endereco, $numEndereco", Paint.Align.CENTER)
        if (cidade != null) {
            printer.printString(cidade, Paint.Align.CENTER)
        }
        printer.printString("CNPJ: $cnpj", Paint.Align.CENTER)
        printer.printString("IE: $ie", Paint.Align.CENTER)
        printer.printString("IM: $im", Paint.Align.CENTER)
        printer.printLine()
        printer.printBlankLine(1)
        printer.printString("Extrato No. $extratoNumber", Paint.Align.CENTER)
        printer.printString("CUPOM FISCAL ELETRONICO - SAT", Paint.Align.CENTER)
        printer.printBlankLine(1)
        printer.printLine()
    }

    private fun printDetails(detList: List<Det>) {
        printer.printString("# Cod Desc Qtd Un V. Unit V. Total")
        printer.printLine()
        // Reset here so that a second receipt printed by the same instance does not add to the
        // previous count.
        itemsTotal = 0
        detList.forEachIndexed { i, item ->
            val index = i
            // Item numbers start at 1, so the first element, index 0, is numbered tripleFormat(1).
            val nItem = tripleFormat(index + 1)
            val codProd = item.prod.cEAN
            val descProd = item.prod.xProd
            val qtdProd = item.prod.qCom
            val unProd = item.prod.uCom
            val vUnProd = formatterReal(item.prod.vUnCom.toString())
            val vTotalProd = formatterReal(item.prod.vProd.toString())

            val line1 = "$nItem $codProd $descProd"
            val line2 = "$qtdProd $unProd X $vUnProd"
            // qCom is added as a quantity. An item sold 3 times adds 3 even though it is one line.
            itemsTotal += qtdProd
            printer.printString(line1)
            // The two-argument form pairs the quantity-times-unit-price text with the line total.
            printer.printString(line2, vTotalProd)
            printer.printBlankLine(1)
        }
        printer.printLine()
    }

    private fun printTotal(total: Total) {
        val titleTotal = formatterReal(total.ICMSTot.vProd.toString()).padEnd(1)
        val descontos = formatterReal(total.ICMSTot.vDesc.toString())
        val vCFe = formatterReal(total.vCFe.toString())

        printer.printString(titleTotal, Paint.Align.RIGHT)
        // itemsTotal comes from printDetails. If no items were printed in this call, it keeps its
        // previous value, which is 0 on the first call.
        printer.printString("Total bruto de itens", itemsTotal.toString())
        printer.printString("Desconto sobre subtotal", descontos)
        printer.printString("TOTAL R$", vCFe)
        printer.printBlankLine(1)
    }

    private fun printPayments(paymentList: List<MP>) {
        printer.printString("FORMAS DE PAGAMENTO")
        printer.printLine()
        paymentList.forEach {
            // A cMP code unknown to PaymentType gives a null description. The amount is then
            // printed with an empty label.
            val description = PaymentType.fromTPag(it.cMP)?.description
            val cValue = formatterReal(it.vMP.toString())

            printer.printString(description ?: "", cValue)
        }
        printer.printBlankLine(1)
    }

    private fun printTributes(infCFe: InfCFe, detList: List<Det>?) {
        // Adds the approximate tax value of every item. Two items with 1.50 and 2.25 give 3.75.
        // The ICMS total from the header totals is printed beside it as the state amount.
        val tribAprox = detList?.sumOf { it.imposto.vItem12741 }
        val cValue = formatterReal(infCFe.total.ICMSTot.vICMS.toString())

        printer.printString("OBSERVAÇÕES DO CONTRIBUINTE", Paint.Align.CENTER)
        printer.printString("Trib Aprox. R$ ${tribAprox?.let { formatterReal(it.toString()) }} Federal $cValue Estadual", Paint.Align.CENTER)
        printer.printBlankLine(1)
    }

    private fun printSatInfo(cFe: CFe, dest: Dest?) {
        val satNumber = cFe.infCFe.ide.nCFe
        val satDate = formatterSatDate(cFe.infCFe.ide.dEmi)
        val satTime = formatterSatTime(cFe.infCFe.ide.hEmi)
        // The barcode content is the URI of the signature's reference element.
        val barCode = cFe.Signature.SignedInfo.Reference.URI
        // The SAT QR code joins with "|" the access key, the issue date and time, the total with
        // two decimals, the consumer's CNPJ or CPF (empty when none) and the signature.
        val qrCode = with(cFe.infCFe) {
            "${Id?.removePrefix("CFe")}|${ide.dEmi}${ide.hEmi}|${String.format(Locale.US, "%.2f", total.vCFe)}|" +
                    "${dest?.CNPJ ?: dest?.CPF ?: ""}|${ide.assinaturaQRCODE}"
        }

        printer.printString("SAT No. $satNumber", Paint.Align.CENTER)
        printer.printString("$satDate $satTime", Paint.Align.CENTER)
        printer.printBlankLine(1)
        printer.printBarCode(barCode)
        printer.printBlankLine(1)
        // The QR text formats the total with Locale.US, so the decimal separator is a dot whatever
        // the device locale; for example, 12.5 becomes "12.50". removePrefix leaves Id unchanged
        // when it does not start with "CFe".
        printer.printQrCode(qrCode)
        // Five blank lines end the receipt after the QR code.
        printer.printBlankLine(5)
    }
}

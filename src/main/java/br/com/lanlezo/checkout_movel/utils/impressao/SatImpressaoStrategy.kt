/*
 * Prints the receipt of a SAT electronic fiscal coupon from the XML response, on a GEDI thermal
 * printer. printCoupon checks the input and the printer, then convertXmlToString turns the XML
 * into JSON, maps it to Gson models and makes sure item and payment entries are always lists.
 * assemblyCouponItems then prints each section in a fixed order. Most sections build a text block
 * and print it in their own Init/DrawStringExt/Output cycle on the lazily obtained GEDI printer.
 * The payment section uses the separate PrintManagerGposGpos instance instead, framed by its own
 * init and output calls.
 */
package br.com.lanlezo.checkout_movel.utils.impressao

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.data.models.satxmlresponses.Dest
import br.com.lanlezo.checkout_movel.data.models.satxmlresponses.Det
import br.com.lanlezo.checkout_movel.data.models.satxmlresponses.InfCFe
import br.com.lanlezo.checkout_movel.data.models.satxmlresponses.MP
import br.com.lanlezo.checkout_movel.data.models.satxmlresponses.SATResponse
import br.com.lanlezo.checkout_movel.data.models.satxmlresponses.SignedInfo
import br.com.lanlezo.checkout_movel.utils.PaymentType
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.PrintManagerGposGpos
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.spaceBetween
import br.com.alvonia.gedi.GEDI
import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_BarCodeType
import br.com.alvonia.gedi.exceptions.GediException
import br.com.alvonia.gedi.interfaces.IGEDI
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_BarCodeConfig
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_StringConfig

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fr.arnaudguyon.xmltojsonlib.XmlToJson

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

class SatImpressaoStrategy(private val context: Context) {

    /**
     * Created on first access, which in printCoupon comes after GEDI.init has run.
     */
    private val iGedi: IGEDI by lazy {
        GEDI.getInstance(context)
    }

    /**
     * Used only by the payment section. Its font is set once here, so every later printString call
     * uses it.
     */
    private val printer = PrintManagerGposGpos(context)
        .apply {
            setFont("fonts/robotoMono-regular.ttf")
        }

    private val crashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Returns without printing when the body is empty or no printer is available. Only
     * GediException is caught here; parse failures and other runtime exceptions reach the caller.
     */
    fun printCoupon(body: String) {
        if (body.isEmpty()) return
        // This must run before iGedi is first read, so the lazy instance is created after the
        // library is initialized.
        GEDI.init(context)
        iGedi.prntr ?: return
        try {
            convertXmlToString(body)
        } catch (ex: GediException) {
            crashlytics.recordException(ex)
            ex.printStackTrace()
        }
    }

    /**
     * Any IOException is recorded and swallowed, so nothing is printed for that body.
     */
    private fun convertXmlToString(body: String?) {
        if (body == null) return
        try {
            // XmlToJson turns repeated sibling elements into a JSON array and a single element
            // into an object, so the code below checks for both forms.
            val root = XmlToJson.Builder(body).build().toJson()
            val gson = Gson()
            val satResponse = gson.fromJson("$root", SATResponse::class.java)
            // optJSONObject yields null when the coupon has no consumer element. Gson then parses
            // the text "null" to a null Dest, and the consumer block is skipped.
            val itemsDest = root?.getJSONObject("CFe")?.getJSONObject("infCFe")?.optJSONObject("dest")
            val dest = gson.fromJson("$itemsDest", Dest::class.java)
            // A var, because it is reused further down for the payment entries.
            var itemsArray = root?.getJSONObject("CFe")?.getJSONObject("infCFe")?.optJSONArray("det")
            val itemsObject = root?.getJSONObject("CFe")?.getJSONObject("infCFe")?.optJSONObject("det")
            // "det" comes as an array for several items and as a single object for one item
            val listItems: List<Det> = if (itemsArray != null) {
                gson.fromJson(
                    itemsArray.toString(),
                    object : TypeToken<List<Det>>() {}.type
                )
            } else {
                if (itemsObject != null) {
                    listOf(
                        gson.fromJson(
                            itemsObject.toString(),
                            Det::class.java
                        )
                    )
                } else {
                    // Thrown when the coupon has no item entry at all. It is not an IOException,
                    // so it escapes both catch blocks.
                    throw RuntimeException(context.getString(R.string.error_parsing_xml_print))
                }
            }
            // Payments go through the same array-or-object normalization. getJSONObject throws if
            // pgto is missing, whereas a missing MP ends in the RuntimeException below.
            itemsArray =
                root.getJSONObject("CFe").getJSONObject("infCFe").getJSONObject("pgto")
                    .optJSONArray("MP")
            val itemsObjectPayment =
                root.getJSONObject("CFe").getJSONObject("infCFe").getJSONObject("pgto")
                    .optJSONObject("MP")
            val listItemsPayment: List<MP> = if (itemsArray != null) {
                gson.fromJson(
                    itemsArray.toString(),
                    object : TypeToken<List<MP>>() {}.type
                )
            } else {
                if (itemsObjectPayment != null) {
                    listOf(
                        gson.fromJson(
                            itemsObjectPayment.toString(),
                            MP::class.java
                        )
                    )
                } else {
                    throw RuntimeException(context.getString(R.string.error_parsing_xml_print))
                }
            }
            assemblyCouponItems(satResponse!!, listItemsPayment, listItems, dest)
        } catch (ioException: IOException) {
            crashlytics.recordException(ioException)
            ioException.printStackTrace()
        }
    }

    /**
     * The section order is the order on paper: header, consumer (only when present), items,
     * totals, payment, tributes, SAT number and time, barcode, then QR code. Each GEDI section
     * flushes its own output, so the payment block, framed by printer.init and output, lands
     * between totals and tributes.
     */
    private fun assemblyCouponItems(
        satResponse: SATResponse,
        listMP: List<MP>,
        listItems: List<Det>,
        dest: Dest?,
    ) {
        printHeaderCoupon(satResponse.CFe.infCFe)
        if (dest != null) {
            printDest(dest)
        }
        printItems(listItems)
        printTotalValues(satResponse.CFe.infCFe)
        printer.init()
        printPayment(listMP)
        printer.output()
        printTributes(satResponse.CFe.infCFe, listItems)
        printSatInfo(satResponse.CFe.infCFe)
        printBarCode(satResponse.CFe.Signature.SignedInfo)
        printQRCode(satResponse.CFe.infCFe, dest)
    }

    private fun printDest(dest: Dest) {
        iGedi.prntr?.let {
            val stringConfig = GEDI_PRNTR_st_StringConfig(Paint())
                .apply {
                    paint.textSize = FONT_SIZE_18
                }
            try {
                it.Init()
                it.DrawStringExt(stringConfig, destInfos(dest))
                it.Output()
            } catch (ex: GediException) {
                crashlytics.recordException(ex)
                ex.printStackTrace()
            }
        }
    }

    private fun destInfos(dest: Dest): String {
        // CNPJ takes precedence. CPF is used only when CNPJ is null.
        val valueDoc = dest.CNPJ ?: dest.CPF
        return "CPF/CNPJ do Consumidor: $valueDoc\n" +
                "Razão Social/Nome: ${dest.xNome}\n" +
                "______________________________________\n"
    }

    /**
     * padStart(45) pads each whole line to 45 characters with leading spaces. For example, "CUPOM
     * FISCAL ELETRONICO - SAT" has 29 characters, so it gets 16 spaces in front.
     */
    private fun headerInfos(cFe: InfCFe): String {
        return "${cFe.emit.xFant}\n" +
                "${cFe.emit.xNome}\n" +
                "${cFe.emit.enderEmit?.xLgr}, ${cFe.emit.enderEmit?.nro}\n" +
                "CNPJ:${cFe.emit.CNPJ}\n" +
                "IE:${cFe.emit.IE}\n" +
                "IM:${cFe.emit.IM}\n" +
                "______________________________________\n" +
                "Extrato No. ${cFe.ide.nCFe}".padStart(45) +
                "\n" +
                "CUPOM FISCAL ELETRONICO - SAT".padStart(45) +
                "\n" +
                "______________________________________\n"
    }

    private fun printHeaderCoupon(cFe: InfCFe) {
        iGedi.prntr?.let {
            val stringConfig = GEDI_PRNTR_st_StringConfig(Paint())
                .apply {
                    paint.textSize = FONT_SIZE_18
                }
            try {
                it.Init()
                it.DrawStringExt(stringConfig, headerInfos(cFe))
                it.Output()
            } catch (ex: GediException) {
                crashlytics.recordException(ex)
                ex.printStackTrace()
            }
        }
    }

    /**
     * Starts with a column legend. Each item then gets a line with its number, EAN and
     * description, followed by quantity, unit, unit price and the approximate tax in parentheses.
     * The item total is padded on its own to 42 characters and appended, so a value of 8
     * characters is preceded by 34 spaces.
     */
    private fun itemsInfos(list: List<Det>): String {
        var loopInfos = "#|COD|DESC|QTD|UN|VL UN|(VL TR)|VL ITEM\n" +
                "______________________________________\n"

        for (det in list) {
            val headerInfos = "${det.nItem} ${det.prod.cEAN} ${det.prod.xProd}\n"
            loopInfos +=
                headerInfos + "${det.prod.qCom} ${det.prod.uCom} X ${det.prod.vUnCom.toString().formatterReal()} (${det.imposto.vItem12741.toString().formatterReal()})" +
                        det.prod.vProd.toString().formatterReal().padStart(42) + "\n"

            // The discount line appears only for items with a positive discount.
            if (det.prod.vDesc > 0) {

                loopInfos += "desconto sobre item" +
                        det.prod.vDesc.toString().formatterReal()
                    .padStart(45) + "\n"
            }
        }
        return loopInfos
    }

    private fun printItems(list: List<Det>) {
        iGedi.prntr?.let {
            val stringConfig = GEDI_PRNTR_st_StringConfig(Paint())
                .apply {
                    paint.textSize = FONT_SIZE_18
                }
            try {
                it.Init()
                it.DrawStringExt(stringConfig, itemsInfos(list))
                it.Output()
            } catch (ex: GediException) {
                crashlytics.recordException(ex)
                ex.printStackTrace()
            }
        }
    }

    /**
     * Each padStart pads only the formatted value, not the label before it. The widths 45, 35 and
     * 60 therefore give each line a different total length.
     */
    private fun totalValuesInfos(infCFe: InfCFe): String {
        return "Total bruto de itens" +
                (infCFe.total.ICMSTot.vProd.toString().formatterReal())
                    .padStart(45) + "\n" +
                "Desconto sobre subtotal" +
                (infCFe.total.ICMSTot.vDesc.toString().formatterReal())
                    .padStart(35) +
                "\n" +
                "TOTAL R$" +
                (infCFe.total.vCFe.toString().formatterReal()).padStart(60) +
                "\n"
    }

    private fun printTotalValues(infCFe: InfCFe) {
        iGedi.prntr?.let {
            val stringConfig = GEDI_PRNTR_st_StringConfig(Paint())
                .apply {
                    paint.textSize = FONT_SIZE_18
                }
            try {
                it.Init()
                it.DrawStringExt(stringConfig, totalValuesInfos(infCFe))
                it.Output()
            } catch (ex: GediException) {
                crashlytics.recordException(ex)
                ex.printStackTrace()
            }
        }
    }

    /**
     * Prints a bold title and a rule, then one line per payment. A payment code that PaymentType
     * does not recognize prints an empty description but still shows its value.
     */
    private fun printPayment(detPags: List<MP>) {
        printer.printString(
            "FORMA DE PAGAMENTO",
            Paint.Align.LEFT,
            Typeface.DEFAULT_BOLD
        )

        printer.printLine()

        for (mp in detPags) {
            printer.printString(
                PaymentType.fromTPag(mp.cMP)?.description.orEmpty()
                    .spaceBetween(mp.vMP.toString().formatterReal())
            )
        }

        // Adds a blank gap before the next section.
        printer.printBlankLine(60)
    }

    /**
     * The federal amount is the sum of vItem12741 over all items: for example, 1.5 and 2.25 give
     * 3.75. The state amount comes from the ICMS total instead.
     */
    private fun tributesInfos(infCFe: InfCFe, dets: List<Det>): String {
        var totalTributes =  0.0
        dets.forEach {
            totalTributes += it.imposto.vItem12741
        }

        return "OBSERVAÇÕES DO CONTRIBUINTE".padStart(45) +
                "\n" +
                "Trib Aprox. R$: ${totalTributes.toString().formatterReal()} Federale  ${infCFe.total.ICMSTot.vICMS.toString().formatterReal()} Estadual".padStart(
                    45
                ) + "\n" +
                "Fonte: IBPT/empresometro.com.br SP 316341\n"
    }

    private fun printTributes(infCFe: InfCFe, dets: List<Det>) {
        iGedi.prntr?.let {
            val stringConfig = GEDI_PRNTR_st_StringConfig(Paint())
                .apply {
                    paint.textSize = FONT_SIZE_17
                }
            try {
                it.Init()
                it.DrawStringExt(stringConfig, tributesInfos(infCFe, dets))
                it.Output()
            } catch (ex: GediException) {
                crashlytics.recordException(ex)
                ex.printStackTrace()
            }
        }
    }

    /**
     * hEmi must have at least six digits in HHmmss form, or substring throws. For example,
     * "143005" becomes 14:30:05.
     */
    private fun printSatInfos(cFe: InfCFe): String {
        val hour = cFe.ide.hEmi.substring(0, 2)
        val minute = cFe.ide.hEmi.substring(2, 4)
        val second = cFe.ide.hEmi.substring(4, 6)
        return "SAT No. ${cFe.ide.nCFe}".padStart(45) +
                "\n" +
                "${formartDataSAT(cFe.ide.dEmi)} - $hour:$minute:$second\n ".padStart(45) +
                "\n"
    }

    private fun printSatInfo(cFe: InfCFe) {
        iGedi.prntr?.let {
            val stringConfig = GEDI_PRNTR_st_StringConfig(Paint())
                .apply {
                    paint.textSize = FONT_SIZE_18
                }
            try {
                it.Init()
                it.DrawStringExt(stringConfig, printSatInfos(cFe))
                it.Output()
            } catch (ex: GediException) {
                crashlytics.recordException(ex)
                ex.printStackTrace()
            }
        }
    }

    /**
     * Prints the digits above a CODE_128 barcode of the same value, with a blank gap on each side.
     */
    private fun printBarCode(signedInfo: SignedInfo) {
        iGedi.prntr?.let {
            val stringConfig = GEDI_PRNTR_st_StringConfig(Paint())
                .apply {
                    paint.textSize = FONT_SIZE_15
                }
            val barCodeConfig = GEDI_PRNTR_st_BarCodeConfig(
                GEDI_PRNTR_e_BarCodeType.CODE_128, 100, 600, 100
            )
            // Takes the first run of digits in the reference URI: "#CFe123" gives "123". The
            // result is null when the URI has no digits.
            val idNfce =
                Regex("\\d+").find(signedInfo.Reference.URI)?.value

            try {
                it.Init()
                it.DrawStringExt(stringConfig, idNfce)
                it.DrawBlankLine(10)
                it.DrawBarCode(barCodeConfig, idNfce)
                it.DrawBlankLine(10)
                it.Output()
            } catch (ex: GediException) {
                crashlytics.recordException(ex)
                ex.printStackTrace()
            }
        }
    }

    /**
     * Ends the receipt with a QR code followed by a long blank feed.
     */
    private fun printQRCode(cFe: InfCFe, dest: Dest?) {
        iGedi.prntr?.let {
            val barCodeConfig = GEDI_PRNTR_st_BarCodeConfig(
                GEDI_PRNTR_e_BarCodeType.QR_CODE, 400, 100
            )

            try {
                // The SAT QR code joins with "|" the access key, the issue date and time, the total
                // with two decimals, the consumer's CNPJ or CPF (empty when none) and the signature.
                val data = "${cFe.Id?.removePrefix("CFe")}|${cFe.ide.dEmi}${cFe.ide.hEmi}|" +
                        String.format(Locale.US, "%.2f", cFe.total.vCFe) +
                        "|${dest?.CNPJ ?: dest?.CPF ?: ""}|${cFe.ide.assinaturaQRCODE}"

                it.Init()
                it.DrawBarCode(barCodeConfig, data)
                it.DrawBlankLine(250)
                it.Output()
            } catch (ex: GediException) {
                crashlytics.recordException(ex)
                ex.printStackTrace()
            }
        }
    }

    /**
     * Both patterns are fixed-width, so the eight-digit input is reordered day first. Text that
     * cannot be parsed makes parse throw ParseException.
     */
    private fun formartDataSAT(value: String): String {
        val actualPattern = "yyyyMMdd"
        val newPattern = "dd/MM/yyyy"
        val iFormat = SimpleDateFormat(actualPattern)
        val oFormat = SimpleDateFormat(newPattern, Locale.getDefault())
        return oFormat.format(iFormat.parse(value))
    }

    companion object {
        const val LEFT_STRING_ALIGNMENT_50 = 50
        const val CENTER_STRING_ALIGNMENT = 45
        const val LEFT_STRING_ALIGNMENT_30 = 30

        /**
         * Text sizes for the Paint of each GEDI section. Tributes use 17, the barcode caption uses
         * 15, and the other text sections use 18.
         */
        const val FONT_SIZE_18 = 18.0F
        const val FONT_SIZE_15 = 15.0F
        const val FONT_SIZE_17 = 17.0F
    }
}

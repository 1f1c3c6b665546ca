/*
 * Turns an authorized NFC-e XML document into a printed consumer coupon on a GEDI printer.
 * printCoupon converts the XML to JSON and maps it onto ResponseV1 with Gson. The item and payment
 * lists are extracted separately. assemblyCouponItems then prints the sections in a fixed order:
 * logo, issuer header, items, totals, payments, access-key data, QR code and additional
 * information. Most sections run their own Init/Output cycle on iGedi.prntr and log GediException
 * to Crashlytics without stopping later sections, while the payment block goes through
 * PrintManagerGposGpos. The item count passes from the items section to the totals section through
 * the totalItens field.
 */
package br.com.lanlezo.checkout_movel.utils.impressao

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.data.models.nfexmlresponses.Det
import br.com.lanlezo.checkout_movel.data.models.nfexmlresponses.DetPag
import br.com.lanlezo.checkout_movel.data.models.nfexmlresponses.Emit
import br.com.lanlezo.checkout_movel.data.models.nfexmlresponses.InfAdic
import br.com.lanlezo.checkout_movel.data.models.nfexmlresponses.InfNFeSupl
import br.com.lanlezo.checkout_movel.data.models.nfexmlresponses.NfeProc
import br.com.lanlezo.checkout_movel.data.models.nfexmlresponses.ResponseV1
import br.com.lanlezo.checkout_movel.data.models.nfexmlresponses.Total
import br.com.lanlezo.checkout_movel.utils.PaymentType
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.PrintManagerGposGpos
import br.com.lanlezo.checkout_movel.utils.impressao.printManager.spaceBetween
import br.com.alvonia.gedi.GEDI
import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_Alignment
import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_BarCodeType
import br.com.alvonia.gedi.exceptions.GediException
import br.com.alvonia.gedi.interfaces.IGEDI
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_BarCodeConfig
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_PictureConfig
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_StringConfig

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fr.arnaudguyon.xmltojsonlib.XmlToJson

import java.io.IOException

import org.json.JSONObject
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds one Context for resources and both printer handles. One instance can print several coupons
 * in turn, and totalItens is overwritten on each items pass.
 */
class NfeImpressaoStrategy(private val context : Context) {
    /**
     * Lazy, so GEDI.getInstance runs on first use; in printCoupon that first use comes after
     * GEDI.init(context).
     */
    private val iGedi: IGEDI by lazy { GEDI.getInstance(context) }
    /**
     * Used only for the payment block. Its font is set once when the strategy is built, and
     * assemblyCouponItems surrounds its use with init and output.
     */
    private val printer = PrintManagerGposGpos(context).apply {
        setFont("fonts/robotoMono-regular.ttf")
    }
    private val gson: Gson = Gson()

    private val crashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Item quantity total, written by itemsInfos and read by summaryItemsInfos. It starts at 0 and
     * keeps the previous coupon's value between calls.
     */
    private var totalItens: Int = 0

    companion object{

        const val LEFT_STRING_ALIGNMENT_30 = 30
        const val LEFT_STRING_ALIGNMENT_50 = 50
        const val RIGHT_STRING_ALIGNMENT_65 = 67
        /**
         * Text sizes set on the Paint of each string section: 18 for the header, items and totals,
         * and 17 for the key data and additional information.
         */
        const val FONT_SIZE_17 = 17f
        const val FONT_SIZE_18 = 18f
        /**
         * Applied with padStart, so text shorter than 45 characters gets leading spaces and longer
         * text is left unchanged.
         */
        const val CENTER_STRING_ALIGNMENT = 45

    }

    /**
     * An empty body prints nothing, and with no printer (prntr null) the body is not parsed at
     * all. Only GediException is caught here, so other exceptions raised while parsing reach the
     * caller, such as the RuntimeException for a missing det or detPag.
     */
    fun printCoupon(body: String) {
        if (body.isEmpty()) {
            return
        }

        GEDI.init(context)
        if (iGedi.prntr != null) {
            try {
                convertXmlToString(body)
            } catch (exception: GediException) {
                crashlytics.recordException(exception)
                exception.printStackTrace()
            }
        }
    }

    private fun convertXmlToString(bodyResponse: String?) {
        bodyResponse?.let { xml ->
            try {
                // XmlToJson turns XML elements into nested JSON objects. The full tree is mapped
                // onto ResponseV1 for the header, totals, key and QR data, while items and
                // payments are read separately below.
                val xmlToJson = XmlToJson.Builder(xml).build()
                val json = xmlToJson.toJson()
                val responseJson = gson.fromJson(json.toString(), ResponseV1::class.java)

                // "det" comes as an array for several items or as a single object for one item
                val detJSONArray =
                    json?.getJSONObject("nfeProc")?.getJSONObject("NFe")
                        ?.getJSONObject("infNFe")?.optJSONArray("det")

                // For a one-item note, optJSONArray above returns null and this returns the
                // object, which the second branch wraps in a one-element list.
                val detAux =
                    json?.getJSONObject("nfeProc")?.getJSONObject("NFe")
                        ?.getJSONObject("infNFe")?.optJSONObject("det")

                var detList = emptyList<Det>()

                detList = if (detJSONArray != null) {
                    val listDet = object : TypeToken<List<Det>>() {}.type
                    gson.fromJson(detJSONArray.toString(), listDet)
                } else if (detAux != null) {
                    listOf(gson.fromJson(detAux.toString(), Det::class.java))
                } else {
                    // Thrown before any printing starts, carrying the localized
                    // error_parsing_xml_print message.
                    throw RuntimeException(context.getString(R.string.error_parsing_xml_print))
                }

                // Payments are also extracted before printing, so a missing detPag aborts the
                // coupon before the logo is drawn.
                val payments = getPayments(json)
                assemblyCouponItems(responseJson, detList, payments)
            } catch (e: IOException) {
                crashlytics.recordException(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Sections print in call order. printItems must come before printSummaryOfItems because it
     * sets totalItens. Each iGedi section starts its own Init/Output cycle, so a failure logged in
     * one section does not stop the later ones.
     */
    private fun assemblyCouponItems(
        response: ResponseV1,
        detList: List<Det>,
        payments: List<DetPag>
    ) {
        printLogo()
        printHeaderCoupon(response.nfeProc.NFe.infNFe.emit)
        printItems(detList)
        printSummaryOfItems(response.nfeProc.NFe.infNFe.total)
        // printPayment draws through printer without its own init or output, so these two calls
        // must surround it.
        printer.init()
        printPayment(payments)
        printer.output()
        printNfeKeyData(response.nfeProc)
        printQRCode(response.nfeProc.NFe.infNFeSupl)
        printTributes(response.nfeProc.NFe.infNFe.infAdic)
    }

    /**
     * The cast requires the resource to be a BitmapDrawable. The image is drawn centered at 150 by
     * 150, with 20 blank units below it, before Output sends it.
     */
    private fun printLogo() {
        val mDrawable =
            context.resources.getDrawable(R.drawable.logotipo_lanlezo_oficial_preto_vertical)
        val bitmap = (mDrawable as BitmapDrawable).bitmap
        val prntr = iGedi.prntr
        if (prntr != null) {
            val config = GEDI_PRNTR_st_PictureConfig()
            config.alignment = GEDI_PRNTR_e_Alignment.CENTER
            config.width = 150
            config.height = 150
            try {
                prntr.Init()
                prntr.DrawPictureExt(config, bitmap)
                prntr.DrawBlankLine(20)
                prntr.Output()
            } catch (e: GediException) {
                crashlytics.recordException(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds the issuer block: trade name, CNPJ with legal name, a comma-separated address, the
     * document title and a dashed separator, each ending in a newline. Any value that reaches a
     * template as null prints as the word null.
     */
    private fun headerCouponInfos(infos: Emit?): String {
        var couponInfo = ""
        couponInfo += infos?.xFant + "\n"
        couponInfo += "CNPJ: ${infos?.CNPJ} ${infos?.xNome}" + "\n"

        couponInfo += "${infos?.enderEmit?.xLgr}," + "${infos?.enderEmit?.nro}, " +
                "${infos?.enderEmit?.cPais}, " + "${infos?.enderEmit?.xBairro}, " +
                "${infos?.enderEmit?.xMun}, " + "${infos?.enderEmit?.UF}" + "\n"

        //DOCUMENTO AUXILIAR DA NOTA FISCAL DE CONSUMIDOR ELETRONICA
        couponInfo += "DOCUMENTO AUXILIAR DA NOTA FISCAL DE CONSUMIDOR ELETRONICA" + "\n"
        // padStart widens the separator to 50 characters with leading spaces.
        couponInfo +=
            "_ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _".padStart(LEFT_STRING_ALIGNMENT_50) + "\n"

        return couponInfo
    }

    /**
     * A null issuer skips the header entirely. The text is centered through the Paint's textAlign.
     */
    private fun printHeaderCoupon(infos: Emit?) {
        if (infos == null) return
        val prntr = iGedi.prntr
        if (prntr != null) {
            val config = GEDI_PRNTR_st_StringConfig(Paint())
            config.paint.textSize = FONT_SIZE_18
            config.paint.textAlign = Paint.Align.CENTER
            try {
                prntr.Init()
                prntr.DrawStringExt(config, headerCouponInfos(infos))
                prntr.Output()
            } catch (e: GediException) {
                crashlytics.recordException(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Starts with a column title line, then adds two lines per item. The first holds number, EAN
     * and description. The second holds quantity, the unit right-aligned in 30 characters, the
     * unit price padded to 30 characters and the item total.
     */
    private fun itemsInfos(items: List<Det>): String {
        var details = "Item  Cod  Descr.  Qtd  Un  VlrUnit  VlrTotal" + "\n"
        var qtdTotal = 0.0

        items.forEach { item ->
            details += "${item.nItem}" + "  " + "${item.prod.cEAN}" +
                    " ${item.prod.xProd}" + "\n"

            // The unit price is derived from the item total, not read from the XML: a total of
            // 10.00 for quantity 4 gives 2.5, printed as 2,50.
            val vlrUnit = item.prod.vProd / item.prod.qCom

            details += "    " + "${item.prod.qCom}" +
                    "${item.prod.uCom.padStart(LEFT_STRING_ALIGNMENT_30)}" +
                    " X " + formatterReal("$vlrUnit").replace(
                ".",
                ","
            )
                .padEnd(LEFT_STRING_ALIGNMENT_30) +

                    formatterReal("${item.prod.vProd}").replace(
                        ".",
                        ","
                    ) + "\n"
            // Quantities are summed as decimals and the total is cast to Int once, after the loop.
            // summaryItemsInfos reads this field, so printItems must run before it.
            qtdTotal += item.prod.qCom

        }
        // toInt truncates toward zero, so quantities 1.5 and 2 sum to 3.5 and print as 3.
        totalItens = qtdTotal.toInt()
        return details
    }

    private fun printItems(items: List<Det>) {
        val prntr = iGedi.prntr
        if (prntr != null) {
            val config = GEDI_PRNTR_st_StringConfig(Paint())
            config.paint.textSize = FONT_SIZE_18
            try {
                prntr.Init()
                prntr.DrawStringExt(config, itemsInfos(items))
                prntr.Output()
            } catch (e: GediException) {
                crashlytics.recordException(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds four lines from ICMSTot: item count, gross product value, discount and amount due.
     * Each label is followed by the padding and value from valueAlignment.
     */
    private fun summaryItemsInfos(total: Total): String {
        //QTD. TOTAL DE ITENS      18
        var totalItemsObs = "QTD. TOTAL DE ITENS"
        totalItemsObs += valueAlignment("QTD. TOTAL DE ITENS", totalItens.toString()) + "\n"

        //Valor Total R$           189,80
        val vProdStr = formatterReal("${total.ICMSTot.vProd}").replace(".", ",")
        totalItemsObs += "Valor Total R$"
        totalItemsObs += valueAlignment("Valor Total R$", vProdStr) + "\n"

        //DESCONTO R$              18,98
        val vDescStr = formatterReal("${total.ICMSTot.vDesc}").replace(".", ",")
        totalItemsObs += "DESCONTO R$"
        totalItemsObs += valueAlignment("DESCONTO R$", vDescStr) + "\n"

        //Valor a Pagar R$       170,82
        val vNFStr = formatterReal("${total.ICMSTot.vNF}").replace(".", ",")
        totalItemsObs += "Valor a Pagar R$"
        totalItemsObs += valueAlignment("Valor a Pagar R$", vNFStr) + "\n"
        return totalItemsObs
    }

    // Pads the value to the right with pairs of spaces according to the label length
    private fun valueAlignment(label: String, value: String): String {
        // Labels of 13 to 17 characters get the wider target. Valor Total R$ has 14 characters, so
        // the target is 46; with 189,80 (6 characters), spaces is 26 and 52 space characters come
        // before the value. QTD. TOTAL DE ITENS has 19 characters, so 43 applies. When label plus
        // value exceed the target, the count goes negative and repeat throws
        // IllegalArgumentException.
        val totalLength = if (label.length in 13..17) 46 else 43
        val spaces = totalLength - value.length - label.length
        return "  ".repeat(spaces) + value
    }

    private fun printSummaryOfItems(total: Total) {
        val prntr = iGedi.prntr
        if (prntr != null) {
            val config = GEDI_PRNTR_st_StringConfig(Paint())
            config.paint.textSize = FONT_SIZE_18
            try {
                prntr.Init()
                prntr.DrawStringExt(config, summaryItemsInfos(total))
                prntr.Output()
            } catch (e: GediException) {
                crashlytics.recordException(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses the same array-or-object handling as det, under pag.detPag: several payments come as an
     * array and a single one as an object. If neither exists, the localized parsing error is
     * thrown.
     */
    private fun getPayments(json: JSONObject?): List<DetPag> {
        val detPagJSONAux =
            json?.getJSONObject("nfeProc")?.getJSONObject("NFe")?.getJSONObject("infNFe")
                ?.getJSONObject("pag")?.optJSONArray("detPag")

        val detPagAux =
            json?.getJSONObject("nfeProc")?.getJSONObject("NFe")?.getJSONObject("infNFe")
                ?.getJSONObject("pag")?.optJSONObject("detPag")

        val detPagList: List<DetPag> = if (detPagJSONAux != null) {
            val listType = object : TypeToken<List<DetPag>>() {}.type
            gson.fromJson(detPagJSONAux.toString(), listType)
        } else if (detPagAux != null) {
            listOf(gson.fromJson(detPagAux.toString(), DetPag::class.java))
        } else {
            throw RuntimeException(context.getString(R.string.error_parsing_xml_print))
        }

        return detPagList
    }

    /**
     * Prints a bold FORMA DE PAGAMENTO title and a rule line, then one line per payment with its
     * description and formatted amount. An unknown tPag code gives an empty description rather
     * than failing.
     */
    private fun printPayment(detPags: List<DetPag>) {

        printer.printString("FORMA DE PAGAMENTO", Paint.Align.LEFT, Typeface.DEFAULT_BOLD)
        printer.printLine()

        detPags.forEach { detPag ->
            val paymentDescription = PaymentType.fromTPag(detPag.tPag)?.description ?: ""

            val finalString = spaceBetween(
                paymentDescription,
                formatterReal("${detPag.vPag}")
            )

            printer.printString(finalString)
        }

        // 60 blank units separate the payments from the key data block.
        printer.printBlankLine(60)
    }

    /**
     * Builds the lookup text in order: the prompt and the URL indented by padStart(45), then the
     * access key in groups of four. The consumer line follows only if dest exists. Next come
     * number, series and emission date, then the protocol number and a date line, both indented.
     */
    private fun nfeKeyDataInfos(proc: NfeProc): String {
        var dataInfos = ""
        //Consulte pela Chave de Acesso em
        dataInfos += "Consulte pela Chave de Acesso em".padStart(CENTER_STRING_ALIGNMENT) + "\n"

        //URL for the access key lookup
        dataInfos += proc.NFe.infNFeSupl.urlChave.padStart(CENTER_STRING_ALIGNMENT) + "\n"

        //Formatted access key
        dataInfos += "${formatNFECode(proc.protNFe.infProt.chNFe)}" + "\n"

        //Consumer identification, when present
        val dest = proc.NFe.infNFe.dest
        if (dest != null) {
            // Shows dest.CNPJ when it is non-null and dest.CPF otherwise.
            dataInfos += "CONSUMIDOR   CPF: ${dest.CNPJ ?: dest.CPF}   ${dest.xNome} \n"
        }
        //NFC-e number, series and emission date
        dataInfos += "NFC-e n. ${proc.NFe.infNFe.ide.nNF} Serie ${proc.NFe.infNFe.ide.serie} " +
                "${formatterDateBRWithHour(proc.NFe.infNFe.ide.dhEmi)}" + "\n\n"
        //Protocolo Autorizacao
        dataInfos += "Protocolo Autorizacao: ${proc.protNFe.infProt.nProt}".padStart(
            CENTER_STRING_ALIGNMENT
        ) + "\n"
        //Data de Autorização
        dataInfos += "Data de Autorização: ${formatterDateBRWithHour(proc.NFe.infNFe.ide.dhEmi)}".padStart(
            CENTER_STRING_ALIGNMENT
        ) + "\n"

        return dataInfos
    }

    private fun printNfeKeyData(nfeProc: NfeProc) {
        val prntr = iGedi.prntr
        if (prntr != null) {
            val config = GEDI_PRNTR_st_StringConfig(Paint())
            config.paint.textSize = FONT_SIZE_17

            try {
                prntr.Init()
                prntr.DrawStringExt(config, nfeKeyDataInfos(nfeProc))
                prntr.DrawBlankLine(2)
                prntr.Output()
            } catch (e: GediException) {
                crashlytics.recordException(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Encodes infNFeSupl.qrCode as a QR code, with the config values 400 and 100; the text is
     * left-padded with spaces to 45 characters when shorter.
     */
    private fun printQRCode(infNFeSupl: InfNFeSupl) {
        val prntr = iGedi.prntr
        if (prntr != null) {
            val barcodeConfig =
                GEDI_PRNTR_st_BarCodeConfig(GEDI_PRNTR_e_BarCodeType.QR_CODE, 400, 100)

            try {
                prntr.Init()
                prntr.DrawBarCode(barcodeConfig, infNFeSupl.qrCode.padStart(CENTER_STRING_ALIGNMENT))
                prntr.DrawBlankLine(2)
                prntr.Output()
            } catch (e: GediException) {
                crashlytics.recordException(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Last section: prints infCpl, which is null when infAdic is absent, between a 2-unit gap and
     * a 200-unit blank feed that ends the coupon.
     */
    private fun printTributes(infoAdc: InfAdic?) {
        val prntr = iGedi.prntr
        if (prntr != null) {
            val config = GEDI_PRNTR_st_StringConfig(Paint())
            config.paint.textSize = FONT_SIZE_17
            val infoTax: String? = infoAdc?.infCpl

            try {
                prntr.Init()
                prntr.DrawBlankLine(2)
                prntr.DrawStringExt(config, infoTax)
                prntr.DrawBlankLine(200)
                prntr.Output()
            } catch (e: GediException) {
                crashlytics.recordException(e)
                e.printStackTrace()
            }
        }
    }
}

fun String.formatterReal(): String {
    return DecimalFormat("0.00").format(this.toDouble())
}

/**
 * Inserts a space before every fourth character after the first, so 12345678 becomes 1234 5678 and
 * a 44-digit access key becomes 11 groups of four.
 */
fun String.formatNFECode(): String {
    var i = 0
    val sb = StringBuilder()
    forEach {
        if (i % 4 == 0 && i != 0) {
            sb.append(" ")
        }
        sb.append(it)
        i++
    }
    return sb.toString()
}

/**
 * Rewrites a date-time matching the input pattern as day/month/year hour:minute. parse(String) may
 * stop before the end of the text, so anything after the seconds is ignored. Both formatters use
 * the default time zone, so the clock digits carry over. Text that does not match throws
 * ParseException.
 */
fun String.formatterDateBRWithHour(): String {
    val actualPattern = "yyyy-MM-dd'T'HH:mm:ss"
    val newPattern = "dd/MM/yyyy HH:mm"
    val iFormat = SimpleDateFormat(actualPattern)
    return SimpleDateFormat(newPattern, Locale.getDefault()).format(iFormat.parse(this))
}

/**
 * Each extension function compiles to a static method with the same JVM signature as its wrapper,
 * so JvmName gives the wrappers distinct names. The wrappers let the class above use plain
 * function-call syntax.
 */
@JvmName("formatterRealOf")
fun formatterReal(value: String) = value.formatterReal()

@JvmName("formatNFECodeOf")
fun formatNFECode(value: String) = value.formatNFECode()

@JvmName("formatterDateBRWithHourOf")
fun formatterDateBRWithHour(value: String) = value.formatterDateBRWithHour()

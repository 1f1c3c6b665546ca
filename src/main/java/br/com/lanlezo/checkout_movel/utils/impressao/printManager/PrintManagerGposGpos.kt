/*
 * Drives the GEDI printer. Each method builds a GEDI config struct and hands it, with the content,
 * to the IPRNTR object taken from the GEDI instance. Text goes through an Android Paint with a
 * fixed text size, the caller's alignment and a typeface that setFont can swap for an asset font.
 * Barcodes use CODE_128, QR codes use one square size, and images are centered.
 */
package br.com.lanlezo.checkout_movel.utils.impressao.printManager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface

import br.com.alvonia.gedi.GEDI
import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_Alignment
import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_BarCodeType
import br.com.alvonia.gedi.exceptions.GediException
import br.com.alvonia.gedi.interfaces.IGEDI
import br.com.alvonia.gedi.interfaces.IPRNTR
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_BarCodeConfig
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_PictureConfig
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_StringConfig

private const val PRINT_BARCODE_HEIGHT = 100
private const val PRINT_QRCODE_SIZE = 400
private const val PRINT_TEXT_SIZE: Float = 18.0f
private const val PRINT_WHITE_SPACE = 100

class PrintManagerGposGpos(val context: Context) : IPrintManagerGpos {
    private val iGedi: IGEDI by lazy { GEDI.getInstance(context) }
    /**
     * Reading iGedi here resolves the lazy GEDI instance during construction.
     */
    private val printer: IPRNTR = iGedi.prntr
    /**
     * Asset path of a custom font; while it is null, printString uses the passed Typeface
     * unchanged.
     */
    private var _font: String? = null

    override fun init() {
        printer.Init()
    }

    override fun output() {
        printer.Output()
    }

    override fun printString(text: String, align: Paint.Align, fontWeight: Typeface) {
        // A custom font is loaded from assets on every call and given the style of fontWeight, so
        // passing Typeface.DEFAULT_BOLD still yields bold text.
        val customFont = _font?.let {
            Typeface.create(Typeface.createFromAsset(context.assets, it), fontWeight.style)
        }
        val typeface = customFont ?: fontWeight

        val config = GEDI_PRNTR_st_StringConfig(Paint()).apply {
            paint.textSize = PRINT_TEXT_SIZE
            paint.typeface = typeface
            paint.textAlign = align
        }
        printer.DrawStringExt(config, text)
    }

    @Throws(GediException::class)
    override fun printBarCode(code: String) {
        val config = GEDI_PRNTR_st_BarCodeConfig(GEDI_PRNTR_e_BarCodeType.CODE_128, PRINT_BARCODE_HEIGHT, PRINT_WHITE_SPACE)
        printer.DrawBarCode(config, code)
    }

    override fun printQrCode(qrCode: String) {
        val config = GEDI_PRNTR_st_BarCodeConfig(GEDI_PRNTR_e_BarCodeType.QR_CODE, PRINT_QRCODE_SIZE, PRINT_QRCODE_SIZE, PRINT_WHITE_SPACE)
        printer.DrawBarCode(config, qrCode)
    }

    @Throws(GediException::class)
    override fun printImage(bitmap: Bitmap) {
        val config = GEDI_PRNTR_st_PictureConfig(GEDI_PRNTR_e_Alignment.CENTER)
        printer.DrawPictureExt(config, bitmap)
    }

    override fun printLine() {
        val config = GEDI_PRNTR_st_StringConfig(Paint()).apply {
            paint.textSize = PRINT_TEXT_SIZE
            paint.typeface = Typeface.DEFAULT_BOLD
            paint.textAlign = Paint.Align.CENTER
        }
        // 34 underscores, the same width that spaceBetween pads to by default.
        val line = "_".repeat(34)
        printer.DrawStringExt(config, line)
    }

    override fun printBlankLine(quantity: Int) {
        printer.DrawBlankLine(quantity)
    }

    /**
     * Affects only later printString calls; printLine always uses the default bold typeface.
     */
    fun setFont(font: String) {
        _font = font
    }
}

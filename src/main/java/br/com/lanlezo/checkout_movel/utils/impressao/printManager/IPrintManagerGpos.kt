/*
 * Defines what a GEDI-backed printer manager offers: init and output calls, aligned text with a
 * typeface, barcodes, QR codes, images, rule lines and blank lines. Barcode and image drawing may
 * throw GediException.
 */
package br.com.lanlezo.checkout_movel.utils.impressao.printManager

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface

import br.com.alvonia.gedi.exceptions.GediException

interface IPrintManagerGpos {

    fun init()

    fun output()

    fun printString(text: String, align: Paint.Align = Paint.Align.LEFT, fontWeight: Typeface = Typeface.DEFAULT)

    @Throws(GediException::class)
    fun printBarCode(code: String)

    fun printQrCode(qrCode: String)

    @Throws(GediException::class)
    fun printImage(bitmap: Bitmap)

    fun printLine()

    fun printBlankLine(quantity: Int)
}

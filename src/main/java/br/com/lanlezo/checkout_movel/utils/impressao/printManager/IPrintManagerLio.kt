/*
 * Defines what the Lio printer manager offers: init and output calls, aligned single-line text,
 * barcodes, QR codes, images, rule lines and blank lines.
 */
package br.com.lanlezo.checkout_movel.utils.impressao.printManager

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface

interface IPrintManagerLio {

    fun init()

    fun output()

    fun printString(text: String, align: Paint.Align = Paint.Align.LEFT, typeface: Typeface = Typeface.DEFAULT)

    /**
     * Two- and three-column rows take one alignment per text, in the same order, defaulting to
     * left/right and left/center/right.
     */
    fun printString(text1: String, text2: String, align1: Paint.Align = Paint.Align.LEFT, align2: Paint.Align = Paint.Align.RIGHT)

    fun printString(text1: String, text2: String, text3: String, align1: Paint.Align = Paint.Align.LEFT, align2: Paint.Align = Paint.Align.CENTER, align3: Paint.Align = Paint.Align.RIGHT)

    fun printBarCode(code: String)

    fun printQrCode(qrCode: String)

    fun printImage(bitmap: Bitmap)

    fun printLine()

    fun printBlankLine(quantity: Int)
}

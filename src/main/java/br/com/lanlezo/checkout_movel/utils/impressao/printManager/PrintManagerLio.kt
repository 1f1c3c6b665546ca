/*
 * Prints through the SDK PrinterManager. Every method turns its arguments into style maps and
 * passes them straight to the manager, together with the content and one shared listener that
 * reports each result. Three text styles and one image style are built once at construction and
 * picked by alignment. Column printing copies them and adds a weight per column. Rules and blank
 * lines are 60-character strings printed as centered text.
 */
package br.com.lanlezo.checkout_movel.utils.impressao.printManager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.util.Log
import android.widget.Toast

import br.com.lanlezo.checkout_movel.R

import cielo.sdk.order.PrinterListener
import cielo.sdk.printer.PrinterManager

private const val TAG = "PrintManager"

private const val PRINT_MAX_WIDTH = 60
private const val PRINT_TEXT_SIZE = 18
private const val PRINT_BARCODE_WIDTH = 400
private const val PRINT_BARCODE_HEIGHT = 100
private const val PRINT_QRCODE_SIZE = 400

class PrintManagerLio(val context: Context) : IPrintManagerLio {
    private val manager = PrinterManager(context)

    /**
     * Shared by all print calls. Each outcome logs a message from string resources at error, info
     * or warning level and shows it as a short toast.
     */
    private val listener = object : PrinterListener {
        override fun onError(e: Throwable?) {
            val message = context.getString(R.string.print_manager_error_message)
            Log.e(TAG, message)
            showToast(message)
        }

        override fun onPrintSuccess() {
            val message = context.getString(R.string.print_manager_success_message)
            Log.i(TAG, message)
            showToast(message)
        }

        override fun onWithoutPaper() {
            val message = context.getString(R.string.print_manager_no_paper_message)
            Log.w(TAG, message)
            showToast(message)
        }
    }

    /**
     * Style maps keyed by the SDK attribute names; createStyles fills them once and toStyle
     * returns them by reference.
     */
    private val alignLeft = HashMap<String, Int>()
    private val alignCenter = HashMap<String, Int>()
    private val alignRight = HashMap<String, Int>()
    private val alignImageCenter = HashMap<String, Int>()

    init {
        createStyles()
    }

    /**
     * Each print method hands its content to the manager directly, so init and output have nothing
     * to do.
     */
    override fun init() { }

    override fun output() { }

    override fun printString(text: String, align: Paint.Align, typeface: Typeface) {
        val style = toStyle(align)
        manager.printText(text, style, listener)
    }

    override fun printString(text1: String, text2: String, align1: Paint.Align, align2: Paint.Align) {
        // Copies the style before adding the weight so the shared style maps stay unchanged.
        // Weights of 80 and 20 give the first column most of the row.
        val style1 = HashMap(toStyle(align1)).apply { put("key_attributes_weight", 80) }
        val style2 = HashMap(toStyle(align2)).apply { put("key_attributes_weight", 20) }
        manager.printMultipleColumnText(
            arrayOf(text1, text2),
            listOf(style1, style2),
            listener
        )
    }

    override fun printString(text1: String, text2: String, text3: String, align1: Paint.Align, align2: Paint.Align, align3: Paint.Align) {
        // Two equal columns weighted 40 and a narrower third column weighted 20.
        val style1 = HashMap(toStyle(align1)).apply { put("key_attributes_weight", 40) }
        val style2 = HashMap(toStyle(align2)).apply { put("key_attributes_weight", 40) }
        val style3 = HashMap(toStyle(align3)).apply { put("key_attributes_weight", 20) }
        manager.printMultipleColumnText(
            arrayOf(text1, text2, text3),
            listOf(style1, style2, style3),
            listener
        )
    }

    override fun printBarCode(code: String) {
        manager.printBarCode(code, 0, PRINT_BARCODE_WIDTH, PRINT_BARCODE_HEIGHT, false, listener)
    }

    override fun printQrCode(qrCode: String) {
        manager.printQrCode(qrCode, 0, PRINT_QRCODE_SIZE, listener)
    }

    override fun printImage(bitmap: Bitmap) {
        manager.printImage(bitmap, alignImageCenter, listener)
    }

    override fun printLine() {
        // A rule is 60 dashes sent as centered text, not a drawn line.
        val line = "-".repeat(PRINT_MAX_WIDTH)
        printString(line, Paint.Align.CENTER)
    }

    override fun printBlankLine(quantity: Int) {
        // Each blank line is 60 spaces printed as centered text; a quantity of zero or less prints
        // nothing.
        val line = " ".repeat(PRINT_MAX_WIDTH)
        for (i in 0 until quantity) {
            printString(line, Paint.Align.CENTER)
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The three text styles share the typeface code and size and differ only in the align value.
     * The image style sets alignment alone.
     */
    private fun createStyles() {
        // Left Align
        alignLeft["key_attributes_align"] = 1
        alignLeft["key_attributes_typeface"] = 3
        alignLeft["key_attributes_textsize"] = PRINT_TEXT_SIZE
        // Center Align
        alignCenter["key_attributes_align"] = 0
        alignCenter["key_attributes_typeface"] = 3
        alignCenter["key_attributes_textsize"] = PRINT_TEXT_SIZE
        // Right Align
        alignRight["key_attributes_align"] = 2
        alignRight["key_attributes_typeface"] = 3
        alignRight["key_attributes_textsize"] = PRINT_TEXT_SIZE
        // Image Align
        alignImageCenter["key_attributes_align"] = 0
    }

    /**
     * The when covers every Paint.Align value and returns the shared map itself, so callers must
     * copy it before changing it.
     */
    private fun toStyle(align: Paint.Align) : HashMap<String, Int> {
        return when (align) {
            Paint.Align.LEFT -> alignLeft
            Paint.Align.CENTER -> alignCenter
            Paint.Align.RIGHT -> alignRight
        }
    }
}

/*
 * Top-level formatting helpers for receipt text: zero padding, digit grouping, date and time
 * reshaping, two-decimal amounts and padding two strings to a fixed width. Each extension also has
 * a plain-function twin that takes the value as an argument.
 */
package br.com.lanlezo.checkout_movel.utils.impressao.printManager

import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

fun Int.tripleFormat(): String {
    return "%03d".format(this)
}

/**
 * Strips every non-digit, then adds a space after each full group of four, so "12.345-678" becomes
 * "1234 5678 " with a trailing space.
 */
fun String.toNFe(): String {
    return this.replace("\\D".toRegex(), "")
            .replace(".{4}".toRegex(), "$0 ")
}

@Throws(ParseException::class)
fun String.formatterDateBRWithHour(): String {
    val currentFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val newFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
    return newFormat.format(currentFormat.parse(this) ?: "")
}

/**
 * Expects at least eight characters ordered as year, month and day; shorter input throws
 * StringIndexOutOfBoundsException.
 */
fun String.formatterSatDate(): String {
    val dia = this.substring(6, 8)
    val mes = this.substring(4, 6)
    val ano = this.substring(0, 4)
    return "$dia/$mes/$ano"
}

/**
 * Expects HHmmss digits, so "143005" becomes "14:30:05".
 */
fun String.formatterSatTime(): String {
    val hora = this.substring(0, 2)
    val minuto = this.substring(2, 4)
    val segundo = this.substring(4, 6)
    return "$hora:$minuto:$segundo"
}

/**
 * Non-numeric text throws NumberFormatException; "12.5" gives two decimals, using the default
 * locale's decimal separator.
 */
fun String.formatterReal(): String {
    val df = DecimalFormat("0.00")
    return df.format(this.toDouble())
}

/**
 * Pads with spaces so both strings fill maxWidth: "Total" and "10.00" at 34 get 24 spaces. When
 * they exceed maxWidth together, no space is added and nothing is cut.
 */
fun spaceBetween(str1: String, str2: String, maxWidth: Int = 34) : String
{
    val space: Int = (maxWidth - str1.count() - str2.count()).coerceAtLeast(0)
    return str1.plus(" ".repeat(space)).plus(str2)
}

/**
 * JvmName keeps this extension from having the same JVM signature as the function above; the
 * wrappers below do the same for their extensions.
 */
@JvmName("spaceBetweenOf")
fun String.spaceBetween(other: String, maxWidth: Int = 34) = spaceBetween(this, other, maxWidth)

@JvmName("tripleFormatOf")
fun tripleFormat(value: Int) = value.tripleFormat()

@JvmName("toNFeOf")
fun toNFe(value: String) = value.toNFe()

@JvmName("formatterSatDateOf")
fun formatterSatDate(value: String) = value.formatterSatDate()

@JvmName("formatterSatTimeOf")
fun formatterSatTime(value: String) = value.formatterSatTime()

@JvmName("formatterRealOf")
fun formatterReal(value: String) = value.formatterReal()

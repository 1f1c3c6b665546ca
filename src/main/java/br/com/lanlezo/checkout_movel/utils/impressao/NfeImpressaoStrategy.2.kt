package br.com.lanlezo.checkout_movel.utils.impressao

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

fun String.formatterReal(): String {
    // Throws NumberFormatException on non-numeric input.
    return DecimalFormat("0.00").format(this.toDouble())
}

fun String.formatNFECode(): String {
    var i = 0
    val sb = StringBuilder()
    forEach {
        // Adds a space before each group of four after the first, e.g. "123456789" gives "1234
        // 5678 9".
        if (i % 4 == 0 && i != 0) {
            sb.append(" ")
        }
        sb.append(it)
        i++
    }
    return sb.toString()
}

fun String.formatterDateBRWithHour(): String {
    val actualPattern = "yyyy-MM-dd'T'HH:mm:ss"
    val newPattern = "dd/MM/yyyy HH:mm"
    val iFormat = SimpleDateFormat(actualPattern)
    return SimpleDateFormat(newPattern, Locale.getDefault()).format(iFormat.parse(this))
}

package br.com.lanlezo.checkout_movel.utils.extensions

/**
 * 11 digits become 000.000.000-00; any other text is returned as it is.
 */
fun String.formatCpf(): String =
    if (length == 11) "${substring(0, 3)}.${substring(3, 6)}.${substring(6, 9)}-${substring(9)}" else this

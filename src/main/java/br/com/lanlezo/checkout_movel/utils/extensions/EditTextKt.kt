/*
 * Limits an EditText's length, replacing any input filters it already had.
 */
package br.com.lanlezo.checkout_movel.utils.extensions

import android.text.InputFilter
import android.widget.EditText

fun EditText.setMaxLength(max: Int) {
    filters = arrayOf(InputFilter.LengthFilter(max))
}

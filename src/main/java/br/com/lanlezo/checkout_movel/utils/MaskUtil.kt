/*
 * Formats typed digits as a CPF or CNPJ. After each change the watcher rebuilds the text from the
 * digits alone, and unmask strips a value back to digits.
 */
package br.com.lanlezo.checkout_movel.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Masks a CPF (000.000.000-00) or CNPJ (00.000.000/0000-00) while it is typed.
 */
object MaskUtil {

    private const val CPF_MASK = "###.###.###-##"
    private const val CNPJ_MASK = "##.###.###/####-##"

    fun unmask(text: String): String = text.filter { it.isDigit() }

    fun insert(editText: EditText, type: MaskType): TextWatcher = object : TextWatcher {
        private var updating = false

        override fun afterTextChanged(s: Editable) {
            if (updating) return
            val mask = if (type == MaskType.CPF) CPF_MASK else CNPJ_MASK
            val digits = unmask(s.toString())
            val masked = StringBuilder()
            var i = 0
            for (c in mask) {
                if (i == digits.length) break
                // # slots take digits in order, and literals are copied only while digits remain.
                // "1234" with the CPF mask gives "123.4", and digits beyond the mask are dropped.
                masked.append(if (c == '#') digits[i++] else c)
            }
            // The flag ignores the change that this watcher's own setText causes.
            updating = true
            editText.setText(masked)
            editText.setSelection(masked.length)
            updating = false
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }
}

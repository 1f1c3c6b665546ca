/*
 * Builds a non-cancellable themed alert with a single OK button that runs an optional callback
 * before closing.
 */
package br.com.lanlezo.checkout_movel.ui.dialogs

import android.app.AlertDialog
import android.content.Context

import br.com.lanlezo.checkout_movel.R

class MessageDialog(
    context: Context?,
    message: String
): AlertDialog.Builder(
    context,
    R.style.DialogTheme
) {

    /**
     * Read only when OK is clicked, so it can be assigned after construction; left null, OK just
     * dismisses.
     */
    var onOkClickListener: (() -> Unit)? = null

    init {
        setupDialog(message)
    }

    private fun setupDialog(message: String) {
        setCancelable(false)
        setMessage(message)
        setPositiveButton(android.R.string.ok) { dialog, _ ->
            onOkClickListener?.invoke()
            dialog.dismiss()
        }
    }
}

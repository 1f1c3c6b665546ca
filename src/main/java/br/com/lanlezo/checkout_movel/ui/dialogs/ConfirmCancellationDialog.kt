/*
 * Builds a themed yes/no alert asking the user to confirm cancelling a sale, running the given
 * callback only on confirm.
 */
package br.com.lanlezo.checkout_movel.ui.dialogs

import android.app.AlertDialog
import android.content.Context

import br.com.lanlezo.checkout_movel.R

class ConfirmCancellationDialog(
    context: Context?,
    private val confirmedCancellation: () -> Unit
): AlertDialog.Builder(
    context,
    R.style.DialogTheme
) {

    init {
        setupDialog()
    }

    private fun setupDialog() {
        setTitle(R.string.label_attention)
        setMessage(R.string.warning_cancel_sale)
        setPositiveButton(R.string.label_confirm) { dialog, _ ->
            confirmedCancellation()
            dialog.dismiss()
        }
        setNegativeButton(R.string.label_cancel) { dialog, _ ->
            dialog.dismiss()
        }
    }
}

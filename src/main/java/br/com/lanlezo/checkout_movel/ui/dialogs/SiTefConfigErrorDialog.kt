/*
 * Builds an alert for a SiTef configuration error, offering to open the configuration or cancel,
 * each running its own callback before closing.
 */
package br.com.lanlezo.checkout_movel.ui.dialogs

import android.app.AlertDialog
import android.content.Context

import br.com.lanlezo.checkout_movel.R

class SiTefConfigErrorDialog(
    context: Context?,
    message: String?,
    private val openConfig: () -> Unit,
    private val cancel: () -> Unit
) : AlertDialog.Builder(
    context,
    R.style.DialogTheme
) {

    init {
        setupDialog(message)
    }

    private fun setupDialog(message: String?) {
        // With a message it is shown under the error title; with null, the title string itself
        // becomes the message and no title is set.
        if (message != null) {
            setTitle(R.string.error_sitef_config_title)
            setMessage(message) ?: setMessage(R.string.error_sitef_config_title)
        } else {
            setMessage(R.string.error_sitef_config_title)
        }
        setPositiveButton(R.string.error_sitef_config_open) { dialog, _ ->
            openConfig()
            dialog.dismiss()
        }
        setNegativeButton(R.string.label_cancel) { dialog, _ ->
            cancel()
            dialog.dismiss()
        }
    }

}

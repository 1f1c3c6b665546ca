/*
 * Shows a non-cancellable dialog where the user types a cancellation reason, handing the text to
 * the callback when they press inform. The inform button becomes usable only once the reason
 * reaches a minimum length, and the cancel button is hidden when hasTef is set.
 */
package br.com.lanlezo.checkout_movel.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.databinding.DialogJustifyCancellationBinding

class JustifyCancellationDialog(
    context: Context,
    private val hasTef: Boolean,
    private val onCancellationJustified: (String) -> Unit
) : Dialog(
    context,
    R.style.DialogTheme
) {

    private lateinit var binding: DialogJustifyCancellationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogJustifyCancellationBinding.inflate(layoutInflater)
        // Back press and outside touches cannot close it, so only the two buttons end the dialog.
        setCancelable(false)
        setContentView(binding.root)
        setUI()
    }

    private fun setUI() = with(binding) {
        etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                // Re-evaluated after every edit: 14 characters leaves inform disabled, 15 enables
                // it, and deleting back below 15 disables it again.
                btnInform.isEnabled = length >= 15
            }

        })

        // INVISIBLE keeps the button's space in the layout while hiding it, so with TEF the user
        // cannot back out without giving a reason.
        btnCancel.visibility = if (hasTef) View.INVISIBLE else View.VISIBLE
        btnCancel.setOnClickListener {
            dismiss()
        }

        btnInform.setOnClickListener {
            // Reads the field at click time, so the callback gets the full final text.
            onCancellationJustified(binding.etReason.text.toString())
            dismiss()
        }
    }
}

/*
 * Modal dialog that shows a customer document for editing and reports either the edited value or a
 * refusal to the caller's listener, then dismisses itself. Back press and outside taps cannot
 * close it, so it closes through its two buttons.
 */
package br.com.lanlezo.checkout_movel.ui.dialogs;

import android.app.Dialog;
import android.content.Context;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.databinding.DialogInformDocumentBinding;

/**
 * Blocking dialog that asks for the customer's CPF/CNPJ, prefilled with the client's document.
 */
public class InformDocumentDialog extends Dialog {

    public InformDocumentDialog(Context context, String document, OnOptionSelected listener) {
        super(context, R.style.DialogTheme);
        DialogInformDocumentBinding binding = DialogInformDocumentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        // A null document leaves the field empty.
        binding.dlgInfDocEdtDoc.setText(document);

        binding.dlgInfDocBtnInform.setOnClickListener(v -> {
            // The value is trimmed, and a cleared field is still reported as informed, with an
            // empty string.
            listener.onDocumentInformed(binding.dlgInfDocEdtDoc.getText().toString().trim());
            dismiss();
        });
        binding.dlgInfDocBtnNotInform.setOnClickListener(v -> {
            listener.onDocumentNotInformed();
            dismiss();
        });
    }

    public interface OnOptionSelected {
        void onDocumentInformed(String document);
        void onDocumentNotInformed();
    }

}

/*
 * Modal dialog that shows an e-mail for editing and reports either the edited address or a refusal
 * to the caller's listener, then dismisses itself. Back press and outside taps cannot close it, so
 * it ends through one of its two buttons.
 */
package br.com.lanlezo.checkout_movel.ui.dialogs;

import android.app.Dialog;
import android.content.Context;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.databinding.DialogInformEmailBinding;

/**
 * Blocking dialog that asks for the customer's e-mail, prefilled with the client's e-mail.
 */
public class InformEmailDialog extends Dialog {

    public InformEmailDialog(Context context, String email, OnOptionSelected listener) {
        super(context, R.style.DialogTheme);
        DialogInformEmailBinding binding = DialogInformEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        binding.dlgInfEmailEdtEmail.setText(email);

        binding.dlgInfEmailBtnInform.setOnClickListener(v -> {
            // The address is trimmed, and an emptied field is reported as informed with an empty
            // string.
            listener.onEmailInformed(binding.dlgInfEmailEdtEmail.getText().toString().trim());
            dismiss();
        });
        binding.dlgInfEmailBtnNotInform.setOnClickListener(v -> {
            listener.onEmailNotInformed();
            dismiss();
        });
    }

    public interface OnOptionSelected {
        void onEmailInformed(String email);
        void onEmailNotInformed();
    }

}

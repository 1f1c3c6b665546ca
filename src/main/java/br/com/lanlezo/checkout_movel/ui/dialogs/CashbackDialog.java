/*
 * Modal dialog that reads an activation code and reports one of two outcomes to the caller's
 * listener. Back press and outside taps do not close it, so it ends through its two buttons, and
 * each of them calls the listener and then dismisses.
 */
package br.com.lanlezo.checkout_movel.ui.dialogs;

import android.app.Dialog;
import android.content.Context;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.databinding.DialogCashbackBinding;

/**
 * Blocking dialog that asks for the customer's cashback activation code.
 */
public class CashbackDialog extends Dialog {

    public CashbackDialog(Context context, OnOptionSelected listener) {
        super(context, R.style.DialogTheme);
        DialogCashbackBinding binding = DialogCashbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);

        binding.dlgCashbackBtnInform.setOnClickListener(v -> {
            // The code is trimmed, so "  CB-1 " reaches the listener as "CB-1". An empty field is
            // reported as an informed empty string, not as a cancel.
            listener.onActivationCodeInformed(binding.dlgCashbackEdtActivationCode.getText().toString().trim());
            dismiss();
        });
        binding.dlgCashbackBtnNotInform.setOnClickListener(v -> {
            listener.onActivationCodeCanceled();
            dismiss();
        });
    }

    public interface OnOptionSelected {
        void onActivationCodeInformed(String code);
        void onActivationCodeCanceled();
    }

}

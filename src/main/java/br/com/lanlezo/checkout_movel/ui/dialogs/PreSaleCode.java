/*
 * Non-cancelable dialog for typing a pre-sale code. It is pre-filled with the current code unless
 * that code is 0. On confirm it passes the raw text to an OnCodeChangedListener, and it reports a
 * cancel for any other button.
 */
package br.com.lanlezo.checkout_movel.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.preSale.PreSaleItems;

public class PreSaleCode extends Dialog implements View.OnClickListener {

    private int currentCode;
    private EditText edtCode;
    private final PreSaleItems.OnCodeChangedListener listener;

    public PreSaleCode(Context context, PreSaleItems.OnCodeChangedListener listener, int currentCode) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
        this.currentCode = currentCode;

        setup();
    }

    private void setup() {
        setContentView(R.layout.dialog_pre_sale_code);
        setCancelable(false);

        edtCode = findViewById(R.id.dlg_pre_sale_code_edt_code);

        // Zero means no code yet, so the field starts empty; a code of 42 shows "42" with the
        // cursor placed after the 2.
        if (currentCode != 0) {
            String currentCodeString = String.valueOf(currentCode);
            edtCode.setText(currentCodeString);
            edtCode.setSelection(currentCodeString.length());
        }

        findViewById(R.id.dlg_pre_sale_code_btn_cancel).setOnClickListener(this);
        findViewById(R.id.dlg_pre_sale_code_btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every button closes the dialog before the listener runs.
        dismiss();

        if (v.getId() == R.id.dlg_pre_sale_code_btn_confirm) {
            // Passed as typed, unparsed, so it may be empty or non-numeric; the listener must
            // validate it.
            String code = edtCode.getText().toString();
            listener.onCodeChanged(code);
        } else {
            // Any click that is not the confirm button counts as a cancel.
            listener.onCanceled();
        }
    }
}

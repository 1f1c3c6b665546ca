/*
 * Shows a themed, indeterminate progress dialog with the app's loading message; it cannot be
 * cancelled by the user, so the caller must dismiss it.
 */
package br.com.lanlezo.checkout_movel.ui.dialogs;

import android.app.ProgressDialog;
import android.content.Context;

import br.com.lanlezo.checkout_movel.R;

/**
 * Dialog de carregamento indeterminado e nao cancelavel
 * */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.DialogTheme);
        setMessage(context.getResources().getString(R.string.message_loading));
        setIndeterminate(true);
        setCancelable(false);
    }

}

package br.com.lanlezo.checkout_movel.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import br.com.lanlezo.checkout_movel.R;

/**
 * Error message with a single OK button. The dismiss action (listener or finishing the owning
 * Activity) also runs when the dialog is closed by back press.
 */
public class ErrorDialog extends AlertDialog.Builder {

    public ErrorDialog(Context context) {
        this(context, context.getString(R.string.error_request), false);
    }

    public ErrorDialog(Context context, String message, boolean finishOnDismiss) {
        this(context, message, () -> {
            if (finishOnDismiss && context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    public ErrorDialog(Context context, String message, OnDialogDismissLister listener) {
        super(context, R.style.DialogTheme);
        setTitle(R.string.label_attention);
        setMessage(message);
        setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public interface OnDialogDismissLister {
        void onDismiss();
    }

}

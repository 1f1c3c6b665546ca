/*
 * Builds, without showing, an attention alert about a pending TEF transaction at login, whose
 * single OK button goes to the caller's listener; the caller must call create() or show() on it.
 */
package br.com.lanlezo.checkout_movel.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import br.com.lanlezo.checkout_movel.R;

public class PendingTefOnLoginDialog extends AlertDialog.Builder{

    public PendingTefOnLoginDialog(Context context, DialogInterface.OnClickListener listener) {
        super(context, R.style.DialogTheme);
        setupDialog(listener);
    }

    private void setupDialog(DialogInterface.OnClickListener listener) {
        setTitle(R.string.label_attention);
        setMessage(R.string.warning_pending_tef);
        setPositiveButton(android.R.string.ok, listener);
    }

}

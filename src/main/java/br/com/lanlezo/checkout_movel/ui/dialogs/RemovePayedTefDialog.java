/*
 * Builds, without showing, a yes/no attention alert about removing an already-paid TEF payment.
 * Yes goes to the caller's listener and No only closes the dialog. The caller must call create()
 * or show().
 */
package br.com.lanlezo.checkout_movel.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import br.com.lanlezo.checkout_movel.R;

public class RemovePayedTefDialog extends AlertDialog.Builder {

    public RemovePayedTefDialog(Context context, DialogInterface.OnClickListener listener) {
        super(context, R.style.DialogTheme);
        setupDialog(listener);
    }

    private void setupDialog(DialogInterface.OnClickListener listener) {
        setTitle(R.string.label_attention);
        setMessage(R.string.warning_remove_payed_tef);

        setPositiveButton(R.string.yes, listener);
        // No is handled here, so the caller's listener only ever receives the Yes click.
        setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

}

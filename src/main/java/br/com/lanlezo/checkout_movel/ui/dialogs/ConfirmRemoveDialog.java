package br.com.lanlezo.checkout_movel.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import br.com.lanlezo.checkout_movel.R;

/**
 * Yes/No confirmation before a pre-sale or one of its items is removed. Only Yes reaches the
 * caller's listener.
 */
public class ConfirmRemoveDialog extends AlertDialog.Builder {

    public ConfirmRemoveDialog(Context context, DialogInterface.OnClickListener listener) {
        super(context, R.style.DialogTheme);
        setTitle(R.string.label_attention);
        setMessage("Deseja realmente remover?");
        setPositiveButton(R.string.yes, listener);
        setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());
    }

}

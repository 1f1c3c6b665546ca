package br.com.lanlezo.checkout_movel.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import br.com.lanlezo.checkout_movel.R;

/**
 * Yes/No confirmation before leaving a sale that has paid TEFs; Yes (the caller's listener)
 * reverses them and leaves.
 */
public class ExitWithPayedTefDialog extends AlertDialog.Builder {

    public ExitWithPayedTefDialog(Context context, DialogInterface.OnClickListener listener) {
        super(context, R.style.DialogTheme);
        setTitle(R.string.label_attention);
        setMessage("Há TEF pago nesta venda. Deseja estorná-lo e sair?");
        setPositiveButton(R.string.yes, listener);
        setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());
    }

}

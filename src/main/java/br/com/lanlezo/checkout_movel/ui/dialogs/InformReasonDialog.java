/*
 * Collects a typed reason in a non-cancelable dialog. The confirm button appears only once the
 * text reaches 15 characters. Confirming fires a contingency request, chosen by the online flag,
 * then reports the text to the caller's listener and closes. The request is enqueued
 * asynchronously, so the listener is called and the dialog closes without waiting for the server's
 * answer, and request errors are only logged. Cancelling sends nothing and calls the other
 * listener method.
 */
package br.com.lanlezo.checkout_movel.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.requests.ContingencyOffline;
import br.com.lanlezo.checkout_movel.core.requests.ContingencyOnline;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.data.models.ContingencyModel;
import br.com.lanlezo.checkout_movel.utils.LogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InformReasonDialog extends Dialog implements View.OnClickListener {

    /**
     * Chosen once at construction; sendData reads it to pick the online endpoint, which carries
     * the reason, or the offline endpoint, which is called with no arguments.
     */
    private final boolean isOnline;
    private final OnOptionSelected listener;
    private EditText edtDocument;
    /**
     * Set from the field at confirm time and read by sendData, so it must be assigned before
     * sendData runs.
     */
    private String message;

    public InformReasonDialog(Context context, boolean isOnline, OnOptionSelected listener) {
        super(context, R.style.DialogTheme);
        this.isOnline = isOnline;
        this.listener = listener;
        setup();
    }

    private void setup() {
        setContentView(R.layout.dialog_inform_reason);
        setCancelable(false);

        // Obtendo os views
        edtDocument = findViewById(R.id.dlg_inf_reason_edt_email);
        // Starts hidden so an empty reason can't be confirmed; the text watcher below is the only
        // thing that reveals it.
        findViewById(R.id.dlg_inf_reason_btn_inform).setVisibility(View.INVISIBLE);

        edtDocument.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text on every change: 14 characters keeps the button
                // hidden, 15 shows it, and deleting back below 15 hides it again.
                int length = edtDocument.getText().length();
                // Botao de informar so aparece a partir de 15 caracteres
                if(length >= 15)
                    findViewById(R.id.dlg_inf_reason_btn_inform).setVisibility(View.VISIBLE);
                else
                    findViewById(R.id.dlg_inf_reason_btn_inform).setVisibility(View.INVISIBLE);
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {}
        });

        findViewById(R.id.dlg_inf_reason_btn_not_inform).setOnClickListener(this);
        findViewById(R.id.dlg_inf_reason_btn_inform).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirmar solicitacao
            case R.id.dlg_inf_reason_btn_inform:
                message = edtDocument.getText().toString();
                // Only enqueues the call, so the listener below runs right away whether or not the
                // request later succeeds.
                sendData();
                listener.onDocumentInformed(message);
                dismiss();
                break;
            // Cancelar solicitacao
            case R.id.dlg_inf_reason_btn_not_inform:
                // Cancel path makes no request and leaves message unset.
                listener.onDocumentNotInformed();
                dismiss();
                break;
            default:
                break;
        }
    }

    private void sendData(){
        if (isOnline) {
            ContingencyModel contingencyModel = new ContingencyModel();
            // The reason travels in the model's motivo field; nothing else on the model is set
            // here.
            contingencyModel.motivo = message;

            RetrofitClient.getInstanceWithAuth().create(ContingencyOnline.class).sendMessage(contingencyModel).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // Online replies are logged only when the status is not successful.
                    if(!response.isSuccessful())
                        LogHelper.logEvent(response.message());
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t){
                    LogHelper.logEvent(t.getMessage());
                }
            });
        } else {
            RetrofitClient.getInstanceWithAuth().create(ContingencyOffline.class).sendMessage().enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // Offline replies are logged on every response, successful ones included.
                    LogHelper.logEvent(response.message());
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t){
                    LogHelper.logEvent(t.getMessage());
                }
            });
        }
    }

    /**
     * Callback pair for the two buttons; onDocumentInformed receives the reason text exactly as
     * typed, with no trimming.
     */
    public interface OnOptionSelected {
        void onDocumentInformed(String email);
        void onDocumentNotInformed();
    }

}

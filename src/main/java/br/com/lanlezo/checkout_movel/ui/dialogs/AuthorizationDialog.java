/*
 * Dialog that takes another user's login and password for an item and checks them through the
 * login endpoint. The constructor fills the product summary from params and wires both buttons;
 * attemptToAuthorize sends the request asynchronously with the button disabled until a callback
 * runs. A successful reply with a body writes that user's code into params, passes params to the
 * listener and dismisses; any other reply shows the text from errorMessage, and a network failure
 * shows a generic request error.
 */
package br.com.lanlezo.checkout_movel.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import org.json.JSONObject;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.requests.UserRequests;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.data.models.LoginParams;
import br.com.lanlezo.checkout_movel.data.models.PreSaleItemParams;
import br.com.lanlezo.checkout_movel.data.models.ServerConfigData;
import br.com.lanlezo.checkout_movel.data.models.User;
import br.com.lanlezo.checkout_movel.databinding.DialogAuthorizationBinding;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;
import br.com.lanlezo.checkout_movel.utils.LogHelper;
import br.com.lanlezo.checkout_movel.utils.PreferencesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks a supervisor's user and password for a refused item. The credentials are checked with the
 * login request; on success the supervisor's code goes into the params handed to the listener,
 * and on refusal the server's message is shown and the dialog stays open.
 */
public class AuthorizationDialog extends Dialog {

    private final DialogAuthorizationBinding binding;
    private final String productDesc;
    private final PreSaleItemParams params;
    private final ChangeAuthorizingUserCodeListener listener;

    public AuthorizationDialog(Context context, String productDesc, PreSaleItemParams params,
                               ChangeAuthorizingUserCodeListener listener) {
        super(context, R.style.DialogTheme);
        this.productDesc = productDesc;
        this.params = params;
        this.listener = listener;

        binding = DialogAuthorizationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back and outside taps do nothing; only the cancel button or a successful reply closes
        // the dialog.
        setCancelable(false);

        binding.dlgAuthorizationTxtProduct.setText(productDesc);
        binding.dlgAuthorizationTxtQtt.setText(String.valueOf(params.getQtt()));
        // A failure while formatting is logged and the dialog still opens; if the price fails, the
        // discount line is skipped too.
        try {
            binding.dlgAuthorizationTxtPrice.setText(CurrencyUtils.getValueWithCurrency(context, params.getSoldPrice()));
            binding.dlgAuthorizationTxtDisc.setText(CurrencyUtils.getPercentageWithSymbol(context, params.getDisc()));
        } catch (RuntimeException e) {
            LogHelper.logEvent(e.getMessage());
        }

        binding.dlgAuthorizationBtnCancel.setOnClickListener(v -> dismiss());
        binding.dlgAuthorizationBtnAuthorize.setOnClickListener(v -> attemptToAuthorize());
    }

    private void attemptToAuthorize() {
        String user = binding.dlgAuthorizationEdtUser.getText().toString();
        String password = binding.dlgAuthorizationEdtPassword.getText().toString();
        // Without stored server config, loginUser is called with a null terminal.
        ServerConfigData config = PreferencesManager.getServerConfigData(getContext());
        String terminal = config != null ? config.getTerminal() : null;

        // Blocks a second tap from sending a duplicate login while one is in flight; both
        // callbacks enable the button again.
        binding.dlgAuthorizationBtnAuthorize.setEnabled(false);
        RetrofitClient.getInstance().create(UserRequests.class)
                .loginUser(new LoginParams(user, password), terminal)
                .enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        binding.dlgAuthorizationBtnAuthorize.setEnabled(true);
                        User authorizer = response.body();
                        // A 2xx reply with an empty body counts as refused; errorMessage then
                        // finds no error body and returns error_not_authorized.
                        if (response.isSuccessful() && authorizer != null) {
                            // params is the caller's own object, so the caller's instance carries
                            // the code as well as the listener's argument.
                            params.setAuthorizingUserCode(authorizer.getCode());
                            listener.getAuthorizingUserCode(params, productDesc);
                            // Dismisses only after the listener has run, so the listener sees the
                            // dialog still open.
                            dismiss();
                        } else {
                            showMessage(errorMessage(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        binding.dlgAuthorizationBtnAuthorize.setEnabled(true);
                        LogHelper.logEvent(t.getMessage());
                        showMessage(getContext().getString(R.string.error_request));
                    }
                });
    }

    /**
     * First value of the JSON error body (as Login does), or error_not_authorized.
     */
    private String errorMessage(Response<User> response) {
        // A 401 always gets the fixed text; for other codes a body such as {"erro":"Sem
        // permissão"} shows "Sem permissão".
        if (response.code() != 401 && response.errorBody() != null) {
            try {
                JSONObject body = new JSONObject(response.errorBody().string());
                // Each keys() call makes a new iterator, so next() returns the same first key that
                // hasNext just checked.
                if (body.keys().hasNext()) {
                    return body.getString(body.keys().next());
                }
            } catch (Exception e) {
                // Bodies that are not JSON, such as plain text or HTML, are logged here and fall
                // through to the fixed text.
                LogHelper.logEvent(e.getMessage());
            }
        }
        // Also reached for an empty JSON object {} and when the error body is null.
        return getContext().getString(R.string.error_not_authorized);
    }

    private void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    public interface ChangeAuthorizingUserCodeListener {
        /**
         * Receives the params with the authorizing user's code set, plus the product text the
         * dialog was opened with.
         */
        void getAuthorizingUserCode(PreSaleItemParams newParams, String desc);
    }

}

/*
 * Drives the login screen. It restores the saved server address, device id and terminal into
 * RetrofitClient, lets the user register a server by QR code or by form, and applies SiTef
 * settings through CliSiTef. A successful login starts a chain of asynchronous Retrofit calls:
 * loginUser stores the session and token, terminalConfiguration saves the terminal settings,
 * pendingTefs is queried, cancelPreSale is sent, and then the pre-sale list opens and this screen
 * finishes. A second path reverses pending card payments one administrative code at a time. That
 * path shares administrativeCodes and tefPaymentReversalParams across external app launches,
 * onActivityResult, onNewIntent and informCancel until the list is empty and the pre-sale is
 * cancelled.
 */
package br.com.lanlezo.checkout_movel.ui.login;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.enums.SiTefConfigError;
import br.com.lanlezo.checkout_movel.core.enums.SiTefTransactionFunction;
import br.com.lanlezo.checkout_movel.core.requests.TefRequests;
import br.com.lanlezo.checkout_movel.core.requests.UserRequests;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.core.singletons.UserSession;
import br.com.lanlezo.checkout_movel.data.models.CapptaResponseModel;
import br.com.lanlezo.checkout_movel.data.models.LoginParams;
import br.com.lanlezo.checkout_movel.data.models.PagSeguroTransaction;
import br.com.lanlezo.checkout_movel.data.models.ServerConfigData;
import br.com.lanlezo.checkout_movel.data.models.SiTefConfig;
import br.com.lanlezo.checkout_movel.data.models.SiTefTransaction;
import br.com.lanlezo.checkout_movel.data.models.TefPaymentReversalParams;
import br.com.lanlezo.checkout_movel.data.models.TerminalConfig;
import br.com.lanlezo.checkout_movel.data.models.User;
import br.com.lanlezo.checkout_movel.ui.SiTefActivity;
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity;
import br.com.lanlezo.checkout_movel.ui.dialogs.MessageDialog;
import br.com.lanlezo.checkout_movel.ui.dialogs.PendingTefOnLoginDialog;
import br.com.lanlezo.checkout_movel.ui.login.configServer.ConfigPagSeguroActivity;
import br.com.lanlezo.checkout_movel.ui.login.configServer.ConfigServerManuallyActivity;
import br.com.lanlezo.checkout_movel.ui.login.configServer.ConfigSitefActivity;
import br.com.lanlezo.checkout_movel.ui.preSale.PreSalesList;
import br.com.lanlezo.checkout_movel.ui.stock.QRCodeReader;
import br.com.lanlezo.checkout_movel.utils.CliSiTefHandler;
import br.com.lanlezo.checkout_movel.utils.LogHelper;
import br.com.lanlezo.checkout_movel.utils.PreferencesManager;
import br.com.softwareexpress.sitef.android.CliSiTef;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A single onClick handles the four buttons by switching on the view id, while the privacy policy
 * text has its own listener.
 */
public class Login extends BaseActivity implements View.OnClickListener {

    /**
     * These are the positions of the two entries in showOptionsDialog's single-choice list. The
     * tapped index is stored straight into optionSelected, so these values must match the order of
     * the items.
     */
    private static final int OPTION_QR_CODE_READER = 0;
    private static final int OPTION_MANUALLY = 1;

    /**
     * Request codes for startActivityForResult, which onActivityResult uses to tell the flows
     * apart. Any other code falls through to QR scan parsing, so a new code needs its own branch
     * above that fallback.
     */
    private static final int REQUEST_CODE_CAPPTA = 2;
    private static final int REQUEST_CODE_SITEF_CANCELLATION = 3;
    private static final int REQUEST_CODE_SITEF_CONFIG = 4;
    private static final int REQUEST_CODE_PAGSEGURO_CANCELLATION = 5;

    /**
     * Kept across openings of the options dialog after OK, so the last choice is preselected;
     * Cancel resets it to the QR reader.
     */
    private int optionSelected = OPTION_QR_CODE_READER;

    private EditText edtUsername;
    private EditText edtPassword;
    private TextView txtPolicyPrivacy;

    /**
     * Codes still waiting to be reversed, consumed from index 0. A code is removed only after
     * informCancel succeeds, and an empty list ends the loop by cancelling the pre-sale. While it
     * is null, the reversal starters return without doing anything.
     */
    private List<String> administrativeCodes;
    /**
     * Payload sent to informCancel, built up over several asynchronous steps. It is created in
     * attemptToCheckPendingTef, gets a requisition when a reversal is launched, and gets a
     * response model when the result comes back.
     */
    private TefPaymentReversalParams tefPaymentReversalParams;

    /**
     * Every network failure and caught parsing exception in this screen is recorded here before
     * the user sees an error.
     */
    private final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Set version name
        TextView txtVersion = findViewById(R.id.act_login_txt_version);
        txtVersion.setText("3.0.0");

        edtUsername = findViewById(R.id.act_login_edt_username);
        edtPassword = findViewById(R.id.act_login_edt_password);

        txtPolicyPrivacy = findViewById(R.id.tv_privacy_policy);
        txtPolicyPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPolicyPrivacy();
            }
        });

        PreferencesManager.clearPrateleira(this);

        findViewById(R.id.act_login_btn_qrcode).setOnClickListener(this);
        findViewById(R.id.act_login_btn_sitef).setOnClickListener(this);
        findViewById(R.id.act_login_btn_pag_seguro).setOnClickListener(this);
        findViewById(R.id.act_login_btn_login).setOnClickListener(this);

        // Pushes the saved server address, device id and terminal into RetrofitClient before any
        // button can start a request, so requests made after an app restart use the previously
        // configured server.
        if (PreferencesManager.containsBaseUrl(this)) {
            // Update current server
            RetrofitClient.updateBaseUrl(PreferencesManager.getBaseUrl(this));
        }
        if (PreferencesManager.containsDeviceId(this)) {
            // Update current deviceId
            RetrofitClient.updateDeviceId(PreferencesManager.getDeviceId(this));
        }

        // Restore the terminal from the saved server config, if any
        ServerConfigData serverConfigData = PreferencesManager.getServerConfigData(this);
        if (serverConfigData != null) {
            // Update current terminal
            RetrofitClient.updateTerminal(serverConfigData.getTerminal());
        }

        // Auto fill the username if possible
        if (PreferencesManager.containsUsername(this)) {
            // When the username is filled in from preferences, focus moves to the password field,
            // which is the only thing left to type.
            edtUsername.setText(PreferencesManager.getUsername(this));
            edtPassword.requestFocus();
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Hands the privacy policy web address to whichever app handles ACTION_VIEW for it.
     */
    protected void goToPolicyPrivacy() {
        Intent browserIntent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.checkout-vendor.example/politica-de-privacidade")
        );
        startActivity(browserIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result from any launched screen or from the scanner is dropped silently, and
        // the pending reversal state stays as it was.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        // The reversal app's result is not read here; its outcome is handled by onNewIntent
        // through the cancelled extra.
        if (requestCode == REQUEST_CODE_CAPPTA) {
            return;
        }

        if (requestCode == REQUEST_CODE_SITEF_CANCELLATION) {
            // The returned transaction replaces the requisition set in callSiTefPaymentReversal
            // and also supplies the response model, and then the reversal is reported to the
            // server.
            SiTefTransaction siTefTransaction = data.getParcelableExtra("EXTRA_SITEF_TRANSACTION");

            tefPaymentReversalParams.setRequisitionFromSiTef(siTefTransaction);
            tefPaymentReversalParams.setCapptaResponseModelFromSiTef(siTefTransaction);
            attemptToInformPaymentReversal();
            return;
        }

        if (requestCode == REQUEST_CODE_PAGSEGURO_CANCELLATION) {
            // Same pattern for the PagSeguro reversal: the returned payment fills both the
            // requisition and the response model before informCancel.
            PagSeguroTransaction pagSeguroTransaction = data.getParcelableExtra("EXTRA_PAG_SEGURO_PAYMENT");

            tefPaymentReversalParams.setRequisitionFromPagSeguro(pagSeguroTransaction);
            tefPaymentReversalParams.setCapptaResponseModelFromPagSeguro(pagSeguroTransaction);
            attemptToInformPaymentReversal();
            return;
        }

        if (requestCode == REQUEST_CODE_SITEF_CONFIG) {
            // Runs after ConfigSitefActivity returns OK. The settings it saved in preferences are
            // read back and applied with CliSiTef.configure, where a result of 0 means success.
            showLoadingDialog();
            SiTefConfig siTefConfig = PreferencesManager.getSiTefConfig(this);
            if (siTefConfig == null) {
                onError(null);
                return;
            }

            CliSiTef cliSiTef = new CliSiTef(getApplicationContext());
            final int configureResult = cliSiTef.configure(siTefConfig.getSiTefIP(), siTefConfig.getStoreID(), siTefConfig.getTerminalID(), "");
            if (configureResult != 0) {
                // A non-zero result is mapped to a message through SiTefConfigError. A code that
                // loadByCode does not know leads to onError(null) instead of a specific text.
                SiTefConfigError siTefConfigError = SiTefConfigError.Companion.loadByCode(configureResult);
                if (siTefConfigError == null) {
                    dismissLoadingDialog();
                    onError(null);
                    return;
                }
                String siTefError = getString(siTefConfigError.getMessageRes());
                onError(siTefError);
            } else {
                String siTefSuccess = getString(R.string.sitef_config_success);
                new MessageDialog(this, siTefSuccess).show();
            }
            // Reached after both a mapped error and a success, so the loading dialog closes in
            // either case.
            dismissLoadingDialog();

            return;
        }
        // Every other request code is treated as a scan result. parseActivityResult gives null
        // when the code is not the integrator's own, and that lands in the read-error branch
        // below.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            // A valid code has exactly seven pipe-separated fields starting with the literal
            // marker; for example "#LANLEZO|a|b|c|d|e|f" splits into seven. Java's split drops
            // trailing empty fields, so a code ending in "|" yields fewer and is rejected.
            String[] arrayData = result.getContents().split("\\|");

            // The marker is checked before the length, but index 0 always exists because split
            // returns at least one element.
            if ("#LANLEZO".equals(arrayData[0]) && arrayData.length == 7) {
                // The marker slot is overwritten with the stored device id, so ServerConfigData
                // receives the device id followed by the six scanned fields.
                arrayData[0] = PreferencesManager.getDeviceId(this);
                ServerConfigData serverConfigData = new ServerConfigData(arrayData);
                attemptToActivateTerminal(serverConfigData);
            } else {
                String error = getString(R.string.error_read_qr_code);
                onError(error);
            }
        } else {
            String error = getString(R.string.error_read_qr_code);
            onError(error);
        }
    }

    /**
     * Handles a cancelled payment reversal or an error delivered through a new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A cancelled extra holds the reversal app's JSON reply, which is parsed into
        // CapptaResponseModel and reported. Without it, the error extra is shown, and that extra
        // may itself be null.
        String responseCappta = intent.getStringExtra("cancelled");
        if (responseCappta != null) {
            tefPaymentReversalParams.setCapptaResponseModel(new Gson().fromJson(responseCappta, CapptaResponseModel.class));
            attemptToInformPaymentReversal();
        } else {
            String message = intent.getStringExtra("error");
            onError(message);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.act_login_btn_qrcode:
                showOptionsDialog();
                break;

            case R.id.act_login_btn_sitef:
                // The SiTef form returns through onActivityResult with REQUEST_CODE_SITEF_CONFIG.
                // The PagSeguro form below is started without a result, so it triggers no callback
                // here.
                startActivityForResult(new Intent(this, ConfigSitefActivity.class), REQUEST_CODE_SITEF_CONFIG);
                break;

            case R.id.act_login_btn_pag_seguro:
                startActivity(new Intent(this, ConfigPagSeguroActivity.class));
                break;

            case R.id.act_login_btn_login:
                attemptToLogin();
                break;
        }
    }

    /**
     * Lets the user choose between the QR reader and the manual form. Tapping an item only updates
     * optionSelected; the OK button acts on it.
     */
    private void showOptionsDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.DialogTheme);
        dialog.setTitle(getString(R.string.label_select_option));
        dialog.setSingleChoiceItems(
                new CharSequence[]{getString(R.string.label_qr_code_reader), getString(R.string.label_manually)},
                optionSelected,
                (dialogInterface, i) -> optionSelected = i);
        dialog.setPositiveButton(android.R.string.ok,
                (dialogInterface, i) -> {
                    switch (optionSelected) {
                        case OPTION_QR_CODE_READER:
                            callQRCodeReader();
                            break;
                        case OPTION_MANUALLY:
                            callServerConfigForm();
                            break;
                    }
                    dialogInterface.dismiss();
                });
        dialog.setNegativeButton(android.R.string.cancel,
                (dialogInterface, i) -> {
                    optionSelected = OPTION_QR_CODE_READER;
                    dialogInterface.dismiss();
                });
        dialog.create().show();
    }

    /**
     * Starts the zxing scan with QRCodeReader as the capture screen, and the scanned text comes
     * back through the fallback branch of onActivityResult.
     */
    private void callQRCodeReader() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setCaptureActivity(QRCodeReader.class);
        integrator.initiateScan();
    }

    /**
     * Started without a result, so returning from the form causes no onActivityResult callback.
     */
    private void callServerConfigForm() {
        startActivity(new Intent(this, ConfigServerManuallyActivity.class));
    }

    /**
     * Saves the new base URL and applies it to RetrofitClient before activateTerminal, so the
     * activation goes to the scanned server. The URL stays saved even if activation fails, while
     * ServerConfigData and the terminal are stored only on success. Because attemptToLogin needs
     * both, a failed activation makes login report error_activate_terminal.
     */
    private void attemptToActivateTerminal(ServerConfigData serverConfigData) {
        // Create base url and update at the end points
        String baseUrl = serverConfigData.generateBaseUrl(this);
        PreferencesManager.setBaseUrl(this, baseUrl);
        RetrofitClient.updateBaseUrl(baseUrl);

        UserRequests request = RetrofitClient.getInstance().create(UserRequests.class);

        showLoadingDialog();
        request.activateTerminal(serverConfigData).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                dismissLoadingDialog();

                if (response.isSuccessful()) {
                    // Update data server and terminal
                    PreferencesManager.setServerConfigData(Login.this, serverConfigData);
                    RetrofitClient.updateTerminal(serverConfigData.getTerminal());
                    Toast.makeText(Login.this, R.string.message_server_saved, Toast.LENGTH_SHORT).show();
                } else {
                    String error = getString(R.string.error_activate_terminal);
                    onError(error);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                dismissLoadingDialog();
                crashlytics.recordException(t);
                String error = getString(R.string.error_activate_terminal);
                onError(error);

                LogHelper.logEvent(t.getMessage());
            }
        });
    }

    /**
     * Starts the login chain. The base URL and ServerConfigData checks come first because the
     * request needs a server and the terminal id. The loading dialog shown here stays up through
     * loginUser and terminalConfiguration. It is dismissed in the pendingTefs callback or in the
     * error branches that call dismissLoadingDialog.
     */
    private void attemptToLogin() {
        String username = edtUsername.getText().toString();
        String password = edtPassword.getText().toString();

        if (!PreferencesManager.containsBaseUrl(this)) {
            String noServer = getString(R.string.error_no_server);
            onError(noServer);
            return;
        }
        ServerConfigData serverConfigData = PreferencesManager.getServerConfigData(this);
        if (serverConfigData == null) {
            String error = getString(R.string.error_activate_terminal);
            onError(error);
            return;
        }

        showLoadingDialog();
        RetrofitClient.getInstance().create(UserRequests.class)
                .loginUser(new LoginParams(username, password), serverConfigData.getTerminal())
                .enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        if (response.isSuccessful()) {
                            User user = response.body();
                            // The flags, username and session are stored, and the token goes to
                            // RetrofitClient before attemptToGetTerminalConfig, whose request is
                            // built with getInstanceWithAuth.
                            if (user != null) {
                                // Update preferences
                                PreferencesManager.satMode = user.isSatMode();
                                PreferencesManager.setContingencyOffline(Login.this, user.isOfflineContingency());
                                PreferencesManager.setUsername(Login.this, edtUsername.getText().toString());
                                UserSession.setUser(user);
                                RetrofitClient.updateToken(user.getToken());
                                attemptToGetTerminalConfig();
                            } else {
                                dismissLoadingDialog();
                                String error = getString(R.string.error_activate_terminal);
                                onError(error);
                            }
                        } else {
                            // The loading dialog is left as is here, and the failed response goes
                            // to handleRequestFailure.
                            handleRequestFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        crashlytics.recordException(t);
                        dismissLoadingDialog();
                        String error = getString(R.string.error_activate_terminal);
                        onError(error);
                    }
                });
    }

    /**
     * Reads ServerConfigData again to get the terminal id for terminalConfiguration. It saves the
     * returned TerminalConfig, which callCapptaPaymentReversal later reads for its authKey.
     */
    private void attemptToGetTerminalConfig() {
        ServerConfigData serverConfigData = PreferencesManager.getServerConfigData(this);
        if (serverConfigData == null) {
            dismissLoadingDialog();
            String error = getString(R.string.error_activate_terminal);
            onError(error);
            return;
        }
        String terminal = serverConfigData.getTerminal();

        RetrofitClient.getInstanceWithAuth().create(UserRequests.class)
                .terminalConfiguration(terminal)
                .enqueue(new Callback<TerminalConfig>() {
                    @Override
                    public void onResponse(Call<TerminalConfig> call, Response<TerminalConfig> response) {
                        if (response.isSuccessful()) {
                            TerminalConfig terminalConfig = response.body();
                            if (terminalConfig != null) {
                                PreferencesManager.setTerminalConfig(Login.this, terminalConfig);
                                attemptToCheckPendingTefLio();
                            } else {
                                dismissLoadingDialog();
                                String error = getString(R.string.error_activate_terminal);
                                onError(error);
                            }
                        } else if (response.code() == 401) {
                            // An HTTP 401 gets a dedicated not-authorized message; any other
                            // failure status is handled by the branch below.
                            dismissLoadingDialog();
                            String unauthorized = getString(R.string.error_not_authorized);
                            onError(unauthorized);
                        } else {
                            dismissLoadingDialog();

                            // The message comes from the first key of the JSON error body: a body
                            // of {"detail":"Terminal blocked"} yields "Terminal blocked". With no
                            // error body, the HTTP reason phrase is used. An empty object, an
                            // unreadable body or invalid JSON leaves message null for onError.
                            String message = null;
                            try {
                                if (response.errorBody() != null) {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    if (jsonObject.keys().hasNext()) {
                                        message = jsonObject.getString(jsonObject.keys().next());
                                    }
                                } else {
                                    message = response.message();
                                }
                            } catch (IOException e) {
                                crashlytics.recordException(e);
                                LogHelper.logEvent(e.getMessage());
                            } catch (JSONException e) {
                                crashlytics.recordException(e);
                                e.printStackTrace();
                            }
                            onError(message);
                        }
                    }

                    @Override
                    public void onFailure(Call<TerminalConfig> call, Throwable t) {
                        dismissLoadingDialog();
                        crashlytics.recordException(t);
                        String errorMessage = getString(R.string.error_activate_terminal);
                        onError(errorMessage);
                    }
                });
    }

    /**
     * Reads the pending payments. The JSON needs an integer orcamento, which is passed to
     * setBudget, and may carry an administrativeCodes array. A null array goes straight to the
     * pre-sale list. Otherwise the codes are copied into a new list and PendingTefOnLoginDialog
     * asks for confirmation before attemptToDeletePreSaleLio. A missing or non-numeric orcamento
     * throws JSONException, which is reported through onError.
     */
    private void attemptToCheckPendingTef() {
        RetrofitClient.getInstanceWithAuth().create(TefRequests.class).pendingTefs()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissLoadingDialog();
                        if (response.isSuccessful()) {

                            try {
                                ResponseBody body = response.body();
                                if (body == null) {
                                    onError(null);
                                    return;
                                }
                                tefPaymentReversalParams = new TefPaymentReversalParams();
                                tefPaymentReversalParams.setReversal(true);

                                // body.string() consumes the response body, so it is read once and
                                // then parsed.
                                JSONObject jsonObject = new JSONObject(body.string());
                                tefPaymentReversalParams.setBudget(jsonObject.getInt("orcamento"));

                                if (jsonObject.isNull("administrativeCodes")) {
                                    callPreSaleListActivity();
                                } else {
                                    JSONArray jsonArray = jsonObject.getJSONArray("administrativeCodes");
                                    administrativeCodes = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        administrativeCodes.add(jsonArray.getString(i));
                                    }

                                    // Show confirmation dialog
                                    PendingTefOnLoginDialog dialog = new PendingTefOnLoginDialog(
                                            Login.this,
                                            (dialog1, which) -> {
                                                dialog1.dismiss();
                                                attemptToDeletePreSaleLio();
                                            });
                                    dialog.show();
                                }


                            } catch (IOException | JSONException e) {
                                crashlytics.recordException(e);
                                onError(e.getMessage());
                            }
                        } else {
                            handleRequestFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        crashlytics.recordException(t);
                        dismissLoadingDialog();
                        onError(t.getMessage());
                    }
                });
    }

    /**
     * The login chain's pending check ignores the content of the pendingTefs response. It closes
     * the body to release the connection and then cancels the pre-sale whether the status was a
     * success or an error. Only a null body or a network failure stops the chain.
     */
    private void attemptToCheckPendingTefLio() {
        RetrofitClient.getInstanceWithAuth().create(TefRequests.class).pendingTefs()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissLoadingDialog();
                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            if (body == null) {
                                onError(null);
                                return;
                            }
                            body.close();
                            attemptToDeletePreSaleLio();
                        } else {
                            attemptToDeletePreSaleLio();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        crashlytics.recordException(t);
                        dismissLoadingDialog();
                        onError(t.getMessage());
                    }
                });
    }

    /**
     * Picks the next reversal step by the session user's TEF operator. It is called again after
     * each successful informCancel, so for CAPPTA it walks through administrativeCodes until the
     * list is empty.
     */
    public void continueWithTefPaymentReversal() {
        User userSession = UserSession.getInstance();
        switch (userSession.getTefOperator()) {
            case CAPPTA:
                callCapptaPaymentReversal();
                break;
            case SITEF:
                onError(null);
                break;
            case PAG_SEGURO:
                onError(null);
                break;
        }
    }

    /**
     * Reverses the first pending code by opening a cappta payment-reversal URI in an external app.
     * An empty list ends the loop with attemptToDeletePreSale instead. A null list or a missing
     * TerminalConfig returns without any message.
     */
    private void callCapptaPaymentReversal() {
        if (administrativeCodes == null) {
            return;
        }
        if (administrativeCodes.isEmpty()) {
            attemptToDeletePreSale();
            return;
        }

        TerminalConfig terminalConfig = PreferencesManager.getTerminalConfig(this);
        if (terminalConfig == null) {
            return;
        }
        try {
            JSONObject parameters = new JSONObject();
            parameters.put("scheme", "br.com.lanlezo.checkout_movel");
            parameters.put("authKey", terminalConfig.getAuthKey());
            parameters.put("administrativeCode", administrativeCodes.get(0));

            // The parameters are built once as JSON and also parsed into the Requisition, so the
            // values recorded for informCancel match the ones placed in the URI query.
            tefPaymentReversalParams.setRequisition(new Gson().fromJson(parameters.toString(), TefPaymentReversalParams.Requisition.class));

            Uri uri = new Uri.Builder().scheme("cappta").authority("payment-reversal")
                    .appendQueryParameter("scheme", parameters.getString("scheme"))
                    .appendQueryParameter("authKey", parameters.getString("authKey"))
                    .appendQueryParameter("administrativeCode", parameters.getString("administrativeCode"))
                    .appendQueryParameter("administrativePassword", "cappta")
                    .build();

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Launched for a result, but onActivityResult returns early for REQUEST_CODE_CAPPTA,
            // so the reply is expected through onNewIntent.
            startActivityForResult(intent, REQUEST_CODE_CAPPTA);
        } catch (ActivityNotFoundException e) {
            crashlytics.recordException(e);
            String message = getString(R.string.warning_no_app);
            onError(message);

            LogHelper.logEvent(e.getMessage());
        } catch (JSONException e) {
            crashlytics.recordException(e);
            onError(e.getMessage());

            LogHelper.logEvent(e.getMessage());
        }
    }

    /**
     * Runs the same loop through SiTefActivity. The first code becomes the acquirer NSU of a
     * CANCELLATION_GENERIC transaction with a newly generated tax invoice number. The outcome
     * returns to the REQUEST_CODE_SITEF_CANCELLATION branch, which reports it.
     */
    private void callSiTefPaymentReversal() {
        if (administrativeCodes == null) {
            return;
        }
        if (administrativeCodes.isEmpty()) {
            attemptToDeletePreSale();
            return;
        }

        CliSiTefHandler.getInstance(this);
        String taxInvoiceNumber = CliSiTefHandler.generateTaxInvoiceNumber();
        SiTefTransaction siTefTransaction = new SiTefTransaction(SiTefTransactionFunction.CANCELLATION_GENERIC, "0", taxInvoiceNumber, "");
        siTefTransaction.setNsuAcquirer(administrativeCodes.get(0));

        tefPaymentReversalParams.setRequisitionFromSiTef(siTefTransaction);

        Intent intent = SiTefActivity.Companion.create(this, siTefTransaction, true);
        startActivityForResult(intent, REQUEST_CODE_SITEF_CANCELLATION);
    }

    /**
     * Each code must split into exactly two fields, transactionId and transactionCode. For
     * example, "T1|C9" sets id T1 and code C9, while "T1" or "T1|C9|X" leads to onError(null) and
     * leaves the code in the list.
     */
    private void callPagSeguroPaymentReversal() {
        if (administrativeCodes == null) {
            return;
        }
        if (administrativeCodes.isEmpty()) {
            attemptToDeletePreSale();
            return;
        }

        PagSeguroTransaction pagSeguroTransaction = new PagSeguroTransaction();

        String[] tokens = administrativeCodes.get(0).split("\\|");
        if (tokens.length != 2) {
            onError(null);
            return;
        }
        pagSeguroTransaction.setTransactionId(tokens[0]);
        pagSeguroTransaction.setTransactionCode(tokens[1]);

        tefPaymentReversalParams.setRequisitionFromPagSeguro(pagSeguroTransaction);

        // setPackage limits the payment action to this app's own package, so a component inside
        // the app receives it. The result returns to the REQUEST_CODE_PAGSEGURO_CANCELLATION
        // branch.
        Intent intent = new Intent("br.com.uol.pagseguro.PAYMENT");
        intent.setPackage("br.com.lanlezo.checkout_movel");
        intent.putExtra("EXTRA_PAG_SEGURO_PAYMENT", pagSeguroTransaction);
        intent.putExtra("EXTRA_IS_REVERSAL", true);
        startActivityForResult(intent, REQUEST_CODE_PAGSEGURO_CANCELLATION);
    }

    /**
     * Reports the reversal held in tefPaymentReversalParams through informCancel.
     */
    private void attemptToInformPaymentReversal() {
        LogHelper.logEvent(tefPaymentReversalParams.toString());

        RetrofitClient.getInstanceWithAuth().create(TefRequests.class)
                .informCancel(tefPaymentReversalParams)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The first code is removed and the next step started only on success, so
                        // a failed report leaves that code at the front of the list.
                        if (response.isSuccessful()) {
                            // Remove successful reversal and continue
                            administrativeCodes.remove(0);
                            continueWithTefPaymentReversal();
                        } else {
                            handleRequestFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        crashlytics.recordException(t);
                        dismissLoadingDialog();
                        onError(t.getMessage());
                    }
                });
    }

    /**
     * Ends the reversal loop. After cancelPreSale succeeds, a non-cancelable dialog confirms the
     * cancellation, and only its OK button opens the pre-sale list.
     */
    private void attemptToDeletePreSale() {
        showLoadingDialog();
        RetrofitClient.getInstanceWithAuth().create(TefRequests.class).cancelPreSale()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissLoadingDialog();
                        if (response.isSuccessful()) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(Login.this, R.style.DialogTheme);
                            dialog.setMessage(R.string.tef_cancelled_with_success)
                                    .setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
                                        callPreSaleListActivity();
                                        dialogInterface.dismiss();
                                    });
                            dialog.show();
                        } else {
                            handleRequestFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        crashlytics.recordException(t);
                        dismissLoadingDialog();
                        onError(t.getMessage());
                    }
                });
    }

    /**
     * Cancels the pre-sale and opens the list directly, without a confirmation dialog. It is the
     * last network step of the login chain and of the confirmation in PendingTefOnLoginDialog.
     */
    private void attemptToDeletePreSaleLio() {
        showLoadingDialog();
        RetrofitClient.getInstanceWithAuth().create(TefRequests.class).cancelPreSale()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissLoadingDialog();
                        if (response.isSuccessful()) {
                            callPreSaleListActivity();
                        } else {
                            handleRequestFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        crashlytics.recordException(t);
                        dismissLoadingDialog();
                        onError(t.getMessage());
                    }
                });
    }

    /**
     * finish removes Login from the back stack, so pressing Back on the pre-sale list does not
     * return to this screen.
     */
    private void callPreSaleListActivity() {
        startActivity(new Intent(this, PreSalesList.class));
        Toast.makeText(Login.this, "Login efetuado com sucesso", Toast.LENGTH_SHORT).show();
        finish();
    }

}

package br.com.lanlezo.checkout_movel.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.singletons.UserSession;
import br.com.lanlezo.checkout_movel.data.models.ServerConfigData;
import br.com.lanlezo.checkout_movel.ui.dialogs.ErrorDialog;
import br.com.lanlezo.checkout_movel.ui.dialogs.LoadingDialog;
import br.com.lanlezo.checkout_movel.utils.LogHelper;
import br.com.lanlezo.checkout_movel.utils.PreferencesManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class BaseActivity extends AppCompatActivity {

    private final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null until onCreate runs, which is why show and dismiss both check for null.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump interceptors apply to every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // These views are optional. Layouts without the logged-user component leave both lookups
        // null and skip the update. Before login, or on a screen opened by another app, there is no
        // user to show.
        TextView textView1 = findViewById(R.id.cmp_logged_user_txt_user);
        TextView textView2 = findViewById(R.id.cmp_logged_user_txt_terminal);

        if (textView1 != null && UserSession.getInstance() != null) {
            textView1.setText(UserSession.getInstance().getName());
        }

        if (textView2 != null) {
            // Read from preferences on every resume, so a changed terminal shows up without
            // recreating the activity.
            ServerConfigData serverConfigData = PreferencesManager.getServerConfigData(this);

            if (serverConfigData != null) {
                textView2.setText(serverConfigData.getTerminal());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps a showing dialog from outliving its window.
        dismissLoadingDialog();
    }

    /**
     * Show the LoadingDialog.
     */
    public void showLoadingDialog() {
        // Only show the dialog while the activity is at least RESUMED
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // The isShowing check keeps repeated calls from stacking dialogs.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Dismiss the LoadingDialog.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows an ErrorDialog.
     *
     * @param message A custom message to be displayed.
     */
    public void onError(String message) {
        onError(message, false);
    }

    /**
     * Shows an ErrorDialog.
     *
     * @param message          A custom message to be displayed.
     * @param finishOnDismiss Whether or not to call finish() when the dialog is dismissed.
     */
    protected void onError(String message, boolean finishOnDismiss) {
        // Errors while showing the dialog are logged and recorded, never rethrown to the caller.
        try {
            if (message != null) {
                new ErrorDialog(this, message, finishOnDismiss).create().show();
            } else {
                // With no message the default dialog is used, and finishOnDismiss is not passed
                // on.
                new ErrorDialog(this).create().show();
            }
        } catch (Exception e) {
            LogHelper.logEvent(e.getMessage());
            crashlytics.recordException(e);
        }
    }

    /**
     * Shows an ErrorDialog.
     *
     * @param message Qualquer mensagem de erro a ser mostrada para o usuário.
     * @param onDismissListener callback para ser chamado quando o diálogo for fechado.
     */
    protected void onError(String message, ErrorDialog.OnDialogDismissLister onDismissListener) {
        // Unlike the overload above, failures here are not caught.
        new ErrorDialog(this, message, onDismissListener).create().show();
    }

    /**
     * Handles a failed request.
     *
     * @param errorResposne the raw error response.
     */
    public void handleRequestFailure(Response errorResposne) {
        handleRequestFailure(errorResposne, null);
    }

    /**
     * Handles a failed request.
     *
     * @param errorResposne the raw error response.
     * @param onRequestFailureListener a listener for when a request fails.
     */
    protected void handleRequestFailure(Response errorResposne, OnRequestFailureListener onRequestFailureListener) {
        // Dismissed first, so the error dialog never sits under the loading dialog.
        dismissLoadingDialog();

        int responseCode = errorResposne.code();
        String message = null;

        switch (responseCode) {
            case 401:
                message = getString(R.string.error_not_authorized);
                break;
            case 500:
                try {
                    ResponseBody responseBody = errorResposne.errorBody();

                    if (responseBody != null) {
                        // string() consumes the error body, so it can be read only once per
                        // response.
                        JSONObject errorBody = new JSONObject(responseBody.string());

                        // isNull is true both for a missing key and a JSON null. In either case
                        // message stays null and the default ErrorDialog is shown.
                        if (!errorBody.isNull("Message")) {
                            message = errorBody.getString("Message");
                        }
                    } else {
                        message = errorResposne.message();
                    }
                } catch (IOException | JSONException e) {
                    // A read or parse failure shows the exception's own message to the user
                    // instead of the server's.
                    message = e.getMessage();
                    LogHelper.logEvent(e.getMessage());
                    crashlytics.recordException(e);
                }

                break;
            default:
                try {
                    ResponseBody responseBody = errorResposne.errorBody();

                    if (responseBody != null) {
                        JSONObject errorBody = new JSONObject(responseBody.string());

                        if (errorBody.has("errorMessage")) {
                            message = errorBody.getString("errorMessage");
                        } else if (errorBody.keys().hasNext()) {
                            // Falls back to the value of whichever key the iterator yields first.
                            // getString coerces non-string values to text.
                            message = errorBody.getString(errorBody.keys().next());
                        }
                    } else {
                        message = errorResposne.message();
                    }
                } catch (IOException | JSONException e) {
                    message = e.getMessage();
                    LogHelper.logEvent(e.getMessage());
                    crashlytics.recordException(e);
                }

                break;
        }

        // The listener runs before the error dialog is shown.
        if (onRequestFailureListener != null) {
            onRequestFailureListener.onRequestFailure();
        }

        onError(message);
    }

    public interface OnRequestFailureListener {
        void onRequestFailure();
    }
}

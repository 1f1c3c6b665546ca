/*
 * Fragment base that gives subclasses a loading dialog and turns failed Retrofit responses into an
 * error dialog. The loading dialog is built in onCreate and closed in onDestroy; the null checks
 * cover calls made before onCreate. handleRequestFailure first hides the loading dialog, then
 * derives a message from the status code and error body, calls the optional listener, and passes
 * the message to onError. onError uses the ErrorDialog constructor without text when no message
 * was found.
 */
package br.com.lanlezo.checkout_movel.ui.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.dialogs.ErrorDialog;
import br.com.lanlezo.checkout_movel.ui.dialogs.LoadingDialog;
import br.com.lanlezo.checkout_movel.utils.LogHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class BaseFragment extends Fragment
{
    protected LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        dismissLoadingDialog();
    }

    protected void showLoadingDialog()
    {
        // The isShowing checks mean a second show while visible, or a dismiss while hidden, does
        // nothing, so overlapping requests do not stack dialogs.
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    protected void dismissLoadingDialog()
    {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    protected void onError(String message)
    {
        onError(message, false);
    }

    protected void onError(String message, boolean loading)
    {
        // A null message picks the ErrorDialog constructor without text instead of passing null
        // through; the loading flag is only forwarded when there is a message.
        if (message == null)
        {
            new ErrorDialog(getContext()).create().show();
        }
        else
        {
            new ErrorDialog(getContext(), message, loading).create().show();
        }
    }

    protected void handleRequestFailure(Response response)
    {
        handleRequestFailure(response, null);
    }

    protected void handleRequestFailure(Response response, OnRequestFailureListener listener)
    {
        dismissLoadingDialog();
        String errorMessage = null;
        // For 401 the message is a fixed string. For 500 the body must be JSON with a "Message"
        // key, and the message stays null when that key is missing or null. Any other code takes
        // the value of the first key in the JSON body, e.g. {"Host":"invalid"} yields "invalid".
        switch (response.code())
        {
            case 401:
                errorMessage = getString(R.string.error_not_authorized);
                break;

            case 500:
                try
                {
                    ResponseBody responseBody = response.errorBody();
                    if (responseBody != null) {
                        JSONObject errorMessageObject = new JSONObject(responseBody.string());
                        if (!errorMessageObject.isNull("Message")) {
                            errorMessage = errorMessageObject.getString("Message");
                        }
                    } else {
                        // With no error body, the reason phrase from the HTTP status line is
                        // shown.
                        errorMessage = response.message();
                    }
                } catch (IOException | JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    errorMessage = e.getMessage();
                    LogHelper.logEvent(e.getMessage());
                }
                break;

            default:
                try
                {
                    ResponseBody responseBody = response.errorBody();
                    if (responseBody != null)
                    {
                        JSONObject errorMessageObject = new JSONObject(responseBody.string());
                        if (errorMessageObject.keys().hasNext())
                            errorMessage = errorMessageObject.getString(errorMessageObject.keys().next());
                    } else {
                        errorMessage = response.message();
                    }
                } catch (IOException | JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    errorMessage = e.getMessage();
                    LogHelper.logEvent(e.getMessage());
                }
                break;
        }
        // The listener runs before the error dialog is created, so callers can reset their own
        // state first.
        if (listener != null)
            listener.onRequestFailure();
        onError(errorMessage);
    }

    public interface OnRequestFailureListener
    {
        void onRequestFailure();
    }
}

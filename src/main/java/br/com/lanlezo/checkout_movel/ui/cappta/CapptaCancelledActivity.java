/*
 * Sends the user back after an external transaction-cancel flow returns a result URI. The
 * destination screen is picked by how many activities sit in the current task, and the activity
 * closes itself without redirecting when that count is 0 or 1. When a URI is present, its query
 * parameters become either a JSON "cancelled" extra or an "error" extra on the intent that brings
 * the destination forward.
 */
package br.com.lanlezo.checkout_movel.ui.cappta;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.closeSale.CloseSale;
import br.com.lanlezo.checkout_movel.ui.login.Login;
import br.com.lanlezo.checkout_movel.ui.todaySales.TodaySalesActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class CapptaCancelledActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cappta_cancelled);

        Intent intent = getIntent();
        String dataString = intent.getDataString();

        handleReturn(dataString);
    }

    private void handleReturn(final String dataString) {

        // The count includes this activity, so it tells how deep the user was when the cancel flow
        // started.
        int stackQtt = getStackQtt();

        if (stackQtt == 0) {
            finish();
            return;
        }

        Intent intent;

        // Two activities (for example the login screen plus this one) means only login is below,
        // so it is reopened.
        if (stackQtt == 2) {
            intent = new Intent(this, Login.class);
        }
        else if (stackQtt == 3) {
            // PreSalesList, TodaySalesActivity and this one (CloseSale sits above PreSaleItems).
            intent = new Intent(this, TodaySalesActivity.class);
        }
        else if (stackQtt > 2) {
            // Reached only for four or more activities, because a count of 3 is caught by the
            // branch above.
            intent = new Intent(this, CloseSale.class);
        }
        else {
            // A count of 1 (or anything else below 2) leaves no known screen to return to, so the
            // activity just closes.
            finish();
            return;
        }

        // REORDER_TO_FRONT moves an existing instance of the target to the top instead of creating
        // a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // Without a data URI there is nothing to report, so the target is brought forward with no
        // extras.
        if (dataString == null) {
            startActivity(intent);
            finish();
            return;
        }

        Uri sandboxData = Uri.parse(dataString);
        String responseCode = sandboxData.getQueryParameter("responseCode");

        // Only the literal code "0" counts as success; any other value takes the "reason" path
        // below.
        if (responseCode.equals("0")) {
            try {
                JSONObject responseObject = new JSONObject();
                responseObject.put("acquirerAffiliationKey", sandboxData.getQueryParameter("acquirerAffiliationKey"));
                responseObject.put("acquirerAuthorizationCode", sandboxData.getQueryParameter("acquirerAuthorizationCode"));
                responseObject.put("authorizationDateTime", sandboxData.getQueryParameter("authorizationDateTime"));
                responseObject.put("acquirerName", sandboxData.getQueryParameter("acquirerName"));
                responseObject.put("acquirerUniqueSequentialNumber", sandboxData.getQueryParameter("acquirerUniqueSequentialNumber"));
                responseObject.put("administrativeCode", sandboxData.getQueryParameter("administrativeCode"));
                responseObject.put("cardBrandName", sandboxData.getQueryParameter("cardBrandName"));
                responseObject.put("customerReceipt", sandboxData.getQueryParameter("customerReceipt"));
                responseObject.put("installments", sandboxData.getQueryParameter("installments"));
                responseObject.put("installmentModel", sandboxData.getQueryParameter("installmentModel"));
                responseObject.put("merchantReceipt", sandboxData.getQueryParameter("merchantReceipt"));
                responseObject.put("uniqueSequentialNumber", sandboxData.getQueryParameter("uniqueSequentialNumber"));
                // The receiver can tell success from failure by which extra is present,
                // "cancelled" or "error".
                intent.putExtra("cancelled", responseObject.toString());
            } catch (JSONException e) {
                intent.putExtra("error", e.getMessage());
            }
        }
        else {
            // The reason parameter may be absent, in which case the extra holds null.
            intent.putExtra("error", sandboxData.getQueryParameter("reason"));
        }

        startActivity(intent);
        // Finishing removes this screen, so Back from the target does not return to it.
        finish();
    }

    /**
     * Returns numActivities of the first task from getRunningTasks(1), or 0 when the activity
     * service is unavailable; 0 makes handleReturn close without redirecting.
     */
    private int getStackQtt() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        if (activityManager == null) return 0;

        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        ActivityManager.RunningTaskInfo task = tasks.get(0);
        return task.numActivities;
    }
}

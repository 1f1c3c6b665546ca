/*
 * Activity where the user types the server connection settings by hand; it hands them back to its
 * caller as a result and does not store them itself. On creation it fills the five text fields and
 * the multibrand switch from the stored ServerConfigData, if there is one. Confirm clears old
 * errors and marks every empty field. It then either focuses one of those fields or packs the
 * values into a new ServerConfigData, sent under the extra "result_code_server_config" with
 * RESULT_OK. Cancel and back both end with RESULT_CANCELED.
 */
package br.com.lanlezo.checkout_movel.ui.login.configServer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.data.models.ServerConfigData;
import br.com.lanlezo.checkout_movel.utils.PreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ConfigServerManually extends AppCompatActivity implements View.OnClickListener
{
    private EditText edtHost;
    private EditText edtPort;
    private EditText edtStore;
    private EditText edtTerminal;
    private EditText edtDatabase;
    private SwitchCompat swtMultibrand;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_server_manually);
        
        setSupportActionBar((Toolbar) findViewById(R.id.act_config_server_manually_tlb));
        // The toolbar serves as the action bar, and its title is set to null so no title text is
        // shown.
        setTitle(null);
        
        edtHost = findViewById(R.id.act_config_server_manually_edt_host);
        edtPort = findViewById(R.id.act_config_server_manually_edt_port);
        edtStore = findViewById(R.id.act_config_server_manually_edt_store);
        edtTerminal = findViewById(R.id.act_config_server_manually_edt_terminal);
        edtDatabase = findViewById(R.id.act_config_server_manually_edt_database);
        swtMultibrand = findViewById(R.id.act_config_server_manually_swt_multibrand);
    
        ServerConfigData config = PreferencesManager.getServerConfigData(this);
        if (config != null) {
            edtHost.setText(config.getHost());
            edtPort.setText(config.getPort());
            edtStore.setText(config.getStore());
            edtTerminal.setText(config.getTerminal());
            edtDatabase.setText(config.getDatabase());
            swtMultibrand.setChecked(config.getMultibrand());
        }
        
        findViewById(R.id.act_config_server_manually_btn_confirm).setOnClickListener(this);
        findViewById(R.id.act_config_server_manually_btn_cancel).setOnClickListener(this);
    }
    
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on the views this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    
    @Override
    public void onBackPressed()
    {
        // The canceled result is set before the default back handling finishes the activity; the
        // cancel button routes here, so it reports RESULT_CANCELED as well.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.act_config_server_manually_btn_confirm:
                validateAndReturn();
                break;
            
            case R.id.act_config_server_manually_btn_cancel:
                onBackPressed();
                break;
        }
    }
    
    private void validateAndReturn()
    {
        // Errors from an earlier attempt are cleared first, so only fields that are still empty
        // show a message.
        edtHost.setError(null);
        edtPort.setError(null);
        edtStore.setError(null);
        edtTerminal.setError(null);
        edtDatabase.setError(null);
        
        String host = edtHost.getText().toString();
        String port = edtPort.getText().toString();
        String store = edtStore.getText().toString();
        String terminal = edtTerminal.getText().toString();
        String database = edtDatabase.getText().toString();
        
        // Every empty field gets its own error, but focus ends on the last empty one in check
        // order; e.g. with host and terminal both blank, both are marked and terminal receives
        // focus.
        View focus = null;
        boolean cancel = false;
        
        if (host.isEmpty()) {
            edtHost.setError(getString(R.string.error_field_host));
            focus = edtHost;
            cancel = true;
        }
        
        if (port.isEmpty()) {
            edtPort.setError(getString(R.string.error_field_port));
            focus = edtPort;
            cancel = true;
        }
        
        if (store.isEmpty()) {
            edtStore.setError(getString(R.string.error_field_store));
            focus = edtStore;
            cancel = true;
        }
        
        if (terminal.isEmpty()) {
            edtTerminal.setError(getString(R.string.error_field_terminal));
            focus = edtTerminal;
            cancel = true;
        }
        
        if (database.isEmpty()) {
            edtDatabase.setError(getString(R.string.error_field_database));
            focus = edtDatabase;
            cancel = true;
        }
        
        if (cancel) {
            focus.requestFocus();
        } else {
            // The array order is device id, store, host, port, database, terminal, multibrand,
            // which differs from the order of the fields on screen. The switch is encoded as the
            // text "true" or "false".
            String multibrand = swtMultibrand.isChecked() ? "true" : "false";
            String[] configData = {PreferencesManager.getDeviceId(this), store, host, port, database, terminal, multibrand};
            ServerConfigData config = new ServerConfigData(configData);
            
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result_code_server_config", config);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }
}

package br.com.lanlezo.checkout_movel.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.data.models.ServerConfigData;
import br.com.lanlezo.checkout_movel.ui.preSale.PreSaleItems;
import br.com.lanlezo.checkout_movel.utils.PreferencesManager;

/**
 * Forwards the data URI of an outside call to PreSaleItems, but only once the client is
 * configured.
 */
public class ExternalCallReceivedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On failure this activity is not finished and only the toast is shown.
        if (initiateClient()) {
            // Cria um intent para iniciar a PreSaleItems com a URL recebida
            Intent intent = new Intent(this, PreSaleItems.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(getIntent().getData());
            startActivity(intent);
            finish(); // Finaliza esta activity para que ela não fique na pilha de atividades
        } else Toast.makeText(this, "Não foi possível iniciar o aplicativo Lanlezo PDV.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true only when base URL, device id and terminal are all saved. Each value goes to
     * RetrofitClient as soon as it is found, so a false result can leave the client partly
     * updated.
     */
    private boolean initiateClient() {
        // Recupera a base url salva
        if (PreferencesManager.containsBaseUrl(this)) {
            String baseUrl = PreferencesManager.getBaseUrl(this);

            // configura o client padrão para utilizar a url recuperada
            RetrofitClient.updateBaseUrl(baseUrl);

            // Recupera a device id salva
            if (PreferencesManager.containsDeviceId(this)) {
                String deviceId = PreferencesManager.getDeviceId(this);

                // configura o client padrão para utilizar a device id recuperada
                RetrofitClient.updateDeviceId(deviceId);

                // Recupera o terminal salvo
                ServerConfigData serverConfigData = PreferencesManager.getServerConfigData(this);
                if (serverConfigData != null) {
                    // configura o client padrão para utilizar os dados do terminal recuperada
                    RetrofitClient.updateTerminal(serverConfigData.getTerminal());
                    return true;
                } else return false;
            } else return false;
        } else return false;
    }
}

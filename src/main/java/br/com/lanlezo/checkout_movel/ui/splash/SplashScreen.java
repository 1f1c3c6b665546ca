/*
 * Opens the login screen at once and finishes itself, so pressing back from login does not return
 * here.
 */
package br.com.lanlezo.checkout_movel.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import br.com.lanlezo.checkout_movel.ui.login.Login;

public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startActivity(new Intent(this, Login.class));
        finish();
    }
}

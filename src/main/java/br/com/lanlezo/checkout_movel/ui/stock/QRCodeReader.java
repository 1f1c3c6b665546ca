/*
 * Hosts an embedded ZXing barcode scanner in a custom layout with a toolbar and a back button.
 * CaptureManager drives the scan: it reads scan options from the launching intent, starts
 * decoding, and must receive the activity's resume, pause, destroy and state-saving calls, which
 * the overrides below forward to it. Leaving through the back key or the back button returns
 * RESULT_CANCELED to the caller.
 */
package br.com.lanlezo.checkout_movel.ui.stock;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import br.com.lanlezo.checkout_movel.R;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class QRCodeReader extends AppCompatActivity implements View.OnClickListener {

    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qrcode_reader);

        Toolbar myToolbar = findViewById(R.id.tlb_config);
        setSupportActionBar(myToolbar);
        setTitle(null);

        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        barcodeScannerView.setStatusText("");

        capture = new CaptureManager(this, barcodeScannerView);
        // Scan options and any saved state are applied before decode starts scanning.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();

        findViewById(R.id.act_qrcode_reader_btn_back).setOnClickListener(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that its view inflation interceptors apply to
        // this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets key events first, for example the volume keys it uses to toggle
        // the torch. Only keys it does not handle reach the default handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {

        // The result is set before super finishes the activity, so the caller sees a cancel.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The back button is the only view registered with this listener, so any click means
        // leaving.
        onBackPressed();
    }
}

/*
 * Scans barcodes continuously with the camera and turns each hit into a pre-sale item. The decoder
 * pauses on every scan while the product is fetched by barcode, and it resumes on every failure
 * path so scanning can continue. A found product is passed to createItemParams with the quantity
 * and discount typed on screen, plus the seller code and sequence number from the base activity.
 * The camera permission flow and the torch button both control the same scanner view, which is
 * also paused and resumed with the activity lifecycle.
 */
package br.com.lanlezo.checkout_movel.ui.beepBarCode;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.requests.ProductsRequest;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.data.models.PreSaleItemParams;
import br.com.lanlezo.checkout_movel.data.models.Product;
import br.com.lanlezo.checkout_movel.ui.addItem.BaseAddItemActivity;
import br.com.lanlezo.checkout_movel.ui.addItem.SelectKitItemActivity;
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity;
import br.com.lanlezo.checkout_movel.ui.preSale.PreSaleItems;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;
import br.com.lanlezo.checkout_movel.utils.LogHelper;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeepBarCode extends BaseAddItemActivity implements View.OnClickListener {

    /**
     * This single permission is used for the self-check, the rationale test and the request, so
     * all three refer to the same string.
     */
    private final String cameraPermission = Manifest.permission.CAMERA;

    private EditText edtQtt;
    private EditText edtDisc;

    private DecoratedBarcodeView barcodeScannerView;

    private ImageView btnFlash;
    /**
     * Holds the torch state as reported by the scanner's torch listener, not by the click handler.
     * The flash click reads it to decide between on and off.
     */
    private boolean flashIsOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Layout da activity
        setContentView(R.layout.activity_beep_bar_code);

        //TOOLBAR
        Toolbar toolbar = findViewById(R.id.act_beep_bar_code_tlb);
        setSupportActionBar(toolbar);
        this.setTitle(null);

        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        barcodeScannerView.setStatusText("");

        // The listener uses btnFlash, which is assigned a few lines below. The torch only changes
        // from the click handler or from onStop, so both run after onCreate has set the field.
        barcodeScannerView.setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
                flashIsOn = true;
                btnFlash.setBackgroundResource(R.drawable.bg_flash_on);
            }

            @Override
            public void onTorchOff() {
                flashIsOn = false;
                btnFlash.setBackgroundResource(R.drawable.bg_flash_off);
            }
        });

        btnFlash = findViewById(R.id.act_beep_bar_code_btn_flash);
        // On devices without a camera flash no listener is attached, so the button stays visible
        // but does nothing.
        if (hasFlash()) {
            btnFlash.setOnClickListener(this);
        }

        //Edit text de quantidade
        edtQtt = findViewById(R.id.act_beep_bar_code_edt_qtt);
        // Quantity starts at 1. It is read again at lookup time, so an edit made before scanning
        // applies to the next product.
        edtQtt.setText(String.valueOf(1));

        //Edit text de desconto
        edtDisc = findViewById(R.id.act_beep_bar_code_edt_disc);
        edtDisc.setText(String.valueOf(PreSaleItems.DEFAULT_DISCOUNT));
        edtDisc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When the typed text contains a '.', it is replaced with the output of
                // formatDiscText. The cursor is then set to the length of the text as it was
                // before formatting.
                String discWithoutPoint = charSequence.toString();
                int lenghtCurrentText = discWithoutPoint.length();

                // Formata o desconto quando o texto contém ponto decimal.
                if (discWithoutPoint.contains(".")) {
                    edtDisc.setText(CurrencyUtils.formatDiscText(discWithoutPoint));

                    // Seta o ponteiro no fim do texto
                    edtDisc.setSelection(lenghtCurrentText);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //ImageButton de voltar
        findViewById(R.id.act_beep_bar_code_btn_back).setOnClickListener(this);

        //FLAG PARA NÃO DEIXAR A TELA DORMIR
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //DECODER DO CODIGO DE BARRAS
        barcodeScannerView.decodeContinuous(new BarcodeCallback() {
            // Pausing stops the continuous decoder from firing again for the same barcode while
            // the lookup is in flight. The not-found, HTTP error, network failure and item-failure
            // paths each resume it.
            @Override
            public void barcodeResult(BarcodeResult result) {
                // Ao escanear um código de barras, pausa o decoder do zxing.
                barcodeScannerView.pause();

                loadProductByBarcode(result.getResult().getText());
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });

        // Registers a failure callback with the base class so that a failed item send also reopens
        // the decoder, which was paused when that barcode was scanned.
        setAttemptToSendItemRequestErrorListener(new BaseActivity.OnRequestFailureListener() {
            @Override
            public void onRequestFailure() {
                // Ao ocorrer uma falha, resume o decoder do zxing para que ele possa validar barrecodes.
                barcodeScannerView.resume();
            }
        });

        // Runs last because the granted path resumes barcodeScannerView, which must already be set
        // up.
        checkPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeScannerView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeScannerView.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Turning the torch off here also fires onTorchOff, which resets flashIsOn and the button
        // background before the screen comes back.
        barcodeScannerView.setTorchOff();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first. A key it does not consume falls through to the
        // default handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Both the toolbar back button and the system back reach this method, so the caller always
        // gets RESULT_CANCELED when the user leaves this way.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_beep_bar_code_btn_back:
                onBackPressed();
                break;
            case R.id.act_beep_bar_code_btn_flash:
                if (flashIsOn) {
                    barcodeScannerView.setTorchOff();
                } else {
                    barcodeScannerView.setTorchOn();
                }
                break;
        }
    }

    /**
     * Opens the kit selection screen with the item params under the EXTRA_PRE_SALE_ITEM_PARAMS key
     * and request code 0.
     */
    @Override
    protected void onWarningType3(PreSaleItemParams itemParams) {
        Intent intent = new Intent(this, SelectKitItemActivity.class);
        intent.putExtra("EXTRA_PRE_SALE_ITEM_PARAMS", itemParams);
        startActivityForResult(intent, 0);
    }

    private boolean hasFlash() {
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code is not checked, and only one permission is requested, so there is
        // normally one entry. An empty array, for example from an interrupted request, runs no
        // branch and leaves the scanner as it was.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, cameraPermission)) {
                showRationaleDialog();
            } else {
                onPermissionDenied();
                showSettingsDialog();
            }
        }
    }

    /**
     * Checks if the necessary permissions are granted.
     */
    private void checkPermission() {
        // Below API 23, permissions are granted at install time, so scanning can start at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onPermissionGranted();
        } else if (ContextCompat.checkSelfPermission(this, cameraPermission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, cameraPermission)) {
                showRationaleDialog();
            } else {
                requestPermissions();
            }
        } else {
            onPermissionGranted();
        }
    }

    /**
     * Not cancelable, so the user must pick a button. "Try again" re-requests the permission, and
     * the answer comes back through onRequestPermissionsResult.
     */
    private void showRationaleDialog() {
        new AlertDialog.Builder(this, R.style.DialogTheme)
            .setCancelable(false)
            .setTitle(R.string.permission_title)
            .setMessage(R.string.permission_message_rationale_camera)
            .setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    requestPermissions();
                    dialogInterface.dismiss();
                }
            })
            .setNegativeButton(R.string.not_now, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    onPermissionDenied();
                    dialogInterface.dismiss();
                }
            })
            .show();
    }

    private void showSettingsDialog() {
        new AlertDialog.Builder(this, R.style.DialogTheme)
            .setCancelable(false)
            .setTitle(R.string.permission_title)
            .setMessage(R.string.permission_message_camera)
            .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Opens the general system settings screen, from which the user must find the
                    // app's camera permission.
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                    dialogInterface.dismiss();
                }
            })
            .setNegativeButton(R.string.not_now, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            })
            .show();
    }

    /**
     * Requests all necessary permissions.
     */
    private void requestPermissions() {
        // Request code 0 is not checked in onRequestPermissionsResult, so any result is treated as
        // the camera answer.
        ActivityCompat.requestPermissions(this, new String[] {
            cameraPermission
        }, 0);
    }

    private void onPermissionGranted() {
        barcodeScannerView.resume();
    }

    private void onPermissionDenied() {
        barcodeScannerView.pause();
    }

    /**
     * Loads a product from the API.
     *
     * @param barcode the product barcode.
     */
    private void loadProductByBarcode(String barcode) {
        // BaseActivity shows the dialog only while the activity is at least RESUMED, so a scan
        // that arrives while the screen is paused starts without a spinner.
        showLoadingDialog();

        RetrofitClient.getInstanceWithAuth()
            .create(ProductsRequest.class)
            .getProductByBarCode(barcode)
            .enqueue(new Callback<Product>() {
                @Override
                public void onResponse(Call<Product> call, Response<Product> response) {
                    // On this path the loading dialog stays up and the decoder stays paused after
                    // createItemParams is called.
                    if (response.isSuccessful()) {
                        Product product = response.body();

                        if (product != null) {
                            BigDecimal discount = PreSaleItems.DEFAULT_DISCOUNT;
                            int qtt = 1;

                            // Empty fields fall back to the defaults. For example, edtQtt "3"
                            // gives qtt 3, while an empty field keeps 1 and an empty discount
                            // keeps DEFAULT_DISCOUNT.
                            if (edtQtt != null && !edtQtt.getText().toString().isEmpty()) {
                                qtt = Integer.parseInt(edtQtt.getText().toString());
                            }

                            if (edtDisc != null && !edtDisc.getText().toString().isEmpty()) {
                                discount = CurrencyUtils.formatValueFromString(edtDisc.getText().toString());
                            }

                            createItemParams(qtt, discount, product, getSellerCode(), getNumSeq());
                        } else {
                            // A successful response with an empty body is treated as an unknown
                            // barcode. The scanner is resumed before the error is shown so the
                            // next scan can be read.
                            dismissLoadingDialog();
                            barcodeScannerView.resume();

                            onError("Produto não encontrado");
                        }
                    } else {
                        dismissLoadingDialog();
                        barcodeScannerView.resume();

                        // handleRequestFailure picks the message from the status code: 401 uses
                        // the not-authorized text, 500 reads "Message", and other codes read
                        // "errorMessage" or the body's first key. It then shows that message in an
                        // ErrorDialog.
                        handleRequestFailure(response);
                    }
                }

                @Override
                public void onFailure(Call<Product> call, Throwable t) {
                    dismissLoadingDialog();
                    barcodeScannerView.resume();

                    // A null message makes onError show the ErrorDialog's default content. The
                    // throwable's message is only logged.
                    onError(null);

                    LogHelper.logEvent(t.getMessage());
                }
            });
    }
}

/*
 * Scans barcodes continuously through an embedded camera view and looks each code up on the
 * server, opening product details through the host StockQueryActivity when a product comes back.
 * After each read the scanner is paused so only one lookup runs at a time. A failed or empty
 * lookup resumes it if the fragment is still resumed, and otherwise onResume does. The torch
 * button only reacts on devices reporting a camera flash, and the torch listener keeps flashIsOn
 * and the button background in step with the actual torch. onActivityResult treats results from an
 * external scan intent the same way as live reads.
 */
package br.com.lanlezo.checkout_movel.ui.stock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.requests.ProductsRequest;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.data.models.Product;
import br.com.lanlezo.checkout_movel.ui.fragments.BaseFragment;
import br.com.lanlezo.checkout_movel.utils.LogHelper;
import br.com.lanlezo.checkout_movel.utils.PreferencesManager;

import com.google.zxing.ResultPoint;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StockQueryQrCodeFragment extends BaseFragment implements View.OnClickListener {

    private DecoratedBarcodeView barcodeScannerView;
    private ImageView btnFlash;

    /**
     * Changed only by the torch listener callbacks, so it follows the camera's torch state rather
     * than button presses.
     */
    private boolean flashIsOn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stock_query_qrcode, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        barcodeScannerView = view.findViewById(R.id.zxing_barcode_scanner);
        btnFlash = view.findViewById(R.id.frg_stk_qur_qr_btn_flash);
        view.findViewById(R.id.frg_stk_qur_qr_btn_back).setOnClickListener(this);

        barcodeScannerView.setStatusText("");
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

        // decodeContinuous keeps delivering reads until the view is paused, which is why the
        // callback pauses it first.
        barcodeScannerView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult barcodeResult) {
                // When the fragment is detached the read is ignored and the scanner is not paused.
                if (getActivity() == null) return;
                // Both the inner barcode view and the decorated view are paused, so no second code
                // starts another lookup while this one is pending.
                barcodeScannerView.getBarcodeView().pause();
                barcodeScannerView.pause();
                String content = barcodeResult.getText();
                if (content != null) {
                    attemptToGetProduct(content);
                } else {
                    onScanError();
                }
                // Logs the raw content, null included.
                LogHelper.logEvent(content);
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {}
        });

        if (hasFlash()) {
            btnFlash.setOnClickListener(this);
        }

        // initializeFromIntent reads the scanner settings from the scan intent IntentIntegrator
        // builds for this fragment; no other activity is started here.
        if (getActivity() != null) {
            IntentIntegrator intentIntegrator = IntentIntegrator.forSupportFragment(this);
            barcodeScannerView.initializeFromIntent(intentIntegrator.createScanIntent());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (getActivity() == null) return;
        // parseActivityResult returns null for request codes it does not own, and that case is
        // also treated as a scan error.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (intentResult != null) {
            String content = intentResult.getContents();
            if (content != null) {
                attemptToGetProduct(content);
            } else {
                onScanError();
            }
            LogHelper.logEvent(content);
        } else {
            onScanError();
        }
    }

    /**
     * Shows the base fragment's error with no message, then restarts scanning, which barcodeResult
     * had paused; unlike the lookup callbacks it does not check isResumed.
     */
    private void onScanError() {
        onError(null);
        barcodeScannerView.getBarcodeView().resume();
        barcodeScannerView.resume();
    }

    @Override
    public void onResume() {
        super.onResume();
        barcodeScannerView.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Turning the torch off also runs onTorchOff, resetting flashIsOn and the button
        // background.
        barcodeScannerView.setTorchOff();
    }

    @Override
    public void onPause() {
        super.onPause();
        barcodeScannerView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frg_stk_qur_qr_btn_back:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.frg_stk_qur_qr_btn_flash:
                // Only asks for the opposite state; flashIsOn and the background change when the
                // torch listener reports back.
                if (flashIsOn) {
                    barcodeScannerView.setTorchOff();
                } else {
                    barcodeScannerView.setTorchOn();
                }
                break;
        }
    }

    private boolean hasFlash() {
        // Returns false while detached, leaving the flash button without a click listener.
        return getContext() != null && getContext().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * The loading dialog opened here is dismissed first in every response and failure path.
     */
    private void attemptToGetProduct(String barCode) {
        showLoadingDialog();
        RetrofitClient.getInstanceWithAuth().create(ProductsRequest.class)
                .getProductByBarCode(barCode)
                .enqueue(new Callback<Product>() {
                    @Override
                    public void onResponse(Call<Product> call, Response<Product> response) {
                        dismissLoadingDialog();
                        if (response.isSuccessful()) {
                            Product product = response.body();
                            StockQueryActivity activity = (StockQueryActivity) getActivity();
                            // On success the scanner stays paused while the details screen opens.
                            // A missing product resumes it instead, if the fragment is still in
                            // front; otherwise onResume resumes it.
                            if (activity != null && product != null) {
                                activity.callProductDetailsActivity(product.getReference());
                                // Stored in a static field after the details screen is requested.
                                PreferencesManager.lastProductSizeClicked = product.getSize();
                            } else {
                                onError(null);
                                if (isResumed()) barcodeScannerView.resume();
                            }
                        } else {
                            // The base fragment handles the error response; the listener resumes
                            // scanning only while the fragment is in front.
                            handleRequestFailure(response, new OnRequestFailureListener() {
                                @Override
                                public void onRequestFailure() {
                                    if (isResumed()) barcodeScannerView.resume();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<Product> call, Throwable t) {
                        // Network failures show a generic error, resume scanning if the fragment
                        // is still resumed, and log the throwable.
                        dismissLoadingDialog();
                        onError(null);
                        if (isResumed()) barcodeScannerView.resume();
                        LogHelper.logEvent(t);
                    }
                });
    }
}

/*
 * Hosts the stock lookup screen, swapping a single fragment container between a camera scanner
 * fragment and a typed-reference search fragment each time the toolbar toggle is pressed. It
 * starts in scanner mode. Fragments are found by a tag equal to their simple class name before a
 * new one is built, so an instance still held by the fragment manager is reused. Both fragments
 * call back into this activity: callProductDetailsActivity opens the details screen and passes on
 * the seller and pre-sale extras this activity received, and onRequestFailure routes failed
 * responses to the base activity.
 */
package br.com.lanlezo.checkout_movel.ui.stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.data.models.PreSale;
import br.com.lanlezo.checkout_movel.data.models.Seller;
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity;
import br.com.lanlezo.checkout_movel.utils.LogHelper;

import retrofit2.Response;

public class StockQueryActivity extends BaseActivity {

    private static final int MODE_QRCODE = 0;
    private static final int MODE_MANUAL = 1;

    /**
     * Starts at MODE_QRCODE to match the scanner fragment shown at the end of onCreate; changeMode
     * flips between the two values.
     */
    private int currentMode = 0;

    private ImageView btnMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_query);

        Toolbar toolbar = findViewById(R.id.act_stk_qur_tlb);
        setSupportActionBar(toolbar);
        setTitle(null);

        btnMode = findViewById(R.id.act_stk_qur_btn_mode);
        btnMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMode();
            }
        });

        showFragment(StockQueryQrCodeFragment.class);
    }

    /**
     * The icon always shows the mode the next press switches to: the camera while typing, the
     * keyboard while scanning.
     */
    private void changeMode() {
        if (currentMode == MODE_QRCODE) {
            currentMode = MODE_MANUAL;
            btnMode.setImageResource(R.drawable.ic_camera);
            showFragment(StockQueryManualFragment.class);
        } else {
            currentMode = MODE_QRCODE;
            btnMode.setImageResource(R.drawable.ic_keyboard);
            showFragment(StockQueryQrCodeFragment.class);
        }
    }

    /**
     * Reuses a fragment registered under the class's simple name, or else creates one by
     * reflection, which needs a public no-argument constructor; creation errors are logged and
     * rethrown unchecked. commitAllowingStateLoss lets the swap run after state is saved, at the
     * cost that it can be lost if the activity is recreated.
     */
    private <T extends Fragment> void showFragment(Class<T> fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Fragment frg = getSupportFragmentManager().findFragmentByTag(fragment.getSimpleName());
        if (frg == null) {
            try {
                frg = fragment.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                LogHelper.logEvent(e);
                throw new RuntimeException("New Fragment should have been created", e);
            }
        }

        // The tag set here is what findFragmentByTag looks up on the next switch.
        transaction.replace(R.id.act_stk_qur_frg_cnt, frg, fragment.getSimpleName());
        transaction.commitAllowingStateLoss();
    }

    public void onRequestFailure(Response response) {
        super.handleRequestFailure(response);
    }

    /**
     * numSeq and sellerCode fall back to 0 when the launching intent lacks them; the seller and
     * pre-sale objects are passed through as received.
     */
    public void callProductDetailsActivity(String reference) {
        Intent intent = new Intent(this, ProductDetailsActivity.class);
        intent.putExtra("reference", reference);
        intent.putExtra("numSeq", getIntent().getIntExtra("numSeq", 0));
        intent.putExtra("sellerCode", getIntent().getIntExtra("sellerCode", 0));
        intent.putExtra("key_seller", (Seller) getIntent().getParcelableExtra("key_seller"));
        intent.putExtra("key_pre_sale", (PreSale) getIntent().getParcelableExtra("key_pre_sale"));
        startActivity(intent);
    }
}

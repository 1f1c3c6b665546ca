/*
 * Lets the user pick one of several overlapping promotions before checkout, with two flows chosen
 * by SystemVersion. In V1 the promotions arrive as a parcelable list, and confirming or skipping
 * calls attemptToStartPaymentV1 from the base activity, whose outcome comes back through
 * onCheckoutFinished, onOverlappingPromotions or onGiftsAvailable. In other versions the
 * promotions are parsed from the checkout model's raw JSON, and confirming or skipping writes the
 * choice back into that model, which is returned as JSON on the launching intent with RESULT_OK.
 * The fields are filled by extrasAreValid in onCreate, before setUI builds the adapter on the same
 * promotions list.
 */
package br.com.lanlezo.checkout_movel.ui.promotions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.enums.SystemVersion;
import br.com.lanlezo.checkout_movel.data.models.CheckoutModel;
import br.com.lanlezo.checkout_movel.data.models.PaymentModel;
import br.com.lanlezo.checkout_movel.data.models.PromotionModel;
import br.com.lanlezo.checkout_movel.ui.base.BaseCheckoutActivity;
import br.com.lanlezo.checkout_movel.ui.chooseGift.ChooseGiftActivity;
import br.com.lanlezo.checkout_movel.ui.promotions.adapters.OverlappingPromotionAdapter;
import br.com.lanlezo.checkout_movel.utils.ListUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OverlappingPromotionsActivity extends BaseCheckoutActivity implements View.OnClickListener {

    private static final String EXTRA_SYSTEM_VERSION = "extraSystemVersion";
    private static final String EXTRA_NUM_SEQ = "extraNumSeq";
    private static final String EXTRA_PROMOTIONS = "extraPromotions";
    private static final String EXTRA_CHECKOUT_MODEL = "extraCheckoutModel";

    private SystemVersion version;
    private Integer numSeq;
    private List<PromotionModel> promotions;
    private CheckoutModel checkoutModel;

    private OverlappingPromotionAdapter adapter;
    /**
     * Public so it can be assigned outside this class; here it is only reset to NO_POSITION and
     * read when the user confirms.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * Packs the four extras that extrasAreValid reads back under the same keys.
     */
    public static Intent createIntent(
            Context context,
            SystemVersion version,
            Integer numSeq,
            ArrayList<PromotionModel> list,
            CheckoutModel checkoutModel
    ) {
        Intent intent = new Intent(context, OverlappingPromotionsActivity.class);
        intent.putExtra(EXTRA_SYSTEM_VERSION, version);
        intent.putExtra(EXTRA_NUM_SEQ, numSeq);
        intent.putExtra(EXTRA_PROMOTIONS, list);
        intent.putExtra(EXTRA_CHECKOUT_MODEL, checkoutModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_promotions);

        // On invalid extras the user gets an error toast and the activity closes with
        // RESULT_CANCELED; the code below still runs afterwards.
        if (extrasAreValid(getIntent().getExtras())) {
            setUI();
        } else {
            Toast.makeText(this, R.string.error_request, Toast.LENGTH_SHORT).show();
            onBackPressed();
        }

        // When the checkout model requires a promotion, the cancel button is hidden so the user
        // cannot continue without one; a null flag counts as not required.
        if (this.checkoutModel != null && this.checkoutModel.getRequirePromotion() != null && this.checkoutModel.getRequirePromotion()) {
            findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back, including the toolbar back button, always reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED);
        finish();
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_choose_promotion_btn_back:
                onBackPressed();
                break;
            case R.id.btn_cancel:
                nextWithoutPromotion();
                break;
            case R.id.btn_confirm:
                // Confirming without a selected row only shows a warning and keeps the screen
                // open.
                if (selectedPosition != RecyclerView.NO_POSITION) {
                    final PromotionModel promotionModel = promotions.get(selectedPosition);
                    if (version == SystemVersion.V1) {
                        attemptToStartPaymentV1(numSeq, promotionModel.getPromotionKey(), promotionModel.getId());
                    } else {
                        try {
                            // The list is cut down to the chosen promotion so the serialized array
                            // holds exactly one object, read back at index 0.
                            promotions.clear();
                            promotions.add(promotionModel);

                            JSONArray jsonArray = new JSONArray(new Gson().toJson(promotions));
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            // The object's "items" key is dropped and an "itens" key is set in its
                            // place before it becomes the raw result.
                            jsonObject.remove("items");
                            jsonObject.put("itens", "[]");

                            // The raw result becomes that single promotion object, and the whole
                            // model is returned as a JSON string under "checkoutModel" on the
                            // launching intent.
                            checkoutModel.setRawDataResult(jsonObject.toString());
                            String jsonModel = new Gson().toJson(checkoutModel);
                            getIntent().putExtra("checkoutModel", jsonModel);

                            setResult(RESULT_OK, getIntent());
                            finish();
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            onError(null);
                        }
                    }
                } else {
                    onError(getString(R.string.warning_no_promotion_selected));
                }
                break;
            default:
                break;
        }
    }

    private void nextWithoutPromotion() {
        // In V1 payment starts with an empty promotion key and id 0; in other versions the raw
        // result is cleared and the model is marked SUCCESS before it is returned.
        if (version == SystemVersion.V1) {
            attemptToStartPaymentV1(numSeq, "", 0);
        } else {
            try {
                promotions.clear();
                checkoutModel.setRawDataResult("");
                checkoutModel.setResultCode(CheckoutModel.ResultCode.SUCCESS);
                String jsonModel = new Gson().toJson(checkoutModel);
                getIntent().putExtra("checkoutModel", jsonModel);

                setResult(RESULT_OK, getIntent());
                finish();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                onError(null);
            }
        }
    }

    /**
     * Payment finished from here, so the PaymentModel goes back to the caller under
     * "extraPaymentModel".
     */
    @Override
    public void onCheckoutFinished(PaymentModel paymentModel) {
        Intent intent = new Intent();
        intent.putExtra("extraPaymentModel", paymentModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onOverlappingPromotions(SystemVersion version, ArrayList<PromotionModel> promotions, CheckoutModel checkout) {
        // The list is about to change, so the old index no longer points at the same promotion.
        selectedPosition = RecyclerView.NO_POSITION;

        if (version == SystemVersion.V1) {
            adapter.update(promotions);
        } else {
            // The checkout parameter is only tested for null; the rows are reparsed from this
            // activity's own checkoutModel field.
            if (checkout != null) {
                adapter.update(convertPromotions());
            }
        }
    }

    @Override
    public void onGiftsAvailable(CheckoutModel checkoutModel) {
        Intent intent = ChooseGiftActivity.Companion.createIntent(this, checkoutModel);
        // FORWARD_RESULT hands this activity's caller to the gift screen, so its result reaches
        // that caller after this activity finishes.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    /**
     * Fills the fields as a side effect and reports whether the chosen flow can run.
     */
    private boolean extrasAreValid(Bundle extras) {
        if (extras == null) {
            return false;
        }

        // A missing sequence number reads as 0, which makes the V1 check fail.
        numSeq = extras.getInt(EXTRA_NUM_SEQ);
        version = (SystemVersion) extras.getSerializable(EXTRA_SYSTEM_VERSION);
        promotions = extras.getParcelableArrayList(EXTRA_PROMOTIONS);
        checkoutModel = extras.getParcelable(EXTRA_CHECKOUT_MODEL);

        if (version == null) {
            return false;
        }

        // V1 needs a non-zero sequence number and a promotions list; other versions need only the
        // checkout model, whose raw JSON supplies the list.
        if (version == SystemVersion.V1) {
            return numSeq != 0 && promotions != null;
        } else {
            promotions = checkoutModel != null ? convertPromotions() : null;
            return checkoutModel != null;
        }
    }

    private void setUI() {
        Toolbar toolbar = findViewById(R.id.act_choose_promotion_tlb);
        setSupportActionBar(toolbar);
        setTitle(null);

        RecyclerView rcvPromotions = findViewById(R.id.act_choose_promotion_rcv);
        ListUtils.config(this, rcvPromotions);

        // The adapter receives the same promotions list that the confirm branch later reads by
        // selectedPosition.
        rcvPromotions.setAdapter(adapter = new OverlappingPromotionAdapter(this, promotions));

        findViewById(R.id.act_choose_promotion_btn_back).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    /**
     * Gson needs the parameterized ArrayList type to build PromotionModel elements rather than
     * generic maps.
     */
    private ArrayList<PromotionModel> convertPromotions() {
        final Type listType = TypeToken.getParameterized(ArrayList.class, PromotionModel.class).getType();
        return new Gson().fromJson(checkoutModel.getRawDataResult(), listType);
    }
}

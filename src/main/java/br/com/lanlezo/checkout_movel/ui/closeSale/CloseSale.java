/*
 * Drives the screen that closes a pre-sale. It reads the payment model and pre-sale identifiers
 * from the launching intent, loads the payment methods from the server as buttons, and keeps net
 * total, amount paid and amount left in step as discount, credits and payment options change.
 * Finalizing validates the model on the server, then charges each unpaid TEF option through the
 * configured card operator and converts the returned transaction on the server, re-entering
 * startCheckoutProcess until no unpaid TEF remains. It then asks for document and email, posts the
 * checkout, and shows a success dialog, or first fetches CRM campaigns and records the chosen one
 * when CRM bonus integration is on. Paid TEF options are reversed through the same operator plus a
 * cancel request, and child screens answer through onActivityResult, except Cappta, whose results
 * arrive through onNewIntent.
 */
package br.com.lanlezo.checkout_movel.ui.closeSale;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.requests.CheckoutRequests;
import br.com.lanlezo.checkout_movel.core.requests.ClientRequests;
import br.com.lanlezo.checkout_movel.core.requests.ContingencyOffline;
import br.com.lanlezo.checkout_movel.core.requests.PaymentMethodRequests;
import br.com.lanlezo.checkout_movel.core.requests.TefRequests;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.core.singletons.UserSession;
import br.com.lanlezo.checkout_movel.data.models.CapptaResponseModel;
import br.com.lanlezo.checkout_movel.data.models.Client;
import br.com.lanlezo.checkout_movel.data.models.PagSeguroTransaction;
import br.com.lanlezo.checkout_movel.data.models.PaymentModel;
import br.com.lanlezo.checkout_movel.data.models.PaymentOption;
import br.com.lanlezo.checkout_movel.data.models.PreSaleItem;
import br.com.lanlezo.checkout_movel.data.models.Receipt;
import br.com.lanlezo.checkout_movel.data.models.ServerConfigData;
import br.com.lanlezo.checkout_movel.data.models.SiTefTransaction;
import br.com.lanlezo.checkout_movel.data.models.TefPaymentParams;
import br.com.lanlezo.checkout_movel.data.models.TefPaymentReversalParams;
import br.com.lanlezo.checkout_movel.data.models.TerminalConfig;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmSaleWithBonusRequest;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmTotalSaleRequest;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.response.CrmCampaignResponse;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.response.CrmSaleWithBonusResponse;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmBonus;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmCampaign;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmCheckup;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.ui.CrmBonusService;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.ui.dialog.CampaignDialog;
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.models.CrmVendasTotaisDTO;
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.models.VndCrmBonus;
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.request.BonusCRMRequests;
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response.VndCrmBonusResponse;
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.ui.dialog.CampanhasPagSeguroDialog;
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity;
import br.com.lanlezo.checkout_movel.ui.closeSale.adapter.PaymentOptionAdapter;
import br.com.lanlezo.checkout_movel.ui.credits.CreditsAvailable;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;
import br.com.lanlezo.checkout_movel.ui.defineTef.DefineTefCardActivity;
import br.com.lanlezo.checkout_movel.ui.dialogs.ExitWithPayedTefDialog;
import br.com.lanlezo.checkout_movel.ui.dialogs.InformDocumentDialog;
import br.com.lanlezo.checkout_movel.ui.dialogs.InformEmailDialog;
import br.com.lanlezo.checkout_movel.ui.dialogs.InformReasonDialog;
import br.com.lanlezo.checkout_movel.ui.payment.PaymentOptionForm;
import br.com.lanlezo.checkout_movel.ui.preSale.PreSaleItems;
import br.com.lanlezo.checkout_movel.ui.preSale.PreSalesList;
import br.com.lanlezo.checkout_movel.ui.promotions.Promotions;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;
import br.com.lanlezo.checkout_movel.utils.CurrencyWatcher;
import br.com.lanlezo.checkout_movel.utils.LogHelper;
import br.com.lanlezo.checkout_movel.utils.PreferencesManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both campaign dialog listeners, so the dialogs it opens call back into this activity
 * with the chosen campaign, and handles its own button clicks through onClick.
 */
public class CloseSale  extends BaseActivity implements View.OnClickListener, CampanhasPagSeguroDialog.OnClickCampanhaListener, CampaignDialog.OnClickCampaignListener {

    /**
     * Request codes tell child-screen results apart in onActivityResult, so each value must stay
     * unique. REQUEST_CODE_CAPPTA is used for both Cappta payment and reversal launches, because
     * both answer through onNewIntent rather than a result.
     */
    private static final int REQUEST_CODE_CREDIT = 0;
    private static final int REQUEST_CODE_PROMOTIONS = 1;
    private static final int REQUEST_CODE_PAYMENT_OPTION = 2;
    private static final int REQUEST_CODE_CAPPTA = 3;
    private static final int REQUEST_CODE_DEFINE_TEF_CARD = 4;
    private static final int REQUEST_CODE_SITEF_PAYMENT = 5;
    private static final int REQUEST_CODE_SITEF_CANCELLATION = 6;
    private static final int REQUEST_CODE_PAG_SEGURO_PAYMENT = 7;
    private static final int REQUEST_CODE_PAG_SEGURO_CANCELLATION = 8;
    private static final int REQUEST_CODE_CRM_BONUS = 9;

    // UI.
    private SwitchCompat onlineSwitchView;
    private TextView onlineLabel;
    private TextView btnCredit;
    private TextView btnPromotions;
    private EditText edtDiscount;
    private EditText edtCredits;
    private EditText edtTotalToPay;
    private EditText edtTotalPayed;
    private TextView txtLeft;
    private TextView txtSelectedPaymentsLabel;
    private RecyclerView rcvPaymentOptions;
    private LinearLayout cntOptions;
    private CustomButton btnFinalize;

    // Payment options.
    private LinkedHashMap<String, PaymentOption> otherOptionsMap;

    // Values for calculating.
    private BigDecimal leftToPay = new BigDecimal("0");
    /**
     * Money values stay in BigDecimal. netTotal is grossTotal minus discount, credits and bonus,
     * floored at zero, and leftToPay is netTotal minus payed. Any path that changes one of these
     * must end in updateNetTotal or updateTotalPayed so the labels and button states stay current.
     */
    private BigDecimal credits = new BigDecimal("0");
    private BigDecimal discount = new BigDecimal("0");
    private BigDecimal bonus = new BigDecimal("0");
    private BigDecimal netTotal = new BigDecimal("0");
    private BigDecimal payed = new BigDecimal("0");

    // Set once the user chose to leave while a paid TEF had to be reversed.
    private boolean wasBackPressed = false;

    // Fields.
    private PaymentModel paymentModel;
    /**
     * Zero stands for a missing extra; onCreate finishes the screen when this is zero or the
     * payment model is absent.
     */
    private int numSeqPreSale;
    private int clientId;
    private int sellerCode;
    /**
     * Chooses where the success dialog returns: the pre-sale list normally, or PreSaleItems with
     * an exit flag when another app launched this screen.
     */
    private boolean wasCalledByAnotherApp;

    // Extra fields.
    private boolean dontInformDocument = false;
    /**
     * These flags are set when the user declines a prompt, so later runs of startCheckoutProcess
     * skip that prompt. They live only as long as this activity instance.
     */
    private boolean dontInformEmail = false;

    // Receipts.
    private final ArrayList<Receipt> siTefReceipts = new ArrayList<>();
    /**
     * onCreate replaces this with the intent's list, which is null when the extra is absent. Both
     * receipt lists are forwarded to the receipt screen by showReceiptActivity.
     */
    private ArrayList<PreSaleItem> preSaleItems = new ArrayList<>();

    // TEF.
    private TefPaymentReversalParams tefPaymentReversalParams;
    /**
     * Holds the TEF transaction being converted on the server. It is replaced by a fresh instance
     * after a single-option conversion, a null body, an HTTP failure or a transport failure.
     * tefPaymentReversalParams plays the same role for reversals and is rebuilt by each reversal
     * launcher.
     */
    private TefPaymentParams tefPaymentParams;

    // CRM.
    private CrmBonus crmBonus;
    /**
     * Both come from intent extras and may be null; onClickCampaign dereferences crmBonus and
     * crmCheckup without checks.
     */
    private CrmCheckup crmCheckup;

    // Crash reporting.
    final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    /**
     * Keeps the checkout response so showSuccess can read the NFe key later. An OkHttp
     * ResponseBody can be read only once, so only one consumer may call string() on it.
     */
    private ResponseBody receiptBody;

    /**
     * Reads all intent extras before any view work, binds views, seeds discount, bonus and credits
     * from the payment model, then computes totals and starts loading payment methods. The early
     * finish has to come before any paymentModel access below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_sale);

        // Starts with an empty params object because onNewIntent writes the Cappta result straight
        // into it and does not create one.
        this.tefPaymentParams = new TefPaymentParams();
        this.paymentModel = getIntent().getParcelableExtra("payment");
        this.numSeqPreSale = getIntent().getIntExtra("numSeqPreSale", 0);
        this.clientId = getIntent().getIntExtra("clientId", 0);
        this.sellerCode = getIntent().getIntExtra("sellerCode", 0);
        this.wasCalledByAnotherApp = getIntent().getBooleanExtra("wasCalledByAnotherApp", false);
        this.preSaleItems = getIntent().getParcelableArrayListExtra("EXTRA_PRE_SALE_ITEMS");

        // Without a payment model or a pre-sale number there is nothing to close, so the screen
        // finishes before any view is bound.
        if (paymentModel == null || numSeqPreSale == 0) {
            finish();
            return;
        }

        crmCheckup = getIntent().getParcelableExtra("crmCheckup");
        crmBonus = getIntent().getParcelableExtra("crmInfo");

        onlineSwitchView = findViewById(R.id.switchOnline);
        // The switch mirrors the stored offline-contingency preference, which defaults to false.
        onlineSwitchView.setChecked(PreferencesManager.getContingencyOffline
                (CloseSale.this,false));
        // Either direction saves the new state first. Turning the switch on then asks for a
        // reason, and turning it off notifies the server through deactivateOfflineChecked.
        onlineSwitchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                PreferencesManager.setContingencyOffline(getBaseContext(), b);
                if (b) {
                    showInformReasonDialog(b);
                }else{
                    deactivateOfflineChecked();
                }
            }
        });

        btnCredit = findViewById(R.id.act_close_sale_btn_credit);
        onlineLabel = findViewById(R.id.onlineLabel);
        btnPromotions = findViewById(R.id.act_close_sale_btn_promotion);
        edtDiscount = findViewById(R.id.act_close_sale_edt_discount);
        edtCredits = findViewById(R.id.act_close_sale_edt_credit);
        edtTotalToPay = findViewById(R.id.act_close_sale_edt_total_with_discount);
        edtTotalPayed = findViewById(R.id.act_close_sale_edt_total_installments);
        txtLeft = findViewById(R.id.act_close_sale_txt_left);
        txtSelectedPaymentsLabel = findViewById(R.id.act_close_sale_txt_selected_payments_label);
        rcvPaymentOptions = findViewById(R.id.act_close_sale_rcv_installments);
        cntOptions = findViewById(R.id.act_close_sale_cnt_options);
        btnFinalize = findViewById(R.id.act_close_sale_btn_finalize);

        // SAT mode hides the offline-contingency control; it is only made invisible, so it still
        // takes up its space.
        if(PreferencesManager.satMode){
            onlineLabel.setVisibility(View.INVISIBLE);
            onlineSwitchView.setVisibility(View.INVISIBLE);
        }

        // Promotions and discounts both seed discount from the model's discount total. A CRM bonus
        // is kept apart in bonus and locks manual discount editing, since both are subtracted
        // separately in updateNetTotal.
        if (paymentModel.hasPromotions()) {
            btnPromotions.setEnabled(true);
            discount = paymentModel.getDiscountTotal();
        }

        if (paymentModel.hasDiscounts()) {
            discount = paymentModel.getDiscountTotal();
            updateNetTotal();
        }

        if (paymentModel.hasBonusCrm()) {
            bonus = paymentModel.getBonusCrm();
            edtDiscount.setEnabled(false);
            updateNetTotal();
        }

        EditText edtTotalSale = findViewById(R.id.act_close_sale_edt_total_sale);
        edtTotalSale.setText(CurrencyUtils.getValueWithCurrency(CloseSale.this, paymentModel.getGrossTotal()));
        // Shows discount plus bonus; for example, a discount of 5.00 and a bonus of 10.00 display
        // 15.00, while bonus remains a separate value in the arithmetic.
        edtDiscount.setText(CurrencyUtils.formatValueToString(CurrencyUtils.DF_CURRENCY,discount.add(bonus)));
        // Each edit replaces discount with the typed value and recomputes totals. The promotions
        // button stays enabled and the key kept while the model has promotions; otherwise the
        // button is disabled and the key cleared.
        edtDiscount.addTextChangedListener(new CurrencyWatcher(edtDiscount, new CurrencyWatcher.OnCurrencyChangedListener() {

            @Override
            public void onCurrencyChanged(BigDecimal value) {
                if (paymentModel.hasPromotions()) {
                    String promotionKey = paymentModel.getPromotionKey();
                    btnPromotions.setEnabled(true);
                    paymentModel.setPromotionKey(promotionKey);
                    paymentModel.getDiscountTotal();
                } else {
                    btnPromotions.setEnabled(false);
                    paymentModel.setPromotionKey(null);
                }
                discount = value;
                updateNetTotal();
            }
        }));

        // Credits become editable only when the model has them. The watcher also receives gross
        // total minus the model's discount total; for example, gross 100.00 and discount 10.00
        // pass 90.00.
        if (paymentModel.hasCredits()) {
            this.credits = paymentModel.getCreditsTotal();
            btnCredit.setEnabled(true);
            edtCredits.setEnabled(true);
            edtCredits.addTextChangedListener(new CurrencyWatcher(edtCredits, paymentModel.getGrossTotal().subtract(paymentModel.getDiscountTotal()), new CurrencyWatcher.OnCurrencyChangedListener() {

                @Override
                public void onCurrencyChanged(BigDecimal value) {
                    credits = value;
                    updateNetTotal();
                }
            }));
        }

        btnCredit.setText(String.format(getString(R.string.label_credit_available_with_value),
                CurrencyUtils.getValueWithCurrency(this, credits)));

        // Writes zero when the model has no credits, so the field always shows a number.
        String formattedCredits = CurrencyUtils.formatValueToString(CurrencyUtils.DF_CURRENCY, paymentModel.hasCredits() ? paymentModel.getCreditsTotal() : new BigDecimal("0"));
        edtCredits.setText(formattedCredits);
        edtTotalPayed.setText(CurrencyUtils.getValueWithCurrency(CloseSale.this, new BigDecimal("0")));

        rcvPaymentOptions.setLayoutManager(new GridLayoutManager(CloseSale.this, 1));
        // The adapter wraps the model's own option list; each added option rebuilds it in
        // onActivityResult.
        rcvPaymentOptions.setAdapter(new PaymentOptionAdapter(CloseSale.this, paymentModel.getPaymentOptions()));

        findViewById(R.id.act_close_sale_btn_back).setOnClickListener(this);
        btnCredit.setOnClickListener(this);
        btnPromotions.setOnClickListener(this);
        btnFinalize.setOnClickListener(this);

        // Runs once more after every branch above so totals and the finalize button reflect the
        // starting values. The option buttons are built later and take their enabled state from
        // the leftToPay computed here.
        updateNetTotal();
        attemptToGetPaymentMethods();
    }

    /**
     * Cappta answers by reopening this activity with extras. "cappta" carries a payment result,
     * which updates the unpaid TEF in the model with its administrative code and is then converted
     * on the server. "cancelled" carries a reversal result, which completes the
     * tefPaymentReversalParams that callCapptaPaymentReversal created and posts it. Anything else
     * is shown as an error using the "error" extra.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            String capptaResult = intent.getStringExtra("cappta");
            String cancelResult = intent.getStringExtra("cancelled");
            if (capptaResult != null) {
                this.tefPaymentParams.setCapptaResponseModel(new Gson().fromJson(capptaResult, CapptaResponseModel.class));
                this.paymentModel.updateTef(this.tefPaymentParams.getCapptaResponseModel().getAdministrativeCode());

                attemptToConvertTef();
            } else if (cancelResult != null) {
                this.tefPaymentReversalParams.setCapptaResponseModel(new Gson().fromJson(cancelResult, CapptaResponseModel.class));

                attemptToPostPaymentReversal();
            } else {
                String error = intent.getStringExtra("error");
                onError(error);
            }
        }
    }

    /**
     * Results other than RESULT_OK are ignored entirely, so a cancelled child screen changes no
     * state. Each branch below reads data without a null check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CREDIT:
                String creditsValue = data.getStringExtra("credits_total");
                // A missing credits extra counts as zero; for example, "12.50" sets credits to
                // 12.50, and the net total drops by that much.
                this.credits = creditsValue == null ? new BigDecimal("0") : new BigDecimal(creditsValue);
                String formattedText = CurrencyUtils.formatValueToString(CurrencyUtils.DF_CURRENCY, this.credits);
                edtCredits.setText(formattedText);
                updateNetTotal();
                break;

            case REQUEST_CODE_PROMOTIONS:
                // nothing to do.
                break;

            case REQUEST_CODE_PAYMENT_OPTION:
                PaymentOption option = data.getParcelableExtra("option");
                // Appends the chosen option to the model list, rebuilds the adapter and adds the
                // option's total to payed. Discount editing locks once any option exists;
                // removePaymentOption unlocks it when the list is empty again and no CRM bonus
                // discount is present.
                this.paymentModel.getPaymentOptions().add(option);
                txtSelectedPaymentsLabel.setVisibility(View.VISIBLE);
                rcvPaymentOptions.setAdapter(new PaymentOptionAdapter(CloseSale.this, paymentModel.getPaymentOptions()));
                updateTotalPayed(option.getTotal(), true);

                this.edtDiscount.setEnabled(false);
                break;

            case REQUEST_CODE_CAPPTA:
                // Cappta results arrive through onNewIntent.
                break;

            case REQUEST_CODE_SITEF_PAYMENT:
                SiTefTransaction siTefTransaction = data.getParcelableExtra("EXTRA_SITEF_TRANSACTION");
                // Both receipts of each SiTef transaction are collected here and handed to the
                // receipt screen at the end.
                siTefReceipts.add(new Receipt(siTefTransaction.getReceiptStore(), siTefTransaction.getReceiptClient()));

                // SiTef and PagSeguro results are wrapped in TefPaymentParams. Its Cappta-shaped
                // response model supplies the administrative code, so every operator goes through
                // the same conversion call.
                this.tefPaymentParams = new TefPaymentParams(siTefTransaction);
                this.paymentModel.updateTef(this.tefPaymentParams.getCapptaResponseModel().getAdministrativeCode());
                attemptToConvertTef();
                break;

            case REQUEST_CODE_SITEF_CANCELLATION:
                SiTefTransaction cancelledSiTefTransaction = data.getParcelableExtra("EXTRA_SITEF_TRANSACTION");

                // Fills the reversal params created when the reversal was launched, then reports
                // the cancellation to the server.
                this.tefPaymentReversalParams.setRequisitionFromSiTef(cancelledSiTefTransaction);
                this.tefPaymentReversalParams.setCapptaResponseModelFromSiTef(cancelledSiTefTransaction);

                attemptToPostPaymentReversal();
                break;

            case REQUEST_CODE_PAG_SEGURO_PAYMENT:
                PagSeguroTransaction payment = data.getParcelableExtra("EXTRA_PAG_SEGURO_PAYMENT");
                this.tefPaymentParams = new TefPaymentParams(payment);
                this.paymentModel.updateTef(this.tefPaymentParams.getCapptaResponseModel().getAdministrativeCode());
                attemptToConvertTef();
                break;

            case REQUEST_CODE_PAG_SEGURO_CANCELLATION:
                PagSeguroTransaction cancelledPagSeguroTransaction = data.getParcelableExtra("EXTRA_PAG_SEGURO_PAYMENT");
                this.tefPaymentReversalParams.setRequisitionFromPagSeguro(cancelledPagSeguroTransaction);
                this.tefPaymentReversalParams.setCapptaResponseModelFromPagSeguro(cancelledPagSeguroTransaction);
                attemptToPostPaymentReversal();
                break;

            case REQUEST_CODE_CRM_BONUS:
                // Adds the returned bonus to the model's discount total and shows that total in
                // the discount field; for example, a stored 5.00 plus a 3.00 bonus displays 8.00.
                // The discount field itself is set to the bonus value alone.
                final float value = data.getFloatExtra("bonus", 0);
                this.discount = new BigDecimal(value);
                paymentModel.setDiscountTotal(paymentModel.getDiscountTotal().add(new BigDecimal(value)).toPlainString());
                edtDiscount.setText(CurrencyUtils.formatValueToString(CurrencyUtils.DF_CURRENCY,
                        paymentModel.hasDiscounts() ? paymentModel.getDiscountTotal() : new BigDecimal("0")));
                updateNetTotal();
                break;

            case REQUEST_CODE_DEFINE_TEF_CARD:
                // The user chose which card option the TEF maps to. The customer receipt is taken
                // from the pending params before they are reset, and checkout then resumes so any
                // further unpaid TEF is charged.
                PaymentOption payedTef = data.getParcelableExtra("tef");
                payedTef.setReceipt(this.tefPaymentParams.getCapptaResponseModel().getCustomerReceipt());
                this.paymentModel.replaceTef(payedTef);
                this.tefPaymentParams = new TefPaymentParams();
                startCheckoutProcess();
                break;

            default:
                break;
        }
    }

    /**
     * The back button may trigger TEF reversal instead of leaving. The finalize button starts
     * server validation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_close_sale_btn_back:
                attemptToExit();
                break;

            case R.id.act_close_sale_btn_credit:
                Intent intent = new Intent(CloseSale.this, CreditsAvailable.class);
                intent.putExtra("clientId", this.clientId);
                startActivityForResult(intent, REQUEST_CODE_CREDIT);
                break;

            case R.id.act_close_sale_btn_promotion:
                // Promotions is started without expecting a result, which matches the empty
                // REQUEST_CODE_PROMOTIONS branch.
                Intent promotions = new Intent(CloseSale.this, Promotions.class);
                promotions.putExtra("promotionKey", this.paymentModel.getPromotionKey());
                startActivity(promotions);
                break;

            case R.id.act_close_sale_btn_finalize:
                validateCheckout();
                break;
        }
    }

    /**
     * A paid TEF must be reversed before leaving. The first time, a confirmation dialog asks. Once
     * confirmed, wasBackPressed stays true, and each successful reversal's OK button calls back
     * here, so the next paid TEF is reversed without asking until none is left and the screen
     * finishes.
     */
    private void attemptToExit() {
        final PaymentOption payedTef = this.paymentModel.getPayedTef();
        if (payedTef != null) {
            if (!wasBackPressed) {
                new ExitWithPayedTefDialog(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        wasBackPressed = true;
                        continueWithTefPaymentReversal(payedTef);
                    }
                }).show();
            } else {
                wasBackPressed = true;
                continueWithTefPaymentReversal(payedTef);
            }
        } else {
            finish();
        }
    }

    /**
     * leftToPay goes negative when payments exceed the net total; for example, net 50.00 with
     * 60.00 paid gives -10.00. Every total change ends here so the buttons follow it.
     */
    public void updateLeftToPay() {
        leftToPay = netTotal.subtract(payed);

        txtLeft.setText(String.format(
                getString(R.string.left),
                CurrencyUtils.getValueWithCurrency(CloseSale.this, leftToPay)));

        changeButtonState();
    }

    /**
     * Example: gross 100.00 minus discount 10.00, credits 20.00 and bonus 5.00 gives 65.00. When
     * deductions exceed gross, the net is clamped to zero instead of going negative.
     */
    private void updateNetTotal() {
        netTotal = this.paymentModel.getGrossTotal();
        netTotal = netTotal.subtract(discount);
        netTotal = netTotal.subtract(credits);
        netTotal = netTotal.subtract(bonus);

        if (netTotal.compareTo(new BigDecimal("0")) < 0) {
            netTotal = new BigDecimal("0");
        }

        edtTotalToPay.setText(CurrencyUtils.getValueWithCurrency(CloseSale.this, netTotal));
        updateLeftToPay();
    }

    /**
     * isSum false subtracts, as removePaymentOption does. The result is clamped at zero; for
     * example, 30.00 paid minus a 40.00 option becomes 0.00.
     */
    public void updateTotalPayed(BigDecimal value, boolean isSum) {
        if (isSum) {
            payed = payed.add(value);
        } else {
            payed = payed.subtract(value);
        }

        //evitar que seja negativo
        if (payed.compareTo(new BigDecimal("0")) < 0) {
            payed = new BigDecimal("0");
        }

        edtTotalPayed.setText(CurrencyUtils.getValueWithCurrency(CloseSale.this, payed));

        updateLeftToPay();
    }

    /**
     * Removes the option from the model list, hides the "selected payments" label when the list is
     * empty, and lowers the amount paid by the option's total.
     */
    public void removePaymentOption(PaymentOption option) {
        paymentModel.getPaymentOptions().remove(option);
        txtSelectedPaymentsLabel.setVisibility(paymentModel.getPaymentOptions().isEmpty() ? View.GONE : View.VISIBLE);
        // Discount editing returns only when no options remain and either there is no CRM bonus or
        // the model's discount total is zero. A bonus with a non-zero discount keeps it locked.
        boolean discountIsZero = this.paymentModel.getDiscountTotal().signum() == 0;
        if(!paymentModel.hasBonusCrm() || discountIsZero){
            edtDiscount.setEnabled(paymentModel.getPaymentOptions().isEmpty());
        }else{
            edtDiscount.setEnabled(false);
        }
        updateTotalPayed(option.getTotal(), false);
    }

    /**
     * Loads the payment methods as a raw JSON array and turns it into option buttons. A null body,
     * unreadable JSON or an HTTP failure all end in an error, and the loading dialog is dismissed
     * first in every path.
     */
    private void attemptToGetPaymentMethods() {
        showLoadingDialog();

        Call<ResponseBody> call = RetrofitClient.getInstanceWithAuth().create(PaymentMethodRequests.class).getPaymentMethods();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                dismissLoadingDialog();

                if (response.isSuccessful()) {
                    ResponseBody body = response.body();

                    if (body == null) {
                        onError(null);
                        return;
                    }

                    try {
                        // Each element must carry codigo, descricao, condicao, classificacao, tef,
                        // pos, outras and valorTotal with matching types. One bad element throws
                        // JSONException and drops the whole list.
                        JSONArray array = new JSONArray(body.string());
                        ArrayList<PaymentOption> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            PaymentOption option = new PaymentOption(null, null);
                            option.setCode(jsonObject.getInt("codigo"));
                            option.setDescription(jsonObject.getString("descricao"));
                            option.setCondition(jsonObject.getString("condicao"));
                            option.setType(jsonObject.getString("classificacao"));
                            option.setTef(jsonObject.getBoolean("tef"));
                            option.setPos(jsonObject.getBoolean("pos"));
                            // ordem may be JSON null and is kept as null rather than failing.
                            option.setOrder(jsonObject.isNull("ordem") ? null : jsonObject.getInt("ordem"));
                            option.setOthers(jsonObject.getBoolean("outras"));
                            option.setTotal(jsonObject.getString("valorTotal"));

                            list.add(option);
                        }

                        addPaymentOptions(list);
                    } catch (IOException | JSONException e) {
                        crashlytics.recordException(e);
                        // Falls back to the localized message when the plain message is null; both
                        // can still be null, and the error is then shown without text.
                        String errorMessage = e.getMessage() != null ? e.getMessage() : e.getLocalizedMessage();
                        onError(errorMessage);
                    }
                } else {
                    handleRequestFailure(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                crashlytics.recordException(t);

                dismissLoadingDialog();
                String errorMessage = t.getMessage() != null ? t.getMessage() : t.getLocalizedMessage();
                onError(errorMessage);
            }
        });
    }

    /**
     * Lays out one button per regular option, flowing them into horizontal rows that wrap when the
     * next button would reach the screen width minus both side margins. Options flagged as others
     * go into otherOptionsMap by description and are reached through one extra button. Among
     * others, a repeated description replaces the earlier entry.
     */
    private void addPaymentOptions(List<PaymentOption> paymentOptions) {
        this.otherOptionsMap = new LinkedHashMap<>();

        cntOptions.removeAllViews();
        LinearLayout line = new LinearLayout(CloseSale.this);
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        line.setOrientation(LinearLayout.HORIZONTAL);

        int margin = getResources().getDimensionPixelSize(R.dimen.spacing_small);

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        // Each row has the screen width minus a margin on each side; for example, a 1080 px screen
        // with an 8 px margin leaves 1064 px.
        int width = size.x - (2 * margin);
        int x = 0;
        boolean hasOthers = false;

        for (int i = 0; i < paymentOptions.size(); i++) {
            PaymentOption paymentOption = paymentOptions.get(i);
            // Options in the "others" group get no button of their own and are only listed in the
            // dialog behind the "others" button.
            if (paymentOption.isOthers()) {
                this.otherOptionsMap.put(paymentOption.getDescription(), paymentOption);
                hasOthers = true;
                continue;
            }

            TextView button = getOptionButton(paymentOption.getDescription());
            button.setTag(paymentOption);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPaymentForm((PaymentOption) v.getTag());
                }
            });

            // measure(0, 0) uses unspecified specs, so the button's natural width is known before
            // placement. For example, x at 900 with a 150 px button and an 8 px margin gives 1058,
            // which is under 1064, so the button stays on the row; a 200 px button would start a
            // new one.
            button.measure(0, 0);
            int buttonWidth = button.getMeasuredWidth();
            int totalWidth = buttonWidth + margin + x;
            if (totalWidth < width) {
                line.addView(button);
                x = totalWidth;
            } else {
                // The full row is committed, and a new row with a top margin starts with this
                // button. x restarts at this button's width plus one margin.
                cntOptions.addView(line);
                line = new LinearLayout(CloseSale.this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, margin, 0, 0);
                line.setLayoutParams(params);
                line.addView(button);
                x = buttonWidth + margin;
            }
        }

        if (hasOthers) {
            TextView button = getOptionButton(getString(R.string.others));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CloseSale.this, R.style.DialogTheme);
                    builder.setTitle(R.string.others);
                    builder.setItems(
                            otherOptionsMap.keySet().toArray(new String[otherOptionsMap.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    callPaymentForm((PaymentOption) otherOptionsMap.values().toArray()[i]);
                                    dialogInterface.dismiss();
                                }
                            });
                    builder.setCancelable(true);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });

            button.measure(0, 0);
            int buttonWidth = button.getMeasuredWidth();
            int totalWidth = buttonWidth + margin + x;
            if (totalWidth < width) {
                line.addView(button);
            } else {
                cntOptions.addView(line);
                line = new LinearLayout(CloseSale.this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, margin, 0, 0);
                line.setLayoutParams(params);
                line.addView(button);
            }
        }

        // The last row is always added, even an empty one when no options came back.
        cntOptions.addView(line);
    }

    /**
     * A button starts enabled only when something is left to pay, the same rule changeButtonState
     * applies on every later total change.
     */
    private TextView getOptionButton(String text) {
        int margin = getResources().getDimensionPixelSize(R.dimen.spacing_small);
        TextView button = new TextView(new ContextThemeWrapper(CloseSale.this, R.style.Button));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, margin, 0);
        button.setLayoutParams(params);
        button.setText(text);
        button.setMaxLines(1);
        button.setEnabled(leftToPay.compareTo(new BigDecimal("0")) == 1);
        return button;
    }

    /**
     * Finalize is enabled only when leftToPay is zero or negative, and option buttons only when it
     * is positive. The loop casts every child of cntOptions to a row of TextViews, which is the
     * structure addPaymentOptions builds.
     */
    private void changeButtonState() {
        boolean enabled = leftToPay.compareTo(new BigDecimal("0")) == 1;
        btnFinalize.setEnabled(!enabled);

        for (int l = 0; l < cntOptions.getChildCount(); l++) {
            LinearLayout line = (LinearLayout) cntOptions.getChildAt(l);
            for (int c = 0; c < line.getChildCount(); c++) {
                TextView text = (TextView) line.getChildAt(c);
                text.setEnabled(enabled);
            }
        }
    }

    /**
     * The form receives leftToPay as a plain decimal string. The option it returns comes back
     * under REQUEST_CODE_PAYMENT_OPTION.
     */
    private void callPaymentForm(PaymentOption paymentOption) {
        Intent intent = new Intent(CloseSale.this, PaymentOptionForm.class);
        intent.putExtra("leftToPay", leftToPay.toString());
        intent.putExtra("option", paymentOption);
        startActivityForResult(intent, REQUEST_CODE_PAYMENT_OPTION);
    }

    /**
     * Copies the screen's credits, discount and net total into the model before sending, so the
     * server validates the current figures.
     */
    private void validateCheckout() {
        this.paymentModel.setCreditsTotal(this.credits.toPlainString());
        this.paymentModel.setDiscountTotal(this.discount.toPlainString());
        this.paymentModel.setNetTotal(this.netTotal.toPlainString());

        showLoadingDialog();

        Call<ResponseBody> call = RetrofitClient.getInstanceWithAuth().create(CheckoutRequests.class)
                .validate(this.numSeqPreSale, this.paymentModel);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                dismissLoadingDialog();

                // A 404 is handled like success and checkout goes ahead. Other failures show the
                // server's descricao when the error body is JSON and has one, or an untitled error
                // otherwise.
                if (response.isSuccessful() || response.code() == 404) {
                    startCheckoutProcess();
                } else {
                    ResponseBody responseBody = response.errorBody();

                    if (responseBody == null) {
                        onError(null);
                        return;
                    }

                    String error = null;

                    try {
                        JSONObject object = new JSONObject(responseBody.string());
                        if (object.has("descricao")) {
                            error = object.getString("descricao");
                        }
                    } catch (JSONException e) {
                        crashlytics.recordException(e);
                        e.printStackTrace();
                    } catch (IOException e) {
                        crashlytics.recordException(e);
                        e.printStackTrace();
                    }

                    onError(error);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                crashlytics.recordException(t);
                dismissLoadingDialog();
                onError(t.getMessage());
                LogHelper.logEvent(t.getMessage());
            }
        });
    }

    /**
     * Entry point that is re-run after each TEF conversion. While the model has an unpaid TEF,
     * that TEF is charged and the method returns, so client details are fetched only once every
     * TEF is paid. The document prompt, the email prompt or checkout then follows, depending on
     * which prompts were already declined.
     */
    private void startCheckoutProcess() {
        PaymentOption unpayedTef = this.paymentModel.getUnpayedTef();
        if (unpayedTef != null) {
            continueWithTefPayment(unpayedTef);
            return;
        }

        showLoadingDialog();

        Call<Client> call = RetrofitClient.getInstanceWithAuth().create(ClientRequests.class).getClientDetails(this.clientId);
        call.enqueue(new Callback<Client>() {
            @Override
            public void onResponse(@NonNull Call<Client> call, @NonNull Response<Client> response) {
                dismissLoadingDialog();

                if (response.isSuccessful()) {
                    Client client = response.body();
                    if (client == null) {
                        onError(null);
                        return;
                    }

                    // After the document prompt is declined, the email prompt here does not check
                    // isAskEmail; inside the document dialog, email is asked only when the model
                    // requests it.
                    if (!dontInformDocument) {
                        showInformDocumentDialog(client);
                    } else if (!dontInformEmail) {
                        showInformEmailDialog(client);
                    } else {
                        attemptToCheckout();
                    }
                } else {
                    handleRequestFailure(response);
                }
            }

            @Override
            public void onFailure(Call<Client> call, @NonNull Throwable t) {
                crashlytics.recordException(t);
                dismissLoadingDialog();
                onError(t.getMessage());
                LogHelper.logEvent(t.getMessage());
            }
        });
    }

    /**
     * Prefills the client's CPF. A given document is stored on the model. Declining clears it and
     * sets dontInformDocument, so a later run skips this prompt. Either answer then goes to email
     * or checkout.
     */
    private void showInformDocumentDialog(Client client) {
        final InformDocumentDialog dialog = new InformDocumentDialog(this, client.getData().getCpf(), new InformDocumentDialog.OnOptionSelected() {
            @Override
            public void onDocumentInformed(String document) {
                paymentModel.setRecipientDocument(document);

                if (paymentModel.isAskEmail() && !dontInformEmail) {
                    showInformEmailDialog(client);
                } else {
                    attemptToCheckout();
                }
            }

            @Override
            public void onDocumentNotInformed() {
                paymentModel.setRecipientDocument(null);
                dontInformDocument = true;

                if (paymentModel.isAskEmail() && !dontInformEmail) {
                    showInformEmailDialog(client);
                } else {
                    attemptToCheckout();
                }
            }
        });

        dialog.show();
    }

    /**
     * Prefills the client's email. Either answer ends in attemptToCheckout; declining also sets
     * dontInformEmail for later runs.
     */
    private void showInformEmailDialog(Client client) {
        final InformEmailDialog dialog = new InformEmailDialog(this, client.getData().getEmail(), new InformEmailDialog.OnOptionSelected() {
            @Override
            public void onEmailInformed(String email) {
                paymentModel.setReceiverEmail(email);
                attemptToCheckout();
            }

            @Override
            public void onEmailNotInformed() {
                paymentModel.setReceiverEmail(null);
                dontInformEmail = true;
                attemptToCheckout();
            }
        });

        dialog.show();
    }


    /**
     * Shown when offline contingency is turned on. A given reason sets the receiver email to "-".
     * Declining clears the email, stops later email prompts and turns the switch back off, which
     * also notifies the server.
     */
    private void showInformReasonDialog(boolean b) {
        final InformReasonDialog dialog = new InformReasonDialog(this, b, new InformReasonDialog.OnOptionSelected() {
            @Override
            public void onDocumentInformed(String message) {
                paymentModel.setReceiverEmail("-");
            }

            @Override
            public void onDocumentNotInformed() {
                paymentModel.setReceiverEmail(null);
                dontInformEmail = true;
                deactivateOfflineChecked();
            }
        });

        dialog.show();
    }

    private void deactivateOfflineChecked(){
        // Unchecking fires the switch listener, which saves the preference as false and calls
        // this method again to send the request.
        if (this.onlineSwitchView.isChecked()) {
            this.onlineSwitchView.setChecked(false);
            return;
        }

        // Only reached with the switch already off. The server is notified, and failures are only
        // logged and recorded, never shown.
        Call<Void> call = RetrofitClient.getInstanceWithAuth().create(ContingencyOffline.class).sendMessage();
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if(!response.isSuccessful()){
                    LogHelper.logEvent(response.message());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                crashlytics.recordException(t);
                LogHelper.logEvent(t.getMessage());
            }
        });
    }
    /**
     * Only Cappta starts a charge here. PagSeguro shows an untitled error, and any other operator
     * does nothing, leaving checkout paused with the TEF still unpaid.
     */
    private void continueWithTefPayment(PaymentOption payedTef) {
        switch (UserSession.getInstance().getTefOperator()) {
            case CAPPTA:
                callCapptaPayment(payedTef);
                break;

            case PAG_SEGURO:
                onError(null);
                break;

            default:
                break;
        }
    }

    /**
     * Public entry for reversing a paid TEF. Cappta and PagSeguro each launch their reversal, and
     * any other operator does nothing.
     */
    public void continueWithTefPaymentReversal(PaymentOption tef) {
        switch (UserSession.getInstance().getTefOperator()) {
            case CAPPTA:
                callCapptaPaymentReversal(tef);
                break;

            case PAG_SEGURO:
                callPagSeguroPaymentReversal(tef);
                break;

            default:
                break;
        }
    }

    private void callCapptaPayment(PaymentOption option) {
        TerminalConfig config = PreferencesManager.getTerminalConfig(this);
        if (config == null) {
            return;
        }

        try {
            JSONObject object = new JSONObject();
            object.put("budget", this.paymentModel.getBudged());
            object.put("scheme", "br.com.lanlezo.checkout_movel");
            object.put("authKey", config.getAuthKey());
            // The amount goes out as cents in text form, and paymentId as the seconds value from
            // getDateDiff.
            object.put("amount", String.valueOf(option.getTotalInCents()));
            object.put("paymentId", String.valueOf(getDateDiff()));

            // Condition "AVista" maps to debit without installment fields. Any other condition
            // maps to credit with the installment count and installment type.
            if (option.getCondition().equals("AVista")) {
                object.put("paymentType" , "debit");
            } else {
                object.put("paymentType", "credit");
                object.put("installments", String.valueOf(option.getInstallmentsQtt()));
                object.put("installmentType", String.valueOf(option.getInstallmentType()));
            }

            this.tefPaymentParams.setRequisition(new Gson().fromJson(object.toString(), TefPaymentParams.Requisition.class));

            // The link's paymentId parameter carries the whole JSON object string, not the numeric
            // id alone.
            Uri.Builder builder = new Uri.Builder()
                    .scheme("cappta")
                    .authority("payment")
                    .appendQueryParameter("scheme", object.getString("scheme"))
                    .appendQueryParameter("authKey", object.getString("authKey"))
                    .appendQueryParameter("paymentId", object.toString())
                    .appendQueryParameter("amount", object.getString("amount"));

            if (option.getCondition().equals("AVista")) {
                builder.appendQueryParameter("paymentType", object.getString("paymentType"));
            } else {
                builder.appendQueryParameter("paymentType", object.getString("paymentType"))
                        .appendQueryParameter("installments", object.getString("installments"))
                        .appendQueryParameter("installmentType", object.getString("installmentType"));
            }

            Uri uri = builder.build();
            // Cappta replies through onNewIntent. ActivityNotFoundException means no app handles
            // the cappta scheme and is shown as warning_no_app.
            startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), REQUEST_CODE_CAPPTA);
        } catch (ActivityNotFoundException e) {
            crashlytics.recordException(e);
            onError(getString(R.string.warning_no_app));
            LogHelper.logEvent(e.getMessage());
        } catch (JSONException e) {
            crashlytics.recordException(e);
            this.onError(e.getMessage());
            LogHelper.logEvent(e.getMessage());
        }
    }

    /**
     * Creates fresh reversal params holding the budget and a requisition with the option's
     * administrative code before launching, because onNewIntent and attemptToPostPaymentReversal
     * read them later. Without a terminal configuration, nothing happens.
     */
    public void callCapptaPaymentReversal(PaymentOption tef) {
        TerminalConfig config = PreferencesManager.getTerminalConfig(this);
        if (config == null) {
            return;
        }

        // The params must be created before the launch, because the Cappta reply in onNewIntent
        // writes into them.
        this.tefPaymentReversalParams = new TefPaymentReversalParams();
        this.tefPaymentReversalParams.setBudget(this.paymentModel.getBudged());

        try {
            JSONObject object = new JSONObject();
            object.put("scheme", "br.com.lanlezo.checkout_movel");
            object.put("authKey", config.getAuthKey());
            object.put("administrativeCode", tef.getAdministrativeCode());
            this.tefPaymentReversalParams.setRequisition(new Gson().fromJson(object.toString(), TefPaymentReversalParams.Requisition.class));

            Uri uri = new Uri.Builder()
                    .scheme("cappta")
                    .authority("payment-reversal")
                    .appendQueryParameter("scheme", object.getString("scheme"))
                    .appendQueryParameter("authKey", object.getString("authKey"))
                    .appendQueryParameter("administrativeCode", object.getString("administrativeCode"))
                    .appendQueryParameter("administrativePassword", "<ADMINISTRATIVE_PASSWORD>")
                    .build();

            startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), REQUEST_CODE_CAPPTA);
        } catch (ActivityNotFoundException e) {
            crashlytics.recordException(e);
            onError(getString(R.string.warning_no_app));
            LogHelper.logEvent(e.getMessage());
        } catch (JSONException e) {
            crashlytics.recordException(e);
            this.onError(e.getMessage());
            LogHelper.logEvent(e.getMessage());
        }
    }

    /**
     * Builds a PagSeguro charge from the option and launches it for
     * REQUEST_CODE_PAG_SEGURO_PAYMENT; the result returns as a PagSeguroTransaction extra.
     */
    private void callPagSeguroPayment(PaymentOption option) {
        // "AVista" gives payment type 2 and installment type 1. Any other condition gives payment
        // type 1, with installment type 3 when the option's installment type is 1 and 2 otherwise.
        // For example, credit with type 1 and three installments sends 1, 3 and 3.
        int paymentType = option.getCondition().equals("AVista") ? 2 : 1;
        int installmentType;
        if (option.getCondition().equals("AVista")) {
            installmentType = 1;
        } else {
            installmentType = option.getInstallmentType() == 1 ? 3 : 2;
        }

        PagSeguroTransaction transaction = new PagSeguroTransaction();
        transaction.setPaymentType(paymentType);
        transaction.setAmount(option.getTotalInCents());
        transaction.setInstallmentType(installmentType);
        transaction.setInstallment(option.getInstallmentsQtt());

        // Setting the package resolves the action only within this application, so the PagSeguro
        // handling screen is part of this app.
        Intent intent = new Intent("br.com.uol.pagseguro.PAYMENT");
        intent.setPackage("br.com.lanlezo.checkout_movel");
        intent.putExtra("EXTRA_PAG_SEGURO_PAYMENT", transaction);
        intent.putExtra("EXTRA_IS_REVERSAL", false);

        startActivityForResult(intent, REQUEST_CODE_PAG_SEGURO_PAYMENT);
    }

    /**
     * The administrative code is stored as "transactionId|transactionCode"; for example, "A1|B2"
     * splits into "A1" and "B2". Any other number of parts shows an error without launching.
     */
    private void callPagSeguroPaymentReversal(PaymentOption tef) {
        this.tefPaymentReversalParams = new TefPaymentReversalParams();
        this.tefPaymentReversalParams.setBudget(this.paymentModel.getBudged());

        PagSeguroTransaction transaction = new PagSeguroTransaction();
        String[] pair = tef.getAdministrativeCode().split("\\|");
        if (pair.length != 2) {
            onError(null);
            return;
        }

        transaction.setTransactionId(pair[0]);
        transaction.setTransactionCode(pair[1]);

        Intent intent = new Intent("br.com.uol.pagseguro.PAYMENT");
        intent.setPackage("br.com.lanlezo.checkout_movel");
        intent.putExtra("EXTRA_PAG_SEGURO_PAYMENT", transaction);
        intent.putExtra("EXTRA_IS_REVERSAL", true);
        startActivityForResult(intent, REQUEST_CODE_PAG_SEGURO_CANCELLATION);
    }

    /**
     * Sends the captured transaction to the server, which answers with candidate payment options.
     * One option is applied directly with its customer receipt, and checkout resumes. Several
     * options let the user pick in DefineTefCardActivity. None shows an error.
     */
    private void attemptToConvertTef() {
        LogHelper.logEvent(tefPaymentParams.toString());

        showLoadingDialog();

        Call<ArrayList<PaymentOption>> call = RetrofitClient.getInstanceWithAuth().create(PaymentMethodRequests.class)
                .convertTef(paymentModel.getBudged(), this.tefPaymentParams);

        call.enqueue(new Callback<ArrayList<PaymentOption>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<PaymentOption>> call, @NonNull Response<ArrayList<PaymentOption>> response) {
                dismissLoadingDialog();

                if (response.isSuccessful()) {
                    ArrayList<PaymentOption> options = response.body();

                    // A null body resets the params, but an empty list does not, so an empty list
                    // leaves the last transaction in place.
                    if (options == null) {
                        tefPaymentParams = new TefPaymentParams();
                        onError(null);
                        return;
                    }

                    if (options.isEmpty()) {
                        onError(null);
                    } else {
                        // With a single match there is no choice to make, so the paid option
                        // replaces the unpaid TEF in the model right away.
                        if (options.size() == 1) {
                            PaymentOption payedTef = options.get(0);
                            payedTef.setReceipt(tefPaymentParams.getCapptaResponseModel().getCustomerReceipt());
                            paymentModel.replaceTef(payedTef);
                            tefPaymentParams = new TefPaymentParams();
                            startCheckoutProcess();
                        } else {
                            Intent intent = new Intent(CloseSale.this, DefineTefCardActivity.class);
                            intent.putExtra("params", tefPaymentParams);
                            intent.putParcelableArrayListExtra("options", options);
                            startActivityForResult(intent, REQUEST_CODE_DEFINE_TEF_CARD);
                        }
                    }
                } else {
                    tefPaymentParams = new TefPaymentParams();
                    handleRequestFailure(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<PaymentOption>> call, @NonNull Throwable t) {
                crashlytics.recordException(t);
                dismissLoadingDialog();
                tefPaymentParams = new TefPaymentParams();
                onError(t.getMessage());
                LogHelper.logEvent(t.getMessage());
            }
        });
    }

    /**
     * Builds a VndCrmBonus from intent extras (missing ints become -1 and a missing balance 0),
     * the store from the server config, and the model's totals, then posts it. Success chains to
     * callTotalSales. Failure toasts and still shows the success dialog.
     */
    @Override
    public void onClickCampanha(CrmCampaign model) {

        showLoadingDialog();

        ArrayList<String> sellers = new ArrayList<>();
        sellers.add(getIntent().getStringExtra("sellerName"));

        // Rounds the balance half-up to two places; for example, 7.456 becomes 7.46.
        Float saldo = getIntent().getFloatExtra("saldoBonus", 0);
        double saldoBonus = BigDecimal.valueOf(saldo)
                .setScale(2, RoundingMode.HALF_UP)
                .doubleValue();

        ServerConfigData data = PreferencesManager.getServerConfigData(CloseSale.this);
        // requireNonNull throws NullPointerException when no server configuration has been saved.
        String nomeOperador = Objects.requireNonNull(data).getStore();


        // The net total is parsed with Double.valueOf from the string that validateCheckout stored
        // on the model.
        VndCrmBonus vndCrmBonus = new VndCrmBonus(nomeOperador,
                getIntent().getIntExtra("clientId", -1),
                this.paymentModel.getGrossTotal().doubleValue(),
                Double.valueOf(this.paymentModel.getNetTotal()),
                this.paymentModel.getBudged(),
                -1,
                -1,
                String.valueOf(getIntent().getIntExtra("lojaId", -1)),
                String.valueOf(getIntent().getIntExtra("customerId", -1)),
                getIntent().getStringExtra("sms"),
                getIntent().getBooleanExtra("pinMaster", false),
                getIntent().getStringExtra("idsBonus"),
                model.getId(),
                saldoBonus,
                "0",
                getIntent().getIntExtra("qtdItems",0),
                sellers,
                Objects.requireNonNull(PreferencesManager.getServerConfigData(CloseSale.this)).getTerminal(),
                "-1",
                this.numSeqPreSale);

        // The loading dialog stays up across this call and the follow-up in callTotalSales; it is
        // dismissed only when the chain ends.
        BonusCRMRequests service = RetrofitClient.getInstanceWithAuth().create(BonusCRMRequests.class);
        service.finishBonusCRM(vndCrmBonus).enqueue(new Callback<VndCrmBonusResponse>() {
            @Override
            public void onResponse(Call<VndCrmBonusResponse> call, Response<VndCrmBonusResponse> response) {
                if (response.isSuccessful()) {
                    callTotalSales(vndCrmBonus, response.body());
                } else {
                    dismissLoadingDialog();
                    Toast.makeText(CloseSale.this, "Erro ao finalizar a compra", Toast.LENGTH_LONG).show();
                    showCheckoutSuccessfulDialog();
                }
            }

            @Override
            public void onFailure(Call<VndCrmBonusResponse> call, Throwable t) {
                crashlytics.recordException(t);
                dismissLoadingDialog();
                Toast.makeText(CloseSale.this, "Erro ao finalizar a compra", Toast.LENGTH_LONG).show();
                showCheckoutSuccessfulDialog();
            }
        });
    }

    /**
     * Second step of the CRM flow. It reports the gross value and item count of the request,
     * together with the bonus and order ids from the first reply. Success closes loading and shows
     * the success dialog. Failure only toasts, leaving the user on this screen.
     */
    private void callTotalSalesAndroid(CrmSaleWithBonusRequest vndCrmBonus, CrmSaleWithBonusResponse body) {
        CrmTotalSaleRequest crmTotalSale = new CrmTotalSaleRequest(
                vndCrmBonus.getGrossValue(),
                vndCrmBonus.getQuantityItems(),
                "",
                "",
                body.getBonusId(),
                body.getOrderId(),
                vndCrmBonus

        );
        // On success, loadingDialog is dismissed directly instead of through dismissLoadingDialog.
        CrmBonusService service = RetrofitClient.getInstanceWithAuth().create(CrmBonusService.class);
        service.getTotalSale(crmTotalSale).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response.isSuccessful()) {
                    loadingDialog.dismiss();
                    showCheckoutSuccessfulDialog();
                    return;
                }
                dismissLoadingDialog();

                Toast.makeText(CloseSale.this, "Erro ao finalizar vendas totais", Toast.LENGTH_LONG).show();

            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                crashlytics.recordException(new Exception(t.getMessage()));
                dismissLoadingDialog();
                Toast.makeText(CloseSale.this, "Erro ao finalizar vendas totais", Toast.LENGTH_LONG).show();

            }
        });

    }

    /**
     * Second step of the PagSeguro campaign flow, with the same shape as callTotalSalesAndroid.
     * Success goes to the receipt screen through showSuccess instead of the success dialog.
     */
    private void callTotalSales(VndCrmBonus vndCrmBonus, VndCrmBonusResponse body) {
        CrmVendasTotaisDTO crmVendasTotaisDTO = new CrmVendasTotaisDTO(
                vndCrmBonus.getValVendaBruta(),
                vndCrmBonus.getQtdItemVenda(),
                "",
                "",
                body.getBonusId(),
                body.getOrderId(),
                vndCrmBonus

        );
        BonusCRMRequests service = RetrofitClient.getInstanceWithAuth().create(BonusCRMRequests.class);
        service.getVendasTotais(crmVendasTotaisDTO).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Only a successful HTTP status is checked; the Boolean body is not read.
                if (response.isSuccessful()) {
                    loadingDialog.dismiss();
                    showSuccess();
                    return;
                }
                dismissLoadingDialog();

                Toast.makeText(CloseSale.this, "Erro ao finalizar vendas totais", Toast.LENGTH_LONG).show();

            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                crashlytics.recordException(t);
                dismissLoadingDialog();
                Toast.makeText(CloseSale.this, "Erro ao finalizar vendas totais", Toast.LENGTH_LONG).show();

            }
        });

    }

    /**
     * Opens the receipt screen by intent action, passing the NFe key from the stored checkout
     * response.
     */
    private void showSuccess() {
        showReceiptActivity(receiptBody, "br.com.lanlezo.cigamprevenda_android_unificado.PagSeguroReceiptActivity");
    }

    /**
     * Posts the final model and keeps the response body in receiptBody. With CRM bonus integration
     * on, campaigns are fetched before success is shown; otherwise the success dialog appears
     * right away.
     */
    private void attemptToCheckout() {
        showLoadingDialog();

        Call<ResponseBody> call = RetrofitClient.getInstanceWithAuth().create(CheckoutRequests.class)
                .checkout(this.numSeqPreSale, this.paymentModel);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                dismissLoadingDialog();

                if (response.isSuccessful()) {

                    receiptBody = response.body();

                    if (receiptBody == null) {
                        onError(null);
                        return;
                    }

                    // When integration is on, the success dialog comes from the campaign path:
                    // after a campaign is chosen, when none can be fetched, or on the bonus error
                    // paths.
                    if (paymentModel.isIntegrateCrmBonus()) {
                        showCampanhas();

                    } else {
                        showCheckoutSuccessfulDialog();
                    }

                } else {
                    handleRequestFailure(response);
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                crashlytics.recordException(t);
                dismissLoadingDialog();
                onError(t.getMessage());
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so the user must confirm. FLAG_ACTIVITY_CLEAR_TOP brings an
     * existing target activity forward and clears what is above it, and this screen finishes.
     */
    private void showCheckoutSuccessfulDialog() {
        new AlertDialog.Builder(CloseSale.this, R.style.DialogTheme)
                .setTitle(R.string.label_success)
                .setMessage(R.string.message_sale_closed)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent;
                        // A screen opened by another app returns to PreSaleItems with exit set;
                        // otherwise the pre-sale list opens.
                        if (!wasCalledByAnotherApp) {
                            intent = new Intent(CloseSale.this, PreSalesList.class);
                        } else {
                            intent = new Intent(CloseSale.this, PreSaleItems.class);
                            intent.putExtra("exit", true);
                        }

                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    //aqui estão as campanhas
    private void showCampanhas() {
        // Uses the checkup from the intent, not the field, and fills in the net total and pre-sale
        // number before requesting campaigns. It throws if the extra is absent.
        CrmCheckup crmCheckup = getIntent().getParcelableExtra("crmCheckup");
        crmCheckup.setNetValue(Double.parseDouble(paymentModel.getNetTotal()));
        crmCheckup.setCodPreSale(numSeqPreSale);
        Call<CrmCampaignResponse> call =
                RetrofitClient.getInstanceWithAuth().create(CrmBonusService.class)
                        .getCampaigns(crmCheckup.toCrmCheckupRequest());
        call.enqueue(new Callback<CrmCampaignResponse>() {
            @Override
            public void onResponse(Call<CrmCampaignResponse> call, Response<CrmCampaignResponse> response) {
                // Without a successful body, the sale is already closed, so the success dialog
                // follows.
                if (response.isSuccessful() && response.body() != null) {
                    new CampaignDialog(response.body().getCrmCampaigns(), CloseSale.this)
                            .show(getSupportFragmentManager(), null);
                } else {
                    showCheckoutSuccessfulDialog();
                }
            }

            @Override
            public void onFailure(Call<CrmCampaignResponse> call, Throwable t) {
                crashlytics.recordException(new Exception(t.getMessage()));
                Toast.makeText(CloseSale.this, "Erro ao buscar campanhas", Toast.LENGTH_LONG).show();
                showCheckoutSuccessfulDialog();
            }
        });
    }

    /**
     * Expects a JSON body with a chNFe key. The NFe key, the SiTef receipts and the pre-sale items
     * go to the activity named by s. Unreadable JSON, a missing key or no matching activity shows
     * an untitled error instead of finishing.
     */
    private void showReceiptActivity(ResponseBody receiptBody, String s) {
        try {
            JSONObject json = new JSONObject(receiptBody.string());
            String chNfeCode = json.getString("chNFe");
            Intent intent = new Intent(s);
            intent.putExtra("EXTRA_CHNFECODE", chNfeCode);
            intent.putParcelableArrayListExtra("EXTRA_RECEIPTS", this.siTefReceipts);
            intent.putParcelableArrayListExtra("EXTRA_PRE_SALE_ITEMS", this.preSaleItems);
            startActivity(intent);
            finish();
        } catch (IOException | JSONException | ActivityNotFoundException e) {
            crashlytics.recordException(e);
            onError(null);
        }
    }

    /**
     * Reports the cancellation to the server. The administrative code is read before the params
     * are reset, and on success the matching option is removed through the adapter. After OK, when
     * the user is leaving, attemptToExit runs again for any remaining paid TEF.
     */
    private void attemptToPostPaymentReversal() {
        showLoadingDialog();

        Call<ResponseBody> call = RetrofitClient.getInstanceWithAuth().create(TefRequests.class)
                .informCancel(this.tefPaymentReversalParams);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                dismissLoadingDialog();

                // The code is captured first, because the next line replaces the params that hold
                // it whether or not the request succeeded.
                String administrativeCode = tefPaymentReversalParams.getRequisition().getAdministrativeCode();
                tefPaymentReversalParams = new TefPaymentReversalParams();

                if (response.isSuccessful()) {
                    PaymentOption removedOption = paymentModel.getOption(administrativeCode);
                    ((PaymentOptionAdapter) rcvPaymentOptions.getAdapter()).removeOption(removedOption);
                    new AlertDialog.Builder(CloseSale.this, R.style.DialogTheme)
                            .setMessage(R.string.tef_cancelled_with_success)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Only a reversal started from the back button continues the
                                    // exit sequence; others just close the dialog.
                                    if (wasBackPressed) {
                                        attemptToExit();
                                    }

                                    dialogInterface.dismiss();
                                }
                            })
                            .show();
                } else {
                    handleRequestFailure(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                crashlytics.recordException(t);
                dismissLoadingDialog();
                tefPaymentReversalParams = new TefPaymentReversalParams();
                onError(t.getMessage());
            }
        });
    }

    /**
     * Returns the seconds between now and a calendar with its HOUR, MINUTE and SECOND fields set
     * to zero; for example, 2 h 15 min 30 s after that reference gives 8130. The result is used as
     * paymentId.
     */
    private long getDateDiff() {
        Date now = Calendar.getInstance().getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date ref = calendar.getTime();
        long diff = now.getTime() - ref.getTime();
        return TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * Same request shape as onClickCampanha, but balance, store, customer, SMS, PIN and bonus ids
     * come from the crmBonus and crmCheckup fields. Success chains to callTotalSalesAndroid, and
     * failure still leads to the success dialog.
     */
    @Override
    public void onClickCampaign(CrmCampaign crmCampaign) {

        showLoadingDialog();

        ArrayList<String> sellers = new ArrayList<>();
        sellers.add(getIntent().getStringExtra("sellerName"));

        // Rounds the balance half-up to two places, as onClickCampanha does with its extra.
        Float saldo = crmBonus.getBalance();
        double saldoBonus = BigDecimal.valueOf(saldo)
                .setScale(2, RoundingMode.HALF_UP)
                .doubleValue();

        ServerConfigData data = PreferencesManager.getServerConfigData(CloseSale.this);
        String nomeOperador = Objects.requireNonNull(data).getStore();

        CrmSaleWithBonusRequest vndCrmBonus = new CrmSaleWithBonusRequest(nomeOperador,
                getIntent().getIntExtra("clientId", -1),
                this.paymentModel.getGrossTotal().doubleValue(),
                Double.valueOf(this.paymentModel.getNetTotal()),
                this.paymentModel.getBudged(),
                -1,
                -1,
                String.valueOf(crmCheckup.getStoreId()),
                String.valueOf(crmCheckup.getCustomerId()),
                crmCheckup.getSms(),
                crmBonus.isPinMaster(),
                crmBonus.getIdsBonus(),
                crmCampaign.getId(),
                saldoBonus,
                "0",
                getIntent().getIntExtra("qtdItems",0),
                sellers,
                Objects.requireNonNull(PreferencesManager.getServerConfigData(CloseSale.this)).getTerminal(),
                "-1",
                this.numSeqPreSale);

        CrmBonusService service = RetrofitClient.getInstanceWithAuth().create(CrmBonusService.class);
        service.finishCrmBonus(vndCrmBonus).enqueue(new Callback<CrmSaleWithBonusResponse>() {
            @Override
            public void onResponse(Call<CrmSaleWithBonusResponse> call, Response<CrmSaleWithBonusResponse> response) {
                if (response.isSuccessful()) {
                   callTotalSalesAndroid(vndCrmBonus, response.body());
                } else {
                    // The error message is shown with showCheckoutSuccessfulDialog passed to
                    // onError as a follow-up.
                    onError(getString(R.string.message_error_finish_sale_crm_bonus), () -> showCheckoutSuccessfulDialog());
                }
            }

            @Override
            public void onFailure(Call<CrmSaleWithBonusResponse> call, Throwable t) {
                crashlytics.recordException(new Exception(t.getMessage()));
                dismissLoadingDialog();
                Toast.makeText(CloseSale.this, "Erro ao finalizar a compra", Toast.LENGTH_LONG).show();
                showCheckoutSuccessfulDialog();
            }
        });
    }
}

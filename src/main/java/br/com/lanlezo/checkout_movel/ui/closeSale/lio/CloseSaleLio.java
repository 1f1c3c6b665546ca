/*
 * Closes a pre-sale on a LIO terminal. The launching intent supplies a payment model and the sale
 * data; the screen shows gross, discount, credits and net totals and turns server payment methods
 * into buttons. Chosen options come back from form activities and add to the paid total.
 * Finalizing validates on the server, charges each unpaid TEF option through the OrderManager
 * bound in onCreate, and converts each charge on the server. It then asks for document and email,
 * posts the checkout and opens printing or a CRM campaign choice. The BigDecimal totals,
 * tefPaymentParams, tefPaymentReversalParams and order are shared across these asynchronous
 * callbacks.
 */
package br.com.lanlezo.checkout_movel.ui.closeSale.lio;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import br.com.lanlezo.checkout_movel.data.models.CapptaResponseModel;
import br.com.lanlezo.checkout_movel.data.models.Client;
import br.com.lanlezo.checkout_movel.data.models.PaymentModel;
import br.com.lanlezo.checkout_movel.data.models.PaymentOption;
import br.com.lanlezo.checkout_movel.data.models.PreSaleItem;
import br.com.lanlezo.checkout_movel.data.models.Receipt;
import br.com.lanlezo.checkout_movel.data.models.ServerConfigData;
import br.com.lanlezo.checkout_movel.data.models.SiTefTransaction;
import br.com.lanlezo.checkout_movel.data.models.TefPaymentParams;
import br.com.lanlezo.checkout_movel.data.models.TefPaymentReversalParams;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmSaleWithBonusRequest;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmTotalSaleRequest;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.response.CrmCampaignResponse;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.response.CrmSaleWithBonusResponse;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmBonus;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmCampaign;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmCheckup;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.ui.CrmBonusService;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.ui.dialog.CampaignDialog;
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity;
import br.com.lanlezo.checkout_movel.ui.closeSale.adapter.PaymentOptionAdapter;
import br.com.lanlezo.checkout_movel.ui.credits.CreditsAvailable;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;
import br.com.lanlezo.checkout_movel.ui.defineTef.DefineTefCardActivity;
import br.com.lanlezo.checkout_movel.ui.dialogs.ExitWithPayedTefDialog;
import br.com.lanlezo.checkout_movel.ui.dialogs.InformDocumentDialog;
import br.com.lanlezo.checkout_movel.ui.dialogs.InformEmailDialog;
import br.com.lanlezo.checkout_movel.ui.dialogs.InformReasonDialog;
import br.com.lanlezo.checkout_movel.ui.payment.PayamentOptionFormPixAcitivty;
import br.com.lanlezo.checkout_movel.ui.payment.PaymentOptionForm;
import br.com.lanlezo.checkout_movel.ui.payment.PaymentOptionFormCieloLioActivity;
import br.com.lanlezo.checkout_movel.ui.preSale.PreSaleItems;
import br.com.lanlezo.checkout_movel.ui.preSale.PreSalesList;
import br.com.lanlezo.checkout_movel.ui.print.lio.PrintReceiptActivity;
import br.com.lanlezo.checkout_movel.ui.promotions.Promotions;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;
import br.com.lanlezo.checkout_movel.utils.CurrencyWatcher;
import br.com.lanlezo.checkout_movel.utils.LogHelper;
import br.com.lanlezo.checkout_movel.utils.PreferencesManager;

import cielo.orders.domain.CancellationRequest;
import cielo.orders.domain.CheckoutRequest;
import cielo.orders.domain.Credentials;
import cielo.orders.domain.Order;
import cielo.sdk.order.OrderManager;
import cielo.sdk.order.PrinterListener;
import cielo.sdk.order.ServiceBindListener;
import cielo.sdk.order.cancellation.CancellationListener;
import cielo.sdk.order.payment.Payment;
import cielo.sdk.order.payment.PaymentCode;
import cielo.sdk.order.payment.PaymentError;
import cielo.sdk.order.payment.PaymentListener;
import cielo.sdk.printer.PrinterManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for the closing screen. It handles its own button clicks and receives the chosen
 * campaign from CampaignDialog through onClickCampaign.
 */
public class CloseSaleLio extends BaseActivity implements View.OnClickListener, CampaignDialog.OnClickCampaignListener {

    /**
     * Request codes tell apart results in onActivityResult. Any result other than RESULT_OK is
     * dropped there before these codes are checked.
     */
    private static final int REQUEST_CODE_PROMOTIONS = 1;
    private static final int REQUEST_CODE_CREDIT = 0;
    private static final int REQUEST_CODE_PAYMENT_OPTION = 2;
    private static final int REQUEST_CODE_DEFINE_TEF_CARD = 4;
    private static final int REQUEST_CODE_SITEF_CANCELLATION = 6;
    private static final int REQUEST_CODE_CRM_BONUS = 9;
    private TextView btnPromotions, btnCredit, txtLeft, txtSelectedPaymentsLabel, onlineLabel;
    private CustomButton btnFinalize;
    /**
     * Holds the options flagged as "others", keyed by description in server order. The "others"
     * dialog relies on that order to map a list index back to an option. A repeated description
     * replaces the earlier option but keeps the earlier position.
     */
    private LinkedHashMap<String, PaymentOption> otherOptionsMap;
    private LinearLayout cntOptions;
    private PaymentModel paymentModel;
    private PaymentOption paymentOption;
    private EditText edtDiscount, edtCredits, edtTotalToPay, edtTotalPayed;
    /**
     * Money state of the screen. netTotal is rebuilt only in updateNetTotal from the gross total
     * and the three deductions. leftToPay is rebuilt only in updateLeftToPay as netTotal minus
     * payed.
     */
    private BigDecimal leftToPay = new BigDecimal("0"), credits = new BigDecimal("0"), discount = new BigDecimal("0"),bonus = new BigDecimal("0"), netTotal = new BigDecimal("0"), payed = new BigDecimal("0");
    private TefPaymentParams tefPaymentParams;
    /**
     * wasBackPressed lets a later exit skip the confirmation dialog. dontInformDocument and
     * dontInformEmail record that the customer declined, so later checkout passes skip those
     * prompts.
     */
    private boolean wasBackPressed, dontInformDocument, dontInformEmail,onlineSwitch;
    private TefPaymentReversalParams tefPaymentReversalParams;
    /**
     * Written into each option charged on the LIO through setCode in makePaymentLio.
     */
    private final int code = 0;
    private int numSeqPreSale, clientId;
    private final ArrayList<Receipt> siTefReceipts = new ArrayList<>();
    private String clienteName;
    private ArrayList<PreSaleItem> preSaleItems = new ArrayList<>();
    private RecyclerView rcvPaymentOptions;
    /**
     * Printer attribute maps filled by setStyles each time a payment option comes back from its
     * form.
     */
    private final HashMap<String, Integer> alignCenter = new HashMap<>();
    private final HashMap<String, Integer> alignLeft = new HashMap<>();
    private final HashMap<String, Integer> alignRight = new HashMap<>();
    private final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    private boolean wasCalledByAnotherApp;
    private CrmCheckup crmCheckup;
    private CrmBonus crmBonus;
    private String nfeKey;
    /**
     * The builder, dialog and inflated view make up the connection-progress dialog. The same view
     * object is reused each time it is shown, so it has to be detached from its old parent before
     * it is shown again.
     */
    private AlertDialog.Builder alert;
    private Dialog dialog;
    private SwitchCompat onlineSwitchView;
    private TextView txtDescriptionDialogConnectionLio, txtTitleDialogConnectionLio, txtCancelDialogConnection;
    private ProgressBar progressBarSincronizando;
    private View dialogConnectionLio;

    public final String TAG = "PAYMENT_LISTENER";
    /**
     * Set by the ServiceBindListener in configSDK. initConfigLio reads it to decide whether to
     * report a connection failure.
     */
    public boolean orderManagerServiceBinded;
    public OrderManager orderManager;
    public Order order;
    /**
     * Net total as a plain integer of digits, filled in initConfigLio.
     */
    Long totalLongLio;
    /**
     * Overwritten for each pre-sale item while the draft order is built in makePaymentLio.
     */
    public String sku = "0000000000000", productName = "";
    String authLio, nsuLio, cardBrandLio, administrativeCodeLio;
    public PaymentCode paymentCode;
    long itemValue = 0;

    /**
     * Client id and access token passed to the Credentials of the OrderManager in configSDK.
     */
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String TOKEN_ACCESS = "YOUR_ACCESS_TOKEN";
    /**
     * Created in initPrintManagerLio when a payment option is added.
     */
    private PrinterManager printerManager;
    private PrinterListener printerListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calls configSDK right after the layout so the asynchronous service binding starts as
        // early as possible. The total field is looked up before the discount and bonus branches
        // because updateNetTotal writes to it there.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_close_sale);
        configSDK();

        edtTotalToPay = findViewById(R.id.act_close_sale_edt_total_with_discount);


        tefPaymentParams = new TefPaymentParams();
        // Reads all sale data from the launching intent. Items, client name and the CRM objects
        // may be null when their extras are absent.
        paymentModel = getIntent().getParcelableExtra("payment");
        numSeqPreSale = getIntent().getIntExtra("numSeqPreSale", 0);
        clientId = getIntent().getIntExtra("clientId", 0);
        wasCalledByAnotherApp = getIntent().getBooleanExtra("wasCalledByAnotherApp", false);
        preSaleItems = getIntent().getParcelableArrayListExtra("EXTRA_PRE_SALE_ITEMS");
        clienteName = getIntent().getStringExtra("nameClient");
        crmCheckup = getIntent().getParcelableExtra("crmCheckup");
        crmBonus = getIntent().getParcelableExtra("crmInfo");

        // Without a payment model or with a zero sequence the screen closes, and the return keeps
        // the rest of onCreate from dereferencing a null model. onDestroy still unbinds the
        // manager that configSDK already created.
        if (paymentModel == null || numSeqPreSale == 0) {
            finish();
            return;
        }


        onlineSwitchView = findViewById(R.id.switchOnline);
        // Restores the stored contingency flag, false when nothing is stored. This runs before the
        // listener is attached, so restoring the state does not fire it.
        onlineSwitchView.setChecked(PreferencesManager.getContingencyOffline(this, false));

        // The new state is stored first. Turning the switch on asks for a reason. Turning it off
        // goes through deactivateOfflineChecked, which sends the notice to the server.
        onlineSwitchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PreferencesManager.setContingencyOffline(CloseSaleLio.this.getBaseContext(), isChecked);

            if (isChecked) {
                showInformReasonDialog(isChecked);
            } else {
                deactivateOfflineChecked();
            }
        });

        btnCredit = findViewById(R.id.act_close_sale_btn_credit);
        onlineLabel = findViewById(R.id.onlineLabel);
        btnPromotions = findViewById(R.id.act_close_sale_btn_promotion);
        edtDiscount = findViewById(R.id.act_close_sale_edt_discount);
        edtCredits = findViewById(R.id.act_close_sale_edt_credit);

        edtTotalPayed = findViewById(R.id.act_close_sale_edt_total_installments);
        txtLeft = findViewById(R.id.act_close_sale_txt_left);
        txtSelectedPaymentsLabel = findViewById(R.id.act_close_sale_txt_selected_payments_label);
        rcvPaymentOptions = findViewById(R.id.act_close_sale_rcv_installments);
        cntOptions = findViewById(R.id.act_close_sale_cnt_options);
        btnFinalize = findViewById(R.id.act_close_sale_btn_finalize);
        // Inflated once with no parent and then reused by each showDialogConnection call.
        dialogConnectionLio = LayoutInflater.from(this).inflate(R.layout.dialog_connection_progress, null);
        progressBarSincronizando = dialogConnectionLio.findViewById(R.id.progressBarSincronizando);
        txtDescriptionDialogConnectionLio = dialogConnectionLio.findViewById(R.id.txtDescriptionDialogConnectionLio);
        txtCancelDialogConnection = dialogConnectionLio.findViewById(R.id.txtCancelDialogConnection);
        txtTitleDialogConnectionLio = dialogConnectionLio.findViewById(R.id.txtTitleDialogConnectionLio);
        // The cancel text stays hidden until initConfigLio switches the dialog to its failure
        // message.
        txtCancelDialogConnection.setVisibility(View.GONE);
        alert = new AlertDialog.Builder(this);


        // In SAT mode the switch and its label are hidden with INVISIBLE, so they still take up
        // layout space.
        if(PreferencesManager.satMode){
            onlineLabel.setVisibility(View.INVISIBLE);
            onlineSwitchView.setVisibility(View.INVISIBLE);
        }

        // Both the promotions branch and the discounts branch take the model's discount total.
        // Only the discounts branch recomputes the net total right away; the final updateNetTotal
        // call covers the other branch.
        if (paymentModel.hasPromotions()) {
            btnPromotions.setEnabled(true);
            discount = paymentModel.getDiscountTotal();
        }

        if (paymentModel.hasDiscounts()) {
            discount = paymentModel.getDiscountTotal();
            updateNetTotal();
        }

        // The CRM bonus is a separate deduction. The manual discount field is locked so the
        // combined value shown in it cannot be typed back into discount.
        if (paymentModel.hasBonusCrm()) {
            bonus = paymentModel.getBonusCrm();
            edtDiscount.setEnabled(false);
            updateNetTotal();
        }

        ((EditText) findViewById(R.id.act_close_sale_edt_total_sale)).setText(CurrencyUtils.getValueWithCurrency(this, paymentModel.getGrossTotal()));
        // Shows discount and bonus as one amount. For example, 5.00 plus 10.00 shows 15.00, while
        // netTotal subtracts each of them separately.
        edtDiscount.setText(CurrencyUtils.formatValueToString(CurrencyUtils.DF_CURRENCY, discount.add(bonus)));
        // Each edit replaces discount with the typed value and recomputes the totals. Without
        // promotions, an edit also clears the promotion key and disables the promotions button.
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

        // Credits can be edited only when the model reports credits. Each change replaces credits
        // and recomputes the totals.
        if (paymentModel.hasCredits()) {
            credits = paymentModel.getCreditsTotal();
            btnCredit.setEnabled(true);
            edtCredits.setEnabled(true);
            edtCredits.addTextChangedListener(new CurrencyWatcher(edtCredits, (((paymentModel.getGrossTotal()).subtract(paymentModel.getDiscountTotal()))), new CurrencyWatcher.OnCurrencyChangedListener() {
                @Override
                public void onCurrencyChanged(BigDecimal value) {
                    credits = value;
                    updateNetTotal();
                }
            }));
        }

        // Fills the credit button label and the fields with their starting values. The list shows
        // whatever options the model already carries.
        btnCredit.setText(String.format(getString(R.string.label_credit_available_with_value), CurrencyUtils.getValueWithCurrency(this, credits)));
        edtCredits.setText(CurrencyUtils.formatValueToString(CurrencyUtils.DF_CURRENCY, paymentModel.hasCredits() ? paymentModel.getCreditsTotal() : new BigDecimal("0")));
        edtTotalPayed.setText(CurrencyUtils.getValueWithCurrency(this, new BigDecimal("0")));
        rcvPaymentOptions.setLayoutManager(new GridLayoutManager(this, 1));
        rcvPaymentOptions.setAdapter(new PaymentOptionAdapter(this, paymentModel.getPaymentOptions()));

        findViewById(R.id.act_close_sale_btn_back).setOnClickListener(this);
        btnCredit.setOnClickListener(this);
        btnPromotions.setOnClickListener(this);
        btnFinalize.setOnClickListener(this);

        // Runs once more so leftToPay and the button states are set even when no branch above
        // recomputed them. The payment methods are then loaded.
        updateNetTotal();
        attemptToGetPaymentMethods();
    }


    /**
     * Converts netTotal into digits by removing the decimal point, so 12.50 becomes 1250. The
     * digit count follows the BigDecimal scale, so 12.5 would give 125.
     */
    private void initConfigLio(){
        totalLongLio = Long.parseLong(String.valueOf(netTotal).replace(".", ""));

        // Gives the LIO service time to bind before closing the connection dialog
        Handler handler = new Handler();
        // After 2500 ms the connection dialog is resolved. With no unpaid TEF it simply closes.
        // With an unpaid TEF and no bound service it becomes a failure message with a cancel
        // action. Otherwise it closes. Each path then refreshes the button states.
        handler.postDelayed(new Runnable() {
            public void run() {
                if(paymentModel.getUnpayedTef() == null){
                    ((ViewGroup) dialogConnectionLio.getParent()).removeView(dialogConnectionLio);
                    dialog.dismiss();
                    changeButtonState();
                } else {
                    if( !orderManagerServiceBinded) {
                        txtTitleDialogConnectionLio.setText("OPS!");
                        txtDescriptionDialogConnectionLio.setText("Falha ao conectar ao sistema LIO.\nCancele e tente novamente.");
                        txtCancelDialogConnection.setVisibility(View.VISIBLE);
                        progressBarSincronizando.setVisibility(View.GONE);
                        // Only the cancel text can close the failure dialog from here on.
                        dialog.setCancelable(false);
                        txtCancelDialogConnection.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((ViewGroup) dialogConnectionLio.getParent()).removeView(dialogConnectionLio);
                                dialog.dismiss();
                            }
                        });
                        changeButtonState();
                    } else {
                        ((ViewGroup) dialogConnectionLio.getParent()).removeView(dialogConnectionLio);
                        dialog.dismiss();
                        changeButtonState();
                    }
                }
            }
        }, 2500);

    }

    /**
     * Handles results delivered back to this activity as JSON string extras. "cappta" marks the
     * matching TEF as charged and converts it on the server. "cancelled" posts a reversal. Any
     * other intent is reported using its "error" extra.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String cappta = intent.getStringExtra("cappta");
            String cancelled = intent.getStringExtra("cancelled");
            if (cappta != null) {
                tefPaymentParams.setCapptaResponseModel(new Gson().fromJson(cappta, CapptaResponseModel.class));
                paymentModel.updateTef(tefPaymentParams.getCapptaResponseModel().getAdministrativeCode());
                attemptToConvertTef();
            } else if (cancelled != null) {
                tefPaymentReversalParams.setCapptaResponseModel(new Gson().fromJson(cancelled, CapptaResponseModel.class));
                attemptToPostPaymentReversal();
            } else {
                onError(intent.getStringExtra("error"));
            }
        }
    }

    /**
     * Returns early on any result other than RESULT_OK, so a cancelled child activity never has
     * its possibly null data read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PROMOTIONS:
                break;
            case REQUEST_CODE_CREDIT:
                // The credits total arrives as a decimal string; a missing extra counts as zero.
                String credits = data.getStringExtra("credits_total");
                this.credits = credits != null ? new BigDecimal(credits) : new BigDecimal("0");
                edtCredits.setText(CurrencyUtils.formatValueToString(CurrencyUtils.DF_CURRENCY, this.credits));
                updateNetTotal();
                break;
            // A chosen option first opens the connection dialog and starts the 2.5 second binding
            // check. It sets up printing, then appends the option, rebuilds the list and adds its
            // total to payed. The discount field stays locked while any option is listed;
            // removePaymentOption unlocks it when the list empties.
            case REQUEST_CODE_PAYMENT_OPTION:
                paymentOption = data.getParcelableExtra("option");
                showDialogConnection();
                dialog.setCancelable(false);
                initConfigLio();
                setStyles();
                initPrintManagerLio();
                paymentModel.getPaymentOptions().add(paymentOption);
                txtSelectedPaymentsLabel.setVisibility(View.VISIBLE);
                rcvPaymentOptions.setAdapter(new PaymentOptionAdapter(this, paymentModel.getPaymentOptions()));
                // For example, with a net total of 100 and an option of 60, payed becomes 60 and
                // 40 is left, so the option buttons stay enabled.
                updateTotalPayed(paymentOption.getTotal(), true);
                edtDiscount.setEnabled(false);
                break;
            // The user chose one of several converted options. tefPaymentParams was kept until now
            // so its customer receipt can be copied here. It is then reset and callPayaments
            // continues with the next unpaid TEF or with checkout.
            case REQUEST_CODE_DEFINE_TEF_CARD:
                PaymentOption tef = data.getParcelableExtra("tef");
                tef.setReceipt(tefPaymentParams.getCapptaResponseModel().getCustomerReceipt());
                paymentModel.replaceTef(tef);
                tefPaymentParams = new TefPaymentParams();
                callPayaments();
                break;
            // Fills the reversal parameters from the returned transaction before posting the
            // reversal.
            case REQUEST_CODE_SITEF_CANCELLATION:
                SiTefTransaction siTefTransaction = data.getParcelableExtra("EXTRA_SITEF_TRANSACTION");
                tefPaymentReversalParams.setRequisitionFromSiTef(siTefTransaction);
                tefPaymentReversalParams.setCapptaResponseModelFromSiTef(siTefTransaction);
                attemptToPostPaymentReversal();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches the clicks for the four buttons registered in onCreate.
        switch (v.getId()) {
            case R.id.act_close_sale_btn_back:
                attemptToExit();
                break;
            case R.id.act_close_sale_btn_credit:
                // The credits screen gets the client id. Its total comes back through
                // REQUEST_CODE_CREDIT.
                Intent intent = new Intent(this, CreditsAvailable.class);
                intent.putExtra("clientId", clientId);
                startActivityForResult(intent, REQUEST_CODE_CREDIT);
                break;
            case R.id.act_close_sale_btn_promotion:
                intent = new Intent(this, Promotions.class);
                intent.putExtra("promotionKey", paymentModel.getPromotionKey());
                startActivity(intent);
                break;
            case R.id.act_close_sale_btn_finalize:
                validateCheckout();
                break;
        }
    }

    /**
     * Stores the shown dialog in the field, which initConfigLio later dismisses or turns into a
     * failure message.
     */
    private void showDialogConnection(){
        alert.setView(dialogConnectionLio);
        dialog = alert.show();
    }

    /**
     * A paid TEF has to be reversed before leaving. The first attempt asks for confirmation, and
     * later ones go straight to the reversal. Each successful reversal calls this method again,
     * which takes the next paid TEF the model returns and finishes only once it returns null.
     */
    private void attemptToExit() {
        PaymentOption tef = paymentModel.getPayedTef();
        if (tef != null) {
            if (!wasBackPressed) {
                new ExitWithPayedTefDialog(this, (dialog, which) -> {
                    wasBackPressed = true;
                    continueWithTefPaymentReversal(tef, true);
                }).show();
            } else {
                wasBackPressed = true;
                continueWithTefPaymentReversal(tef, true);
            }
        } else {
            finish();
        }
    }

    /**
     * leftToPay is not clamped. With a net total of 50 and 60 paid it becomes -10, which still
     * enables finalizing.
     */
    public void updateLeftToPay() {
        leftToPay = netTotal.subtract(payed);
        txtLeft.setText(String.format(getString(R.string.left), CurrencyUtils.getValueWithCurrency(this, leftToPay)));
        changeButtonState();
    }

    /**
     * Gross total minus discount, credits and bonus, clamped at zero. For example, 100 - 10 - 20 -
     * 5 gives 65. A discount of 120 would give -20, which is stored as 0.
     */
    private void updateNetTotal() {
        BigDecimal grossTotal = paymentModel.getGrossTotal();
        grossTotal = grossTotal.subtract(discount);
        grossTotal = grossTotal.subtract(credits);
        grossTotal = grossTotal.subtract(bonus);
        netTotal = grossTotal;

        if (netTotal.compareTo(new BigDecimal("0")) < 0) {
            netTotal = new BigDecimal("0");
        }

        edtTotalToPay.setText(CurrencyUtils.getValueWithCurrency(this, netTotal));
        updateLeftToPay();
    }

    /**
     * Adds or subtracts an option total and clamps payed at zero. Removing 30 when only 20 is
     * recorded leaves 0. leftToPay and the buttons are refreshed afterwards.
     */
    public void updateTotalPayed(BigDecimal value, boolean add) {
        if (add) {
            payed = payed.add(value);

        } else {
            payed = payed.subtract(value);
        }

        if (payed.compareTo(new BigDecimal("0")) < 0) {
            payed = new BigDecimal("0");
        }

        edtTotalPayed.setText(CurrencyUtils.getValueWithCurrency(this, payed));
        updateLeftToPay();
    }

    /**
     * Reverses what adding an option did. The selected-payments label hides and the discount field
     * unlocks only when no options remain, then the removed total is taken off payed.
     */
    public void removePaymentOption(PaymentOption tef) {
        paymentModel.getPaymentOptions().remove(tef);
        txtSelectedPaymentsLabel.setVisibility(paymentModel.getPaymentOptions().isEmpty() ? View.GONE : View.VISIBLE);
        edtDiscount.setEnabled(paymentModel.getPaymentOptions().isEmpty());
        updateTotalPayed(tef.getTotal(), false);
    }

    /**
     * Fetches the payment methods as a raw JSON array and maps each object's fields onto a
     * PaymentOption. A missing key throws JSONException, which reports an error and adds no
     * buttons at all. A null "ordem" becomes a null order.
     */
    private void attemptToGetPaymentMethods() {
        showLoadingDialog();
        RetrofitClient.getInstanceWithAuth().create(PaymentMethodRequests.class).getPaymentMethods().enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                dismissLoadingDialog();
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        try {
                            JSONArray array = new JSONArray(responseBody.string());
                            ArrayList<PaymentOption> paymentOptions = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);
                                PaymentOption paymentOption = new PaymentOption(null, null);
                                paymentOption.setCode(json.getInt("codigo"));
                                paymentOption.setDescription(json.getString("descricao"));
                                paymentOption.setCondition(json.getString("condicao"));
                                paymentOption.setType(json.getString("classificacao"));
                                paymentOption.setTef(json.getBoolean("tef"));
                                paymentOption.setPos(json.getBoolean("pos"));
                                paymentOption.setPix(json.getBoolean("pix"));
                                paymentOption.setOrder(!json.isNull("ordem") ? json.getInt("ordem") : null);
                                paymentOption.setOthers(json.getBoolean("outras"));
                                paymentOption.setTotal(json.getString("valorTotal"));
                                paymentOptions.add(paymentOption);
                            }
                            addPaymentOptions(paymentOptions);
                        } catch (IOException | JSONException e) {
                            // Falls back to the localized message when getMessage is null.
                            onError(e.getMessage() != null ? e.getMessage() : e.getLocalizedMessage());
                        }
                    } else {
                        onError(null);
                    }
                } else {
                    handleRequestFailure(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                dismissLoadingDialog();
                String message = t.getMessage() != null ? t.getMessage() : t.getLocalizedMessage();
                crashlytics.recordException(t);
                onError(message);
            }
        });
    }

    /**
     * Lays out the option buttons in horizontal rows, starting a new row when the measured widths
     * reach the screen width minus the side padding. For example, with a 720 px screen and 8 px
     * padding the limit is 704. Three 300 px buttons count as 308 each: the second brings the
     * total to 616 and fits, the third reaches 924 and starts a new row at 308.
     */
    private void addPaymentOptions(List<PaymentOption> paymentOptions) {
        otherOptionsMap = new LinkedHashMap<>();

        cntOptions.removeAllViews();
        LinearLayout cntH = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        cntH.setLayoutParams(params);
        cntH.setOrientation(LinearLayout.HORIZONTAL);

        final int paddingSize = getResources().getDimensionPixelSize(R.dimen.spacing_small);
        int accumulatedWidth = 0;
        boolean hasPix = false;
        boolean hasOthers = false;
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        int maxWidth = screenSize.x - paddingSize*2;

        for (int i = 0; i < paymentOptions.size(); i++){
            PaymentOption paymentOption = paymentOptions.get(i);

            // "Others" options get no button of their own and go into the map for the list dialog.
            // Any PIX option, whether in "others" or not, adds a single PIX button after the
            // regular buttons.
            if (paymentOption.isOthers()) {
                if (paymentOption.isPix()) {
                    hasPix = true;
                }

                otherOptionsMap.put(paymentOption.getDescription(), paymentOption);
                hasOthers = true;
            } else {

                if (paymentOption.isPix()) {
                    hasPix = true;
                }

                // The tag carries the option, so the listener reads back the option of the button
                // that was clicked.
                TextView btn = getOptionButton(paymentOption.getDescription());
                btn.setTag(paymentOption);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callPaymentFormLio((PaymentOption) view.getTag());
                    }
                });

                // Measuring with unspecified specs gives the button's natural width, which drives
                // the row breaks.
                btn.measure(0, 0);
                int btnWidth = btn.getMeasuredWidth()+paddingSize;
                accumulatedWidth += btnWidth;

                if(accumulatedWidth < maxWidth){
                    cntH.addView(btn);
                } else {
                    cntOptions.addView(cntH);
                    cntH = new LinearLayout(this);
                    params = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                    params.setMargins(0,paddingSize,0,0);
                    cntH.setLayoutParams(params);
                    cntH.addView(btn);
                    accumulatedWidth = btnWidth;
                }

            }
        }

        Log.d("PAYMENT_OPTIONS", "addPaymentOptions: "+paymentOptions);

        // The PIX button opens the PIX form with a new empty option instead of a server option. A
        // non-"others" PIX option also keeps its own regular button.
        if(hasPix) {
            TextView btn = getOptionButton("PIX");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callPaymentPixForm(new PaymentOption(null, null));
                }
            });
            btn.measure(0, 0);
            int btnWidth = btn.getMeasuredWidth()+paddingSize;
            int sumBtn = btnWidth + accumulatedWidth;
            if(sumBtn < maxWidth){
                cntH.addView(btn);
                accumulatedWidth = sumBtn;
            } else {
                cntOptions.addView(cntH);
                cntH = new LinearLayout(this);
                params = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                params.setMargins(0,paddingSize,0,0);
                cntH.setLayoutParams(params);
                cntH.addView(btn);
                accumulatedWidth = btnWidth;
            }
        }

        // The current row is attached only after the PIX button, because the PIX button may still
        // join it.
        cntOptions.addView(cntH);

        if (hasOthers) {
            TextView btn = getOptionButton(getString(R.string.others));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list shows the map keys. The clicked index selects the value at the same
                    // position, because keySet and values iterate in the same insertion order. The
                    // selection opens the generic form, not the LIO form.
                    AlertDialog.Builder builder = new AlertDialog.Builder(CloseSaleLio.this, R.style.DialogTheme);

                    builder.setTitle(R.string.others);

                    String[] items = otherOptionsMap.keySet().toArray(new String[otherOptionsMap.size()]);

                    builder.setItems(items, (dialogInterface, i) -> {
                        callPaymentForm(otherOptionsMap.values().toArray(new PaymentOption[otherOptionsMap.size()])[i]);
                        dialogInterface.dismiss();
                    });

                    builder.setCancelable(true);
                    builder.create().show();
                }
            });

            btn.measure(0, 0);
            int btnWidth = btn.getMeasuredWidth()+paddingSize;
            int sumBtn = btnWidth + accumulatedWidth;
            // If the "others" button fits, it joins a row that is already attached. Otherwise it
            // gets its own new row, which is attached here.
            if(sumBtn < maxWidth){
                cntH.addView(btn);
            } else {
                cntH = new LinearLayout(this);
                params = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                params.setMargins(0,paddingSize,0,0);
                cntH.setLayoutParams(params);
                cntH.addView(btn);
                cntOptions.addView(cntH);
            }

        }
    }

    /**
     * Builds a styled single-line button with a right margin. It starts enabled only when
     * something is left to pay at creation time; changeButtonState updates it later.
     */
    private TextView getOptionButton(String description) {
        final int paddingSize = getResources().getDimensionPixelSize(R.dimen.spacing_small);
        TextView btn = new TextView(new ContextThemeWrapper(this, R.style.Button));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        params.setMargins(0, 0, paddingSize, 0);
        btn.setLayoutParams(params);
        btn.setText(description);
        btn.setMaxLines(1);
        btn.setEnabled(leftToPay.compareTo(new BigDecimal("0")) == 1);
        return btn;
    }

    /**
     * Finalizing and paying are mutually exclusive: with a positive amount left, the option
     * buttons are on and finalize is off, and at zero or below the reverse holds. The casts rely
     * on cntOptions holding only the LinearLayout rows built in addPaymentOptions.
     */
    private void changeButtonState() {
        boolean newState = leftToPay.compareTo(new BigDecimal("0")) == 1;
        btnFinalize.setEnabled(!newState);
        for (int i = 0; i < this.cntOptions.getChildCount(); i++) {
            LinearLayout cnt = (LinearLayout) this.cntOptions.getChildAt(i);
            for (int idx = 0; idx < cnt.getChildCount(); idx++) {
                ((TextView) cnt.getChildAt(idx)).setEnabled(newState);
            }
        }
    }

    /**
     * Passes leftToPay as a plain decimal string along with the chosen option.
     */
    private void callPaymentForm(PaymentOption paymentOption) {
        Intent intent = new Intent(this, PaymentOptionForm.class);
        intent.putExtra("leftToPay", leftToPay.toString());
        intent.putExtra("option", paymentOption);
        startActivityForResult(intent, REQUEST_CODE_PAYMENT_OPTION);
    }

    /**
     * Sends the net total in two forms, for example "45.90" and "4590", along with the amount left
     * and the option.
     */
    private void callPaymentFormLio(PaymentOption paymentOption) {
        String netTotalComPonto = String.valueOf(netTotal);
        String netTotalSemPonto = netTotalComPonto.replace(".", "");
        Intent intent = new Intent(this, PaymentOptionFormCieloLioActivity.class);
        intent.putExtra("leftToPay", leftToPay.toString());
        intent.putExtra("option", paymentOption);
        intent.putExtra("netTotalSemPonto", netTotalSemPonto);
        intent.putExtra("netTotalComPonto", netTotalComPonto);
        startActivityForResult(intent, REQUEST_CODE_PAYMENT_OPTION);
    }

    /**
     * Like the LIO form, but the option is marked as TEF before the PIX form is launched.
     */
    private void callPaymentPixForm(PaymentOption paymentOption) {
        String netTotalComPonto = String.valueOf(netTotal);
        String netTotalSemPonto = netTotalComPonto.replace(".", "");
        Intent intent = new Intent(this, PayamentOptionFormPixAcitivty.class);

        intent.putExtra("leftToPay", leftToPay.toString());
        intent.putExtra("option", paymentOption);
        intent.putExtra("netTotalSemPonto", netTotalSemPonto);
        intent.putExtra("netTotalComPonto", netTotalComPonto);
        paymentOption.setTef(true);
        startActivityForResult(intent, REQUEST_CODE_PAYMENT_OPTION);
    }

    /**
     * Copies the current screen totals into the model as plain strings before the server validates
     * the sale. Both a success and a 404 continue to startCheckoutProcess. Any other status shows
     * the error body's "descricao" when it can be read.
     */
    private void validateCheckout() {
        paymentModel.setCreditsTotal(credits.toPlainString());
        paymentModel.setDiscountTotal(discount.toPlainString());
        paymentModel.setNetTotal(netTotal.toPlainString());

        showLoadingDialog();
        RetrofitClient.getInstanceWithAuth().create(CheckoutRequests.class).validate(numSeqPreSale, paymentModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                dismissLoadingDialog();
                if (response.isSuccessful() || response.code() == 404) {
                    startCheckoutProcess();
                } else {
                    ResponseBody responseBody = response.errorBody();
                    if (responseBody != null) {
                        String message = null;
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            if (jsonObject.has("descricao"))
                                message = jsonObject.getString("descricao");
                        } catch (JSONException e) {
                            crashlytics.recordException(e);
                            e.printStackTrace();
                        } catch (IOException e) {
                            crashlytics.recordException(e);
                            e.printStackTrace();
                        }
                        // The exception message may be null when the error body had no description
                        // or could not be parsed.
                        crashlytics.recordException(new Exception(message));
                        onError(message);
                    } else {
                        onError(null);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                dismissLoadingDialog();
                crashlytics.recordException(new Exception(t.getMessage()));
                onError(t.getMessage());
                LogHelper.logEvent(t.getMessage());
            }
        });

    }

    /**
     * Creates a draft order referenced by the budget id and adds every pre-sale item under its
     * barcode and a fixed name. longValue drops any fraction of the sold price, so 12.99 becomes
     * 12. The order is then placed and checked out for this option's amount. With a null manager
     * nothing happens and no message is shown.
     */
    public void makePaymentLio(PaymentOption payment) {

        order = orderManager != null ? orderManager.createDraftOrder(String.valueOf(paymentModel.getBudged())) : null;

        if (order != null) {
            for (PreSaleItem item : preSaleItems) {
                sku = item.getBarCode();
                productName = "Venda-Lanlezo Gestor";
                order.addItem(sku, productName, item.getSoldPrice().longValue(), item.getQtt(), "EACH");
            }

            orderManager.placeOrder(order);

            // The amount is the option's total in cents. The payment code comes from the option
            // through PaymentCode.valueOf, which throws IllegalArgumentException for a name that
            // is not an enum constant.
            CheckoutRequest request = new CheckoutRequest.Builder()
                    .orderId(order.getId())
                    .amount(payment.getTotalInCents())
                    .paymentCode(PaymentCode.valueOf(payment.getFormPaymentLio()))
                    .installments(payment.getInstallmentsQtt())
                    .build();

            orderManager.checkoutOrder(request, new PaymentListener() {
                @Override
                public void onStart() {
                    Log.d("SDKClient", "O pagamento começou.");
                }

                @Override
                public void onPayment(@NonNull Order order) {
                    Log.d("SDKClient", "Um pagamento foi realizado.");

                    // The draft order lists every item of the sale, so other options, a discount or
                    // credits leave it pending. The option is settled once the LIO has charged its
                    // whole amount; a smaller charge keeps charging the next unpaid TEF.
                    List<Payment> charged = order.getPayments();
                    if (order.pendingAmount() == 0 || charged.get(charged.size() - 1).getAmount() >= payment.getTotalInCents()) {
                        // Keeps the returned order, marks it as paid and saves it. The card brand,
                        // cielo code and auth code are taken from its last payment, and the order
                        // id becomes the administrative code. These are written into the option
                        // before it is wrapped in TefPaymentParams for server conversion.
                        CloseSaleLio.this.order = order;
                        CloseSaleLio.this.order.markAsPaid();
                        orderManager.updateOrder(CloseSaleLio.this.order);

                        List<Payment> payments = CloseSaleLio.this.order.getPayments();

                        Payment p = payments.get(payments.size() - 1);

                        cardBrandLio = p.getBrand();
                        nsuLio = p.getCieloCode();
                        authLio = p.getAuthCode();
                        administrativeCodeLio = CloseSaleLio.this.order.getId();

                        payment.setAdministrativeCode(administrativeCodeLio);
                        payment.setAcquirerName("Cielo");
                        payment.setNsu(nsuLio);
                        payment.setCreditCardTypeDesc(cardBrandLio);
                        payment.setAuthorizationCode(authLio);
                        payment.setCode(code);

                        tefPaymentParams = new TefPaymentParams(payment);

                        // Logs the successful charge as a non-fatal Crashlytics record and flushes
                        // unsent reports.
                        crashlytics.recordException(new Exception(
                                "Pagamento realizado com sucesso, " +
                                        "NSU: " + nsuLio + " - " +
                                        "Código Administrativo: " + administrativeCodeLio + " - " +
                                        "Código de Autorização: " + authLio
                        ));
                        crashlytics.sendUnsentReports();
                        // Marks the model's TEF with the new administrative code, then converts it
                        // on the server. attemptToConvertTefLio then moves on to the next unpaid
                        // TEF or to checkout.
                        paymentModel.updateTef(tefPaymentParams.getCapptaResponseModel().getAdministrativeCode());
                        attemptToConvertTefLio();
                        resetState();
                    } else {
                        Log.d("SDKClient", "Ainda existe um valor a ser pago de" + CloseSaleLio.this.order.pendingAmount());
                        // The option's fields are not filled in this branch. Charging restarts
                        // with the model's current unpaid TEF.
                        tefPaymentParams = new TefPaymentParams(payment);//Ainda existe um valor a ser pago.
                        paymentModel.updateTef(tefPaymentParams.getCapptaResponseModel().getAdministrativeCode());
                        startCheckoutProcessLio(paymentModel.getUnpayedTef());

                    }
                }

                @Override
                public void onCancel() {
                    Log.d("SDKClient", "A operação foi cancelada.");
                    // A cancelled or failed charge sets the option to unpaid and drops the order.
                    // Nothing retries it; the user starts again from the screen.
                    payment.setPayed(0);
                    resetState();
                }

                @Override
                public void onError(@NonNull PaymentError error) {
                    Log.d("SDKClient", "Houve um erro no pagamento.");
                    crashlytics.recordException(new Exception(error.getDescription()));
                    payment.setPayed(0);
                    resetState();
                }
            });
        }
    }

    /**
     * Clears the current order reference after each charge outcome or reversal.
     */
    protected void resetState() {
        order = null;
    }


    /**
     * With no unpaid TEFs the checkout goes ahead. Otherwise the next TEF is charged on the LIO.
     */
    private void callPayaments(){
        if (paymentModel.getUnpayedTefs().size() == 0) {
            startCheckoutProcess();
        } else {
            startCheckoutProcessLio(paymentModel.getUnpayedTef());
        }
    }

    @Override
    protected void onDestroy() {
        // The catch covers a manager that is null because configSDK failed, and any unbinding
        // error, so destroying the screen never crashes.
        try {
            orderManager.unbind();
        } catch (Exception e) {
            Log.e("Erro:", "unbing, ", e);
        }
        super.onDestroy();
    }



    /**
     * Creates the OrderManager and starts an asynchronous bind. The callbacks only toggle
     * orderManagerServiceBinded. If construction throws, the error is recorded and orderManager
     * stays null, and makePaymentLio and onDestroy both tolerate that.
     */
    protected void configSDK() {
        Credentials credentials = new Credentials(CLIENT_ID, TOKEN_ACCESS);
        try {
            orderManager = new OrderManager(credentials, this);
            orderManager.bind(this, new ServiceBindListener() {
                @Override
                public void onServiceBoundError(Throwable throwable) {
                    orderManagerServiceBinded = false;
                }

                @Override
                public void onServiceBound() {
                    orderManagerServiceBinded = true;
                }

                @Override
                public void onServiceUnbound() {
                    orderManagerServiceBinded = false;
                }
            });

        } catch (Exception e) {
            crashlytics.recordException(e);
            Log.e("Erro:", "configSDK, ", e);
        }

    }

    /**
     * An unpaid TEF is charged first. Only when none is left are the client details fetched and
     * the customer prompts chained. The document is asked unless declined, then the email unless
     * declined, and the final step is always attemptToCheckout.
     */
    private void startCheckoutProcess() {
        PaymentOption paymentOption = paymentModel.getUnpayedTef();
        if (paymentOption != null) {
            makePaymentLio(paymentOption);
        } else {
            showLoadingDialog();
            RetrofitClient.getInstanceWithAuth().create(ClientRequests.class).getClientDetails(clientId).enqueue(new Callback<Client>() {
                @Override
                public void onResponse(@NonNull Call<Client> call, @NonNull Response<Client> response) {
                    dismissLoadingDialog();
                    if (response.isSuccessful()) {
                        Client client = response.body();
                        if (client != null) {
                            if (!dontInformDocument) {
                                showInformDocumentDialog(client);
                            } else if (!dontInformEmail) {
                                showInformEmailDialog(client);
                            } else {
                                attemptToCheckout();
                            }
                        } else {
                            onError(null);
                        }
                    } else {
                        handleRequestFailure(response);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Client> call, @NonNull Throwable t) {
                    dismissLoadingDialog();
                    crashlytics.recordException(new Exception(t.getMessage()));
                    onError(t.getMessage());
                    LogHelper.logEvent(t.getMessage());
                }
            });
        }
    }

    /**
     * The argument is replaced by the model's current unpaid TEF, so the option that was passed in
     * has no effect. The rest matches startCheckoutProcess.
     */
    private void startCheckoutProcessLio(PaymentOption paymentOption) {

        paymentOption = paymentModel.getUnpayedTef();
        if (paymentOption != null) {
            makePaymentLio(paymentOption);
        } else {
            showLoadingDialog();
            RetrofitClient.getInstanceWithAuth().create(ClientRequests.class).getClientDetails(clientId).enqueue(new Callback<Client>() {
                @Override
                public void onResponse(@NonNull Call<Client> call, @NonNull Response<Client> response) {
                    dismissLoadingDialog();
                    if (response.isSuccessful()) {
                        Client client = response.body();
                        if (client != null) {
                            if (!dontInformDocument) {
                                showInformDocumentDialog(client);
                            } else if (!dontInformEmail) {
                                showInformEmailDialog(client);
                            } else {
                                attemptToCheckout();
                            }
                        } else {
                            onError(null);
                        }
                    } else {
                        handleRequestFailure(response);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Client> call, @NonNull Throwable t) {
                    dismissLoadingDialog();
                    crashlytics.recordException(new Exception(t.getMessage()));
                    onError(t.getMessage());
                    LogHelper.logEvent(t.getMessage());
                }
            });
        }
    }

    /**
     * The dialog is prefilled with the client's CPF. Both answers lead to the email prompt when
     * the model asks for email and it was not declined, and otherwise straight to checkout.
     * Declining stores a null document and sets the flag that skips this prompt in later passes.
     */
    private void showInformDocumentDialog(Client client) {
        new InformDocumentDialog(this, client.getData().getCpf(), new InformDocumentDialog.OnOptionSelected() {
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

        }).show();
    }

    /**
     * The dialog is prefilled with the client's email. Either answer ends in attemptToCheckout,
     * and declining stores null and stops later email prompts.
     */
    private void showInformEmailDialog(Client client) {
        new InformEmailDialog(this, client.getData().getEmail(), new InformEmailDialog.OnOptionSelected() {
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

        }).show();
    }

    /**
     * Asks why contingency mode is being turned on. A given reason stores "-" as the receiver
     * email and leaves the switch on. Declining clears the email, suppresses the email prompt and
     * switches contingency off again.
     */
    private void showInformReasonDialog(boolean contingencyBoolean) {
        new InformReasonDialog(this, contingencyBoolean, new InformReasonDialog.OnOptionSelected() {
            @Override
            public void onDocumentInformed(String reason) {
                paymentModel.setReceiverEmail("-");

            }

            @Override
            public void onDocumentNotInformed() {
                paymentModel.setReceiverEmail(null);
                dontInformEmail = true;
                deactivateOfflineChecked();
            }

        }).show();
    }

    private void deactivateOfflineChecked(){
        // When the switch state changes, setChecked fires the switch listener, which stores the
        // preference as false and calls this method again to send the request.
        if (onlineSwitchView.isChecked()) {
            onlineSwitchView.setChecked(false);
            return;
        }
        // The contingency-off notice is sent and forgotten. Failures are only logged, and the
        // switch keeps its new state.
        RetrofitClient.getInstanceWithAuth().create(ContingencyOffline.class).sendMessage().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) {
                    LogHelper.logEvent(response.message());
                }
            }
            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                crashlytics.recordException(new Exception(t.getMessage()));
                LogHelper.logEvent(t.getMessage());
            }
        });
    }


    /**
     * Delegates directly; attemptToExitAfter is passed through so a successful reversal can
     * continue the exit flow.
     */
    public void continueWithTefPaymentReversal(PaymentOption tef, Boolean attemptToExitAfter) {
        callCapptaPaymentReversal(tef, attemptToExitAfter);

    }

    /**
     * Does nothing unless a terminal config is stored. A PIX option is cleared locally with no LIO
     * call. Any other option is cancelled on the LIO, and only a successful cancellation clears
     * it. In both cases the option is removed from the list and the exit resumes when requested.
     */
    public void callCapptaPaymentReversal(PaymentOption tef, Boolean attemptToExitAfter) {
        if (PreferencesManager.getTerminalConfig(this) != null) {
            tefPaymentReversalParams = new TefPaymentReversalParams();
            tefPaymentReversalParams.setBudget(paymentModel.getBudged());

                if(tef.getPaymentMethod().equals("PIX")){
                    tef.setPayed(0);
                    tef.setNsu(null);
                    tef.setAuthorizationCode(null);
                    tef.setCreditCardTypeDesc(null);
                    paymentModel.replaceTef(tef);
                    ((PaymentOptionAdapter) rcvPaymentOptions.getAdapter()).removeOption(tef);
                    if (attemptToExitAfter) {
                        attemptToExit();
                    }
                    resetState();
                } else {

                    try {
                        // Cents come from the option total through double arithmetic, rounded to
                        // the nearest cent.
                        long totalcentavoss = Math.round(tef.getTotal().doubleValue() * 100);
                        // The order id, auth code and cielo code are the values that
                        // makePaymentLio stored on the option. For example, a total of 19.99 gives
                        // 1998.9999999999998 after multiplying by 100, which rounds to 1999.
                        CancellationRequest cancellationRequest = new CancellationRequest.Builder()
                                .orderId(tef.getAdministrativeCode())
                                .authCode(tef.getAuthorizationCode())
                                .value(totalcentavoss)
                                .cieloCode(tef.getNsu())
                                .build();

                        CancellationListener cancellationListener = new CancellationListener() {
                            @Override
                            public void onCancel() {
                                // Cancellation and errors only show a toast. The option stays paid
                                // and a pending exit does not continue.
                                Toast.makeText(CloseSaleLio.this, "Operação cancelada.", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(@androidx.annotation.NonNull PaymentError paymentError) {
                                Toast.makeText(CloseSaleLio.this, "Erro ao cancelar pagamento", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(@androidx.annotation.NonNull Order order) {
                                Toast.makeText(CloseSaleLio.this, "Pagamento cancelado com sucesso", Toast.LENGTH_SHORT).show();

                                // After a successful cancellation the option is set to unpaid and
                                // its card fields are cleared. The cancellation order's id
                                // replaces the administrative code.
                                tef.setPayed(0);
                                tef.setAdministrativeCode(order.getId());
                                tef.setNsu(null);
                                tef.setAuthorizationCode(null);
                                tef.setCreditCardTypeDesc(null);
                                paymentModel.replaceTef(tef);
                                ((PaymentOptionAdapter) rcvPaymentOptions.getAdapter()).removeOption(tef);
                                if (attemptToExitAfter) {
                                    attemptToExit();
                                }
                                resetState();
                            }
                        };
                        this.orderManager.cancelOrder(cancellationRequest, cancellationListener);
                    } catch (ActivityNotFoundException e) {
                        crashlytics.recordException(e);
                        onError(getString(R.string.warning_no_app));
                        LogHelper.logEvent(e.getMessage());
                    }
                }

        }
    }


    /**
     * Sends the budget and charge data to the server, which answers with matching options. No
     * options is an error. One option takes the receipt and replaces the TEF. Several options go
     * to DefineTefCardActivity for the user to pick; tefPaymentParams is kept in that case because
     * onActivityResult reads its receipt. Every other outcome resets the params.
     */
    private void attemptToConvertTef() {
        LogHelper.logEvent(tefPaymentParams.toString());
        showLoadingDialog();
        RetrofitClient.getInstanceWithAuth().create(PaymentMethodRequests.class).convertTef(paymentModel.getBudged(), tefPaymentParams).enqueue(new Callback<ArrayList<PaymentOption>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<PaymentOption>> call, @NonNull Response<ArrayList<PaymentOption>> response) {
                dismissLoadingDialog();
                if (response.isSuccessful()) {
                    ArrayList<PaymentOption> paymentOptions = response.body();
                    if (paymentOptions != null) {
                        if (paymentOptions.isEmpty()) {
                            onError(null);
                        } else if (paymentOptions.size() == 1) {
                            PaymentOption paymentOption = paymentOptions.get(0);
                            paymentOption.setReceipt(tefPaymentParams.getCapptaResponseModel().getCustomerReceipt());
                            paymentModel.replaceTef(paymentOption);
                            tefPaymentParams = new TefPaymentParams();
                            startCheckoutProcess();
                        } else {
                            Intent intent = new Intent(CloseSaleLio.this, DefineTefCardActivity.class);
                            intent.putExtra("params", tefPaymentParams);
                            intent.putParcelableArrayListExtra("options", paymentOptions);
                            startActivityForResult(intent, REQUEST_CODE_DEFINE_TEF_CARD);
                        }
                    } else {
                        tefPaymentParams = new TefPaymentParams();
                        onError(null);
                    }
                } else {
                    tefPaymentParams = new TefPaymentParams();
                    handleRequestFailure(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<PaymentOption>> call, @NonNull Throwable t) {
                dismissLoadingDialog();
                tefPaymentParams = new TefPaymentParams();
                crashlytics.recordException(new Exception(t.getMessage()));
                onError(t.getMessage());
                LogHelper.logEvent(t.getMessage());
            }
        });
    }

    /**
     * Same conversion as attemptToConvertTef. After a single match it continues through
     * callPayaments, so any remaining unpaid TEF is charged next.
     */
    private void attemptToConvertTefLio() {
        LogHelper.logEvent(tefPaymentParams.toString());
        showLoadingDialog();
        RetrofitClient.getInstanceWithAuth().create(PaymentMethodRequests.class).convertTef(paymentModel.getBudged(), tefPaymentParams).enqueue(new Callback<ArrayList<PaymentOption>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<PaymentOption>> call, @NonNull Response<ArrayList<PaymentOption>> response) {
                dismissLoadingDialog();
                if (response.isSuccessful()) {
                    ArrayList<PaymentOption> paymentOptions = response.body();
                    if (paymentOptions != null) {
                        if (paymentOptions.isEmpty()) {
                            onError(null);
                        } else if (paymentOptions.size() == 1) {
                            PaymentOption paymentOption = paymentOptions.get(0);
                            paymentOption.setReceipt(tefPaymentParams.getCapptaResponseModel().getCustomerReceipt());
                            paymentModel.replaceTef(paymentOption);
                            tefPaymentParams = new TefPaymentParams();
                            callPayaments();
                        } else {
                            Intent intent = new Intent(CloseSaleLio.this, DefineTefCardActivity.class);
                            intent.putExtra("params", tefPaymentParams);
                            intent.putParcelableArrayListExtra("options", paymentOptions);
                            startActivityForResult(intent, REQUEST_CODE_DEFINE_TEF_CARD);
                        }
                    } else {
                        tefPaymentParams = new TefPaymentParams();
                        onError(null);
                    }
                } else {
                    tefPaymentParams = new TefPaymentParams();
                    handleRequestFailure(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<PaymentOption>> call, @NonNull Throwable t) {
                dismissLoadingDialog();
                tefPaymentParams = new TefPaymentParams();
                crashlytics.recordException(new Exception(t.getMessage()));
                onError(t.getMessage());
                LogHelper.logEvent(t.getMessage());
            }
        });
    }


    /**
     * Posts the final checkout and reads the "chNFe" key from the answer. A missing key or
     * unreadable body is reported as an error and the sale screen stays open. With CRM bonus
     * integration the campaigns are offered first; otherwise the success flow starts.
     */
    private void attemptToCheckout() {
        showLoadingDialog();
        RetrofitClient.getInstanceWithAuth().create(CheckoutRequests.class).checkout(numSeqPreSale, paymentModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                dismissLoadingDialog();
                if (response.isSuccessful()) {
                    try {
                        String jsonResponse = response.body().string();
                        JSONObject jsonObject = new JSONObject(jsonResponse);
                        nfeKey = jsonObject.getString("chNFe");

                        if (paymentModel.isIntegrateCrmBonus()) {
                            showCampaigns();
                        } else {
                            showSuccess();
                        }
                    } catch (JSONException | IOException e) {
                        crashlytics.recordException(e);
                        onError(e.getMessage());
                    }
                } else {
                    handleRequestFailure(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                crashlytics.recordException(new Exception(t.getMessage()));
                dismissLoadingDialog();
                onError(t.getMessage());
            }
        });
    }

    private void showCampaigns() {
        // Parses the net total string that validateCheckout stored in the model and sends it with
        // the pre-sale sequence to fetch the campaigns.
        double netTotalDouble = Double.parseDouble(paymentModel.getNetTotal());
        crmCheckup.setNetValue(netTotalDouble);
        crmCheckup.setCodPreSale(numSeqPreSale);

        RetrofitClient.getInstanceWithAuth().create(CrmBonusService.class).getCampaigns(crmCheckup.toCrmCheckupRequest()).enqueue(new Callback<CrmCampaignResponse>() {
            @Override
            public void onResponse(@NonNull Call<CrmCampaignResponse> call, @NonNull Response<CrmCampaignResponse> response) {
                // On an unsuccessful or empty response, the campaign dialog is skipped and the
                // success screen appears.
                if (!response.isSuccessful() || response.body() == null) {
                   showSuccess();
                   return;
                }

                // The dialog reports the chosen campaign back through onClickCampaign.
                new CampaignDialog(response.body().getCrmCampaigns(), CloseSaleLio.this).show(getSupportFragmentManager(), null);
            }

            @Override
            public void onFailure(@NonNull Call<CrmCampaignResponse> call, @NonNull Throwable t) {
                crashlytics.recordException(new Exception(t.getMessage()));

                // A network failure still ends in the success flow after the toast, because the
                // sale is already closed at this point.
                Toast.makeText(CloseSaleLio.this,"Erro ao buscar campanhas",Toast.LENGTH_LONG).show();
                showSuccess();

            }
        });
    }

    @Override
    public void onClickCampaign(CrmCampaign campaign) {
        // Builds the CRM sale request. The local clientId and netTotal shadow the fields: the
        // client id is read again from the intent with -1 as default, and the net total comes from
        // the model's string. requireNonNull throws when no server config is stored.
        showLoadingDialog();
        ArrayList<String> sellers = new ArrayList<>();
        sellers.add(getIntent().getStringExtra("sellerName"));

        double bonus = crmBonus.getBalance();
        // BigDecimal.valueOf goes through the double's decimal string, so a balance of 10.005
        // rounds HALF_UP to 10.01.
        bonus = BigDecimal.valueOf(bonus).setScale(2, RoundingMode.HALF_UP).doubleValue();

        ServerConfigData serverConfigData = Objects.requireNonNull(PreferencesManager.getServerConfigData(this));
        String store = serverConfigData.getStore();

        int clientId = getIntent().getIntExtra("clientId", - 1);
        double grossTotal = paymentModel.getGrossTotal().doubleValue();
        double netTotal = Double.parseDouble(paymentModel.getNetTotal());
        Integer userId = paymentModel.getBudged();
        String storeId = String.valueOf(crmCheckup.getStoreId());
        String idCustomer = String.valueOf(crmCheckup.getCustomerId());
        String cpf = crmCheckup.getSms();
        Boolean pinMaster = crmBonus.isPinMaster();
        String bonusIds = crmBonus.getIdsBonus();
        int userIdMaster = -1;
        int sellerId = -1;
        String socialName = "0";
        int quantityItems = getIntent().getIntExtra("qtdItems", 0);

        ServerConfigData serverConfigDataTerminal = Objects.requireNonNull(PreferencesManager.getServerConfigData(this));
        String deviceKey = serverConfigDataTerminal.getTerminal();
        String uniqueId = "-1";
        int codPreSale = numSeqPreSale;

        CrmSaleWithBonusRequest request = new CrmSaleWithBonusRequest(store, clientId, grossTotal, netTotal, userId,
                userIdMaster, sellerId, storeId, idCustomer, cpf, pinMaster, bonusIds, campaign.getId(), bonus,
                socialName, quantityItems, sellers, deviceKey, uniqueId, codPreSale);

        RetrofitClient.getInstanceWithAuth().create(CrmBonusService.class).finishCrmBonus(request).enqueue(new Callback<CrmSaleWithBonusResponse>() {
            @Override
            public void onResponse(@NonNull Call<CrmSaleWithBonusResponse> call, @NonNull Response<CrmSaleWithBonusResponse> response) {
                if (response.isSuccessful()) {
                    // A successful CRM sale goes on to the total-sale call. A rejected one shows
                    // an error whose callback still opens the success flow.
                    callTotalSales(request, response.body());
                } else {
                    onError(getString(R.string.message_error_finish_sale_crm_bonus), CloseSaleLio.this::showSuccess);
                }
            }

            @Override
            public void onFailure(@NonNull Call<CrmSaleWithBonusResponse> call, @NonNull Throwable t) {
                crashlytics.recordException(new Exception(t.getMessage()));
                dismissLoadingDialog();
                Toast.makeText(CloseSaleLio.this, "Erro ao finalizar a compra", Toast.LENGTH_LONG).show();
                showSuccess();
            }
        });
    }

    /**
     * Combines the original request's gross value and item count with the bonus and order ids
     * returned by the CRM sale. Only a successful answer opens the success flow. A failure leaves
     * a toast and keeps the user on this screen.
     */
    private void callTotalSales(CrmSaleWithBonusRequest request, CrmSaleWithBonusResponse saleWithBonusResponse) {
        CrmTotalSaleRequest crmTotalSaleRequest = new CrmTotalSaleRequest(request.getGrossValue(), request.getQuantityItems(),
                "", "", saleWithBonusResponse.getBonusId(), saleWithBonusResponse.getOrderId(), request);

        RetrofitClient.getInstanceWithAuth().create(CrmBonusService.class).getTotalSale(crmTotalSaleRequest).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(@NonNull Call<Boolean> call, @NonNull Response<Boolean> response) {
                if (response.isSuccessful()) {
                    loadingDialog.dismiss();
                    showSuccess();
                } else {
                    dismissLoadingDialog();
                    Toast.makeText(CloseSaleLio.this, "Erro ao finalizar vendas totais", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Boolean> call, @NonNull Throwable t) {
                crashlytics.recordException(new Exception(t.getMessage()));
                dismissLoadingDialog();
                Toast.makeText(CloseSaleLio.this, "Erro ao finalizar vendas totais", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showSuccess() {
        // Any key other than the empty string opens the receipt printer, and this screen closes. A
        // null key also differs from "" and takes this path. An empty key shows the plain success
        // dialog instead.
        if (!Objects.equals(nfeKey, "")) {
            Intent intent = new Intent(CloseSaleLio.this, PrintReceiptActivity.class);
            intent.putExtra("nfe", nfeKey);
            intent.putExtra("preSaleItems", preSaleItems);
            startActivity(intent);
            finish();
        } else {
            showCheckoutSuccessfulDialog();
        }
    }

    private void showCheckoutSuccessfulDialog() {
        // Confirming returns to the pre-sale list, or to PreSaleItems with the exit flag when
        // another app launched this screen. CLEAR_TOP removes the screens stacked above the
        // target.
        new AlertDialog.Builder(this, R.style.DialogTheme).setTitle(R.string.label_success).setMessage(R.string.message_sale_closed).setCancelable(false).setPositiveButton(R.string.ok, (dialog, which) -> {
            Intent intent;
            if (!wasCalledByAnotherApp) {
                intent = new Intent(CloseSaleLio.this, PreSalesList.class);
            } else {
                intent = new Intent(CloseSaleLio.this, PreSaleItems.class);
                intent.putExtra("exit", true);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            dialog.dismiss();
        }).show();
    }

    /**
     * Posts the stored reversal parameters. The administrative code is read before the params are
     * reset, because it is needed to find the option to remove on success. After the confirmation
     * dialog, an exit still in progress continues through attemptToExit.
     */
    private void attemptToPostPaymentReversal() {
        showLoadingDialog();
        RetrofitClient.getInstanceWithAuth().create(TefRequests.class).informCancel(tefPaymentReversalParams).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                dismissLoadingDialog();
                String administrativeCode = tefPaymentReversalParams.getRequisition().getAdministrativeCode();
                tefPaymentReversalParams = new TefPaymentReversalParams();
                if (response.isSuccessful()) {
                    PaymentOption payment = paymentModel.getOption(administrativeCode);
                    ((PaymentOptionAdapter) rcvPaymentOptions.getAdapter()).removeOption(payment);
                    new AlertDialog.Builder(CloseSaleLio.this, R.style.DialogTheme).setMessage(R.string.tef_cancelled_with_success).setCancelable(false).setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        if (wasBackPressed) {
                            attemptToExit();
                        }
                        dialog.dismiss();
                    }).show();
                } else {
                    handleRequestFailure(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                crashlytics.recordException(new Exception(t.getMessage()));
                dismissLoadingDialog();
                tefPaymentReversalParams = new TefPaymentReversalParams();
                onError(t.getMessage());
            }
        });
    }

    /**
     * Fills the left, center and right print attribute maps. Calling it again overwrites the same
     * keys with the same values.
     */
    private void setStyles(){
        alignLeft.put("key_attributes_align", 1);
        alignLeft.put("key_attributes_typeface", 0);
        alignLeft.put("key_attributes_textsize", 12);

        alignCenter.put("key_attributes_align", 0);
        alignCenter.put("key_attributes_typeface", 1);
        alignCenter.put("key_attributes_textsize", 12);

        alignRight.put("key_attributes_align", 2);
        alignRight.put("key_attributes_typeface", 2);
        alignRight.put("key_attributes_textsize", 12);
    }

    /**
     * Creates a new printer manager and a listener that reports no paper, success and errors as
     * toasts; errors are also recorded in Crashlytics.
     */
    private void initPrintManagerLio(){
        printerManager = new PrinterManager(this);
        printerListener = new PrinterListener() {
            @Override
            public void onWithoutPaper() {
                Log.d("CloseSale", "printer without paper");
                Toast.makeText(CloseSaleLio.this, "Impressora sem papel", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPrintSuccess() {
                Log.d("CloseSale", "print success!");
                Toast.makeText(CloseSaleLio.this, "Sucesso ao imprimir", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(final Throwable error) {
                crashlytics.recordException(error);
                Log.d("CloseSale", String.format("printer error -> %s", error.getMessage()));
                Toast.makeText(CloseSaleLio.this, "Erro de Impressão", Toast.LENGTH_LONG).show();
            }
        };
    }

}

/*
 * Runs the close-sale screen for one pre-sale. It shows gross, discount, credit and net totals,
 * lets the operator add payment options, and finalizes the sale on the server. Edits to discount
 * and credits pass through updateNetTotal, and chosen options pass through updateTotalPayed; both
 * feed leftToPay, which switches between the payment-option buttons and the finalize button.
 * Finalizing validates the model, runs each unpaid TEF option through SiTefActivity one at a time,
 * and converts every card result on the server before the next. Only when no unpaid TEF remains
 * does it fetch the client, ask for document and email, and post the checkout, which may lead into
 * a CRM campaign step before the receipt screen or a success dialog. Leaving with a paid TEF
 * reverses paid TEFs one after another before the screen closes.
 */
package br.com.lanlezo.checkout_movel.ui.closeSale.gpos;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.enums.SiTefTransactionFunction;
import br.com.lanlezo.checkout_movel.core.requests.CheckoutRequests;
import br.com.lanlezo.checkout_movel.core.requests.ClientRequests;
import br.com.lanlezo.checkout_movel.core.requests.ContingencyOffline;
import br.com.lanlezo.checkout_movel.core.requests.PaymentMethodRequests;
import br.com.lanlezo.checkout_movel.core.requests.TefRequests;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.core.singletons.UserSession;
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
import br.com.lanlezo.checkout_movel.ui.SiTefActivity;
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity;
import br.com.lanlezo.checkout_movel.ui.closeSale.adapter.PaymentOptionAdapter;
import br.com.lanlezo.checkout_movel.ui.credits.CreditsAvailable;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;
import br.com.lanlezo.checkout_movel.ui.defineTef.DefineTefCardActivity;
import br.com.lanlezo.checkout_movel.ui.dialogs.ExitWithPayedTefDialog;
import br.com.lanlezo.checkout_movel.ui.dialogs.InformDocumentDialog;
import br.com.lanlezo.checkout_movel.ui.dialogs.InformEmailDialog;
import br.com.lanlezo.checkout_movel.ui.dialogs.InformReasonDialog;
import br.com.lanlezo.checkout_movel.ui.dialogs.LoadingDialog;
import br.com.lanlezo.checkout_movel.ui.payment.PaymentOptionForm;
import br.com.lanlezo.checkout_movel.ui.preSale.PreSaleItems;
import br.com.lanlezo.checkout_movel.ui.preSale.PreSalesList;
import br.com.lanlezo.checkout_movel.ui.print.alvonia.SiTefReceiptActivity;
import br.com.lanlezo.checkout_movel.ui.promotions.Promotions;
import br.com.lanlezo.checkout_movel.utils.CliSiTefHandler;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;
import br.com.lanlezo.checkout_movel.utils.CurrencyWatcher;
import br.com.lanlezo.checkout_movel.utils.LogHelper;
import br.com.lanlezo.checkout_movel.utils.PreferencesManager;

import cielo.orders.domain.Order;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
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
 * Handles its own back, credit, promotion and finalize clicks, and receives the campaign picked in
 * CampaignDialog through onClickCampaign.
 */
public class CloseSaleGpos extends BaseActivity implements View.OnClickListener, CampaignDialog.OnClickCampaignListener {

  public final String TAG = "PAYMENT_LISTENER";

  protected LoadingDialog loadingDialog;

  /**
   * Request codes keep the results of each child activity apart in onActivityResult, which acts
   * only on results returned with RESULT_OK.
   */
  private static final int REQUEST_CODE_SITEF_PAYMENT = 5;
  private static final int REQUEST_CODE_SITEF_CANCELLATION = 6;
  private static final int REQUEST_CODE_CREDIT = 0;
  private static final int REQUEST_CODE_PAYMENT_OPTION = 2;
  private static final int REQUEST_CODE_CAPPTA = 3;
  private static final int REQUEST_CODE_DEFINE_TEF_CARD = 4;
  /**
   * Payment state of the pre-sale that is sent to validate and checkout; its option list holds
   * every chosen option, and TEF options in it are queried through getUnpayedTef(s) and
   * getPayedTef(s).
   */
  private PaymentModel paymentModel;
  private PaymentOption paymentOption;
  /**
   * Holds the current card result between the payment reply and the server conversion. It is
   * replaced with a fresh instance after each conversion or failure, so the next TEF starts empty.
   * It is kept while DefineTefCardActivity is open because that result reads its receipt.
   */
  private TefPaymentParams tefPaymentParams;
  /**
   * Created by the two reversal starters and filled by the cancellation reply;
   * attemptToPostPaymentReversal resets it after reading its administrative code.
   */
  private TefPaymentReversalParams tefPaymentReversalParams;

  private int numSeqPreSale;
  private int clientId;
  private int sellerCode;
  private boolean wasCalledByAnotherApp;

  private SwitchCompat onlineSwitchView;
  private TextView onlineLabel;
  private TextView btnPromotions;
  private TextView btnCredit;
  private TextView txtLeft;
  private EditText edtDiscount;
  private EditText edtCredits;
  private EditText edtTotalToPay;
  private EditText edtTotalPayed;
  private RecyclerView rcvPaymentOptions;
  private LinearLayout cntOptions;
  private TextView txtSelectedPaymentsLabel;
  private CustomButton btnFinalize;

  private View dialogConnectionLio;
  private TextView txtCancelDialogConnection;

  private LinkedHashMap<String, PaymentOption> otherOptionsMap;

  /**
   * netTotal is gross minus discount, credits and bonus, floored at zero. payed is the sum of
   * chosen option totals, floored at zero. leftToPay is netTotal minus payed and can go negative
   * when the sale is overpaid.
   */
  private BigDecimal leftToPay = new BigDecimal("0");
  private BigDecimal credits = new BigDecimal("0");
  private BigDecimal discount = new BigDecimal("0");
  private BigDecimal bonus = new BigDecimal("0");
  private BigDecimal netTotal = new BigDecimal("0");
  private BigDecimal payed = new BigDecimal("0");

  /**
   * Set once the operator confirms leaving with a paid TEF. From then on each successful reversal
   * calls attemptToExit again, so the remaining paid TEFs are reversed without a new confirmation.
   */
  private boolean wasBackPressed = false;
  /**
   * Remembers a declined document or email prompt so that a later pass through
   * startCheckoutProcess skips it.
   */
  private boolean dontInformDocument = false;
  private boolean dontInformEmail = false;

  /**
   * Access key read from the checkout response; showSuccess uses it to choose between the receipt
   * screen and the plain success dialog.
   */
  private String nfeKey;

  /**
   * Store and client receipts of every SiTef payment made on this screen, kept in payment order
   * and handed to SiTefReceiptActivity after checkout.
   */
  private final ArrayList<Receipt> siTefReceipts = new ArrayList<>();
  private ArrayList<PreSaleItem> preSaleItems = new ArrayList<>();

  // lio tef
  public Order order;

  // Crashlytics
  private final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

  // crm
  private CrmCheckup crmCheckup;
  /**
   * crmCheckup and crmBonus come from the launching intent. showCampaigns and onClickCampaign
   * dereference them, so both must be supplied whenever the payment model enables CRM bonus
   * integration.
   */
  private CrmBonus crmBonus;

  /**
   * Reads the pre-sale from the intent, wires the fields and buttons, computes the totals, and
   * then loads the payment methods.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    CliSiTefHandler.getInstance(this);

    setContentView(R.layout.activity_close_sale);

    this.loadingDialog = new LoadingDialog(this);

    this.tefPaymentParams = new TefPaymentParams();

    Intent intent = getIntent();

    this.paymentModel = intent.getParcelableExtra("payment");
    this.numSeqPreSale = intent.getIntExtra("numSeqPreSale", 0);
    this.clientId = intent.getIntExtra("clientId", 0);
    this.sellerCode = intent.getIntExtra("sellerCode", 0);
    this.wasCalledByAnotherApp = intent.getBooleanExtra("wasCalledByAnotherApp", false);
    this.preSaleItems = intent.getParcelableArrayListExtra("EXTRA_PRE_SALE_ITEMS");
    this.crmCheckup = intent.getParcelableExtra("crmCheckup");
    this.crmBonus = intent.getParcelableExtra("crmInfo");

    // Without a payment model or a pre-sale sequence the screen has nothing to close, and the
    // return stops onCreate before any later line dereferences paymentModel.
    if (paymentModel == null || numSeqPreSale == 0) {
      finish();
      return;
    }


    this.onlineSwitchView = findViewById(R.id.switchOnline);
    // The switch shows the stored offline-contingency flag, so checked means offline.
    onlineSwitchView.setChecked(PreferencesManager.getContingencyOffline(this, false));
    onlineSwitchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The preference is saved before the dialog or the server call runs, so it already holds
        // the new value if either of them fails. Checking asks for a reason, and unchecking
        // notifies the server through deactivateOfflineChecked.
        PreferencesManager.setContingencyOffline(getBaseContext(), isChecked);
        if (isChecked)
          showInformReasonDialog(isChecked);
        else deactivateOfflineChecked();
      }
    });
    this.btnCredit = findViewById(R.id.act_close_sale_btn_credit);
    this.onlineLabel = findViewById(R.id.onlineLabel);
    this.btnPromotions = findViewById(R.id.act_close_sale_btn_promotion);
    this.edtDiscount = findViewById(R.id.act_close_sale_edt_discount);
    this.edtCredits = findViewById(R.id.act_close_sale_edt_credit);
    this.edtTotalToPay = findViewById(R.id.act_close_sale_edt_total_with_discount);
    this.edtTotalPayed = findViewById(R.id.act_close_sale_edt_total_installments);
    this.txtLeft = findViewById(R.id.act_close_sale_txt_left);
    this.txtSelectedPaymentsLabel = findViewById(R.id.act_close_sale_txt_selected_payments_label);
    this.rcvPaymentOptions = findViewById(R.id.act_close_sale_rcv_installments);
    this.cntOptions = findViewById(R.id.act_close_sale_cnt_options);
    this.btnFinalize = findViewById(R.id.act_close_sale_btn_finalize);
    LayoutInflater inflater = LayoutInflater.from(this);
    this.dialogConnectionLio = inflater.inflate(R.layout.dialog_connection_progress, null);
    this.txtCancelDialogConnection = dialogConnectionLio.findViewById(R.id.txtCancelDialogConnection);
    txtCancelDialogConnection.setVisibility(View.GONE);

        // In SAT mode, a static flag hides both the offline switch and its label.
        if (PreferencesManager.satMode) {
            onlineLabel.setVisibility(View.INVISIBLE);
            onlineSwitchView.setVisibility(View.INVISIBLE);
        }

    // Discount starts from the model's discount total when the model has promotions or discounts.
    // A CRM bonus is kept apart in bonus, and the discount field is disabled while a bonus exists.
    if (paymentModel.hasPromotions()) {
      this.btnPromotions.setEnabled(true);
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
    edtTotalSale.setText(CurrencyUtils.getValueWithCurrency(this, paymentModel.getGrossTotal()));
    // The field shows discount plus bonus combined: for example, a discount of 10.00 and a bonus
    // of 5.00 display 15.00, while updateNetTotal still subtracts each once. The watcher is
    // attached after this setText, so the combined figure is not fed back into discount.
    edtDiscount.setText(CurrencyUtils.formatValueToString(CurrencyUtils.DF_CURRENCY,
      discount.add(bonus)));
    // Each edit ends with discount set to the typed value and the totals recomputed. The branch
    // only toggles the promotions button and either keeps or clears the promotion key.
    edtDiscount.addTextChangedListener(
      new CurrencyWatcher(edtDiscount, value -> {
        if (paymentModel.hasPromotions()) {
          String key = paymentModel.getPromotionKey();
          btnPromotions.setEnabled(true);
          paymentModel.setPromotionKey(key);
          discount = paymentModel.getDiscountTotal();
        } else {
          btnPromotions.setEnabled(false);
          paymentModel.setPromotionKey(null);
        }
        discount = value;
        updateNetTotal();
      }));
    // Credit editing is turned on only when the model carries credits; otherwise the field shows
    // zero.
    if (paymentModel.hasCredits()) {
      this.credits = paymentModel.getCreditsTotal();
      this.btnCredit.setEnabled(true);
      this.edtCredits.setEnabled(true);
      this.edtCredits.addTextChangedListener(new CurrencyWatcher(this.edtCredits,
        paymentModel.getGrossTotal().subtract(paymentModel.getDiscountTotal()), value -> {
        credits = value;
        updateNetTotal();
      }));
    }
    this.btnCredit.setText(
      String.format(getString(R.string.label_credit_available_with_value),
        CurrencyUtils.getValueWithCurrency(this, credits)));
    this.edtCredits.setText(CurrencyUtils.formatValueToString(
      CurrencyUtils.DF_CURRENCY,
      paymentModel.hasCredits() ? paymentModel.getCreditsTotal() : new BigDecimal("0")));
    // Nothing is paid when the screen opens, so the paid field starts at zero to match payed.
    edtTotalPayed.setText(CurrencyUtils.getValueWithCurrency(this, new BigDecimal("0")));

    rcvPaymentOptions.setLayoutManager(new GridLayoutManager(this, 1));
    // The adapter receives the model's own option list, and later changes install a new adapter
    // over that same list.
    rcvPaymentOptions.setAdapter(
      new PaymentOptionAdapter(this, paymentModel.getPaymentOptions()));

    findViewById(R.id.act_close_sale_btn_back).setOnClickListener(this);
    this.btnCredit.setOnClickListener(this);
    this.btnPromotions.setOnClickListener(this);
    this.btnFinalize.setOnClickListener(this);

    // Totals are computed before the methods load, so leftToPay is already set when
    // getOptionButton reads it to enable each new button.
    updateNetTotal();
    attemptToGetPaymentMethods();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    if (intent != null) {
      String capptaResponseModel = intent.getStringExtra("cappta");
      String cancelledCapptaResponseModel = intent.getStringExtra("cancelled");

      if (capptaResponseModel != null) {
        tefPaymentParams.setCapptaResponseModel(new Gson().fromJson(
          capptaResponseModel, CapptaResponseModel.class));

        // The administrative code of the payment result is recorded on the TEF option before the
        // server conversion.
        paymentModel.updateTef(tefPaymentParams.getCapptaResponseModel().getAdministrativeCode());

        attemptToConvertTef();
      } else if (cancelledCapptaResponseModel != null) {
        // This writes into tefPaymentReversalParams, which callCapptaPaymentReversal creates, so a
        // reversal must already have been started.
        tefPaymentReversalParams.setCapptaResponseModel(new Gson().fromJson(cancelledCapptaResponseModel, CapptaResponseModel.class));
        attemptToPostPaymentReversal();
      } else {
        String message = intent.getStringExtra("error");
        crashlytics.recordException(new Exception(message));
        onError(message);
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The loading dialog is dismissed for every result, including non-OK results that are
    // otherwise ignored.
    loadingDialog.dismiss();
    super.onActivityResult(requestCode, resultCode, data);
    switch (resultCode) {
      case RESULT_OK:
        switch (requestCode) {
          case REQUEST_CODE_CREDIT:
            // Credits chosen in CreditsAvailable come back as a decimal string, and a missing
            // value resets credits to zero.
            String value = data.getStringExtra("credits_total");
            this.credits = value != null ? new BigDecimal(value) : new BigDecimal("0");
            this.edtCredits.setText(CurrencyUtils.formatValueToString(
              CurrencyUtils.DF_CURRENCY, credits));
            updateNetTotal();
            break;
          case REQUEST_CODE_PAYMENT_OPTION:
            // The filled option from PaymentOptionForm joins the model's list, its total is added
            // to payed, and discount editing is locked while any option exists;
            // removePaymentOption undoes each of these steps.
            this.paymentOption = data.getParcelableExtra("option");
            this.paymentModel.getPaymentOptions().add(paymentOption);
            this.txtSelectedPaymentsLabel.setVisibility(View.VISIBLE);
            this.rcvPaymentOptions.setAdapter(
              new PaymentOptionAdapter(this, paymentModel.getPaymentOptions()));
            this.updateTotalPayed(paymentOption.getTotal(), true);
            this.edtDiscount.setEnabled(false);

            Log.d(TAG, "CALLSITEFREQUESTPAYMENTOPTION " + paymentModel.getUnpayedTefs().size() + " " + paymentOption.getTotal());
            break;
          case REQUEST_CODE_DEFINE_TEF_CARD:
            // The operator picked one of several server matches. The receipt stored in
            // tefPaymentParams is attached before that object is reset. The flow then either
            // checks out or starts the next unpaid TEF, the same branch as callPayaments.
            PaymentOption optionSelected = data.getParcelableExtra("tef");
            optionSelected.setReceipt(tefPaymentParams.getCapptaResponseModel().getCustomerReceipt());
            paymentModel.replaceTef(optionSelected);
            tefPaymentParams = new TefPaymentParams();
            if (paymentModel.getUnpayedTefs().size()==0){
              Log.d(TAG, "REQUEST_CODE_SITEF_PAYMENT pagamentos size " + paymentModel.getUnpayedTefs().size() + " " + paymentOption.getTotal());
              startCheckoutProcess();
            } else {
              loadingDialog.show();
              callSiTefPayment(paymentModel.getUnpayedTef());
            }
            break;
          case REQUEST_CODE_SITEF_PAYMENT:
            // Each SiTef payment adds its receipts, marks its TEF option by administrative code,
            // and is converted by attemptToConvertTefAlvonia, which continues the chain.
            SiTefTransaction transaction = data.getParcelableExtra("EXTRA_SITEF_TRANSACTION");
            siTefReceipts.add(new Receipt(
              transaction.getReceiptStore(),
              transaction.getReceiptClient()
            ));

            tefPaymentParams = new TefPaymentParams(transaction);
            paymentModel.updateTef(tefPaymentParams.getCapptaResponseModel().getAdministrativeCode());

            attemptToConvertTefAlvonia();
            break;
          case REQUEST_CODE_SITEF_CANCELLATION:
            // A finished SiTef cancellation fills the params that callSiTefPaymentReversal
            // created, and the reversal is then posted to the server.
            SiTefTransaction refundedTransaction = data.getParcelableExtra("EXTRA_SITEF_TRANSACTION");

            tefPaymentReversalParams.setRequisitionFromSiTef(refundedTransaction);
            tefPaymentReversalParams.setCapptaResponseModelFromSiTef(refundedTransaction);

            attemptToPostPaymentReversal();
            break;
        }
        break;
    }
  }

  /**
   * Continues the TEF chain. With no unpaid TEF left it goes to startCheckoutProcess; otherwise it
   * shows the loading dialog and starts SiTef for the next unpaid TEF.
   */
  private void callPayaments(){
    if (paymentModel.getUnpayedTefs().size()==0){
      Log.d(TAG, "REQUEST_CODE_SITEF_PAYMENT pagamentos size " + paymentModel.getUnpayedTefs().size() + " " + paymentOption.getTotal());
      startCheckoutProcess();
    } else {
      loadingDialog.show();
      callSiTefPayment(paymentModel.getUnpayedTef());
    }
  }

  /**
   * Promotions is started without a result request, so nothing chosen there returns to this
   * screen.
   */
  @Override
  public void onClick(View v) {

    switch (v.getId()) {
      case R.id.act_close_sale_btn_back:
        attemptToExit();
        break;
      case R.id.act_close_sale_btn_credit:
        Intent creditActIntent = new Intent(this, CreditsAvailable.class);
        creditActIntent.putExtra("clientId", this.clientId);
        startActivityForResult(creditActIntent, REQUEST_CODE_CREDIT);
        break;
      case R.id.act_close_sale_btn_promotion:
        Intent promotionsActIntent = new Intent(this, Promotions.class);
        promotionsActIntent.putExtra("promotionKey", paymentModel.getPromotionKey());
        startActivity(promotionsActIntent);
        break;
      case R.id.act_close_sale_btn_finalize:
        validateCheckout();
        break;
    }
  }

  /**
   * Finishes at once when no TEF is paid; otherwise only the first call asks for confirmation.
   * Example with two paid TEFs: confirm, reverse the first, OK, then attemptToExit reverses the
   * second, OK, then attemptToExit finds none left and finishes.
   */
  private void attemptToExit() {
    PaymentOption payedTef = paymentModel.getPayedTef();
    if (payedTef != null) {
      if (!wasBackPressed) {
        new ExitWithPayedTefDialog(this,
          (dialog, which) -> {
            wasBackPressed = true;
            continueWithTefPaymentReversal(payedTef);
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
   * Example: a net of 85.00 with 50.00 paid leaves 35.00, while 100.00 paid leaves -15.00, which
   * is shown as is.
   */
  public void updateLeftToPay() {
    leftToPay = netTotal.subtract(payed);
    txtLeft.setText(String.format(getString(R.string.left),
      CurrencyUtils.getValueWithCurrency(this, leftToPay)));
    changeButtonState();
  }

  /**
   * Example: gross 100.00, discount 10.00, credits 5.00 and bonus 0 give 85.00. Credits of 120.00
   * would push the total below zero, so it is floored to 0.
   */
  private void updateNetTotal() {
    netTotal = paymentModel.getGrossTotal();
    netTotal = netTotal.subtract(discount);
    netTotal = netTotal.subtract(credits);
    netTotal = netTotal.subtract(bonus);
    if (netTotal.compareTo(new BigDecimal("0")) < 0) {
      netTotal = new BigDecimal("0");
    }
    edtTotalToPay.setText(CurrencyUtils.getValueWithCurrency(this, netTotal));
    updateLeftToPay();
  }

  /**
   * Passing add as false subtracts the value, as when an option is removed, and the floor at zero
   * keeps payed from going negative.
   */
  public void updateTotalPayed(BigDecimal value, boolean add) {
    if (add) {
      this.payed = payed.add(value);
    } else {
      this.payed = payed.subtract(value);
    }
    if (this.payed.compareTo(new BigDecimal("0")) < 0) {
      this.payed = new BigDecimal("0");
    }
    this.edtTotalPayed.setText(CurrencyUtils.getValueWithCurrency(this, payed));
    updateLeftToPay();
  }

  /**
   * Mirrors the option-added branch of onActivityResult: the label is hidden and the discount
   * field re-enabled once no option remains, and the option's total leaves payed.
   */
  public void removePaymentOption(PaymentOption option) {
    this.paymentModel.getPaymentOptions().remove(option);
    this.txtSelectedPaymentsLabel.setVisibility(
      this.paymentModel.getPaymentOptions().isEmpty() ? View.GONE : View.VISIBLE);
    this.edtDiscount.setEnabled(this.paymentModel.getPaymentOptions().isEmpty());
    this.updateTotalPayed(option.getTotal(), false);
  }

  /**
   * Fetches the available methods only to build buttons; these options are not put into
   * paymentModel, and a tap on one opens PaymentOptionForm.
   */
  private void attemptToGetPaymentMethods() {
    showLoadingDialog();

    Call<ResponseBody> call = RetrofitClient.getInstanceWithAuth()
      .create(PaymentMethodRequests.class).getPaymentMethods();
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dismissLoadingDialog();
        if (response.isSuccessful()) {
          ResponseBody body = response.body();
          if (body == null) {
            onError(null);
            return;
          }
          try {
            // Each element is parsed by hand. A missing field makes getInt, getString or
            // getBoolean throw JSONException, which drops the whole list and shows the error. A
            // JSON null order is mapped to a null order.
            JSONArray array = new JSONArray(body.string());
            List<PaymentOption> options = new ArrayList<>();

            for (int i = 0; i < array.length(); i++) {
              JSONObject object = array.getJSONObject(i);

              PaymentOption option = new PaymentOption(null, null);
              option.setCode(object.getInt("codigo"));
              option.setDescription(object.getString("descricao"));
              option.setCondition(object.getString("condicao"));
              option.setType(object.getString("classificacao"));
              option.setTef(object.getBoolean("tef"));
              option.setPos(object.getBoolean("pos"));
              option.setOrder(object.isNull("ordem") ? null : object.getInt("ordem"));
              option.setOthers(object.getBoolean("outras"));
              option.setTotal(object.getString("valorTotal"));

              options.add(option);
            }

            addPaymentOptions(options);

          } catch (IOException | JSONException exception) {
            crashlytics.recordException(exception);
            onError(exception.getMessage() != null ?
              exception.getMessage() :
              exception.getLocalizedMessage());
          }
        } else {
          handleRequestFailure(response);
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        dismissLoadingDialog();
        String message = throwable.getMessage() != null ?
          throwable.getMessage() :
          throwable.getLocalizedMessage();
        crashlytics.recordException(throwable);
        onError(message);
      }
    });
  }

  /**
   * Lays the buttons out in rows that wrap by measured width. Options flagged as others are
   * grouped behind a single extra button that opens a list.
   */
  private void addPaymentOptions(List<PaymentOption> options) {
    otherOptionsMap = new LinkedHashMap<>();
    cntOptions.removeAllViews();
    LinearLayout line = new LinearLayout(this);
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
    line.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    line.setOrientation(LinearLayout.HORIZONTAL);

    int spacing = getResources().getDimensionPixelSize(R.dimen.spacing_small);
    boolean othersVisible = false;
    int width = 0;

    Point size = new Point();
    getWindowManager().getDefaultDisplay().getSize(size);

    int screenWidth = size.x;
    // The usable width is the display width minus the spacing on both sides.
    screenWidth -= (spacing * 2);

    for (int i = 0; i < options.size(); i++) {
      PaymentOption option = options.get(i);

      if (option.isOthers()) {
        othersVisible = true;
        // The map is keyed by description, so a later option with the same description replaces
        // the earlier one in the list.
        otherOptionsMap.put(option.getDescription(), option);
      } else {
        TextView view = getOptionButton(option.getDescription());
        view.setTag(option);
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            callPaymentForm((PaymentOption) v.getTag());
          }
        });

        // Example with a usable width of 1048 px, spacing of 16 and buttons 300 px wide: the
        // running widths are 316, 632, 948 and 1264. The fourth button passes the limit and starts
        // a new row, and width restarts at 316.
        view.measure(0, 0);
        width += (view.getMeasuredWidth() + spacing);
        if (width < screenWidth) {
          line.addView(view);
        } else {
          // The full row is committed first; the new row gets a top margin and takes the button.
          cntOptions.addView(line);

          line = new LinearLayout(this);
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
          params.setMargins(0, spacing, 0, 0);
          line.setLayoutParams(params);
          line.addView(view);

          width = view.getMeasuredWidth() + spacing;
        }
      }
    }

    if (othersVisible) {
      TextView view = getOptionButton(getString(R.string.others));
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          AlertDialog.Builder builder = new AlertDialog.Builder(CloseSaleGpos.this,
            R.style.DialogTheme);
          builder.setTitle(R.string.others);
          // keySet and values of a LinkedHashMap iterate in the same insertion order, so the
          // tapped index selects the option whose description was shown.
          builder.setItems(otherOptionsMap.keySet().toArray(new String[otherOptionsMap.size()]),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                callPaymentForm((PaymentOption) otherOptionsMap.values().toArray()[which]);
                dialog.dismiss();
              }
            });
          builder.setCancelable(true);
          builder.create().show();
        }
      });
      // The Others button takes the same wrapping test, and width needs no reset afterwards
      // because no button follows it.
      view.measure(0, 0);
      width += (view.getMeasuredWidth() + spacing);

      if (width < screenWidth) {
        line.addView(view);
      } else {
        cntOptions.addView(line);
        line = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(0, spacing, 0, 0);
        line.setLayoutParams(params);
        line.addView(view);
      }
    }

    // The last row is added even when it is empty, so cntOptions holds only LinearLayout rows,
    // which changeButtonState casts each child to.
    cntOptions.addView(line);
  }

  /**
   * Builds a single-line, Button-styled text view with a right margin. It is enabled only while
   * something is left to pay, matching changeButtonState.
   */
  private TextView getOptionButton(String descrption) {
    int spacing = getResources().getDimensionPixelSize(R.dimen.spacing_small);

    TextView btnPaymentOption = new TextView(
      new ContextThemeWrapper(this, R.style.Button));

    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
    params.setMargins(0, 0, spacing, 0);

    btnPaymentOption.setLayoutParams(params);
    btnPaymentOption.setText(descrption);
    btnPaymentOption.setMaxLines(1);
    btnPaymentOption.setEnabled(this.leftToPay.compareTo(new BigDecimal("0")) == 1);

    return btnPaymentOption;
  }

  private void changeButtonState() {
    // Exactly one side is enabled. With leftToPay above zero the payment buttons are on and
    // finalize is off; at zero or below, including overpayment, finalize is on and the buttons are
    // off.
    boolean shouldEnable = leftToPay.compareTo(new BigDecimal("0")) == 1;
    btnFinalize.setEnabled(!shouldEnable);

    for (int i = 0; i < cntOptions.getChildCount(); i++) {
      LinearLayout line = (LinearLayout) cntOptions.getChildAt(i);
      for (int j = 0; j < line.getChildCount(); j++) {
        ((TextView) line.getChildAt(j)).setEnabled(shouldEnable);
      }
    }
  }

  /**
   * The remaining amount is passed as a decimal string, and the form's result returns under
   * REQUEST_CODE_PAYMENT_OPTION.
   */
  private void callPaymentForm(PaymentOption option) {
    Intent intent = new Intent(this, PaymentOptionForm.class);
    intent.putExtra("leftToPay", leftToPay.toString());
    intent.putExtra("option", option);
    startActivityForResult(intent, REQUEST_CODE_PAYMENT_OPTION);
  }

  /**
   * Copies the screen's totals into the model before sending it, because the server sees only what
   * the model holds. toPlainString avoids exponent forms such as 1E+2.
   */
  private void validateCheckout() {
    Log.d(TAG, "validateCheckout");
    this.paymentModel.setCreditsTotal(this.credits.toPlainString());
    this.paymentModel.setDiscountTotal(this.discount.toPlainString());
    this.paymentModel.setNetTotal(this.netTotal.toPlainString());

    showLoadingDialog();

    Call<ResponseBody> call = RetrofitClient.getInstanceWithAuth()
      .create(CheckoutRequests.class)
      .validate(this.numSeqPreSale, this.paymentModel);
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dismissLoadingDialog();
        Log.d(TAG, "validateCheckout onResponse " + response.code());
        // a 404 from validation is treated as a successful validation
        if (response.isSuccessful() || response.code() == 404) {
          Log.d(TAG,"validateCheckout success");
          startCheckoutProcess();
        } else {
          ResponseBody body = response.errorBody();
          Log.d(TAG,"validateCheckout error " + body);
          if (body == null) {
            onError(null);
            return;
          }

          String message = null;

          // The error body's description field becomes the message. If the body is not JSON or
          // lacks that field, message stays null and onError receives null.
          try {
            JSONObject object = new JSONObject(body.string());

            if (object.has("descricao"))
              message = object.getString("descricao");
          } catch (JSONException exception) {
            crashlytics.recordException(exception);
            exception.printStackTrace();
          } catch (IOException exception) {
            crashlytics.recordException(exception);
            exception.printStackTrace();
          }

          crashlytics.recordException(new Exception(message));
          onError(message);
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        dismissLoadingDialog();
        onError(throwable.getMessage());
        crashlytics.recordException(new Exception(throwable.getMessage()));
        LogHelper.logEvent(throwable.getMessage());
      }
    });
  }

  /**
   * Runs after validation and again after each TEF. Any unpaid TEF goes to SiTef first, so the
   * client lookup and the checkout happen only once no unpaid TEF remains.
   */
  private void startCheckoutProcess() {
   PaymentOption unpayedTef = paymentModel.getUnpayedTef();
    if (unpayedTef !=null){
      callSiTefPayment(unpayedTef);
    } else {
      showLoadingDialog();

      Call<Client> call = RetrofitClient.getInstanceWithAuth()
        .create(ClientRequests.class).getClientDetails(clientId);
      call.enqueue(new Callback<Client>() {
        @Override
        public void onResponse(Call<Client> call, Response<Client> response) {
          dismissLoadingDialog();
          Log.d(TAG, "onResponse startCheckoutProcess: " + response.body());
          if (response.isSuccessful()) {
            Log.d(TAG, "onResponse startCheckoutProcessSUCESS: " + response.body());
            Client client = response.body();
            if (client == null) {
              onError(null);
              return;
            }

            // The document prompt comes before the email prompt, and each can be declined once for
            // the rest of this screen. On this path the email prompt does not consult isAskEmail,
            // unlike the path through showInformDocumentDialog.
            if (!dontInformDocument) {
              showInformDocumentDialog(client);
            } else if (!dontInformEmail) {
              showInformEmailDialog(client);
            } else {
              attemptToCheckout();
            }
          } else {
            Log.d(TAG, "onResponse startCheckoutProcessERROR: " + response.body());
            handleRequestFailure(response);
          }

        }

        @Override
        public void onFailure(Call<Client> call, Throwable throwable) {
          dismissLoadingDialog();
          crashlytics.recordException(new Exception(throwable.getMessage()));
          onError(throwable.getMessage());
          LogHelper.logEvent(throwable.getMessage());
        }
      });
    }

  }

  /**
   * The client's stored document prefills the dialog. Either answer leads to the email prompt when
   * the model asks for email and it was not declined; otherwise it goes straight to checkout.
   */
  private void showInformDocumentDialog(Client client) {
    new InformDocumentDialog(this, client.getData().getCpf(),
      new InformDocumentDialog.OnOptionSelected() {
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
   * Either answer goes on to checkout, and a declined email is sent as null.
   */
  private void showInformEmailDialog(Client client) {
    new InformEmailDialog(this, client.getData().getEmail(),
      new InformEmailDialog.OnOptionSelected() {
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
   * Confirming sets the receiver email to "-" and posts the checkout. Declining sets the flag that
   * skips the email prompt and turns the switch back off.
   */
  private void showInformReasonDialog(boolean isOffline) {
    new InformReasonDialog(this, isOffline,
      new InformReasonDialog.OnOptionSelected() {
        @Override
        public void onDocumentInformed(String reason) {
          paymentModel.setReceiverEmail("-");
          attemptToCheckout();
        }

        @Override
        public void onDocumentNotInformed() {
          paymentModel.setReceiverEmail(null);
          dontInformEmail = true;
          deactivateOfflineChecked();
        }
      }).show();
  }

  /**
   * If the switch is still checked, this only unchecks it. That fires the switch listener, which
   * saves the flag as false and calls this method again, now unchecked, so the server message is
   * sent once. Failures are only logged.
   */
  private void deactivateOfflineChecked(){
    if (onlineSwitchView.isChecked()) {
      onlineSwitchView.setChecked(false);
      return;
    }
    RetrofitClient.getInstanceWithAuth()
      .create(ContingencyOffline.class)
      .sendMessage()
      .enqueue(new Callback<Void>() {
        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
          if (!response.isSuccessful()) {
            LogHelper.logEvent(response.message());
          }
        }

        @Override
        public void onFailure(Call<Void> call, Throwable throwable) {
          crashlytics.recordException(new Exception(throwable.getMessage()));
          LogHelper.logEvent(throwable.getMessage());
        }
      });
  }

  /**
   * Picks the reversal path from the session's TEF operator; other operator values do nothing.
   */
  public void continueWithTefPaymentReversal(PaymentOption option) {
    switch (UserSession.getInstance().getTefOperator()) {
      case CAPPTA:
        callCapptaPaymentReversal(option);
        break;
      case SITEF:
        callSiTefPaymentReversal(option);
        break;
    }
  }

  /**
   * Returns without doing anything when no terminal config is stored. The same JSON fields fill
   * the requisition kept for attemptToPostPaymentReversal and the query of the URI opened with
   * ACTION_VIEW under REQUEST_CODE_CAPPTA.
   */
  public void callCapptaPaymentReversal(PaymentOption option) {
    TerminalConfig terminal = PreferencesManager.getTerminalConfig(this);

    if (terminal == null) return;

    tefPaymentReversalParams = new TefPaymentReversalParams();
    tefPaymentReversalParams.setBudget(paymentModel.getBudged());

    try {
      JSONObject object = new JSONObject();
      object.put("scheme", "br.com.lanlezo.checkout_movel");
      object.put("authKey", terminal.getAuthKey());
      object.put("administrativeCode", option.getAdministrativeCode());

      tefPaymentReversalParams.setRequisition(new Gson().fromJson(
        object.toString(), TefPaymentReversalParams.Requisition.class));

      Uri uri = new Uri.Builder()
        .scheme("cappta")
        .authority("payment-reversal")
        .appendQueryParameter("scheme", object.getString("scheme"))
        .appendQueryParameter("authKey", object.getString("authKey"))
        .appendQueryParameter("administrativeCode", object.getString("administrativeCode"))
        .appendQueryParameter("administrativePassword", "ADMINISTRATIVE_PASSWORD")
        .build();

      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      startActivityForResult(intent, REQUEST_CODE_CAPPTA);
    } catch (ActivityNotFoundException exception) {
      crashlytics.recordException(exception);
      onError(getString(R.string.warning_no_app));
      LogHelper.logEvent(exception.getMessage());
    } catch (JSONException exception) {
      crashlytics.recordException(exception);
      onError(exception.getMessage());
      LogHelper.logEvent(exception.getMessage());
    }
  }

  /**
   * The transaction function comes from the option's condition with the payment flag set to true.
   * The amount is formatted with DF_CURRENCY, and every call generates a new tax invoice number.
   * isLast is true when exactly one unpaid TEF remains.
   */
  private void callSiTefPayment(PaymentOption option) {
    SiTefTransaction transaction = new SiTefTransaction(SiTefTransactionFunction.getByCondition(option.getCondition(), true),
      CurrencyUtils.formatValueToString(CurrencyUtils.DF_CURRENCY, option.getTotal()),
      CliSiTefHandler.generateTaxInvoiceNumber(),
      String.valueOf(sellerCode));
    boolean isLast = paymentModel.getUnpayedTefs().size()==1;
    Intent intent = SiTefActivity.create(this, transaction, isLast);
    Log.d(TAG, "callSiTefPayment: transactrion " + transaction);
    Log.d(TAG, "callSiTefPayment: intent " + intent);
    Log.d(TAG, "callSiTefPayment: isLast " + isLast);

    Log.d(TAG, "callSiTefPayment extras: " + intent.getExtras().toString());
    startActivityForResult(intent, REQUEST_CODE_SITEF_PAYMENT);
    Log.d(TAG, "CALLSITEF " + paymentModel.getUnpayedTefs().size() + " " + option.getTotal());
  }

  /**
   * Builds the same transaction with the payment flag set to false, and gives it the option's
   * administrative code as acquirer NSU. Here isLast counts paid TEFs instead of unpaid ones.
   */
  private void callSiTefPaymentReversal(PaymentOption option) {
    Toast.makeText(this, "CallSitefPaymentReversal", Toast.LENGTH_SHORT).show();
    tefPaymentReversalParams = new TefPaymentReversalParams();
    tefPaymentReversalParams.setBudget(paymentModel.getBudged());

    SiTefTransaction transaction = new SiTefTransaction(SiTefTransactionFunction.getByCondition(option.getCondition(), false),
      CurrencyUtils.formatValueToString(CurrencyUtils.DF_CURRENCY, option.getTotal()),
      CliSiTefHandler.generateTaxInvoiceNumber(),
      String.valueOf(sellerCode));
    boolean isLast = paymentModel.getPayedTefs().size()==1;
    transaction.setNsuAcquirer(option.getAdministrativeCode());

    Intent intent = SiTefActivity.create(this, transaction, isLast);
    startActivityForResult(intent, REQUEST_CODE_SITEF_CANCELLATION);
  }

  /**
   * Posts the card result to the server, which answers with matching payment options. An empty
   * list is an error, and a single match replaces the TEF option and continues with
   * startCheckoutProcess. Several matches open DefineTefCardActivity so the operator can choose.
   */
  private void attemptToConvertTef() {
    LogHelper.logEvent(tefPaymentParams.toString());
    showLoadingDialog();

    Call<ArrayList<PaymentOption>> call = RetrofitClient.getInstanceWithAuth()
      .create(PaymentMethodRequests.class)
      .convertTef(paymentModel.getBudged(), tefPaymentParams);
    call.enqueue(new Callback<ArrayList<PaymentOption>>() {
      @Override
      public void onResponse(Call<ArrayList<PaymentOption>> call, Response<ArrayList<PaymentOption>> response) {
        dismissLoadingDialog();

        if (response.isSuccessful()) {
          ArrayList<PaymentOption> options = response.body();

          if (options != null) {
            if (options.isEmpty()) {
              onError(null);
            } else if (options.size() == 1) {
              PaymentOption option = options.get(0);
              option.setReceipt(tefPaymentParams.getCapptaResponseModel().getCustomerReceipt());
              paymentModel.replaceTef(option);
              // The receipt has already been copied onto the option, so the params can be cleared
              // before the next TEF.
              tefPaymentParams = new TefPaymentParams();
              startCheckoutProcess();
            } else {
              Intent intent = new Intent(CloseSaleGpos.this, DefineTefCardActivity.class);
              intent.putExtra("params", tefPaymentParams);
              intent.putParcelableArrayListExtra(
                "options",
                options);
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
      public void onFailure(Call<ArrayList<PaymentOption>> call, Throwable throwable) {
        dismissLoadingDialog();
        tefPaymentParams = new TefPaymentParams();
        crashlytics.recordException(new Exception(throwable.getMessage()));
        onError(throwable.getMessage());
        LogHelper.logEvent(throwable.getMessage());
      }
    });
  }

  /**
   * Performs the same conversion for SiTef results, but a single match continues through
   * callPayaments, which shows the loading dialog before the next SiTef payment.
   */
  private void attemptToConvertTefAlvonia() {
    LogHelper.logEvent(tefPaymentParams.toString());
    showLoadingDialog();

    Call<ArrayList<PaymentOption>> call = RetrofitClient.getInstanceWithAuth()
      .create(PaymentMethodRequests.class)
      .convertTef(paymentModel.getBudged(), tefPaymentParams);
    call.enqueue(new Callback<ArrayList<PaymentOption>>() {
      @Override
      public void onResponse(Call<ArrayList<PaymentOption>> call, Response<ArrayList<PaymentOption>> response) {
        dismissLoadingDialog();

        if (response.isSuccessful()) {
          ArrayList<PaymentOption> options = response.body();

          if (options != null) {
            if (options.isEmpty()) {
              onError(null);
            } else if (options.size() == 1) {
              PaymentOption option = options.get(0);
              option.setReceipt(tefPaymentParams.getCapptaResponseModel().getCustomerReceipt());
              paymentModel.replaceTef(option);
              tefPaymentParams = new TefPaymentParams();
              callPayaments();
            } else {
              Intent intent = new Intent(CloseSaleGpos.this, DefineTefCardActivity.class);
              intent.putExtra("params", tefPaymentParams);
              intent.putParcelableArrayListExtra(
                "options",
                options);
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
      public void onFailure(Call<ArrayList<PaymentOption>> call, Throwable throwable) {
        dismissLoadingDialog();
        tefPaymentParams = new TefPaymentParams();
        crashlytics.recordException(throwable);
        onError(throwable.getMessage());
        LogHelper.logEvent(throwable.getMessage());
      }
    });
  }


  /**
   * Posts the completed model. A successful body must be JSON containing the access key; otherwise
   * onError is shown, and neither the campaigns nor the success screen follow.
   */
  private void attemptToCheckout() {
    showLoadingDialog();

    Call<ResponseBody> call = RetrofitClient.getInstanceWithAuth()
      .create(CheckoutRequests.class)
      .checkout(numSeqPreSale, paymentModel);
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dismissLoadingDialog();

        if (response.isSuccessful()) {
          try {
            JSONObject object = new JSONObject(response.body().string());
            nfeKey = object.getString("chNFe");

            if (paymentModel.isIntegrateCrmBonus())
              showCampaigns();
            else
              showSuccess();
          } catch (JSONException | IOException exception) {
            onError(exception.getMessage());
          }
        } else {
          handleRequestFailure(response);
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        dismissLoadingDialog();
        crashlytics.recordException(throwable);
        onError(throwable.getMessage());
      }
    });
  }

  /**
   * The net total is parsed from the string set in validateCheckout and stored with the pre-sale
   * number on the checkup before campaigns are requested. Every non-success or failure falls back
   * to showSuccess, so the sale still reaches its end screen.
   */
  private void showCampaigns() {
    double netTotal = Double.parseDouble(this.paymentModel.getNetTotal());
    this.crmCheckup.setNetValue(netTotal);
    this.crmCheckup.setCodPreSale(this.numSeqPreSale);

    Call<CrmCampaignResponse> call = RetrofitClient.getInstanceWithAuth()
      .create(CrmBonusService.class)
      .getCampaigns(this.crmCheckup.toCrmCheckupRequest());
    call.enqueue(new Callback<CrmCampaignResponse>() {
      @Override
      public void onResponse(Call<CrmCampaignResponse> call, Response<CrmCampaignResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
          // Picking a campaign in this dialog calls onClickCampaign.
          CampaignDialog dialogFragment = new CampaignDialog(response.body().getCrmCampaigns(), CloseSaleGpos.this);
          dialogFragment.show(getSupportFragmentManager(), null);
        } else {
          showSuccess();
        }
      }

      @Override
      public void onFailure(Call<CrmCampaignResponse> call, Throwable throwable) {
        Toast.makeText(CloseSaleGpos.this, "Erro ao buscar campanhas", Toast.LENGTH_LONG).show();
        showSuccess();
      }
    });
  }

  /**
   * Builds the bonus-sale request from intent extras, the stored server config, the model and the
   * CRM objects. requireNonNull throws NullPointerException when the balance or the server config
   * is missing. The local clientId shadows the field and defaults to -1 when the extra is absent.
   */
  @Override
  public void onClickCampaign(CrmCampaign campaign) {
    showLoadingDialog();

    ArrayList<String> teams = new ArrayList<>();
    teams.add(getIntent().getStringExtra("sellerName"));

    Float balance = this.crmBonus.getBalance();
    // HALF_UP to two places: for example, a balance of 7.125 becomes 7.13.
    double normalizeBalance = BigDecimal.valueOf(Objects.requireNonNull(balance)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    ServerConfigData serverConfigData = PreferencesManager.getServerConfigData(this);

    String store = Objects.requireNonNull(serverConfigData).getStore();
    int clientId = getIntent().getIntExtra("clientId", -1);
    double grossValue = this.paymentModel.getGrossTotal().doubleValue();
    double netValue = Double.parseDouble(this.paymentModel.getNetTotal());
    Integer budget = this.paymentModel.getBudged();
    int pbmLojaFiliado = -1;
    int canal = -1;
    String storeId = String.valueOf(this.crmCheckup.getStoreId());
    String customerId = String.valueOf(this.crmCheckup.getCustomerId());
    String sms = this.crmCheckup.getSms();
    Boolean isPinMaster = this.crmBonus.isPinMaster();
    String idBonus = this.crmBonus.getIdsBonus();
    String value = "0";
    int quantityItens = getIntent().getIntExtra("qtdItems", 0);
    String terminal = Objects.requireNonNull(PreferencesManager.getServerConfigData(this)).getTerminal();

    CrmSaleWithBonusRequest request = new CrmSaleWithBonusRequest(store, clientId, grossValue, netValue, budget, pbmLojaFiliado, canal, storeId, customerId, sms, isPinMaster, idBonus, campaign.getId(), normalizeBalance, value, quantityItens, teams, terminal, "-1", this.numSeqPreSale);

    Call<CrmSaleWithBonusResponse> call = RetrofitClient.getInstanceWithAuth()
      .create(CrmBonusService.class)
      .finishCrmBonus(request);
    call.enqueue(new Callback<CrmSaleWithBonusResponse>() {
      @Override
      public void onResponse(Call<CrmSaleWithBonusResponse> call, Response<CrmSaleWithBonusResponse> response) {
        if (response.isSuccessful())
          callTotalSales(request, response.body());
        else {
          // The error is shown with showSuccess passed as its follow-up.
          onError(getString(R.string.message_error_finish_sale_crm_bonus), () -> showSuccess());
        }
      }

      @Override
      public void onFailure(Call<CrmSaleWithBonusResponse> call, Throwable throwable) {
        dismissLoadingDialog();
        crashlytics.recordException(throwable);
        Toast.makeText(CloseSaleGpos.this, "Erro ao finalizar a compra", Toast.LENGTH_LONG).show();
        showSuccess();
      }
    });
  }

  /**
   * Reports the sale totals, using gross value and item count from the bonus request plus bonus
   * and order ids from its response. Only a success moves on to showSuccess; a failure leaves this
   * screen open with a toast.
   */
  private void callTotalSales(CrmSaleWithBonusRequest request, CrmSaleWithBonusResponse response) {
    CrmTotalSaleRequest totalSaleRequest = new CrmTotalSaleRequest(request.getGrossValue(), request.getQuantityItems(), "", "", response.getBonusId(), response.getOrderId(), request);

    Call<Boolean> call = RetrofitClient.getInstanceWithAuth()
      .create(CrmBonusService.class)
      .getTotalSale(totalSaleRequest);
    call.enqueue(new Callback<Boolean>() {
      @Override
      public void onResponse(Call<Boolean> call, Response<Boolean> response) {
        if (response.isSuccessful()) {
          loadingDialog.dismiss();
          showSuccess();
        } else {
          dismissLoadingDialog();
          Toast.makeText(CloseSaleGpos.this, "Erro ao finalizar vendas totais", Toast.LENGTH_LONG).show();
        }
      }

      @Override
      public void onFailure(Call<Boolean> call, Throwable throwable) {
        dismissLoadingDialog();
        crashlytics.recordException(throwable);
        Toast.makeText(CloseSaleGpos.this, "Erro ao finalizar vendas totais", Toast.LENGTH_LONG).show();
      }
    });
  }

  /**
   * Any key other than an empty string, null included, opens the receipt screen with the SiTef
   * receipts and pre-sale items and closes this screen. An empty key shows the success dialog.
   */
  private void showSuccess() {
    if (!Objects.equals(nfeKey, "")) {
      Intent intent = new Intent(this, SiTefReceiptActivity.class);
      intent.putExtra("EXTRA_CHNFECODE", nfeKey);
      intent.putParcelableArrayListExtra(
        "EXTRA_RECEIPTS", siTefReceipts);
      intent.putParcelableArrayListExtra(
        "EXTRA_PRE_SALE_ITEMS", preSaleItems);
      startActivity(intent);
      finish();
    } else {
      showCheckoutSuccessfulDialog();
    }
  }


  /**
   * Returns to the pre-sale list, or to PreSaleItems with exit set when another app launched this
   * screen. CLEAR_TOP removes the activities above the target when the target is already in the
   * task.
   */
  private void showCheckoutSuccessfulDialog() {
    new AlertDialog.Builder(this, R.style.DialogTheme)
      .setTitle(R.string.label_success)
      .setMessage(R.string.message_sale_closed)
      .setCancelable(false)
      .setPositiveButton(R.string.ok,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            Intent intent;
            if (!wasCalledByAnotherApp) {
              intent = new Intent(CloseSaleGpos.this, PreSalesList.class);
            } else {
              intent = new Intent(CloseSaleGpos.this, PreSaleItems.class);
              intent.putExtra("exit", true);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            dialog.dismiss();
          }
        }
      ).show();
  }

  /**
   * Tells the server that a TEF was cancelled, then removes that option from the adapter by
   * administrative code. After the success dialog, wasBackPressed sends the flow back to
   * attemptToExit for the next paid TEF or to finish.
   */
  private void attemptToPostPaymentReversal() {
    showLoadingDialog();
    Call<ResponseBody> call = RetrofitClient
      .getInstanceWithAuth()
      .create(TefRequests.class)
      .informCancel(tefPaymentReversalParams);
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dismissLoadingDialog();

        // The code is read before the reset on the next line, because a fresh params object no
        // longer holds it.
        String administrativeCode =
          tefPaymentReversalParams.getRequisition().getAdministrativeCode();

        tefPaymentReversalParams = new TefPaymentReversalParams();

        if (response.isSuccessful()) {
          PaymentOption paymentOption = paymentModel.getOption(administrativeCode);
          ((PaymentOptionAdapter) rcvPaymentOptions.getAdapter()).removeOption(paymentOption);

          new AlertDialog.Builder(CloseSaleGpos.this, R.style.DialogTheme)
            .setMessage(R.string.tef_cancelled_with_success)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok,
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  if (wasBackPressed) {
                    attemptToExit();
                  }
                  dialog.dismiss();
                }
              }).show();
        } else {
          handleRequestFailure(response);
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        dismissLoadingDialog();
        tefPaymentReversalParams = new TefPaymentReversalParams();
        crashlytics.recordException(throwable);
        onError(throwable.getMessage());
      }
    });
  }
}

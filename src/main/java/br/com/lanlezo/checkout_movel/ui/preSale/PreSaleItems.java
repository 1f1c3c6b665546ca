/*
 * Shows the items of one pre-sale and lets the user add, scan, edit or look up stock for them,
 * then either save the pre-sale or start checkout. The pre-sale comes either from parcelable
 * extras or from an ACTION_VIEW intent whose URI carries "preSaleNumSeq". In the second case the
 * seller and client are fetched from the server before the items load. updateContent reloads the
 * regular items and, in prateleira mode, a second list of prateleira items, and both go to one
 * adapter and one running total. Child screens report back through onActivityResult, which reloads
 * the content or sends payment data on to the close-sale screen picked for the user's TEF
 * operator.
 */
package br.com.lanlezo.checkout_movel.ui.preSale;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.enums.SystemVersion;
import br.com.lanlezo.checkout_movel.core.requests.ExternalPreSaleRequests;
import br.com.lanlezo.checkout_movel.core.requests.PrateleiraRequests;
import br.com.lanlezo.checkout_movel.core.requests.PreSaleItemsRequest;
import br.com.lanlezo.checkout_movel.core.requests.PreSaleRequests;
import br.com.lanlezo.checkout_movel.core.requests.VersionRequest;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.core.singletons.UserSession;
import br.com.lanlezo.checkout_movel.data.models.CheckoutModel;
import br.com.lanlezo.checkout_movel.data.models.PaymentModel;
import br.com.lanlezo.checkout_movel.data.models.PreSale;
import br.com.lanlezo.checkout_movel.data.models.PreSaleItem;
import br.com.lanlezo.checkout_movel.data.models.PromotionModel;
import br.com.lanlezo.checkout_movel.data.models.Seller;
import br.com.lanlezo.checkout_movel.data.models.TerminalConfig;
import br.com.lanlezo.checkout_movel.data.models.User;
import br.com.lanlezo.checkout_movel.data.models.Version;
import br.com.lanlezo.checkout_movel.data.models.prateleira.ItemPratelira;
import br.com.lanlezo.checkout_movel.data.models.prateleira.PreSalePrateleira;
import br.com.lanlezo.checkout_movel.data.models.ui.PreSaleUiModel;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmBonus;
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmCheckup;
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response.CheckupRequestDTOResponse;
import br.com.lanlezo.checkout_movel.ui.addItem.AddItemManually;
import br.com.lanlezo.checkout_movel.ui.addItem.AddItemPrateleiraActivity;
import br.com.lanlezo.checkout_movel.ui.base.BaseCheckoutActivity;
import br.com.lanlezo.checkout_movel.ui.beepBarCode.BeepBarCode;
import br.com.lanlezo.checkout_movel.ui.chooseGift.ChooseGiftActivity;
import br.com.lanlezo.checkout_movel.ui.closeSale.CloseSale;
import br.com.lanlezo.checkout_movel.ui.closeSale.gpos.CloseSaleGpos;
import br.com.lanlezo.checkout_movel.ui.closeSale.lio.CloseSaleLio;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;
import br.com.lanlezo.checkout_movel.ui.dialogs.PreSaleCode;
import br.com.lanlezo.checkout_movel.ui.editItem.EditItem;
import br.com.lanlezo.checkout_movel.ui.editItem.EditItemPrateleiraActivity;
import br.com.lanlezo.checkout_movel.ui.preSale.adapters.PreSaleUiModelAdapter;
import br.com.lanlezo.checkout_movel.ui.promotions.OverlappingPromotionsActivity;
import br.com.lanlezo.checkout_movel.ui.stock.StockQueryActivity;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;
import br.com.lanlezo.checkout_movel.utils.ListUtils;
import br.com.lanlezo.checkout_movel.utils.LogHelper;
import br.com.lanlezo.checkout_movel.utils.PreferencesManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles every button click itself and overrides the checkout callbacks of BaseCheckoutActivity
 * (finished, overlapping promotions, gifts). Each of those callbacks opens either a child screen
 * or the close-sale screen, and all of them read the shared preSale, seller and item lists.
 */
public class PreSaleItems extends BaseCheckoutActivity implements View.OnClickListener {
    public static final int DEFAULT_QUANTITY = 1;
    public static final BigDecimal DEFAULT_DISCOUNT = new BigDecimal("0");
    /**
     * Extra keys that editItem and editItemPrateleira use to hand the tapped item to their edit
     * screens.
     */
    public static final String KEY_PRE_SALE_ITEM = "key_pre_sale_item";
    public static final String KEY_PRE_SALE_ITEM_PRATELEIRA = "key_pre_sale_item_prateleira";

    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, so every code,
     * including REQUEST_CODE_CRM_BONUS and REQUEST_CODE_PRATELEIRA below, must stay distinct.
     */
    private static final int REQUEST_CODE_MANUALLY = 0;
    private static final int REQUEST_CODE_BEEP = 1;
    private static final int REQUEST_CODE_EDIT = 2;
    private static final int REQUEST_CODE_PRE_CHECKOUT_PROCESS = 3;

    private static final int REQUEST_CODE_CRM_BONUS = 4;
    private final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    private TextView txtTotal;
    private CustomButton btnAdd;
    private CustomButton btnPrateleira;
    private CustomButton btnBeep;
    private CustomButton btnQueryStock;
    private PreSaleUiModelAdapter adapter;

    /**
     * Set true in onStop and false in onPause and onActivityResult, and read by onPostResume.
     * Coming back after the screen was fully stopped triggers one reload. A result already handled
     * in onActivityResult, which runs before onPostResume, does not reload a second time.
     */
    private boolean shouldUpdateContent = false;

    /**
     * Set when the screen was opened through an ACTION_VIEW intent, and forwarded to the
     * close-sale screen as "wasCalledByAnotherApp".
     */
    private boolean wasCalledByAnotherApp = false;

    private Seller seller;
    private PreSale preSale;
    /**
     * Chosen by checkIsPrateleira. It decides which button card onCreate shows and whether
     * updateContent also requests the prateleira pre-sale.
     */
    private boolean isPrateleira = false;
    /**
     * True only when the stored terminal config has checkout-movel enabled. updateContent shows
     * the close-sale button again only when this flag is set.
     */
    private boolean canCloseSale = false;

    /**
     * Last prateleira pre-sale received from the server. prateleiraNumSeq comes from that response
     * or from the AddItemPrateleiraActivity result, and it goes back into that screen on the next
     * open.
     */
    private PreSalePrateleira preSalePrateleira;

    private Integer prateleiraNumSeq = null;
    /**
     * Cleared and refilled on every successful item load, and sent to the close-sale screen as
     * EXTRA_PRE_SALE_ITEMS. Being final, the same list objects are shared with the adapter through
     * updateItems.
     */
    private final ArrayList<PreSaleItem> preSaleItems = new ArrayList<>();
    private final ArrayList<ItemPratelira> preSaleItemsPrateleira = new ArrayList<>();


    /**
     * Passed unchanged to the close-sale screen by openCloseSalePagSeguro.
     */
    private boolean pinMaster;
    private String idsBonus;
    private float saldoBonus;
    private static final int REQUEST_CODE_PRATELEIRA = 5;

    /**
     * Prateleira mode needs a client whose name is not "consumidor" (in any case) plus the
     * prateleira preference. For "consumidor" the mode is switched off. For any other client, a
     * disabled preference leaves the current value as it is. getNameClient must return a non-null
     * name, because equalsIgnoreCase is called on it.
     */
    private void checkIsPrateleira() {
        if (!preSale.getNameClient().equalsIgnoreCase("consumidor")) {
            if (PreferencesManager.getPrateleira(this)) {
                isPrateleira = true;
            }
        } else {
            isPrateleira = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pre_sale_items);

        final Toolbar toolbar = findViewById(R.id.act_pre_sale_items_tlb);
        setSupportActionBar(toolbar);
        setTitle(null);

        txtTotal = findViewById(R.id.act_pre_sale_items_txt_total);

        final RecyclerView rsvContent = findViewById(R.id.act_pre_sale_items_rlt);
        ListUtils.config(this, rsvContent);

        // The adapter is built with empty lists before handleIntent runs. handleIntent calls
        // adapter.updatePreSaleNumSeq, and updateContent does nothing while adapter is null.
        adapter = new PreSaleUiModelAdapter(this, new ArrayList<PreSaleUiModel>(), null, new ArrayList<PreSaleItem>(), new ArrayList<ItemPratelira>());
        rsvContent.setAdapter(adapter);

        // canCloseSale is fixed here once per creation. The close-sale button starts visible only
        // when it is true, and later loads may hide it while prateleira items exist.
        final TerminalConfig terminalConfig = PreferencesManager.getTerminalConfig(this);
        canCloseSale = terminalConfig != null && terminalConfig.isCheckoutMovel();
        if (canCloseSale) {
            findViewById(R.id.act_pre_sale_items_btn_close_sale).setVisibility(View.VISIBLE);
            findViewById(R.id.act_pre_sale_items_btn_close_sale).setOnClickListener(this);
        }
        findViewById(R.id.act_pre_sale_items_btn_ready).setOnClickListener(this);
        findViewById(R.id.act_pre_sale_items_btn_back).setOnClickListener(this);
        // handleIntent must run before the button card is chosen, because isPrateleira depends on
        // the preSale it loads.
        handleIntent(getIntent());

        // Also covers the ACTION_VIEW path, where handleIntent does not call checkIsPrateleira.
        // There the placeholder client name "Cliente" is the name being tested.
        if (preSale != null) {
            checkIsPrateleira();
        }

        // Prateleira mode uses a card with its own add, prateleira, beep and stock buttons.
        // Otherwise a second card supplies add, beep and stock, and btnPrateleira stays null,
        // which is why it is null-checked below. The unused card is GONE in one case but only
        // INVISIBLE in the other, so in that case it still takes layout space.
        if (isPrateleira) {
            findViewById(R.id.cvWithPrateleira).setVisibility(View.VISIBLE);
            findViewById(R.id.cvWithoutPrateleira).setVisibility(View.GONE);
            btnAdd = findViewById(R.id.act_pre_sale_items_btn_add);
            btnPrateleira = findViewById(R.id.act_pre_sale_items_btn_prateleira);
            btnBeep = findViewById(R.id.act_pre_sale_items_btn_beep);
            btnQueryStock = findViewById(R.id.act_pre_sale_items_btn_query_stock);
        } else {
            findViewById(R.id.cvWithoutPrateleira).setVisibility(View.VISIBLE);
            findViewById(R.id.cvWithPrateleira).setVisibility(View.INVISIBLE);
            btnAdd = findViewById(R.id.act_pre_sale_items_btn_addWithoutPrateleira);
            btnBeep = findViewById(R.id.act_pre_sale_items_btn_beepWithoutPrateleira);
            btnQueryStock = findViewById(R.id.act_pre_sale_items_btn_query_stockWithoutPrateleira);
        }

        btnAdd.setOnClickListener(this);

        if (btnPrateleira != null) {
            btnPrateleira.setOnClickListener(this);
        }

        btnBeep.setOnClickListener(this);
        btnQueryStock.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Used both at creation and for intents that reach an existing instance through onNewIntent,
     * so a later intent replaces preSale and seller.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            onError(null);
            return;
        }

        // An intent with "exit" set to true only closes the screen, whichever entry point delivers
        // it.
        final boolean shouldExit = intent.getBooleanExtra("exit", false);
        if (shouldExit) {
            finish();
            return;
        }

        final String action = intent.getAction();
        // ACTION_VIEW path: a URI query such as preSaleNumSeq=42 gives a placeholder PreSale(42,
        // 1, "Cliente") until getExternalPreSale fills in the seller and client. If the parameter
        // is missing or not numeric, Integer.parseInt throws NumberFormatException. That is only
        // recorded and logged, and no request is made.
        if (Intent.ACTION_VIEW.equals(action)) {
            final Uri data = intent.getData();
            if (data == null) {
                onError(null);
                return;
            }

            try {
                wasCalledByAnotherApp = true;
                int numSeq = Integer.parseInt(data.getQueryParameter("preSaleNumSeq"));
                preSale = new PreSale(numSeq, 1, "Cliente");
                adapter.updatePreSaleNumSeq(numSeq);
                getExternalPreSale(numSeq);
            } catch (NumberFormatException e) {
                crashlytics.recordException(e);
                LogHelper.logEvent(e);
            }
        } else {
            // Extras path: updateHeader reports an error and shows "-" when no pre-sale extra
            // came. Any exception from checkIsPrateleira or updateContent is recorded and shown as
            // a toast instead of ending the activity.
            seller = intent.getParcelableExtra("key_seller");
            preSale = intent.getParcelableExtra("key_pre_sale");

            updateHeader();

            try {
                checkIsPrateleira();
                updateContent();
            } catch (Exception e) {
                crashlytics.recordException(e);
                Toast.makeText(PreSaleItems.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its view-inflation interceptors apply to this
        // activity's layouts.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cleared first so onPostResume does not reload again. The cases that need fresh data call
        // updateContent themselves.
        shouldUpdateContent = false;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_MANUALLY:
                case REQUEST_CODE_BEEP:
                case REQUEST_CODE_EDIT:
                    updateContent();
                    break;
                // Result of the overlapping-promotions or gift screen. A returned PaymentModel
                // means payment already happened, so close-sale opens directly. Otherwise checkout
                // continues with the returned CheckoutModel.
                case REQUEST_CODE_PRE_CHECKOUT_PROCESS:
                    final PaymentModel paymentModel = data.getParcelableExtra("extraPaymentModel");
                    final String checkoutModelJson = data.getStringExtra("checkoutModel");
                    final CheckoutModel model = new Gson().fromJson(checkoutModelJson, CheckoutModel.class);
                    if (paymentModel != null) {
                        openCloseSale(paymentModel);
                        return;
                    }

                    attemptToStartPaymentV2(model); // Segue o fluxo normal
                    break;
                // CRM bonus result: the payment, checkup and bonus info all go to the close-sale
                // screen, and return skips the trailing break.
                case REQUEST_CODE_CRM_BONUS: {
                    final PaymentModel payment = data.getParcelableExtra("paymentModel");
                    final CrmCheckup checkup = data.getParcelableExtra("crmCheckup");
                    final CrmBonus info = data.getParcelableExtra("crmInfo");

                    openCloseSale(payment, checkup, info);
                    return;
                }
                case REQUEST_CODE_PRATELEIRA:
                    // getIntExtra defaults to 0, which is treated as "no number returned". A 0
                    // therefore keeps the previous prateleiraNumSeq, while for example 57 replaces
                    // it before the reload.
                    final Integer numSeqPrateleira = data.getIntExtra("numSeqPrateleira", 0);
                    if (numSeqPrateleira != 0) {
                        prateleiraNumSeq = numSeqPrateleira;
                    }

                    updateContent();
                    break;
            }
        } else {
            // Cancelled or failed child screens can leave the loading dialog up, so it is
            // dismissed here. A "paymentModel" extra still opens close-sale. Any exception while
            // reading the result, such as when no data intent came back, is recorded and logged
            // instead of crashing.
            dismissLoadingDialog();
            try {
                final PaymentModel payment = data.getParcelableExtra("paymentModel");
                if (payment != null) {
                    openCloseSale(payment);
                }
            } catch (Exception e) {
                crashlytics.recordException(e);
                LogHelper.logEvent(e);
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Reloads only when onStop ran since the last pause. A pause without a stop, such as a
        // dialog-style screen on top, causes no reload.
        if (shouldUpdateContent) {
            updateContent();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // onPause always runs before onStop, so the flag ends up true only when the screen was
        // actually stopped.
        shouldUpdateContent = false;

    }

    @Override
    protected void onStop() {
        super.onStop();

        shouldUpdateContent = true;
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly. It runs the same save check as the ready and
        // back buttons, and finish happens only after the save dialog is confirmed or the code
        // dialog is cancelled.
        checkHasStockItens();
    }

    /**
     * Saving is refused only when there are no regular items but at least one prateleira item. For
     * example, 0 regular and 2 prateleira items shows the alert, while 1 and 2, or 0 and 0, go on
     * to the save dialogs. The loading dialog is shown and then dismissed at once in both
     * branches.
     */
    public void checkHasStockItens() {
        showLoadingDialog();
        if ((preSaleItems != null && preSaleItems.size() == 0) && preSaleItemsPrateleira.size() != 0) {
            dismissLoadingDialog();
            new AlertDialog.Builder(this, R.style.DialogTheme)
                    .setTitle(R.string.label_attention)
                    .setMessage("É necessário adicionar um item do estoque para salvar a pré-venda.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        } else {
            dismissLoadingDialog();
            checkFlagPreSaleManualCode();
        }
    }

    /**
     * Public entry point for saving, with the same rules as checkHasStockItens.
     */
    public void savePreSale() {
        checkHasStockItens();
    }

    @Override
    public void onClick(View v) {
        // The ids of both button cards map to the same actions, so the add, beep and stock buttons
        // behave the same in either layout.
        switch (v.getId()) {
            case R.id.act_pre_sale_items_btn_add:
            case R.id.act_pre_sale_items_btn_addWithoutPrateleira: {
                // The add, beep and prateleira screens rely on preSale and seller being set.
                // seller comes from the extras, from getExternalPreSale, or from the fallback in
                // updateContent.
                final Intent intent = new Intent(PreSaleItems.this, AddItemManually.class);
                intent.putExtra("numSeq", preSale.getNumSeq());
                intent.putExtra("sellerCode", seller.getCode());
                startActivityForResult(intent, REQUEST_CODE_MANUALLY);
                break;
            }

            case R.id.act_pre_sale_items_btn_back:
            case R.id.act_pre_sale_items_btn_ready:
                savePreSale();
                break;

            case R.id.act_pre_sale_items_btn_beepWithoutPrateleira:
            case R.id.act_pre_sale_items_btn_beep: {
                final Intent intent = new Intent(PreSaleItems.this, BeepBarCode.class);
                intent.putExtra("numSeq", preSale.getNumSeq());
                intent.putExtra("sellerCode", seller.getCode());
                startActivityForResult(intent, REQUEST_CODE_BEEP);
                break;
            }

            // Closing the sale first asks the server which checkout version to use, and
            // checkSystemVersion takes it from there.
            case R.id.act_pre_sale_items_btn_close_sale:
                checkSystemVersion();
                break;

            case R.id.act_pre_sale_items_btn_prateleira: {
                // Passes the current prateleiraNumSeq (null until one is known) and the current
                // prateleira items. The result comes back under REQUEST_CODE_PRATELEIRA and may
                // carry a new sequence number.
                final Intent intent = new Intent(PreSaleItems.this, AddItemPrateleiraActivity.class);
                intent.putExtra("numSeq", preSale.getNumSeq());
                intent.putExtra("sellerCode", seller.getCode());
                intent.putExtra("clientCode", preSale.getCodClient());
                intent.putExtra("numSeqPrateleira", prateleiraNumSeq);
                intent.putExtra("itensPratelira", preSaleItemsPrateleira);
                startActivityForResult(intent, REQUEST_CODE_PRATELEIRA);
                break;
            }

            case R.id.act_pre_sale_items_btn_query_stockWithoutPrateleira:
            case R.id.act_pre_sale_items_btn_query_stock: {
                // The stock screen is started without a result. Any refresh after it depends on
                // the onStop and onPostResume flag.
                if (preSale != null && seller != null) {

                    final Intent intent = new Intent(PreSaleItems.this, StockQueryActivity.class);
                    intent.putExtra("numSeq", preSale.getNumSeq());
                    intent.putExtra("sellerCode", seller.getCode());
                    intent.putExtra("key_seller", seller);
                    intent.putExtra("key_pre_sale", preSale);
                    startActivity(intent);

                }
                break;
            }
        }
    }

    @Override
    public void onCheckoutFinished(@NonNull final PaymentModel payment) {
        openCloseSale(payment);
    }

    @Override
    public void onOverlappingPromotions(@NonNull final SystemVersion systemVersion, @NonNull final ArrayList<PromotionModel> promotions, @NonNull final CheckoutModel checkoutModel) {
        // The promotion choice comes back as REQUEST_CODE_PRE_CHECKOUT_PROCESS, and
        // onActivityResult then continues checkout with the returned CheckoutModel.
        final Intent intent = OverlappingPromotionsActivity.createIntent(
                PreSaleItems.this,
                systemVersion,
                preSale.getNumSeq(),
                promotions,
                checkoutModel
        );
        startActivityForResult(intent, REQUEST_CODE_PRE_CHECKOUT_PROCESS);
    }

    @Override
    public void onGiftsAvailable(@NonNull final CheckoutModel checkoutModel) {
        // Uses the same request code as the promotions screen, so both results are handled in the
        // same onActivityResult branch.
        final Intent intent = ChooseGiftActivity.Companion.createIntent(PreSaleItems.this, checkoutModel);
        startActivityForResult(intent, REQUEST_CODE_PRE_CHECKOUT_PROCESS);
    }

    /**
     * Sends two independent async requests, for the regular items and, in prateleira mode, for the
     * prateleira pre-sale. Both callbacks append to the same local items list and push it to the
     * adapter. The shown list is therefore partial until both have answered, and the answers can
     * arrive in either order. Because a new items list is built on each call, a reload never
     * doubles entries.
     */
    public void updateContent() {
        final List<PreSaleUiModel> items = new ArrayList<>();

        if (adapter != null && preSale != null) {
            showLoadingDialog();
            RetrofitClient.getInstanceWithAuth()
                    .create(PreSaleItemsRequest.class)
                    .getPreSaleItems(preSale.getNumSeq())
                    .enqueue(new Callback<List<PreSaleItem>>() {
                        @Override
                        public void onResponse(@NonNull Call<List<PreSaleItem>> call, @NonNull final Response<List<PreSaleItem>> response) {
                            dismissLoadingDialog();
                            if (response.isSuccessful()) {

                                // Sums every item's quantity into the pre-sale. For example, items
                                // with quantities 2 and 3 give 5, which openCloseSale later sends
                                // as "qtdItems".
                                preSaleItems.clear();
                                preSaleItems.addAll(response.body());
                                int count = 0;
                                for (PreSaleItem item : preSaleItems) {
                                    count = count + item.getQtt();
                                }
                                preSale.setQtt(count);
                                // When no seller is known yet (the ACTION_VIEW path before its
                                // lookup), the seller of the first item is used. With no items,
                                // the logged-in user is used.
                                if (seller == null) {
                                    if (preSaleItems != null && preSaleItems.size() > 0) {
                                        final PreSaleItem item = preSaleItems.get(0);
                                        seller = new Seller(item.getSellerCod(), item.getSellerName());
                                    } else {
                                        final User user = UserSession.getInstance();
                                        seller = new Seller(user.getCode(), user.getName());
                                    }
                                }

                                for (int i = 0; i < preSaleItems.size(); i++) {
                                    final PreSaleItem item = preSaleItems.get(i);
                                    final PreSaleUiModel.PreSaleItemUiModel model = new PreSaleUiModel.PreSaleItemUiModel(
                                            item.getNumSeqItem(),
                                            item.getDesc(),
                                            item.getDesc(),
                                            item.getSoldPrice(),
                                            item.getQtt(),
                                            item.getDisc(),
                                            item.getTotal(),
                                            item.getReference(),
                                            item.getBarCode(),
                                            item.getSize(),
                                            item.getSellerName()
                                    );
                                    items.add(model);
                                }

                                adapter.updateItems(items, preSaleItems, preSaleItemsPrateleira);
                                updateTotal(items);

                                // Close-sale is hidden while any shelf item exists, and shown again
                                // on a successful load only when the terminal config allows it.
                                if (preSaleItemsPrateleira != null && preSaleItemsPrateleira.size() > 0) {
                                    findViewById(R.id.act_pre_sale_items_btn_close_sale).setVisibility(View.GONE);
                                } else if (canCloseSale) {
                                    findViewById(R.id.act_pre_sale_items_btn_close_sale).setVisibility(View.VISIBLE);
                                }
                            } else {
                                handleRequestFailure(response);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull final Call<List<PreSaleItem>> call, @NonNull final Throwable t) {
                            crashlytics.recordException(t);
                            dismissLoadingDialog();
                            onError(t.getMessage());
                        }
                    });

            if (isPrateleira) {
                showLoadingDialog();
                RetrofitClient.getInstanceWithAuth()
                        .create(PrateleiraRequests.class)
                        .getPrevenda(preSale.getNumSeq())
                        .enqueue(new Callback<PreSalePrateleira>() {
                            @Override
                            public void onResponse(@NonNull Call<PreSalePrateleira> call, @NonNull final Response<PreSalePrateleira> response) {
                                dismissLoadingDialog();
                                // Cleared before the success check, so an unsuccessful answer
                                // leaves the prateleira list empty.
                                preSaleItemsPrateleira.clear();
                                if (response.isSuccessful()) {
                                    preSalePrateleira = response.body();
                                    if (preSalePrateleira != null) {
                                        prateleiraNumSeq = preSalePrateleira.getNumSeqPreVenda();
                                        Log.d("PreSaleItems", "Prateleira: " + preSalePrateleira);

                                        if (seller == null) {
                                            if (preSaleItems != null && preSaleItems.size() > 0) {
                                                final PreSaleItem item = preSaleItems.get(0);
                                                seller = new Seller(item.getSellerCod(), item.getSellerName());
                                            } else {
                                                final User user = UserSession.getInstance();
                                                seller = new Seller(user.getCode(), user.getName());
                                            }
                                        }

                                        // Null entries are skipped. The line total is the realised
                                        // value times the quantity, for example 12.50 × 3 = 37.50,
                                        // while the original value is passed on as the unit price.
                                        for (int i = 0; i < preSalePrateleira.getItens().size(); i++) {
                                            if (preSalePrateleira.getItens().get(i) != null) {
                                                preSaleItemsPrateleira.add(preSalePrateleira.getItens().get(i));

                                                final PreSaleUiModel.PreSaleItemPrateleiraUiModel model = new PreSaleUiModel.PreSaleItemPrateleiraUiModel(
                                                        preSalePrateleira.getItens().get(i).getNumSeqPreVendaItem(),
                                                        preSalePrateleira.getItens().get(i).getValOriginal(),
                                                        preSalePrateleira.getItens().get(i).getQtdItem(),
                                                        preSalePrateleira.getItens().get(i).getValRealizado().multiply(new BigDecimal(preSalePrateleira.getItens().get(i).getQtdItem())),
                                                        preSalePrateleira.getItens().get(i).getCodBarra(),
                                                        preSalePrateleira.getItens().get(i).getNomeVendedor(),
                                                        preSalePrateleira.getItens().get(i).getDescricao()
                                                );

                                                prateleiraNumSeq = preSalePrateleira.getNumSeqPreVenda();
                                                items.add(model);
                                            }

                                            // Runs once per entry, so the adapter and total are
                                            // refreshed as each entry is added. An empty itens
                                            // list leaves the adapter as the regular-item callback
                                            // set it.
                                            adapter.updateItems(items, preSaleItems, preSaleItemsPrateleira);
                                            updateTotal(items);
                                        }
                                    }
                                } else {
                                    Log.d("PreSaleItems", "Prateleira: " + response.message());
                                }
                                // Decided from the shelf list just loaded, so an empty one shows close-sale again.
                                if (preSaleItemsPrateleira != null && preSaleItemsPrateleira.size() > 0) {
                                    findViewById(R.id.act_pre_sale_items_btn_close_sale).setVisibility(View.GONE);
                                } else if (canCloseSale) {
                                    findViewById(R.id.act_pre_sale_items_btn_close_sale).setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onFailure(@NonNull final Call<PreSalePrateleira> call, @NonNull final Throwable t) {
                                crashlytics.recordException(t);
                                dismissLoadingDialog();
                                onError(t.getMessage());
                            }
                        });
            }
        }
    }

    /**
     * Loads the seller and client for a pre-sale opened through ACTION_VIEW. The JSON must hold
     * both "vendedor" and "consumidor". A missing key inside either object throws JSONException
     * and ends in onError.
     */
    public void getExternalPreSale(final int numSeq) {
        if (adapter == null) {
            return;
        }

        showLoadingDialog();
        RetrofitClient.getInstanceWithAuth()
                .create(ExternalPreSaleRequests.class)
                .getItemsAndSeller(numSeq)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull final Response<ResponseBody> response) {
                        dismissLoadingDialog();
                        if (response.isSuccessful()) {
                            final ResponseBody body = response.body();
                            if (body == null) {
                                onError(null);
                                return;
                            }

                            try {
                                // body.string() consumes the response body, so it is read only
                                // this once.
                                final JSONObject json = new JSONObject(body.string());
                                if (!json.has("vendedor") || !json.has("consumidor")) {
                                    onError(null);
                                    return;
                                }

                                final JSONObject vendedor = json.getJSONObject("vendedor");
                                final JSONObject consumidor = json.getJSONObject("consumidor");
                                // The "vendedor" token is handed to RetrofitClient before
                                // updateContent sends its requests. Then the id and name of
                                // "vendedor" become the seller, and those of "consumidor"
                                // overwrite the placeholder client.
                                RetrofitClient.updateToken(vendedor.getString("token"));
                                seller = new Seller(vendedor.getInt("id"), vendedor.getString("nome"));
                                preSale.setCodClient(consumidor.getInt("id"));
                                preSale.setNameClient(consumidor.getString("nome"));
                                updateHeader();
                                updateContent();
                            } catch (final IOException | JSONException e) {
                                crashlytics.recordException(e);
                                LogHelper.logEvent(e);
                                onError(null);
                            }
                        } else {
                            handleRequestFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull final Call<ResponseBody> call, @NonNull final Throwable t) {
                        crashlytics.recordException(t);
                        dismissLoadingDialog();
                        onError(null);
                    }
                });
    }

    /**
     * Shows numPreSale when it is positive and numSeq otherwise. For example, numPreSale 0 with
     * numSeq 812 shows "812". The total is reset to zero until the items arrive.
     */
    private void updateHeader() {
        final TextView txtNum = findViewById(R.id.act_pre_sale_items_txt_num);
        final TextView txtClient = findViewById(R.id.act_pre_sale_items_txt_client);

        if (preSale != null) {
            adapter.updatePreSaleNumSeq(preSale.getNumSeq());
            txtNum.setText(String.valueOf(preSale.getNumPreSale() > 0 ? preSale.getNumPreSale() : preSale.getNumSeq()));
            txtClient.setText(preSale.getNameClient());
            updateTotal(new ArrayList<PreSaleUiModel>());
        } else {
            onError(null);
            txtNum.setText("-");
            txtTotal.setText(CurrencyUtils.getValueWithCurrency(this, new BigDecimal("0")));
        }
    }

    /**
     * Adds up only the totals of item and prateleira UI models, and ignores any other model type.
     * An empty list shows zero in the locale currency.
     */
    private void updateTotal(final List<PreSaleUiModel> items) {
        BigDecimal total = new BigDecimal("0");
        for (PreSaleUiModel uiModel : items) {
            if (uiModel instanceof PreSaleUiModel.PreSaleItemUiModel) {
                total = total.add(((PreSaleUiModel.PreSaleItemUiModel) uiModel).getTotal());
            } else if (uiModel instanceof PreSaleUiModel.PreSaleItemPrateleiraUiModel) {
                total = total.add(((PreSaleUiModel.PreSaleItemPrateleiraUiModel) uiModel).getTotal());
            }
        }

        txtTotal.setText(CurrencyUtils.getValueWithCurrency(this, total));
    }

    /**
     * Kit items cannot be edited, so only the warning is shown. Other items open EditItem, whose
     * OK result reloads the list.
     */
    public void editItem(final PreSaleItem item) {
        if (item.getKit()) {
            new AlertDialog.Builder(this, R.style.DialogTheme)
                    .setTitle(R.string.label_attention)
                    .setMessage(R.string.error_edit_kit_message)
                    .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
            return;
        }
        final Intent intent = new Intent(PreSaleItems.this, EditItem.class);
        intent.putExtra(KEY_PRE_SALE_ITEM, item);
        intent.putExtra("numSeq", preSale.getNumSeq());
        startActivityForResult(intent, REQUEST_CODE_EDIT);

    }

    /**
     * Uses REQUEST_CODE_EDIT as well, so a successful prateleira edit also triggers updateContent.
     */
    public void editItemPrateleira(final ItemPratelira item) {
        final Intent intent = new Intent(PreSaleItems.this, EditItemPrateleiraActivity.class);
        intent.putExtra(KEY_PRE_SALE_ITEM_PRATELEIRA, item);
        intent.putExtra("numSeq", preSale.getNumSeq());
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    /**
     * When the user's session has the manual-code flag, the PreSaleCode dialog asks for a code,
     * which is sent with the numSeq as a string. On success the save message appears, and OK
     * finishes the screen. A 401 shows the not-authorized message, and other failures show the
     * generic error while the screen stays open. Cancelling the dialog finishes without sending a
     * code. Without the flag, only the save message is shown before finishing.
     */
    private void checkFlagPreSaleManualCode() {

        if (UserSession.getInstance().getFlgPreSaleManualCode()) {
            new PreSaleCode(this, new OnCodeChangedListener() {
                @Override
                public void onCodeChanged(final String code) {
                    showLoadingDialog();
                    RetrofitClient.getInstanceWithAuth()
                            .create(PreSaleRequests.class)
                            .updatePreSaleCode(String.valueOf(preSale.getNumSeq()), code)
                            .enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(@NonNull final Call<Void> call, final Response<Void> response) {
                                    dismissLoadingDialog();
                                    if (response.isSuccessful()) {
                                        new AlertDialog.Builder(PreSaleItems.this, R.style.DialogTheme)
                                                .setTitle(R.string.msg_save_preSale)
                                                .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        finish();
                                                    }
                                                }).create().show();
                                    } else if (response.code() == 401) {
                                        onError(getString(R.string.error_not_authorized));
                                    } else {
                                        onError(null);
                                    }
                                }

                                @Override
                                public void onFailure(@NonNull final Call<Void> call, @NonNull final Throwable t) {
                                    crashlytics.recordException(t);
                                    dismissLoadingDialog();
                                    LogHelper.logEvent(t.getMessage());
                                    onError(null);
                                }
                            });
                }

                @Override
                public void onCanceled() {
                    finish();
                }

            }, preSale.getNumPreSale()).show();
        } else {
            new AlertDialog.Builder(this, R.style.DialogTheme)
                    .setTitle(R.string.msg_save_preSale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .create().show();
        }

    }

    /**
     * Parses the server version with Gson. Version 1 starts payment with just the numSeq.
     * Otherwise the seller is stored in preferences first and version 2 starts with a
     * CheckoutModel holding only the numSeq. On success the loading dialog is left open for the
     * payment flow, and each error branch dismisses it.
     */
    private void checkSystemVersion() {
        showLoadingDialog();
        RetrofitClient.getInstanceWithAuth()
                .create(VersionRequest.class)
                .check()
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull final Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            final ResponseBody body = response.body();
                            if (body == null) {
                                dismissLoadingDialog();
                                onError(null);
                                return;
                            }

                            try {
                                final String json = body.string();
                                final Version version = new Gson().fromJson(json, Version.class);

                                if (version.isV1()) {
                                    attemptToStartPaymentV1(preSale.getNumSeq(), null, null);
                                } else {
                                    PreferencesManager.setSeller(PreSaleItems.this, seller);
                                    attemptToStartPaymentV2(new CheckoutModel(preSale.getNumSeq(), null, null, null, null, null));
                                }
                            } catch (Exception e) {
                                crashlytics.recordException(e);
                                dismissLoadingDialog();
                                onError(e.getMessage());
                            }

                        } else {
                            dismissLoadingDialog();
                            onError(null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull final Throwable t) {
                        crashlytics.recordException(t);
                        dismissLoadingDialog();
                        onError(t.getMessage());
                    }
                });
    }



    /** The close-sale screen of the user's TEF operator: the LIO one for CIELO, the GPOS one for SITEF. */
    private Class<?> closeSaleScreen() {
        switch (UserSession.getInstance().getTefOperator()) {
            case CIELO: return CloseSaleLio.class;
            case SITEF: return CloseSaleGpos.class;
            // Any other operator gets the generic CloseSale screen.
            default: return CloseSale.class;
        }
    }

    /**
     * Basic close-sale launch: payment, client, pre-sale numSeq, seller code, items and client
     * name. The loading dialog is dismissed before starting, because checkout paths arrive here
     * with it still showing.
     */
    private void openCloseSale(final PaymentModel paymentModel) {
        final Intent intent = new Intent(this, closeSaleScreen());
        intent.putExtra("payment", paymentModel);
        intent.putExtra("clientId", preSale.getCodClient());
        intent.putExtra("numSeqPreSale", preSale.getNumSeq());
        intent.putExtra("wasCalledByAnotherApp", wasCalledByAnotherApp);
        intent.putExtra("sellerCode", seller.getCode());
        intent.putExtra("EXTRA_PRE_SALE_ITEMS", preSaleItems);
        intent.putExtra("nameClient", preSale.getNameClient());
        dismissLoadingDialog();
        startActivity(intent);
    }


    /**
     * Same as the basic launch, plus item count, seller name and the CRM checkup and bonus info
     * returned under REQUEST_CODE_CRM_BONUS.
     */
    private void openCloseSale(final PaymentModel paymentModel, final CrmCheckup checkup, final CrmBonus info) {
        final Intent intent = new Intent(this, closeSaleScreen());
        intent.putExtra("payment", paymentModel);
        intent.putExtra("clientId", preSale.getCodClient());
        intent.putExtra("numSeqPreSale", preSale.getNumSeq());
        intent.putExtra("wasCalledByAnotherApp", wasCalledByAnotherApp);
        intent.putExtra("sellerCode", seller.getCode());
        intent.putExtra("EXTRA_PRE_SALE_ITEMS", preSaleItems);
        intent.putExtra("nameClient", preSale.getNameClient());
        intent.putExtra("qtdItems", preSale.getQtt());
        intent.putExtra("sellerName", seller.getName());
        intent.putExtra("crmCheckup", checkup);
        intent.putExtra("crmInfo", info);
        dismissLoadingDialog();
        startActivity(intent);
    }

    /**
     * Adds the customer id, loja id and sms from the checkup response, together with the
     * pinMaster, idsBonus and saldoBonus fields and the whole checkup object.
     */
    private void openCloseSalePagSeguro(final PaymentModel paymentModel, CheckupRequestDTOResponse checkup) {
        final Intent intent = new Intent(this, closeSaleScreen());
        intent.putExtra("payment", paymentModel);
        intent.putExtra("clientId", preSale.getCodClient());
        intent.putExtra("customerId", checkup.getCustomerId());
        intent.putExtra("lojaId", checkup.getLojaId());
        intent.putExtra("numSeqPreSale", preSale.getNumSeq());
        intent.putExtra("wasCalledByAnotherApp", wasCalledByAnotherApp);
        intent.putExtra("sellerCode", seller.getCode());
        intent.putExtra("sms", checkup.getSms());
        intent.putExtra("pinMaster", pinMaster);
        intent.putExtra("idsBonus", idsBonus);
        intent.putExtra("saldoBonus", saldoBonus);
        intent.putExtra("qtdItems", preSale.getQtt());
        intent.putExtra("sellerName", seller.getName());
        intent.putExtra("EXTRA_PRE_SALE_ITEMS", preSaleItems);
        intent.putExtra("checkupModel", checkup);
        dismissLoadingDialog();
        startActivity(intent);
    }

    /**
     * Callbacks given to PreSaleCode in checkFlagPreSaleManualCode. There, onCodeChanged sends the
     * code to the server, and onCanceled finishes the screen.
     */
    public interface OnCodeChangedListener {

        void onCodeChanged(final String code);

        void onCanceled();
    }
}

/*
 * Edits one pre-sale item passed in the launching intent. Quantity and discount fields write into
 * preSaleItem and refresh the unit and total price labels live. Tapping the seller opens
 * ChooseSeller and adopts its result. Confirm builds a PreSaleItemParams and sends it to the edit
 * endpoint. A reply carrying a ReqReturn message goes to onAuthorizationDenied, which by error
 * type offers a resend or an authorization step, and each path ends in a new send. A reply without
 * one finishes with RESULT_OK. Back, cancel and missing input all finish with RESULT_CANCELED.
 */
package br.com.lanlezo.checkout_movel.ui.editItem;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.requests.EditPreSaleItemRequest;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.data.models.PreSaleItem;
import br.com.lanlezo.checkout_movel.data.models.PreSaleItemParams;
import br.com.lanlezo.checkout_movel.data.models.Product;
import br.com.lanlezo.checkout_movel.data.models.Seller;
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity;
import br.com.lanlezo.checkout_movel.ui.chooseSeller.ChooseSeller;
import br.com.lanlezo.checkout_movel.ui.dialogs.AuthorizationDialog;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;
import br.com.lanlezo.checkout_movel.utils.LogHelper;
import br.com.lanlezo.checkout_movel.utils.PicturesUtils;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditItem extends BaseActivity implements View.OnClickListener {

    private EditText edtQtt;
    private EditText edtDisc;
    private TextView txtUnitPrice;
    private TextView txtTotalPrice;
    private TextView txtSeller;

    /**
     * Shared state: both text watchers mutate it, and updatePrices and createItemParams read it.
     */
    private PreSaleItem preSaleItem;
    /**
     * Pre-sale sequence read from the "numSeq" extra, 0 when absent, sent as numSeqPreSale.
     */
    private int numSeq = 0;
    /**
     * Starts as the item's own seller and is replaced by a ChooseSeller result; only its code is
     * sent.
     */
    private Seller seller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_item);

        Toolbar toolbar = findViewById(R.id.act_edit_item_tlb);
        setSupportActionBar(toolbar);
        setTitle(null);

        ImageView imgPicture = findViewById(R.id.act_edit_item_img_picture);
        TextView txtBarCode = findViewById(R.id.act_edit_item_txt_bar_code);
        TextView txtDesc = findViewById(R.id.act_edit_item_txt_desc);
        txtUnitPrice = findViewById(R.id.act_edit_item_txt_unit_price);
        txtTotalPrice = findViewById(R.id.act_edit_item_txt_total_price);
        edtQtt = findViewById(R.id.act_edit_item_edt_qtt);

        // Registered before preSaleItem is assigned; this is safe only because no text is set
        // until the item has been loaded further down.
        edtQtt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) {
                String qtt = s.toString();
                int newQtt;
                // An emptied field counts as quantity 1, so clearing it prices a single unit while
                // the field stays blank.
                if (qtt.isEmpty()) {
                    newQtt = 1;
                } else {
                    try {
                        newQtt = Integer.parseInt(qtt);
                    } catch (NumberFormatException e) {
                        // Unparseable text, such as a value beyond int range, leaves the previous
                        // quantity and prices untouched.
                        return;
                    }
                }

                preSaleItem.setQtt(newQtt);
                updatePrices();
            }
        });

        edtDisc = findViewById(R.id.act_edit_item_edt_disc);
        edtDisc.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newText = s.toString();
                // Any text containing a dot is rewritten through formatDiscText. That setText
                // fires this watcher again, and the cursor goes to the pre-rewrite length.
                if (newText.contains(".")) {
                    edtDisc.setText(CurrencyUtils.formatDiscText(newText));
                    edtDisc.setSelection(newText.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every discount edit is parsed, stored on the item as a plain decimal string, and
                // immediately reflected in both price labels.
                BigDecimal newDisc = CurrencyUtils.formatValueFromString(s.toString());

                preSaleItem.setDisc(newDisc.toPlainString());
                updatePrices();
            }
        });

        txtSeller = findViewById(R.id.act_edit_item_txt_seller);

        findViewById(R.id.act_edit_item_btn_back).setOnClickListener(this);
        findViewById(R.id.act_edit_item_btn_cancel).setOnClickListener(this);
        findViewById(R.id.act_edit_item_btn_confirm).setOnClickListener(this);
        txtSeller.setOnClickListener(this);

        Bundle extras = getIntent().getExtras();
        // Without the item there is nothing to edit, so the activity closes with RESULT_CANCELED.
        // The return keeps the code below from touching a null item.
        if (extras == null || !extras.containsKey("key_pre_sale_item")) {
            onBackPressed();
            return;
        }

        preSaleItem = extras.getParcelable("key_pre_sale_item");
        if (preSaleItem == null) {
            onBackPressed();
            return;
        }

        seller = new Seller(preSaleItem.getSellerCod(), preSaleItem.getSellerName());
        numSeq = extras.getInt("numSeq", 0);

        PicturesUtils.loadPicture(this, preSaleItem.getReference(), imgPicture, true);
        txtBarCode.setText(preSaleItem.getBarCode());
        txtDesc.setText(preSaleItem.getDesc());
        // These setText calls fire the watchers above. The watchers write quantity and discount
        // back into preSaleItem, and the discount round-trips through DF_PERCENT formatting and
        // parsing.
        edtQtt.setText(String.valueOf(preSaleItem.getQtt()));
        edtDisc.setText(CurrencyUtils.formatValueToString(CurrencyUtils.DF_PERCENT, preSaleItem.getDisc()));
        txtSeller.setText(preSaleItem.getSellerName());

        // Refreshes both labels even if a watcher returned early without recomputing.
        updatePrices();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; the only request this class starts is code 0 for
        // ChooseSeller. A null seller keeps the current one.
        if (resultCode == RESULT_OK) {
            Seller seller = data.getParcelableExtra("key_seller");
            if (seller != null) {
                this.seller = seller;
                txtSeller.setText(seller.getName());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Result is set before finishing, so the back key, the back and cancel buttons, and
        // missing extras all report RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_edit_item_btn_back:
            case R.id.act_edit_item_btn_cancel:
                onBackPressed();
                break;
            case R.id.act_edit_item_btn_confirm:
                createItemParams();
                break;
            case R.id.act_edit_item_txt_seller:
                Intent intent = new Intent(EditItem.this, ChooseSeller.class);
                intent.putExtra("key_type", 2);
                startActivityForResult(intent, 0);
                break;
        }
    }

    private void updatePrices() {
        BigDecimal unitPrice = CurrencyUtils.calculatePriceWithDiscount(preSaleItem.getFullPrice(), preSaleItem.getDisc());
        // Total is the discounted unit price times the quantity, e.g. a unit price of 9.00 with
        // quantity 3 gives 27.00.
        BigDecimal totalPrice = unitPrice.multiply(new BigDecimal(preSaleItem.getQtt()));

        txtUnitPrice.setText(CurrencyUtils.getValueWithCurrency(this, unitPrice));
        txtTotalPrice.setText(CurrencyUtils.getValueWithCurrency(this, totalPrice));
    }

    private void createItemParams() {
        // The Product only carries barcode, description and full price so they can be read back
        // below; the price is stored as a string and read back for the calculations.
        Product product = new Product();
        product.setBarCode(preSaleItem.getBarCode());
        product.setDesc(preSaleItem.getDesc());
        product.setPrice(preSaleItem.getFullPrice().toPlainString());

        // Same discount computation as updatePrices, so the sold price sent matches the unit price
        // shown.
        BigDecimal soldPrice = CurrencyUtils.calculatePriceWithDiscount(product.getPrice(), preSaleItem.getDisc());

        PreSaleItemParams params = new PreSaleItemParams();
        params.setBarCode(product.getBarCode());
        params.setNumSeqItem(preSaleItem.getNumSeqItem());
        params.setSellerCode(seller.getCode());
        params.setQtt(preSaleItem.getQtt());
        params.setDisc(preSaleItem.getDisc().toPlainString());
        params.setSoldPrice(soldPrice.toPlainString());
        params.setFullPrice(product.getPrice().toPlainString());
        params.setNumSeqPreSale(numSeq);
        // First attempt carries no authorizing user; the authorization path resends whatever
        // params AuthorizationDialog hands back.
        params.setAuthorizingUserCode(0);

        attemptToSendItem(params, product.getDesc());
    }

    private void attemptToSendItem(final PreSaleItemParams params, final String productDesc) {
        // Shown on every attempt, including resends from onAuthorizationDenied; it is dismissed
        // here on a null body, a message reply or a network failure.
        showLoadingDialog();
        RetrofitClient.getInstanceWithAuth().create(EditPreSaleItemRequest.class)
                .editItem(params).enqueue(new Callback<PreSaleItemParams>() {
            @Override
            public void onResponse(Call<PreSaleItemParams> call, Response<PreSaleItemParams> response) {
                if (response.isSuccessful()) {
                    PreSaleItemParams paramsReturn = response.body();
                    // A successful status with no body is treated as a generic error.
                    if (paramsReturn == null) {
                        dismissLoadingDialog();
                        EditItem.this.onError(null);
                        return;
                    }

                    // A non-null ReqReturn message means the edit was not accepted as-is and needs
                    // the user's decision; a null message means it was accepted.
                    if (response.body().getReqReturn().getMessage() != null) {
                        dismissLoadingDialog();
                        EditItem.this.onAuthorizationDenied(response.body(), productDesc);
                    } else {
                        EditItem.this.finishEditing();
                    }
                } else {
                    EditItem.this.handleRequestFailure(response);
                }
            }

            @Override
            public void onFailure(Call<PreSaleItemParams> call, Throwable t) {
                dismissLoadingDialog();
                // Network failures are only logged, and the user stays on the screen with their
                // edits.
                LogHelper.logEvent(t.getMessage());
            }
        });
    }

    private void finishEditing() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Params come from the server reply; the message falls back to the generic error_request text
     * when absent.
     */
    public void onAuthorizationDenied(final PreSaleItemParams params, final String productDesc) {
        if (params == null) {
            onError(null);
            return;
        }

        String errorMessage = params.getReqReturn().getMessage() != null ?
                params.getReqReturn().getMessage() : getString(R.string.error_request);

        // Type 0 with sellsWithoutStock offers a confirm that resends; type 0 without it shows the
        // error. Type 1 offers an authorization step. Any other type shows nothing after the
        // loading dialog has been hidden.
        switch (params.getReqReturn().getErrorType()) {
            case 0:
                if (params.getReqReturn().getSellsWithoutStock()) {
                    AlertDialog.Builder dlgAuthSellWithoutStock = new AlertDialog.Builder(this, R.style.DialogTheme)
                            .setTitle(R.string.label_attention)
                            .setMessage(errorMessage)
                            .setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(R.string.label_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The returned params are resent as the new request with their
                                    // message cleared first.
                                    params.getReqReturn().setMessage(null);

                                    EditItem.this.attemptToSendItem(params, productDesc);
                                }
                            });
                    dlgAuthSellWithoutStock.create().show();
                } else {
                    onError(errorMessage);
                }
                break;
            case 1:
                AlertDialog.Builder dlgErrorTypeOne = new AlertDialog.Builder(this, R.style.DialogTheme)
                        .setTitle(R.string.label_attention)
                        .setMessage(errorMessage)
                        .setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.label_authorize, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                new AuthorizationDialog(EditItem.this,
                                        productDesc,
                                        params, new AuthorizationDialog.ChangeAuthorizingUserCodeListener() {
                                    @Override
                                    public void getAuthorizingUserCode(PreSaleItemParams newParams, String desc) {
                                        // Same as the stock path: the params returned by
                                        // AuthorizationDialog are resent with their message
                                        // cleared.
                                        newParams.getReqReturn().setMessage(null);
                                        EditItem.this.attemptToSendItem(newParams, desc);
                                    }
                                }).show();
                            }
                        });
                dlgErrorTypeOne.create().show();
                break;
        }
    }
}

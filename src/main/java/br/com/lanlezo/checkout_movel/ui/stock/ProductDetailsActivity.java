/*
 * Shows a product's details fetched by reference, lets the user pick one of its sizes, and can add
 * the chosen size to a pre-sale. onCreate reads the launch extras and starts the request. When the
 * product arrives, onDetailsLoaded lays out one chip per size, wrapped across rows to fit the
 * screen width, and changeSelectedSize fills the barcode and prices for the index in
 * selectedSizePos. The cart button, shown only when the extras carry a pre-sale sequence and a
 * seller, posts the chosen size; a server message leads to an authorization or no-stock dialog
 * before returning to PreSaleItems.
 */
package br.com.lanlezo.checkout_movel.ui.stock;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.requests.AddPreSaleItemRequest;
import br.com.lanlezo.checkout_movel.core.requests.ProductsRequest;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.data.models.PreSale;
import br.com.lanlezo.checkout_movel.data.models.PreSaleItemParams;
import br.com.lanlezo.checkout_movel.data.models.Product;
import br.com.lanlezo.checkout_movel.data.models.ProductDetailsModel;
import br.com.lanlezo.checkout_movel.data.models.Seller;
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity;
import br.com.lanlezo.checkout_movel.ui.dialogs.AuthorizationDialog;
import br.com.lanlezo.checkout_movel.ui.preSale.PreSaleItems;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;
import br.com.lanlezo.checkout_movel.utils.LogHelper;
import br.com.lanlezo.checkout_movel.utils.PicturesUtils;
import br.com.lanlezo.checkout_movel.utils.PreferencesManager;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Index into product.getDetails() of the chosen size. Each size chip carries its index as its
     * view tag, which is how clicks and the highlight loop map back to this value.
     */
    private int selectedSizePos = 0;

    /**
     * Set by a successful details response in attemptToLoadProductDetails.
     */
    private Product product;
    private TextView txtBarCode;

    private TextView txtUnitPrice;
    private TextView txtDiscount;
    private TextView txtDiscountedPrice;

    private LinearLayout cntSizes;

    /**
     * Pre-sale sequence and seller code from the launch extras; both are 0 when absent.
     */
    private int numSeq;
    private int sellerCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_details);

        Toolbar toolbar = findViewById(R.id.act_prd_dtls_tlb);
        setSupportActionBar(toolbar);
        setTitle(null);

        cntSizes = findViewById(R.id.act_prd_dtls_cnt_sizes);

        ImageView btnShoppingCart = findViewById(R.id.act_prd_dtls_btn_shopping_cart);

        findViewById(R.id.act_prd_dtls_btn_back).setOnClickListener(this);
        findViewById(R.id.act_prd_dtls_btn_stock).setOnClickListener(this);
        btnShoppingCart.setOnClickListener(this);

        Intent intent = getIntent();

        String reference = intent.getStringExtra("reference");

        // Without a reference there is nothing to load, so the screen shows an error and closes.
        if (reference != null) {

            numSeq = intent.getIntExtra("numSeq", 0);
            sellerCode = intent.getIntExtra("sellerCode", 0);

            // The cart button is made visible only when both values are positive.
            if (numSeq > 0 && sellerCode > 0) {
                btnShoppingCart.setVisibility(View.VISIBLE);
            }

            attemptToLoadProductDetails(reference);
        } else {
            Toast.makeText(this, R.string.error_request, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.act_prd_dtls_btn_back:
                onBackPressed();
                break;

            case R.id.act_prd_dtls_btn_shopping_cart:
                createItemParams();
                break;

            case R.id.act_prd_dtls_btn_stock:
                Intent intent = new Intent(this, StoresStockActivity.class);
                intent.putExtra("product", product);
                // Passes the current size index so the stock screen can start on the same size.
                intent.putExtra("selectedPosition", selectedSizePos);
                startActivity(intent);
                break;
        }
    }

    private void attemptToLoadProductDetails(String reference){

        // The loading dialog is dismissed first in both callbacks, before any result is handled.
        showLoadingDialog();

        RetrofitClient.getInstanceWithAuth().create(ProductsRequest.class).getProductDetails(reference).enqueue(new Callback<Product>() {

            @Override
            public void onResponse(@NonNull Call<Product> call, @NonNull Response<Product> response) {

                dismissLoadingDialog();

                // A successful response with a null body is treated like a network failure;
                // non-successful responses go to the base class handler.
                if (response.isSuccessful()) {

                    Product product = response.body();

                    if (product == null) {
                        onError(null);
                    } else {
                        ProductDetailsActivity.this.product = product;
                        onDetailsLoaded();
                    }
                } else {
                    handleRequestFailure(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Product> call, @NonNull Throwable t) {
                dismissLoadingDialog();
                onError(null);
                LogHelper.logEvent(t.getMessage());
            }
        });
    }

    private void onDetailsLoaded() {

        ImageView imgProduct = findViewById(R.id.act_prd_dtls_img);
        PicturesUtils.loadPicture(this, product.getReference(), imgProduct, true);

        // The barcode view is hidden. changeSelectedSize fills its text for each size, and that
        // text is reused below to prefix the description.
        txtBarCode = findViewById(R.id.act_prd_dtls_txt_barcode);
        txtBarCode.setVisibility(View.INVISIBLE);

        final TextView txtDesc = findViewById(R.id.act_prd_dtls_txt_desc);
        txtDesc.setText(product.getDesc());

        txtUnitPrice = findViewById(R.id.act_prd_dtls_txt_unt_prc);
        txtDiscount = findViewById(R.id.act_prd_dtls_txt_disc_percent);
        txtDiscountedPrice = findViewById(R.id.act_prd_dtls_txt_prc_disc);

        // Cleared first so that a repeated load does not stack a second set of chips.
        cntSizes.removeAllViews();

        final int spacing = getResources().getDimensionPixelSize(R.dimen.spacing_normal);

        final Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);

        // The usable row width is the screen width minus the spacing on both sides; for example, a
        // 1080 px wide screen with 16 px spacing gives 1048.
        final int maxTextViewWidth = size.x - spacing * 2;
        int accumulatedWidth = 0;
        int lastClickedSizePos = 0;

        // The row currently being filled. It is added to cntSizes only when it is full or after
        // the loop ends.
        LinearLayout cntDetails = new LinearLayout(this);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(spacing, 0, 0, 0);

        // setMarginStart exists only from API 17, hence the version check; older versions rely on
        // the left margin set above.
        if (Build.VERSION.SDK_INT >= 17)
            layoutParams.setMarginStart(spacing);

        cntDetails.setLayoutParams(layoutParams);
        cntDetails.setOrientation(LinearLayout.HORIZONTAL);

        for (int i = 0; i < product.getDetails().size(); i++) {

            ProductDetailsModel productDetail = product.getDetails().get(i);

            // Inflated against cntSizes with attachToRoot false, so the chip gets
            // LinearLayout.LayoutParams without being attached there; the casts below rely on that
            // type.
            View viewProductSize = LayoutInflater.from(this).inflate(R.layout.component_product_size, cntSizes, false);

            TextView txtSizeDesc = viewProductSize.findViewById(R.id.cmp_prd_size_txt_desc);
            txtSizeDesc.setText(productDetail.getSize());

            TextView txtQtt = viewProductSize.findViewById(R.id.cmp_prd_size_txt_qtt);
            txtQtt.setText(String.valueOf(productDetail.getQuantity()));

            // The tag holds the detail index and is read back by the click listener, the
            // last-clicked lookup and changeSelectedSize.
            viewProductSize.setTag(i);
            viewProductSize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedSizePos = (int) v.getTag();
                    changeSelectedSize();
                }
            });

            // measure(0, 0) is an unspecified measure that yields the chip's natural width before
            // it is in any layout. The spacing that follows the chip is added to get the width it
            // takes in a row.
            viewProductSize.measure(0, 0);
            int viewWidth = viewProductSize.getMeasuredWidth() + spacing;

            // The chip fits with its trailing spacing. For example, with 1048 px usable, 900
            // already used and a 100 px chip (116 with spacing), 1016 < 1048, so it joins the row
            // and gets the end margin.
            if (accumulatedWidth + viewWidth < maxTextViewWidth) {

                accumulatedWidth = accumulatedWidth + viewWidth;

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewProductSize.getLayoutParams();

                params.setMargins(0, 0, spacing, 0);
                if (Build.VERSION.SDK_INT >= 17)
                    params.setMarginEnd(spacing);

                viewProductSize.setLayoutParams(params);

                cntDetails.addView(viewProductSize);
            } else {
                // Otherwise the fit is retried without the trailing spacing, since a chip that
                // ends the row needs none. For example, 940 used plus 116 is 1056, which is too
                // wide, but 1056 - 16 = 1040 < 1048, so the chip still fits.
                int realWidth = accumulatedWidth + viewWidth - spacing;

                if (realWidth < maxTextViewWidth) {

                    accumulatedWidth = realWidth;
                    // Added without the margin changes made in the other two branches.
                    cntDetails.addView(viewProductSize);
                } else {
                    // Otherwise the full row is committed and a new one started. The new row has a
                    // top margin to separate it from the row above; this chip opens it and the
                    // width count restarts at this chip's width.
                    cntSizes.addView(cntDetails);

                    cntDetails = new LinearLayout(this);

                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(spacing, spacing, 0, 0);
                    if (Build.VERSION.SDK_INT >= 17)
                        layoutParams.setMarginStart(spacing);
                    cntDetails.setLayoutParams(layoutParams);

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewProductSize.getLayoutParams();

                    params.setMargins(0, 0, spacing, 0);

                    if (Build.VERSION.SDK_INT >= 17)
                        params.setMarginEnd(spacing);

                    viewProductSize.setLayoutParams(params);

                    accumulatedWidth = viewWidth;
                    cntDetails.addView(viewProductSize);
                }
            }

            // Preselects the size whose text equals PreferencesManager.lastProductSizeClicked. If
            // several details share that text, the last one wins; with no match, index 0 is used.
            if (PreferencesManager.lastProductSizeClicked != null && PreferencesManager.lastProductSizeClicked.equals(productDetail.getSize())) {
                lastClickedSizePos = (int) viewProductSize.getTag();
            }
        }

        // The last row is never committed inside the loop, so it is added here; with no details it
        // is added empty.
        cntSizes.addView(cntDetails);

        selectedSizePos = lastClickedSizePos;
        changeSelectedSize();

        // Runs after changeSelectedSize, so the description is prefixed with the preselected
        // size's barcode in the form "barcode - description".
        txtDesc.setText(txtBarCode.getText() + " - " + product.getDesc());
    }

    /**
     * Fills the barcode and the three prices for selectedSizePos. It then enables only the
     * description and quantity texts of the chip whose tag matches, which is how the selection is
     * shown. An out-of-range index, which includes any index when the product has no details,
     * leaves the screen unchanged.
     */
    private void changeSelectedSize() {

        if (selectedSizePos < product.getDetails().size()) {

            ProductDetailsModel productDetailsModel = product.getDetails().get(selectedSizePos);

            txtBarCode.setText(productDetailsModel.getBarCode());
            // Full price, maximum discount and net price are wrapped in BigDecimal before
            // CurrencyUtils formats them.
            txtUnitPrice.setText(CurrencyUtils.getValueWithCurrency(this, new BigDecimal(productDetailsModel.getFullPrice())));
            txtDiscount.setText(CurrencyUtils.getPercentageWithSymbol(this, new BigDecimal(productDetailsModel.getMaxDiscountPercentage())));
            txtDiscountedPrice.setText(CurrencyUtils.getValueWithCurrency(this, new BigDecimal(productDetailsModel.getNetPrice())));

            for (int i = 0; i < cntSizes.getChildCount(); i++) {

                // Each child of cntSizes is a row built in onDetailsLoaded, and each child of a
                // row is a size chip with an int tag; these casts depend on that structure.
                LinearLayout horzLayout = (LinearLayout) cntSizes.getChildAt(i);

                for (int j = 0; j < horzLayout.getChildCount(); j++) {

                    View child = horzLayout.getChildAt(j);

                    boolean enabled = (int) child.getTag() == selectedSizePos;

                    child.findViewById(R.id.cmp_prd_size_txt_desc).setEnabled(enabled);
                    child.findViewById(R.id.cmp_prd_size_txt_qtt).setEnabled(enabled);
                }
            }
        }
    }

    /**
     * Builds a request for one unit of the selected size at full price with discount "0", item
     * sequence 0 and authorizing user 0. Empty details give a generic error, and an index past the
     * end gives the invalid-size message, both before any request is sent.
     */
    private void createItemParams() {

        if (product.getDetails().isEmpty()) {

            onError(null);
            return;
        }

        if (selectedSizePos >= product.getDetails().size()) {

            onError(getString(R.string.error_invalid_size_selected));
            return;
        }

        ProductDetailsModel productDetailsModel = product.getDetails().get(selectedSizePos);

        PreSaleItemParams preSaleItemParams = new PreSaleItemParams();

        preSaleItemParams.setBarCode(productDetailsModel.getBarCode());
        preSaleItemParams.setNumSeqItem(0);
        preSaleItemParams.setSellerCode(sellerCode);

        preSaleItemParams.setQtt(1);
        preSaleItemParams.setDisc("0");
        preSaleItemParams.setSoldPrice(productDetailsModel.getFullPrice());
        preSaleItemParams.setFullPrice(productDetailsModel.getFullPrice());
        preSaleItemParams.setNumSeqPreSale(numSeq);
        preSaleItemParams.setAuthorizingUserCode(0);

        // The product description is carried along only for the authorization dialog.
        attemptToSendItem(preSaleItemParams, product.getDesc());
    }

    /**
     * Posts the item. A body whose return message is set means the item was not simply added, and
     * that body goes to onAuthorizationDenied; a null message means the item was added. This
     * method is also called again to resend after the no-stock confirmation.
     */
    private void attemptToSendItem(final PreSaleItemParams preSaleItemParams, final String productDesc) {

        showLoadingDialog();

        RetrofitClient.getInstanceWithAuth().create(AddPreSaleItemRequest.class).addPreSaleItem(preSaleItemParams).enqueue(new Callback<PreSaleItemParams>() {

            @Override
            public void onResponse(@NonNull Call<PreSaleItemParams> call, @NonNull Response<PreSaleItemParams> response) {

                dismissLoadingDialog();

                if (response.isSuccessful()) {

                    PreSaleItemParams responseData = response.body();

                    if (responseData == null) {
                        onError(null);
                    } else {

                        if (responseData.getReqReturn().getMessage() != null) {
                            // response.body() here is the same object as responseData.
                            onAuthorizationDenied(response.body(), productDesc);
                        } else
                            onItemAdded();
                    }
                } else {
                    handleRequestFailure(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<PreSaleItemParams> call, @NonNull Throwable t) {
                dismissLoadingDialog();
                onError(null);
                LogHelper.logEvent(t.getMessage());
            }
        });
    }

    /**
     * Returns to PreSaleItems with FLAG_ACTIVITY_CLEAR_TOP, so an existing PreSaleItems instance
     * in the task is brought forward and every activity above it, including this one, is closed.
     */
    private void onItemAdded() {

        Intent returnIntent = new Intent(this, PreSaleItems.class);

        returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The seller and pre-sale extras received at launch are forwarded unchanged.
        returnIntent.putExtra("key_seller", (Seller) getIntent().getParcelableExtra("key_seller"));
        returnIntent.putExtra("key_pre_sale", (PreSale) getIntent().getParcelableExtra("key_pre_sale"));

        startActivity(returnIntent);
    }

    /**
     * Chooses what to do from the return's error type: 1 asks for authorization, and 0 reports
     * missing stock, offering to resend when selling without stock is allowed. Any other error
     * type matches no case, and nothing is shown. The message falls back to the generic request
     * error when absent.
     */
    private void onAuthorizationDenied(final PreSaleItemParams preSaleItemParams, final String productDesc) {

        if (preSaleItemParams == null) {
            onError(null);
            return;
        }

        String message;

        if (preSaleItemParams.getReqReturn().getMessage() != null) {
            message = preSaleItemParams.getReqReturn().getMessage();
        } else {
            message = getString(R.string.error_request);
        }

        switch (preSaleItemParams.getReqReturn().getErrorType()) {

            // Requires authorization
            case 1:

                AlertDialog dialog = new AlertDialog.Builder(this, R.style.DialogTheme)

                        .setTitle(R.string.label_attention)
                        .setMessage(message)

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
                                // Once AuthorizationDialog calls back, the item is treated as
                                // added and the screen returns to the pre-sale; the callback's
                                // parameters are not used here.
                                new AuthorizationDialog(ProductDetailsActivity.this, productDesc, preSaleItemParams, new AuthorizationDialog.ChangeAuthorizingUserCodeListener() {
                                    @Override
                                    public void getAuthorizingUserCode(PreSaleItemParams preSaleItemParams, String productDesc) {
                                        onItemAdded();
                                    }
                                }).show();
                            }
                        })
                        .create();

                dialog.show();
                break;

            // Without stock
            case 0:

                // Without permission to sell without stock, the message is shown as a plain error
                // and nothing is resent.
                if (preSaleItemParams.getReqReturn().getSellsWithoutStock()) {

                    AlertDialog dialogWithoutStock = new AlertDialog.Builder(this, R.style.DialogTheme)

                            .setTitle(R.string.label_attention)
                            .setMessage(message)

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
                                    preSaleItemParams.getReqReturn().setMessage(null); // Afim de finalizar o loop na solicitação
                                    // Resends the same params object through attemptToSendItem, so
                                    // the server's new answer goes through the same handling
                                    // again.
                                    attemptToSendItem(preSaleItemParams, productDesc);
                                }
                            })
                            .create();

                    dialogWithoutStock.show();
                } else
                    onError(message);

                break;
        }
    }
}

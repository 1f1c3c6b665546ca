/*
 * Lets the user look up products by a typed reference, set a quantity and a discount, and pick one
 * product from the results. A search posts a GetProductsRunnable on requestHandler, after a 2
 * second wait from the keyboard or at once from pull-to-refresh, and that runnable starts the
 * request kept in currentCall. restart cancels both the waiting runnable and the live request. It
 * runs before every new search and in onStop, so at most one search is pending or in flight.
 * Picking a product reads the two fields and hands the values to createItemParams of the base
 * activity.
 */
package br.com.lanlezo.checkout_movel.ui.addItem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.requests.ProductsRequest;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.data.models.PreSaleItemParams;
import br.com.lanlezo.checkout_movel.data.models.Product;
import br.com.lanlezo.checkout_movel.ui.preSale.PreSaleItems;
import br.com.lanlezo.checkout_movel.ui.stock.adapters.ProductsAdapter;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;
import br.com.lanlezo.checkout_movel.utils.ListUtils;
import br.com.lanlezo.checkout_movel.utils.LogHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddItemManually extends BaseAddItemActivity implements View.OnClickListener {

    private EditText edtQtt;
    private EditText edtDisc;
    private EditText edtReference;
    private Handler requestHandler;
    /**
     * The request in flight, kept so restart can cancel it and so failures of replaced calls can
     * be ignored.
     */
    private Call<List<Product>> currentCall;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView rcvProducts;
    private TextView txtNoResults;
    private ProductsAdapter adapter;

    /**
     * Request code for the kit selection screen opened by onWarningType3.
     */
    private static final int REQUEST_CODE_SELECT_KIT = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_item_manually);

        setUI();

        requestHandler = new Handler();
    }

    @Override
    protected void onWarningType3(PreSaleItemParams params) {
        Intent intent = new Intent(this, SelectKitItemActivity.class);
        intent.putExtra("EXTRA_PRE_SALE_ITEM_PARAMS", params);
        startActivityForResult(intent, REQUEST_CODE_SELECT_KIT);
    }

    private void setUI() {
        Toolbar toolbar = findViewById(R.id.act_add_item_manually_tlb);
        setSupportActionBar(toolbar);
        setTitle(null);

        edtQtt = findViewById(R.id.act_add_item_manually_edt_qtt);
        edtDisc = findViewById(R.id.act_add_item_manually_edt_disc);

        // The fields start at quantity 1 and the default discount, the same values returnItemInfo
        // falls back to when a field is left empty.
        edtQtt.setText(String.valueOf(1));
        edtDisc.setText(String.valueOf(PreSaleItems.DEFAULT_DISCOUNT));

        edtDisc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String input = charSequence.toString();

                // Only input with a dot is reformatted. Setting the text fires this listener again
                // with the formatted value, and the cursor is placed at the length of the text as
                // typed.
                if (input.contains(".")) {
                    String disc = CurrencyUtils.formatDiscText(input);
                    edtDisc.setText(disc);

                    edtDisc.setSelection(input.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtReference = findViewById(R.id.act_add_item_manually_edt_reference);
        edtReference.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden for any editor action, but only the search action starts
                // a lookup. Returning false lets other actions keep their default handling.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    changeVisibility(true);
                    if (!swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(true);
                    // The 2000 ms delay gives the user time to finish the reference. A new search
                    // within that time replaces this one, because handleReference calls restart
                    // first.
                    handleReference(edtReference.getText().toString(), 2*1000);
                    return true;
                } else {
                    return false;
                }
            }
        });

        swipeRefresh = findViewById(R.id.act_add_item_manually_swr);
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh searches the current text with no delay.
                handleReference(edtReference.getText().toString(), 0);
            }
        });
        txtNoResults = findViewById(R.id.act_add_item_manually_txt_no_results);

        rcvProducts = findViewById(R.id.act_add_item_manually_rcv);
        ListUtils.config(this, rcvProducts);

        adapter = new ProductsAdapter(this, new ArrayList<Product>(), new ProductsAdapter.OnProductSelectedListener() {
            @Override
            public void onProductSelected(Product product) {
                returnItemInfo(product);
            }
        });

        rcvProducts.setAdapter(adapter);

        findViewById(R.id.act_add_item_manually_btn_back).setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Drops any queued search and cancels the live request so no search keeps running while
        // the screen is stopped.
        restart();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onBackPressed() {
        // Leaving by system back or by the back button reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED);

        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }

    /**
     * Example: a quantity field of 3 and an empty discount field give qtt 3 and DEFAULT_DISCOUNT.
     * The quantity goes through Integer.parseInt, so text that is not a whole number throws
     * NumberFormatException.
     */
    public void returnItemInfo(Product product) {
        int qtt = 1;
        if (edtQtt != null && !edtQtt.getText().toString().isEmpty())
            qtt = Integer.parseInt(edtQtt.getText().toString());

        BigDecimal discValue = PreSaleItems.DEFAULT_DISCOUNT;
        if (edtDisc != null && !edtDisc.getText().toString().isEmpty())
            discValue = CurrencyUtils.formatValueFromString(edtDisc.getText().toString());

        createItemParams(qtt, discValue, product, getSellerCode(), getNumSeq());
    }

    private void restart() {
        if (currentCall != null) currentCall.cancel();
        // A null token removes every posted runnable and message, so a delayed search that has not
        // started never runs.
        requestHandler.removeCallbacksAndMessages(null);
    }

    private void handleReference(String reference, int delayMillis) {
        restart();
        // An empty reference clears the list and the spinner without sending a request.
        if (reference.isEmpty()) {
            swipeRefresh.setRefreshing(false);
            adapter.update(new ArrayList<Product>());
        } else {
            requestHandler.postDelayed(new GetProductsRunnable(reference), delayMillis);
        }
    }

    private void changeVisibility(boolean isWaiting) {
        // True shows the list and hides the no-results text; false does the reverse.
        rcvProducts.setVisibility(isWaiting ? View.VISIBLE : View.GONE);
        txtNoResults.setVisibility(isWaiting ? View.GONE : View.VISIBLE);
    }

    private class GetProductsRunnable implements Runnable {
        private final String filter;

        public GetProductsRunnable(String filter) {
            this.filter = filter;
        }

        @Override
        public void run() {
            // currentCall is set before enqueue so that restart can cancel this request while it
            // runs.
            ProductsRequest request = RetrofitClient.getInstanceWithAuth().create(ProductsRequest.class);
            currentCall = request.getProductList(filter);
            currentCall.enqueue(new Callback<List<Product>>() {
                @Override
                public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {
                    currentCall = null;
                    swipeRefresh.setRefreshing(false);

                    if (response.isSuccessful()) {
                        List<Product> result = response.body();

                        // The body goes to the adapter even when it is null, but visibility only
                        // changes for a non-null list. An empty list shows the no-results text.
                        adapter.update(result);
                        if (result != null) {
                            changeVisibility(!result.isEmpty());
                        }
                    } else handleRequestFailure(response);
                }

                @Override
                public void onFailure(Call<List<Product>> call, Throwable t) {
                    // Retrofit reports a cancelled call through onFailure. A failure for a call
                    // that is no longer the current one is therefore ignored and cannot stop the
                    // spinner of a newer search.
                    if (call != currentCall) return;
                    currentCall = null;
                    swipeRefresh.setRefreshing(false);

                    LogHelper.logEvent(t.getMessage());
                }
            });
        }
    }
}

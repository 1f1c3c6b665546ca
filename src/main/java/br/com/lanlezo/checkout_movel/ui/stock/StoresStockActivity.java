/*
 * Shows one product's price line and its stock in each store for a single barcode. It requires a
 * "product" Parcelable extra; without it an error toast is shown and the screen closes. The
 * "selectedPosition" extra picks which detail entry supplies the barcode and prices. The stock
 * list is then fetched by reference and filtered to entries whose details contain that barcode,
 * shown in the list or replaced by an empty message. If the product has no details the barcode
 * stays null and the loaded stock list is ignored.
 */
package br.com.lanlezo.checkout_movel.ui.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.requests.StockRequests;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.data.models.Product;
import br.com.lanlezo.checkout_movel.data.models.ProductDetailsModel;
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity;
import br.com.lanlezo.checkout_movel.ui.stock.adapters.StoreStockAdapter;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;
import br.com.lanlezo.checkout_movel.utils.ListUtils;
import br.com.lanlezo.checkout_movel.utils.LogHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoresStockActivity extends BaseActivity {

    private RecyclerView rcvStores;
    private TextView txtEmpty;

    private StoreStockAdapter adapter;

    /**
     * Set from the chosen detail in loadProduct; while null, onStocksLoaded returns without
     * touching the views.
     */
    private String barcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stores_stock);

        Toolbar toolbar = findViewById(R.id.act_str_stk_tlb);
        setSupportActionBar(toolbar);
        setTitle(null);

        findViewById(R.id.act_str_stk_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtEmpty = findViewById(R.id.act_str_stk_txt_empty);

        rcvStores = findViewById(R.id.act_str_stk_rcv);
        ListUtils.config(this, rcvStores);
        adapter = new StoreStockAdapter(new ArrayList<Product>());
        rcvStores.setAdapter(adapter);

        Product product = getIntent().getParcelableExtra("product");
        // A missing extra ends the screen before any request is made.
        if (product == null) {
            Toast.makeText(this, R.string.error_request, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        loadProduct(product);
    }

    private void loadProduct(Product product) {
        if (!product.getDetails().isEmpty()) {
            // Defaults to the first entry and must be a valid index into the details list, or get
            // throws.
            int position = getIntent().getIntExtra("selectedPosition", 0);
            ProductDetailsModel productDetail = product.getDetails().get(position);
            barcode = productDetail.getBarCode();

            TextView txtProductInfo = findViewById(R.id.act_str_stk_txt_desc);
            txtProductInfo.setText(String.format("%s - %s", barcode, product.getDesc()));

            TextView txtFullPrice = findViewById(R.id.act_str_stk_txt_unt_prc);
            TextView txtDiscountPercent = findViewById(R.id.act_str_stk_txt_disc_percent);
            TextView txtNetPrice = findViewById(R.id.act_str_stk_txt_prc_disc);

            // Each value is wrapped in a BigDecimal before being formatted with the currency or
            // percent symbol.
            txtFullPrice.setText(CurrencyUtils.getValueWithCurrency(this, new BigDecimal(productDetail.getFullPrice())));
            txtDiscountPercent.setText(CurrencyUtils.getPercentageWithSymbol(this, new BigDecimal(productDetail.getMaxDiscountPercentage())));
            txtNetPrice.setText(CurrencyUtils.getValueWithCurrency(this, new BigDecimal(productDetail.getNetPrice())));
        }
        // Stock is fetched even when there are no details, though the result is then discarded.
        attemptToLoadStocks(product.getReference());
    }

    private void attemptToLoadStocks(String reference) {
        showLoadingDialog();
        StockRequests request = RetrofitClient.getInstanceWithAuth().create(StockRequests.class);
        request.getProductStock(reference).enqueue(new Callback<List<Product>>() {
            @Override
            public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {
                dismissLoadingDialog();
                if (response.isSuccessful()) {
                    List<Product> products = response.body();
                    // A successful response with a null body is shown as a generic error.
                    if (products != null) {
                        onStocksLoaded(products);
                    } else {
                        onError(null);
                    }
                } else {
                    // Error status codes are handled by the base activity.
                    handleRequestFailure(response);
                }
            }

            @Override
            public void onFailure(Call<List<Product>> call, Throwable t) {
                dismissLoadingDialog();
                onError(null);
                LogHelper.logEvent(t);
            }
        });
    }

    private void onStocksLoaded(List<Product> products) {
        // Without a barcode there is nothing to filter by, so the views keep their initial state.
        if (barcode == null) return;

        // Keep only the store entries that carry the selected barcode
        List<Product> stocks = new ArrayList<>();

        for (Product product : products) {
            List<ProductDetailsModel> details = product.getDetails();
            // A store entry is added once per matching detail: details [A, B, A] with barcode A
            // produce two rows for that store.
            for (ProductDetailsModel productDetail : details) {
                if (barcode.equals(productDetail.getBarCode())) {
                    stocks.add(product);
                }
            }
        }

        // An empty result hides the list and shows the empty text without updating the adapter;
        // otherwise the adapter is refilled with the matches.
        if (stocks.isEmpty()) {
            rcvStores.setVisibility(View.GONE);
            txtEmpty.setVisibility(View.VISIBLE);
        } else {
            rcvStores.setVisibility(View.VISIBLE);
            txtEmpty.setVisibility(View.GONE);
            adapter.update(stocks);
        }
    }
}

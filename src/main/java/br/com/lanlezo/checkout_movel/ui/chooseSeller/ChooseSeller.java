/*
 * Shows the sellers the user can pick from and, depending on an int mode passed as "key_type",
 * lets the adapter continue a sale flow or return the choice to the caller. The list is fetched
 * with an authenticated request on create and on each swipe-refresh, filtered to sellers marked to
 * be shown, and ordered with the logged user first. The adapter calls finishEditing to return a
 * seller with RESULT_OK. Back and the back button return RESULT_CANCELED.
 */
package br.com.lanlezo.checkout_movel.ui.chooseSeller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.requests.SellersRequest;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.core.singletons.UserSession;
import br.com.lanlezo.checkout_movel.data.models.PreSale;
import br.com.lanlezo.checkout_movel.data.models.Seller;
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity;
import br.com.lanlezo.checkout_movel.ui.chooseSeller.adapters.SellerAdapter;
import br.com.lanlezo.checkout_movel.ui.stock.StockQueryActivity;
import br.com.lanlezo.checkout_movel.utils.ListUtils;
import br.com.lanlezo.checkout_movel.utils.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseSeller extends BaseActivity implements View.OnClickListener {

    /**
     * Set only when a valid type is given; the refresh indicator is turned on and off around each
     * request.
     */
    private SwipeRefreshLayout swrSellers;
    /**
     * Created with an empty list that is filled by update after each successful request.
     */
    private SellerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_seller);

        Toolbar toolbar = findViewById(R.id.act_choose_seller_tlb);
        setSupportActionBar(toolbar);
        setTitle(null);

        // getIntExtra yields -1 when no type was passed, which matches the adapter's UNAVAILABLE
        // mode.
        Integer type = getIntent().getIntExtra("key_type", -1);

        // Only set up the list when the type is valid
        if (type != -1) {
            // Sellers
            swrSellers = findViewById(R.id.act_choose_seller_swr);
            swrSellers.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    attemptToGetSellers();
                }
            });

            // May be null; the adapter forwards it only when opening the items of an existing
            // pre-sale.
            PreSale ps = getIntent().getParcelableExtra("key_pre_sale");

            RecyclerView rcv = findViewById(R.id.act_choose_seller_rcv);
            ListUtils.config(this, rcv);

            adapter = new SellerAdapter(this, new ArrayList<Seller>(), type, ps);
            rcv.setAdapter(adapter);
            attemptToGetSellers();
        }

        findViewById(R.id.act_choose_seller_btn_back).setOnClickListener(this);
        findViewById(R.id.act_choose_seller_btn_query_stock).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Lets a caller waiting for a seller distinguish a cancel from a chosen seller.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_choose_seller_btn_back:
                onBackPressed();
                break;
            case R.id.act_choose_seller_btn_query_stock:
                startActivity(new Intent(this, StockQueryActivity.class));
                break;
        }
    }

    /**
     * Requests the list of sellers
     */
    private void attemptToGetSellers() {
        // Show the SwrRefresh
        swrSellers.setRefreshing(true);

        // Create the request
        SellersRequest r = RetrofitClient.getInstanceWithAuth().create(SellersRequest.class);

        // Queue the request
        r.allSellers().enqueue(new Callback<List<Seller>>() {
            @Override
            public void onResponse(@NonNull Call<List<Seller>> call, @NonNull Response<List<Seller>> response) {
                // Cleared before branching so the indicator stops on both success and error
                // responses.
                swrSellers.setRefreshing(false);

                if (response.isSuccessful()) {
                    List<Seller> s = response.body();
                    // A null body is treated as an empty list, which clears the adapter.
                    if (s == null) s = new ArrayList<>();

                    List<Seller> ss = new ArrayList<>();
                    for (int i = 0; i < s.size(); i++) {
                        // Sellers whose shouldShow flag is false are dropped before display.
                        if (s.get(i).getShouldShow()) ss.add(s.get(i));
                    }

                    // Put the logged user first
                    for (int i = 0; i < ss.size(); i++) {
                        // Matching is by name against the session; for [A, B, C] with the user C,
                        // positions 0 and 2 swap to give [C, B, A], so the others are not kept in
                        // order.
                        if (ss.get(i).getName().equals(UserSession.getInstance().getName())) {
                            Collections.swap(ss, 0, i);
                            // Stops at the first match, so later duplicates of the name stay in
                            // place.
                            break;
                        }
                    }

                    adapter.update(ss);
                } else {
                    // Non-2xx responses go to the shared handling in the base activity.
                    handleRequestFailure(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Seller>> call, @NonNull Throwable t) {
                swrSellers.setRefreshing(false);
                // A network or conversion failure shows the generic error, and the message is
                // logged separately.
                onError(null);
                LogHelper.logEvent(t.getMessage());
            }
        });
    }

    /**
     * Called by the adapter in edit mode; the intent carries the chosen seller back to the caller.
     */
    public void finishEditing(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }
}

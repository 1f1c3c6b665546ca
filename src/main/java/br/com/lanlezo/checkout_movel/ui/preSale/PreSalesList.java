/*
 * Shows the server's list of pre-sales and is the starting point for a new sale, stock queries,
 * today's sales and logout. onCreate sets up the refresh gesture, an empty adapter and the
 * buttons, then fetches the shelf flag if it has not been stored yet. The shouldUpdateContent flag
 * is cleared in onPause and set again in onStop. As a result, onPostResume reloads the list on
 * first display and after the screen was fully hidden, but not after a pause that never reached
 * onStop. updateContent enqueues the request, and each reply clears the loading indicators before
 * updating the list.
 */
package br.com.lanlezo.checkout_movel.ui.preSale;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.requests.AllPreSalesRequest;
import br.com.lanlezo.checkout_movel.core.requests.PrateleiraRequests;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.core.singletons.UserSession;
import br.com.lanlezo.checkout_movel.data.models.PreSale;
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity;
import br.com.lanlezo.checkout_movel.ui.chooseSeller.ChooseSeller;
import br.com.lanlezo.checkout_movel.ui.login.Login;
import br.com.lanlezo.checkout_movel.ui.preSale.adapters.PreSalesAdapter;
import br.com.lanlezo.checkout_movel.ui.stock.StockQueryActivity;
import br.com.lanlezo.checkout_movel.ui.todaySales.TodaySalesActivity;
import br.com.lanlezo.checkout_movel.utils.ListUtils;
import br.com.lanlezo.checkout_movel.utils.PreferencesManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreSalesList extends BaseActivity implements View.OnClickListener {

    private SwipeRefreshLayout swipeRefresh;
    private TextView txtEmpty;
    private RecyclerView rcvPreSales;
    private PreSalesAdapter adapter;
    /**
     * Starts true so the first onPostResume loads the list.
     */
    private boolean shouldUpdateContent = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pre_sales_list);

        swipeRefresh = findViewById(R.id.acr_pre_sales_list_swr);
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updateContent();
            }
        });

        txtEmpty = findViewById(R.id.act_pre_sales_list_txt_empty);

        rcvPreSales = findViewById(R.id.act_pre_sales_list_rcv_sales);
        ListUtils.config(this, rcvPreSales);
        // Starts empty and is filled by adapter.update when the request returns.
        adapter = new PreSalesAdapter(this, new ArrayList<PreSale>());
        rcvPreSales.setAdapter(adapter);

        findViewById(R.id.act_pre_sales_list_btn_logout).setOnClickListener(this);
        findViewById(R.id.act_pre_sales_list_btn_new_sale).setOnClickListener(this);
        findViewById(R.id.act_pre_sales_list_btn_query_stock).setOnClickListener(this);
        findViewById(R.id.act_pre_sales_list_btn_today_sales).setOnClickListener(this);

        getFlagPrateleira();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so views inflated by this activity pass through ViewPump's
        // inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs after onResume has completed; skipped when only onPause happened since the last
        // load.
        if (shouldUpdateContent)
            updateContent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // If the activity resumes without passing through onStop, the flag stays false and no
        // reload happens.
        shouldUpdateContent = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Setting it here makes the next onPostResume reload after the screen was fully hidden.
        shouldUpdateContent = true; //Quando suspender o app, ele deve atualizar o conteúdo quando retornar
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly: it asks for confirmation. Confirming clears the session
        // user, opens Login and finishes this screen, and cancelling only closes the dialog.
        new AlertDialog.Builder(this, R.style.DialogTheme)
                .setTitle(R.string.label_logout)
                .setMessage(R.string.warning_logout)
                .setPositiveButton(R.string.label_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        UserSession.setUser(null);
                        startActivity(new Intent(PreSalesList.this, Login.class));
                        finish();
                    }
                })
                .setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_pre_sales_list_btn_logout:
                onBackPressed();
                break;
            case R.id.act_pre_sales_list_btn_new_sale:
                Intent intent = new Intent(PreSalesList.this, ChooseSeller.class);
                intent.putExtra("key_type", 0);
                startActivity(intent);
                break;
            case R.id.act_pre_sales_list_btn_query_stock:
                startActivity(new Intent(PreSalesList.this, StockQueryActivity.class));
                break;
            case R.id.act_pre_sales_list_btn_today_sales:
                startActivity(new Intent(PreSalesList.this, TodaySalesActivity.class));
                break;
        }
    }

    private void getFlagPrateleira() {
        // The preference stays null until a successful reply with a non-null body stores "call",
        // so the request is repeated on each onCreate until then.
        String isCallPrateleira = PreferencesManager.getIsCallPrateleira(this);
        if (isCallPrateleira == null) {
            try {
                Call<Boolean> call = RetrofitClient.getInstanceWithAuth()
                        .create(PrateleiraRequests.class)
                        .checkFlagPrateleira();

                call.enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                        if (response.isSuccessful()) {
                            Boolean isPrateleira = response.body();
                            if (isPrateleira != null) {
                                PreferencesManager.setPrateleira(PreSalesList.this, isPrateleira);
                                PreferencesManager.setIsCallPrateleira(PreSalesList.this, "call");
                            }
                        } else {
                            // A non-successful HTTP reply is only recorded; the preferences stay
                            // unset and are retried next time.
                            FirebaseCrashlytics.getInstance().recordException(new Exception("Erro ao buscar flag prateleira"));
                        }
                    }

                    @Override
                    public void onFailure(Call<Boolean> call, Throwable t) {
                        FirebaseCrashlytics.getInstance().recordException(t);
                    }
                });
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }


    private void updateContent() {
        // Guards against a call before onCreate has built the adapter.
        if (adapter == null)
            return;

        // The dialog is shown only when the load did not come from pull-to-refresh, which shows
        // its own indicator; both are cleared in every callback.
        if (swipeRefresh != null && !swipeRefresh.isRefreshing())
            showLoadingDialog();

        try {
            Call<List<PreSale>> call = RetrofitClient.getInstanceWithAuth()
                    .create(AllPreSalesRequest.class)
                    .getAllPreSales();

            call.enqueue(new Callback<List<PreSale>>() {
                @Override
                public void onResponse(Call<List<PreSale>> call, Response<List<PreSale>> response) {
                    dismissLoadingDialog();
                    swipeRefresh.setRefreshing(false);

                    if (response.isSuccessful()) {
                        List<PreSale> preSaleList = response.body();
                        // The body goes to the adapter even when it is null. In that case the
                        // visibility of the list and the empty text is left as it was.
                        adapter.update(preSaleList);

                        if (preSaleList != null) {
                            // An empty list hides the RecyclerView and shows the empty-state text;
                            // a non-empty one does the reverse.
                            rcvPreSales.setVisibility(preSaleList.isEmpty() ? View.GONE : View.VISIBLE);
                            txtEmpty.setVisibility(preSaleList.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    } else {
                        handleRequestFailure(response);
                    }
                }

                @Override
                public void onFailure(Call<List<PreSale>> call, Throwable t) {
                    FirebaseCrashlytics.getInstance().recordException(t);
                    dismissLoadingDialog();
                    swipeRefresh.setRefreshing(false);
                    // Network or parsing failures are recorded and passed to onError with the
                    // throwable's message.
                    onError(t.getMessage());
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueuing the call and shows them in a
            // short toast.
            FirebaseCrashlytics.getInstance().recordException(e);
            Toast.makeText(PreSalesList.this, "Erro PreSalesList: " + e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }
}

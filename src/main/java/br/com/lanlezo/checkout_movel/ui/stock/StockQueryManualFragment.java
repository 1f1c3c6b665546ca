/*
 * Lets the user type a product reference and lists the matching products fetched from the server.
 * Pressing Enter schedules a search after 2000 ms and pull-to-refresh schedules one at once; both
 * go through handleReference, which first cancels any in-flight call and any pending runnable, so
 * only the latest query is acted on. The runnable stores its call in currentCall, and the
 * callbacks clear it, stop the spinner and either update the list or hand the failure to the host.
 * The host activity must be StockQueryActivity, since product selection and error handling cast to
 * it.
 */
package br.com.lanlezo.checkout_movel.ui.stock;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.requests.ProductsRequest;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.data.models.Product;
import br.com.lanlezo.checkout_movel.ui.fragments.BaseFragment;
import br.com.lanlezo.checkout_movel.ui.stock.adapters.ProductsAdapter;
import br.com.lanlezo.checkout_movel.utils.ListUtils;
import br.com.lanlezo.checkout_movel.utils.LogHelper;
import br.com.lanlezo.checkout_movel.utils.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StockQueryManualFragment extends BaseFragment implements View.OnClickListener {

    private EditText edtReference;

    private RecyclerView rcvProducts;
    private SwipeRefreshLayout swipeRefresh;
    private TextView txtNoResults;

    private ProductsAdapter adapter;

    /**
     * Created in onCreate on the main thread, so delayed searches also run there; restart clears
     * everything posted to it.
     */
    private Handler requestHandler;
    /**
     * The enqueued search, or null once its response arrives; restart cancels it so a stale
     * response cannot overwrite a newer search.
     */
    private Call<List<Product>> currentCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestHandler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stock_query_manual, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        edtReference = view.findViewById(R.id.frg_stk_qur_mnl_edt_reference);
        edtReference.requestFocus();
        edtReference.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires for both key down and key up, so only ACTION_DOWN is handled to
                // avoid two searches per Enter press.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // The list and spinner are shown at once, so the wait before the delayed
                    // search already reads as loading. swipeRefresh is assigned below, which works
                    // because this listener only runs after onViewCreated returns.
                    changeVisibility(true);
                    if (!swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(true);
                    }
                    // Pressing Enter again within the 2000 ms cancels the pending search and
                    // starts the wait over with the new text.
                    handleReference(edtReference.getText().toString(), 2000);
                    return true;
                }
                return false;
            }
        });

        swipeRefresh = view.findViewById(R.id.frg_stk_qur_mnl_swr);
        if (getContext() != null) {
            swipeRefresh.setColorSchemeColors(
                    ContextCompat.getColor(getContext(), R.color.colorPrimary)
            );
        }

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Searches with no delay; an empty field just stops the spinner and clears the
                // list.
                handleReference(edtReference.getText().toString(), 0);
            }
        });

        txtNoResults = view.findViewById(R.id.frg_stk_qur_mnl_no_results);

        // rcvProducts and adapter are set only when a context exists; the response callback checks
        // adapter for null before using it.
        if (getContext() != null) {
            rcvProducts = view.findViewById(R.id.frg_stk_qur_mnl_rcv);
            ListUtils.config(getContext(), rcvProducts);
            adapter = new ProductsAdapter(getContext(),
                    new ArrayList<>(),
                    new ProductsAdapter.OnProductSelectedListener() {
                        @Override
                        public void onProductSelected(Product product) {
                            if (getActivity() != null) {
                                ((StockQueryActivity) getActivity()).callProductDetailsActivity(product.getReference());
                                // Stored in a static field after the details screen is requested.
                                PreferencesManager.lastProductSizeClicked = product.getSize();
                            }
                        }
                    });
            rcvProducts.setAdapter(adapter);
        }

        view.findViewById(R.id.frg_stk_qur_mnl_btn_back).setOnClickListener(this);
    }

    /**
     * Cancels pending and in-flight searches when the fragment leaves the screen and clears the
     * spinner, since no response will arrive to clear it.
     */
    @Override
    public void onStop() {
        super.onStop();
        restart();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Cancelling the call makes its onFailure run with a canceled call, which returns early;
     * removeCallbacksAndMessages(null) drops every delayed search not yet run.
     */
    private void restart() {
        if (currentCall != null) {
            currentCall.cancel();
        }
        requestHandler.removeCallbacksAndMessages(null);
    }

    private void handleReference(String reference, int delay) {
        restart();
        // An empty reference sends no request and clears the list; list and no-results visibility
        // are left as they were.
        if (reference.isEmpty()) {
            swipeRefresh.setRefreshing(false);
            adapter.update(new ArrayList<Product>());
        } else {
            requestHandler.postDelayed(new GetProductsRunnable(reference), delay);
        }
    }

    /**
     * true shows the list and hides the no-results text; false does the reverse.
     */
    private void changeVisibility(boolean hasResults) {
        rcvProducts.setVisibility(hasResults ? View.VISIBLE : View.GONE);
        txtNoResults.setVisibility(hasResults ? View.GONE : View.VISIBLE);
    }

    private class GetProductsRunnable implements Runnable {

        private final String filter;

        public GetProductsRunnable(String filter) {
            this.filter = filter;
        }

        @Override
        public void run() {
            // Builds the service from the authenticated Retrofit client each time a search fires.
            ProductsRequest request = RetrofitClient.getInstanceWithAuth().create(ProductsRequest.class);
            currentCall = request.getProductList(filter);
            currentCall.enqueue(new Callback<List<Product>>() {
                @Override
                public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {
                    // Cleared first so a later restart does not try to cancel a finished call; the
                    // spinner stops whatever the outcome.
                    currentCall = null;
                    swipeRefresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        if (adapter != null) {
                            List<Product> products = response.body();
                            adapter.update(products);
                            // A null or empty body shows the no-results text; the adapter still
                            // receives the body as it came.
                            changeVisibility(products != null && !products.isEmpty());
                        }
                    } else {
                        // Non-success responses leave the list unchanged and defer to the
                        // activity's failure handling.
                        if (getActivity() != null) {
                            ((StockQueryActivity) getActivity()).onRequestFailure(response);
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<Product>> call, Throwable t) {
                    // currentCall may already hold a newer search started after this one was
                    // cancelled, so it is cleared only when it is this call.
                    if (currentCall == call) {
                        currentCall = null;
                    }
                    // Cancellations come from restart, whose caller owns the spinner (a new search
                    // keeps it, onStop clears it), so nothing more is done. Other failures stop
                    // the spinner and are only logged.
                    if (call.isCanceled()) {
                        return;
                    }
                    swipeRefresh.setRefreshing(false);
                    LogHelper.logEvent(t.getMessage());
                }
            });
        }
    }
}

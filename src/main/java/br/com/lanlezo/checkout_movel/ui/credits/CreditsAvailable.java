/*
 * Lets the user choose which of a client's credits to use and returns their combined value.
 * onCreate reads the client id, sets up the list and buttons, shows a zero total, then loadCredits
 * fetches the credits. The sum of every fetched credit is added to the running total, and each
 * checkbox click in CreditsAdapter adds or subtracts one credit's value through updateTotal.
 * Confirm returns the total as the string extra "credits_total" with RESULT_OK; back returns
 * RESULT_CANCELED.
 */
package br.com.lanlezo.checkout_movel.ui.credits;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.requests.ClientRequests;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.data.models.Credit;
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity;
import br.com.lanlezo.checkout_movel.ui.credits.adapters.CreditsAdapter;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;
import br.com.lanlezo.checkout_movel.utils.ListUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditsAvailable extends BaseActivity {

    private CreditsAdapter adapter;
    private TextView txtTotal;
    /**
     * Running sum shown in txtTotal and returned on confirm, kept as BigDecimal so money adds
     * without rounding.
     */
    private BigDecimal total = new BigDecimal("0");
    private int clientId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits_available);

        // A missing extra reads as 0, which the next check treats as no client and cancels.
        clientId = getIntent().getIntExtra("clientId", 0);

        if(clientId == 0)
            onBackPressed();

        txtTotal = findViewById(R.id.act_credits_available_txt_total);

        RecyclerView rcv = findViewById(R.id.act_credits_available_rcv);
        ListUtils.config(this, rcv);

        adapter = new CreditsAdapter(this, new ArrayList<Credit>());
        rcv.setAdapter(adapter);

        findViewById(R.id.act_credits_available_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                // BigDecimal.toString keeps the scale, so a total of 12.50 is sent as "12.50" and
                // the receiver must parse it.
                i.putExtra("credits_total", total.toString());
                setResult(RESULT_OK, i);
                finish();
            }
        });

        findViewById(R.id.act_credits_available_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Adding zero only renders the formatted starting total before the request returns.
        updateTotal(true, new BigDecimal("0"));

        loadCredits();
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super, which finishes the activity.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * true adds and false subtracts, with no lower bound. For example, a total of 30.00 minus an
     * unchecked 10.00 credit gives 20.00.
     */
    public void updateTotal(boolean add, BigDecimal value){
        if(add)
            total = total.add(value);
        else total = total.subtract(value);

        txtTotal.setText(CurrencyUtils.getValueWithCurrency(this, total));
    }

    public void loadCredits(){
        showLoadingDialog();
        RetrofitClient.getInstanceWithAuth().create(ClientRequests.class)
                .creditsDetails(clientId)
                .enqueue(new Callback<List<Credit>>() {
                    @Override
                    public void onResponse(Call<List<Credit>> call, Response<List<Credit>> response) {
                        dismissLoadingDialog();
                        if(response.isSuccessful()){
                            List<Credit> credits = response.body();
                            // A successful response with no body is reported as an error with no
                            // message.
                            if(credits == null) {
                                onError(null);
                                return;
                            }
                            // This local shadows the field: the fetched values are summed here and
                            // then added onto the field, not assigned to it. For example, credits
                            // of 10.00 and 5.50 add 15.50.
                            BigDecimal total = new BigDecimal("0");
                            for(Credit c : credits)
                                total = total.add(c.getValue());

                            updateTotal(true, total);
                            adapter.update(credits);
                        }else handleRequestFailure(response);
                    }

                    @Override
                    public void onFailure(Call<List<Credit>> call, Throwable t) {
                        dismissLoadingDialog();
                        onError(t.getMessage());
                    }
                });
    }

}

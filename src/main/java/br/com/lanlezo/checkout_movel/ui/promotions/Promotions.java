/*
 * Shows the contents of one promotion, identified by the "promotionKey" extra. onCreate checks the
 * key, sets up the list and back button, and then starts an authenticated request whose JSON array
 * response is parsed by hand into PromotionModel objects for a PromotionsAdapter. A loading dialog
 * is shown before the request and dismissed in both the response and failure callbacks.
 */
package br.com.lanlezo.checkout_movel.ui.promotions;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.requests.PromotionsRequest;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.data.models.PromotionItemModel;
import br.com.lanlezo.checkout_movel.data.models.PromotionModel;
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity;
import br.com.lanlezo.checkout_movel.ui.promotions.adapters.PromotionsAdapter;
import br.com.lanlezo.checkout_movel.utils.ListUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Promotions extends BaseActivity {

    private RecyclerView rcvPromotions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotions);

        String promotionKey = getIntent().getStringExtra("promotionKey");
        // Without a key there is nothing to load, and the return keeps the view setup and request
        // from running on a finishing activity.
        if (promotionKey == null) {
            finish();
            return;
        }

        rcvPromotions = findViewById(R.id.act_promotions_rcv);
        ListUtils.config(this, rcvPromotions);

        findViewById(R.id.act_promotions_btn_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        attemptToLoadPromotions(promotionKey);
    }

    private void attemptToLoadPromotions(String promotionKey) {
        showLoadingDialog();

        PromotionsRequest request = RetrofitClient.getInstanceWithAuth().create(PromotionsRequest.class);
        request.promotions(promotionKey).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first so every branch below, success or error, leaves no dialog
                // behind.
                dismissLoadingDialog();

                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    // A successful status with no body is treated as a generic error.
                    if (body == null) {
                        onError(null);
                        return;
                    }

                    try {
                        Gson gson = new Gson();
                        Type listOfItens = TypeToken.getParameterized(ArrayList.class, PromotionItemModel.class).getType();
                        ArrayList<PromotionModel> promotions = new ArrayList<>();
                        // The body can be read only once; reading it can throw IOException, and
                        // bad JSON throws JSONException, both caught below.
                        JSONArray jsonArray = new JSONArray(body.string());
                        JSONObject jsonObject;
                        PromotionModel promotionModel;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);

                            // "itens" is required: if an element lacks it, getJSONArray throws and
                            // the whole list fails. The other fields are optional.
                            ArrayList<PromotionItemModel> itens = gson.fromJson(jsonObject.getJSONArray("itens").toString(), listOfItens);

                            // Missing fields fall back to 0 or null, e.g.
                            // {"id":3,"descricao":"X","itens":[]} gives id 3, description X, null
                            // total and key, 0 gifts and no items.
                            promotionModel = new PromotionModel(
                                    jsonObject.has("id") ? jsonObject.getInt("id") : 0,
                                    jsonObject.has("descricao") ? jsonObject.getString("descricao") : null,
                                    jsonObject.has("total") ? jsonObject.getString("total") : null,
                                    jsonObject.has("chavePromocao") ? jsonObject.getString("chavePromocao") : null,
                                    jsonObject.has("qtdBrinde") ? jsonObject.getInt("qtdBrinde") : 0,
                                    itens
                            );

                            promotions.add(promotionModel);
                        }

                        // The adapter is set only after every element parses, so one bad element
                        // shows an error instead of a partial list.
                        rcvPromotions.setAdapter(new PromotionsAdapter(promotions));
                    } catch (IOException | JSONException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        onError(e.getMessage());
                    }
                } else {
                    // Non-2xx responses go to the base activity's shared failure handling.
                    handleRequestFailure(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures are reported to Crashlytics and shown to the user
                // after the dialog is closed.
                FirebaseCrashlytics.getInstance().recordException(t);
                dismissLoadingDialog();
                onError(t.getMessage());
            }
        });
    }
}

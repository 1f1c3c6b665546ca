/*
 * Handles the asynchronous reply to a campaigns lookup for a CloseSale screen. A successful reply
 * with a body opens a CampanhasPagSeguroDialog on the screen's fragment manager, and that dialog
 * reports back to the same sale. A transport failure is recorded to Crashlytics and shown as a
 * long toast. An unsuccessful HTTP reply or an empty body does nothing.
 */
package br.com.lanlezo.checkout_movel.ui.closeSale;

import android.widget.Toast;

import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response.CRMBonusCampanhasResponse;
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.ui.dialog.CampanhasPagSeguroDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CampanhasPagSeguroCallback implements Callback<CRMBonusCampanhasResponse> {

    final CloseSale sale;

    CampanhasPagSeguroCallback(CloseSale sale) {
        this.sale = sale;
    }

    @Override
    public void onResponse(Call<CRMBonusCampanhasResponse> call, Response<CRMBonusCampanhasResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            new CampanhasPagSeguroDialog(response.body().getCampanhas(), sale)
                    .show(sale.getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onFailure(Call<CRMBonusCampanhasResponse> call, Throwable t) {
        sale.crashlytics.recordException(t);
        Toast.makeText(sale, "Erro ao buscar campanhas", Toast.LENGTH_LONG).show();
    }
}

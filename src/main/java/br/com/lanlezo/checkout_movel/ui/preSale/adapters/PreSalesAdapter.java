/*
 * Shows pre-sales in a swipeable list, one row per pre-sale with client name, quantity and
 * combined total. Tapping a row opens ChooseSeller with that pre-sale attached. Long-pressing asks
 * for confirmation, drops the row from the list and asks the server to delete the pre-sale by its
 * sequence number. The adapter keeps the caller's list instance, so update and removal change that
 * same list the caller holds.
 */
package br.com.lanlezo.checkout_movel.ui.preSale.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.requests.RemovePreSaleRequest;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.data.models.PreSale;
import br.com.lanlezo.checkout_movel.ui.chooseSeller.ChooseSeller;
import br.com.lanlezo.checkout_movel.ui.dialogs.ConfirmRemoveDialog;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;
import br.com.lanlezo.checkout_movel.utils.LogHelper;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreSalesAdapter extends RecyclerSwipeAdapter<PreSalesAdapter.PreSaleHolder> {

    private final Context context;
    /**
     * Held by reference, not copied: update and the remove confirmation mutate this list in place,
     * and getItemCount reads its current size.
     */
    private final List<PreSale> preSales;

    public PreSalesAdapter(Context context, List<PreSale> preSales) {
        this.context = context;
        this.preSales = preSales;
    }

    @Override
    public PreSaleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pre_sale, parent, false);
        return new PreSaleHolder(view);
    }

    @Override
    public void onBindViewHolder(PreSaleHolder holder, int position) {
        holder.txtClient.setText(preSales.get(position).getNameClient());
        holder.txtQtt.setText(String.valueOf(preSales.get(position).getQtt()));

        // The row total is the pre-sale total plus its shelf total, e.g. 10.00 plus 2.50 is shown
        // as 12.50 in the device currency; BigDecimal.add returns a new value, which is why the
        // result is reassigned.
        BigDecimal total = preSales.get(position).getTotal();
        total = total.add(preSales.get(position).getTotalPrateleira());
        holder.txtTotal.setText(CurrencyUtils.getValueWithCurrency(context, total));
    }

    @Override
    public int getItemCount() {
        return preSales.size();
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears every row.
     */
    public void update(List<PreSale> list){
        if(list == null){
            return;
        }
        preSales.clear();
        preSales.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, whatever its position.
        return R.id.adp_pre_sale_swipe_layout;
    }

    public class PreSaleHolder extends RecyclerView.ViewHolder {

        private final TextView txtClient;
        private final TextView txtQtt;
        private final TextView txtTotal;

        public PreSaleHolder(View itemView) {
            super(itemView);

            RelativeLayout rltSurfaceView = itemView.findViewById(R.id.adp_pre_sale_rlt_surface_view);
            txtClient = itemView.findViewById(R.id.adp_pre_sale_txt_client);
            txtQtt = itemView.findViewById(R.id.adp_pre_sale_txt_qtt);
            txtTotal = itemView.findViewById(R.id.adp_pre_sale_txt_total);

            rltSurfaceView.setOnLongClickListener(v -> {
                remover();
                return true;
            });

            rltSurfaceView.setOnClickListener(view -> abrir());

            // The isTablet boolean resource picks a drawable background on tablets and a plain
            // colour elsewhere.
            if (context.getResources().getBoolean(R.bool.isTablet)) {
                rltSurfaceView.setBackgroundResource(R.drawable.bg_item_tablet);
            } else {
                rltSurfaceView.setBackgroundResource(R.color.colorBackgroundLight);
            }
        }

        private void abrir() {
            // Guards taps that arrive while the row is being removed or before layout has given it
            // a position.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Intent intent = new Intent(context, ChooseSeller.class);
            intent.putExtra("key_type", 1);
            // The cast relies on PreSale implementing Parcelable, and the row position is read
            // again at tap time so the current item is sent.
            intent.putExtra("key_pre_sale", (Parcelable) preSales.get(getAdapterPosition()));
            context.startActivity(intent);
        }

        private void remover() {
            // Nothing is removed until the user confirms; cancelling the dialog leaves the list
            // and server untouched.
            ConfirmRemoveDialog dialog = new ConfirmRemoveDialog(context, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    PreSale preSale = preSales.get(getAdapterPosition());

                    // The row leaves the local list before the server call, so it disappears at
                    // once whatever the request outcome.
                    preSales.remove(preSale);
                    notifyItemRemoved(getAdapterPosition());

                    RemovePreSaleRequest request = RetrofitClient.getInstanceWithAuth().create(RemovePreSaleRequest.class);
                    // The delete runs asynchronously; both success and failure are only logged,
                    // and the list is not changed again in either case.
                    request.removePreSale(preSale.getNumSeq()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            LogHelper.logEvent("Pre sale removed");
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            LogHelper.logEvent(t.getMessage());
                        }
                    });
                    dialogInterface.dismiss();
                }
            });
            dialog.create().show();
        }
    }
}

/*
 * Shows the items of one pre-sale in a RecyclerView whose rows can be swiped to reveal a remove
 * button. The constructor receives the backing list, which updateItems later clears and refills in
 * place, and a pre-sale number that updatePreSaleNumSeq can change later. Each row shows the
 * fields of one PreSaleItem. Tapping the row asks the hosting PreSaleItems screen to edit that
 * item. Tapping remove opens a confirmation dialog whose confirm button sends a removal request
 * and, once the server replies, asks the screen to reload. The context must be a PreSaleItems
 * instance, because both actions cast it to that type.
 */
package br.com.lanlezo.checkout_movel.ui.preSale.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.requests.RemovePreSaleItemRequest;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.data.models.PreSaleItem;
import br.com.lanlezo.checkout_movel.ui.dialogs.ConfirmRemoveDialog;
import br.com.lanlezo.checkout_movel.ui.preSale.PreSaleItems;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;
import br.com.lanlezo.checkout_movel.utils.LogHelper;
import br.com.lanlezo.checkout_movel.utils.PicturesUtils;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends the swipe library's RecyclerSwipeAdapter, which supplies mItemManger to track which rows
 * are swiped open.
 */
public class PreSaleItemsAdapter extends RecyclerSwipeAdapter<PreSaleItemsAdapter.PreSaleItemHolder> {

    /**
     * Shared with the caller and refilled in place by updateItems; getItemCount and every click
     * index this list by adapter position.
     */
    private final List<PreSaleItem> preSaleItems;
    private final Context context;
    /**
     * Pre-sale the items belong to; while it is null, confirming a removal does nothing.
     */
    private Integer preSaleNumSeq;

    public PreSaleItemsAdapter(Context context, List<PreSaleItem> preSaleItems, Integer preSaleNumSeq) {
        this.context = context;
        this.preSaleItems = preSaleItems;
        this.preSaleNumSeq = preSaleNumSeq;
    }

    @Override
    public PreSaleItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pre_sale_item, parent, false);
        return new PreSaleItemHolder(view);
    }

    @Override
    public void onBindViewHolder(PreSaleItemHolder holder, int position) {
        PreSaleItem preSaleItem = preSaleItems.get(position);
        // LayDown keeps the remove button fixed underneath while the surface slides off it.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // Registers this row's SwipeLayout, located through getSwipeLayoutResourceId, with the
        // item manager so its open or closed state follows the position.
        mItemManger.bindView(holder.itemView, position);

        holder.txtBarCode.setText(preSaleItem.getBarCode());
        holder.txtDesc.setText(preSaleItem.getDesc());
        holder.txtQtt.setText(String.valueOf(preSaleItem.getQtt()));
        holder.txtDisc.setText(CurrencyUtils.getPercentageWithSymbol(context, preSaleItem.getDisc()));
        holder.txtSellerName.setText(preSaleItem.getSellerName());
        PicturesUtils.loadPicture(context, preSaleItem.getReference(), holder.imgPicture, true);
        holder.txtSize.setText(preSaleItem.getSize());
        holder.txtUnitValue.setText(CurrencyUtils.getValueWithCurrency(context, preSaleItem.getSoldPrice()));
        holder.txtTotalValue.setText(CurrencyUtils.getValueWithCurrency(context, preSaleItem.getTotal()));
    }

    @Override
    public int getItemCount() {
        return this.preSaleItems.size();
    }

    /**
     * Inner class, so the click handlers can reach context, the item list and preSaleNumSeq of the
     * adapter.
     */
    public class PreSaleItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final SwipeLayout swipeLayout;
        private final TextView txtBarCode;
        private final TextView txtDesc;
        private final TextView txtQtt;
        private final TextView txtDisc;
        private final TextView txtSellerName;
        private final ImageView imgPicture;
        private final TextView txtSize;
        private final TextView txtUnitValue;
        private final TextView txtTotalValue;

        public PreSaleItemHolder(View view) {
            super(view);
            swipeLayout = view.findViewById(R.id.adp_pre_sale_item_swipe_layout);
            ConstraintLayout surfaceView = view.findViewById(R.id.adp_pre_sale_item_surface_view);
            txtBarCode = view.findViewById(R.id.adp_pre_sale_item_txt_bar_code);
            txtDesc = view.findViewById(R.id.adp_pre_sale_item_txt_desc);
            txtQtt = view.findViewById(R.id.adp_pre_sale_item_txt_qtt);
            txtDisc = view.findViewById(R.id.adp_pre_sale_item_txt_disc);
            txtSellerName = view.findViewById(R.id.adp_pre_sale_item_txt_seller);
            imgPicture = view.findViewById(R.id.adp_pre_sale_item_img_picture);

            txtSize = view.findViewById(R.id.adp_pre_sale_item_txt_size);
            txtUnitValue = view.findViewById(R.id.adp_pre_sale_item_txt_unit_value);
            txtTotalValue = view.findViewById(R.id.adp_pre_sale_item_txt_total_value);

            // Tablets get a card background and room for two lines of description; other devices
            // get a flat background.
            boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
            if (isTablet) {
                surfaceView.setBackgroundResource(R.drawable.bg_item_tablet);
                txtDesc.setMinLines(2);
            } else {
                surfaceView.setBackgroundResource(R.color.colorBackgroundLight);
            }

            // One listener serves both the row surface and the remove button; onClick tells them
            // apart by view id.
            surfaceView.setOnClickListener(this);
            view.findViewById(R.id.adp_pre_sale_item_btn_remove).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the holder is not bound to a list entry, for example right after a
            // data change, so the click is dropped instead of indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.adp_pre_sale_item_btn_remove:
                    ConfirmRemoveDialog dialog = new ConfirmRemoveDialog(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (preSaleNumSeq == null)
                                return;

                            // The position is read again when the user confirms, not when the
                            // dialog was opened.
                            PreSaleItem item = preSaleItems.get(getAdapterPosition());

                            RemovePreSaleItemRequest service = RetrofitClient.getInstanceWithAuth().create(RemovePreSaleItemRequest.class);
                            Call<Void> call = service.removePreSaleItem(preSaleNumSeq, item.getNumSeqItem());
                            call.enqueue(new Callback<Void>() {
                                // Retrofit calls this for any HTTP reply, whatever its status
                                // code, and the screen then reloads its content.
                                @Override
                                public void onResponse(Call<Void> call, Response<Void> response) {
                                    ((PreSaleItems) context).updateContent();
                                    LogHelper.logEvent("Pre sale item removed");
                                }

                                // Network or conversion failure: it is only logged, and the list
                                // stays as it is.
                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                    LogHelper.logEvent(t.getMessage());
                                }
                            });
                            // Runs right after enqueue, so the dialog closes before the server
                            // answers.
                            dialogInterface.dismiss();
                        }
                    });
                    dialog.create().show();
                    break;
                case R.id.adp_pre_sale_item_surface_view:
                    ((PreSaleItems) context).editItem(preSaleItems.get(getAdapterPosition()));
                    break;
            }
        }
    }

    /**
     * A null list is ignored and the rows stay unchanged; otherwise the shared list is replaced
     * and every row is rebound.
     */
    public void updateItems(List<PreSaleItem> items) {
        if (items == null)
            return;

        preSaleItems.clear();
        preSaleItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Lets removals work once a pre-sale number becomes known after construction.
     */
    public void updatePreSaleNumSeq(Integer preSaleNumSeq) {
        this.preSaleNumSeq = preSaleNumSeq;
    }

    /**
     * Every row uses the same SwipeLayout id, which bindView needs to find the layout.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.adp_pre_sale_item_swipe_layout;
    }
}

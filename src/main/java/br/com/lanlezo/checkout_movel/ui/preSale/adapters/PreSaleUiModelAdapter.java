/*
 * Shows a pre-sale as one mixed list of two row kinds in swipeable rows: stock items
 * (PreSaleItemUiModel) and prateleira items (PreSaleItemPrateleiraUiModel). getItemViewType picks
 * the kind from each model's class. Both kinds inflate the same row layout, and onBindViewHolder
 * fills it differently, hiding discount and size for prateleira rows. Besides the display list,
 * the adapter keeps the source PreSaleItem and ItemPratelira lists; tapping a row finds the source
 * object by barcode and hands it to the PreSaleItems screen for editing. Remove opens a
 * confirmation and sends the request that matches the row kind, and the screen reloads once the
 * server replies. updateItems replaces all three lists together.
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
import br.com.lanlezo.checkout_movel.core.requests.PrateleiraRequests;
import br.com.lanlezo.checkout_movel.core.requests.RemovePreSaleItemRequest;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.data.models.PreSaleItem;
import br.com.lanlezo.checkout_movel.data.models.prateleira.ItemPratelira;
import br.com.lanlezo.checkout_movel.data.models.ui.PreSaleUiModel;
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

public class PreSaleUiModelAdapter extends RecyclerSwipeAdapter<PreSaleUiModelAdapter.PreSaleUiModelHolder> {

    /**
     * Display list; positions index it, and each entry must be one of the two UI model subclasses
     * or getItemViewType throws.
     */
    private final List<PreSaleUiModel> preSaleItems;
    private final Context context;
    private Integer preSaleNumSeq;
    /**
     * Source objects for stock rows, searched by barcode when a stock row is tapped.
     */
    private final List<PreSaleItem> preSaleItemsStock;
    /**
     * Source objects for prateleira rows, matched on getCodBarra against the tapped row's barcode.
     */
    private final List<ItemPratelira> preSaleItemsPrateleira;

    /**
     * View type ids returned by getItemViewType and switched on when rows are created and bound.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_ITEM_PRATELEIRA = 1;

    public PreSaleUiModelAdapter(
            Context context,
            List<PreSaleUiModel> preSaleItems,
            Integer preSaleNumSeq,
            List<PreSaleItem> preSaleItemsStock,
            List<ItemPratelira> preSaleItemsPrateleira
    ) {
        this.context = context;
        this.preSaleItems = preSaleItems;
        this.preSaleNumSeq = preSaleNumSeq;
        this.preSaleItemsStock = preSaleItemsStock;
        this.preSaleItemsPrateleira = preSaleItemsPrateleira;
    }

    @Override
    public PreSaleUiModelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types inflate the same layout and differ only in what onBindViewHolder sets;
        // getItemViewType returns only these two values.
        switch (viewType) {

            case TYPE_ITEM: {
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_pre_sale_item, parent, false);
                return new PreSaleUiModelHolder(view);
            }

            case TYPE_ITEM_PRATELEIRA: {
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_pre_sale_item, parent, false);
                return new PreSaleUiModelHolder(view);
            }
        }

        return null;
    }

    @Override
    public void onBindViewHolder(PreSaleUiModelHolder holder, int position) {

        PreSaleUiModel item = preSaleItems.get(position);

        // The holder's type is the one it was created with, and RecyclerView reuses holders only
        // within one type, so it matches the model class at this position and the casts below
        // hold.
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                PreSaleUiModel.PreSaleItemUiModel preSaleItem = (PreSaleUiModel.PreSaleItemUiModel) item;

                holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

                holder.txtBarCode.setText(preSaleItem.getBarCode());
                holder.txtDesc.setText(preSaleItem.getDesc());
                holder.txtQtt.setText(String.valueOf(preSaleItem.getQuantity()));
                holder.txtDisc.setText(CurrencyUtils.getPercentageWithSymbol(context, preSaleItem.getDiscount()));
                holder.txtSellerName.setText(preSaleItem.getSellerName());
                PicturesUtils.loadPicture(context, preSaleItem.getReference(), holder.imgPicture, true);
                holder.txtSize.setText(preSaleItem.getSize());
                holder.txtUnitValue.setText(CurrencyUtils.getValueWithCurrency(context, preSaleItem.getPrice()));
                holder.txtTotalValue.setText(CurrencyUtils.getValueWithCurrency(context, preSaleItem.getTotal()));
                break;

            case TYPE_ITEM_PRATELEIRA:
                PreSaleUiModel.PreSaleItemPrateleiraUiModel preSaleItemPrateleira = (PreSaleUiModel.PreSaleItemPrateleiraUiModel) item;

                // Prateleira rows show the indicator and make discount, its label and size
                // invisible rather than gone, so the layout keeps their space; the picture is a
                // fixed placeholder instead of one loaded by reference.
                holder.prateleiraIndicator.setVisibility(View.VISIBLE);
                holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

                holder.txtBarCode.setText(preSaleItemPrateleira.getBarCode());
                holder.txtQtt.setText(String.valueOf(preSaleItemPrateleira.getQuantity()));
                holder.txtDisc.setVisibility(View.INVISIBLE);
                holder.txtSellerName.setText(preSaleItemPrateleira.getSellerName());
                holder.txtDiscLabel.setVisibility(View.INVISIBLE);
                holder.imgPicture.setImageDrawable(context.getDrawable(R.drawable.placeholder));
                holder.txtSize.setVisibility(View.INVISIBLE);
                holder.txtUnitValue.setText(CurrencyUtils.getValueWithCurrency(context, preSaleItemPrateleira.getPrice()));
                holder.txtTotalValue.setText(CurrencyUtils.getValueWithCurrency(context, preSaleItemPrateleira.getTotal()));
                holder.txtDesc.setText(preSaleItemPrateleira.getDescription());
                break;
        }

        // Registers the row's SwipeLayout with the item manager after the fields are set, so the
        // swipe state tracked for this position applies to the reused row.
        mItemManger.bindView(holder.itemView, position);


    }

    @Override
    public int getItemCount() {
        return this.preSaleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for a list of [stock model, prateleira model], positions 0 and 1 get types 0
        // and 1; an entry of neither subclass throws IllegalArgumentException.
        if (
                (preSaleItems.get(position) instanceof PreSaleUiModel.PreSaleItemUiModel)
        ) {
            return TYPE_ITEM;
        } else if (
                (preSaleItems.get(position) instanceof PreSaleUiModel.PreSaleItemPrateleiraUiModel)
        ) {
            return TYPE_ITEM_PRATELEIRA;
        } else {
            throw new IllegalArgumentException("ViewType desconhecido");
        }
    }


    /**
     * Inner class, so the click handlers reach context, preSaleNumSeq and the three lists of the
     * adapter.
     */
    public class PreSaleUiModelHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final SwipeLayout swipeLayout;
        private final TextView txtBarCode;
        private final TextView txtDesc;
        private final TextView txtDiscLabel;
        private final TextView txtQtt;
        private final TextView txtDisc;
        private final TextView txtSellerName;
        private final TextView txtSellerLabel;
        private final ImageView imgPicture;
        private final TextView txtSize;
        private final TextView txtUnitValue;
        private final TextView txtTotalValue;
        private final ImageView prateleiraIndicator;

        public PreSaleUiModelHolder(View view) {
            super(view);
            swipeLayout = view.findViewById(R.id.adp_pre_sale_item_swipe_layout);
            ConstraintLayout surfaceView = view.findViewById(R.id.adp_pre_sale_item_surface_view);
            txtBarCode = view.findViewById(R.id.adp_pre_sale_item_txt_bar_code);
            txtDesc = view.findViewById(R.id.adp_pre_sale_item_txt_desc);
            txtDiscLabel = view.findViewById(R.id.adp_pre_sale_item_txt_disc_label);
            txtQtt = view.findViewById(R.id.adp_pre_sale_item_txt_qtt);
            txtDisc = view.findViewById(R.id.adp_pre_sale_item_txt_disc);
            txtSellerName = view.findViewById(R.id.adp_pre_sale_item_txt_seller);
            txtSellerLabel = view.findViewById(R.id.adp_pre_sale_item_txt_seller_label);
            imgPicture = view.findViewById(R.id.adp_pre_sale_item_img_picture);

            txtSize = view.findViewById(R.id.adp_pre_sale_item_txt_size);
            txtUnitValue = view.findViewById(R.id.adp_pre_sale_item_txt_unit_value);
            txtTotalValue = view.findViewById(R.id.adp_pre_sale_item_txt_total_value);

            // Made visible only when a prateleira row is bound.
            prateleiraIndicator = view.findViewById(R.id.icon_prateleira);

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
            // NO_POSITION means the holder is not bound to a list entry, so the click is dropped
            // instead of indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.adp_pre_sale_item_btn_remove:
                    ConfirmRemoveDialog dialog = new ConfirmRemoveDialog(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // With no pre-sale number, confirming does nothing.
                            if (preSaleNumSeq == null)
                                return;

                            // The row kind picks the endpoint: stock rows go through
                            // RemovePreSaleItemRequest and prateleira rows through
                            // PrateleiraRequests.deleteItem, both keyed by the pre-sale number and
                            // the row's item sequence number.
                            if (preSaleItems.get(getAdapterPosition()) instanceof PreSaleUiModel.PreSaleItemUiModel) {
                                PreSaleUiModel.PreSaleItemUiModel itemUiModel = (PreSaleUiModel.PreSaleItemUiModel) preSaleItems.get(getAdapterPosition());

                                RemovePreSaleItemRequest service = RetrofitClient.getInstanceWithAuth().create(RemovePreSaleItemRequest.class);
                                Call<Void> call = service.removePreSaleItem(preSaleNumSeq, itemUiModel.getNumSeqItem());
                                call.enqueue(new Callback<Void>() {
                                    // Retrofit calls this for any HTTP reply, whatever its status
                                    // code, and the screen then reloads.
                                    @Override
                                    public void onResponse(Call<Void> call, Response<Void> response) {
                                        ((PreSaleItems) context).updateContent();
                                        LogHelper.logEvent("Pre sale item removed");
                                    }

                                    // Failure is only logged, and the list is left unchanged.
                                    @Override
                                    public void onFailure(Call<Void> call, Throwable t) {
                                        LogHelper.logEvent(t.getMessage());
                                    }
                                });
                            } else if (preSaleItems.get(getAdapterPosition()) instanceof PreSaleUiModel.PreSaleItemPrateleiraUiModel) {
                                PreSaleUiModel.PreSaleItemPrateleiraUiModel itemUiModel = (PreSaleUiModel.PreSaleItemPrateleiraUiModel) preSaleItems.get(getAdapterPosition());
                                PrateleiraRequests service = RetrofitClient.getInstanceWithAuth().create(PrateleiraRequests.class);
                                Call<Void> call = service.deleteItem(preSaleNumSeq, itemUiModel.getNumSeqItem());
                                call.enqueue(new Callback<Void>() {
                                    // Same as the stock branch: any HTTP reply reloads the screen.
                                    @Override
                                    public void onResponse(Call<Void> call, Response<Void> response) {
                                        ((PreSaleItems) context).updateContent();
                                        LogHelper.logEvent("Pre sale prateleira item removed");
                                    }

                                    @Override
                                    public void onFailure(Call<Void> call, Throwable t) {
                                        LogHelper.logEvent(t.getMessage());
                                    }
                                });
                            }
                            // Reached for either kind right after enqueue, so the dialog closes
                            // before the server answers.
                            dialogInterface.dismiss();
                        }
                    });
                    dialog.create().show();
                    break;
                case R.id.adp_pre_sale_item_surface_view:
                    // Edit the source item that shares the clicked row's barcode
                    if (preSaleItems.get(getAdapterPosition()) instanceof PreSaleUiModel.PreSaleItemUiModel) {
                        PreSaleUiModel.PreSaleItemUiModel itemUiModel = (PreSaleUiModel.PreSaleItemUiModel) preSaleItems.get(getAdapterPosition());

                        // Linear scan where the first match wins: if two stock items both carry
                        // barcode 789, tapping a row with 789 edits the first one. If nothing
                        // matches, the loop ends and nothing happens.
                        for (PreSaleItem item : preSaleItemsStock) {
                            if (item.getBarCode().equals(itemUiModel.getBarCode())) {
                                ((PreSaleItems) context).editItem(item);
                                return;
                            }

                        }
                    } else if (preSaleItems.get(getAdapterPosition()) instanceof PreSaleUiModel.PreSaleItemPrateleiraUiModel) {
                        PreSaleUiModel.PreSaleItemPrateleiraUiModel itemUiModel = (PreSaleUiModel.PreSaleItemPrateleiraUiModel) preSaleItems.get(getAdapterPosition());

                        // Same search over the prateleira sources, comparing getCodBarra with the
                        // row's barcode; editItemPrateleira receives the ItemPratelira, not the UI
                        // model.
                        for (ItemPratelira item : preSaleItemsPrateleira) {
                            if (item.getCodBarra().equals(itemUiModel.getBarCode())) {
                                ((PreSaleItems) context).editItemPrateleira(item);
                                return;
                            }

                        }
                    }
                    break;
            }
        }
    }


    /**
     * All three lists must be non-null; if any is null, none is replaced, so this method never
     * updates the display list without its two source lists.
     */
    public void updateItems(List<PreSaleUiModel> items, List<PreSaleItem> stockItems, List<ItemPratelira> prateleiraItems) {
        if (items == null || stockItems == null || prateleiraItems == null)
            return;

        preSaleItems.clear();
        preSaleItems.addAll(items);

        // The source lists are refilled before notifyDataSetChanged, so taps after the rebind
        // search the new data.
        preSaleItemsStock.clear();
        preSaleItemsStock.addAll(stockItems);

        preSaleItemsPrateleira.clear();
        preSaleItemsPrateleira.addAll(prateleiraItems);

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

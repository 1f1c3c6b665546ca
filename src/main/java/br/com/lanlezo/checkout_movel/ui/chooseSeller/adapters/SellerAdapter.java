/*
 * Binds sellers (photo and name) into a list and decides what tapping one does from a mode fixed
 * at construction. In edit mode the chosen seller is handed back through the hosting ChooseSeller.
 * Otherwise, a new sale goes to client search and any other mode opens the items of the given
 * pre-sale, both carrying the seller and closing the chooser. The list instance is owned by the
 * adapter and refreshed in place by update.
 */
package br.com.lanlezo.checkout_movel.ui.chooseSeller.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.data.models.PreSale;
import br.com.lanlezo.checkout_movel.data.models.Seller;
import br.com.lanlezo.checkout_movel.ui.chooseSeller.ChooseSeller;
import br.com.lanlezo.checkout_movel.ui.client.SearchClient;
import br.com.lanlezo.checkout_movel.ui.preSale.PreSaleItems;
import br.com.lanlezo.checkout_movel.utils.PicturesUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class SellerAdapter extends RecyclerView.Adapter<SellerAdapter.SellerHolder> {

    /**
     * UNAVAILABLE matches the -1 that ChooseSeller gets when no type was passed; in that case no
     * adapter is created.
     */
    public static final int UNAVAILABLE = -1;
    public static final int NEW_PRE_SALE = 0;
    public static final int OPEN_PRE_SALE = 1;
    public static final int EDIT_ITEM = 2;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({UNAVAILABLE, NEW_PRE_SALE, OPEN_PRE_SALE, EDIT_ITEM})
    public @interface Type{}

    /**
     * Read on each click to choose between returning a result and starting the next screen.
     */
    private final int type;
    private final Context context;
    /**
     * Mutated in place by update, so the list passed to the constructor must be modifiable.
     */
    private final List<Seller> sellers;
    /**
     * Forwarded only in the non-edit, non-new branch; it can be null when the caller passed none.
     */
    private final PreSale preSale;

    public SellerAdapter(Context context, List<Seller> sellers, int type, PreSale preSale) {
        this.context = context;
        this.sellers = sellers;
        this.type = type;
        this.preSale = preSale;
    }

    @NonNull
    @Override
    public SellerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_seller, parent, false);
        return new SellerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SellerHolder holder, int position) {
        // The picture is looked up by the seller's code turned into a string.
        PicturesUtils.loadPicture(context, String.valueOf(sellers.get(position).getCode()), holder.img, false);
        holder.txtName.setText(sellers.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return sellers.size();
    }

    /**
     * Replaces the contents while keeping the same list object, then redraws every row since
     * individual changes are not tracked.
     */
    public void update(List<Seller> sellers) {
        this.sellers.clear();
        this.sellers.addAll(sellers);
        this.notifyDataSetChanged();
    }

    public class SellerHolder extends RecyclerView.ViewHolder {

        private final ImageView img;
        private final TextView txtName;

        public SellerHolder(View itemView) {
            super(itemView);

            ConstraintLayout container = itemView.findViewById(R.id.adp_seller_container);
            img = itemView.findViewById(R.id.adp_seller_img);
            txtName = itemView.findViewById(R.id.adp_seller_txt_name);

            // Tablets get a framed item background; phones get a plain light color.
            boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
            if (isTablet) container.setBackgroundResource(R.drawable.bg_item_tablet);
            else container.setBackgroundResource(R.color.colorBackgroundLight);

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row that is being removed or not yet laid out has no position, so the
                    // click is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Edit mode requires the context to be the ChooseSeller activity, because it
                    // casts to return the result.
                    if (type == EDIT_ITEM) {
                        Intent intent = new Intent();
                        // The cast to Parcelable chooses the putExtra overload that carries the
                        // seller object.
                        intent.putExtra("key_seller", (Parcelable) sellers.get(getAdapterPosition()));
                        ((ChooseSeller) context).finishEditing(intent);
                    } else {
                        Intent intent;
                        // NEW_PRE_SALE starts from client search; every other type, in practice
                        // OPEN_PRE_SALE, opens the pre-sale's items.
                        if (type == NEW_PRE_SALE) {
                            intent = new Intent(context, SearchClient.class);
                        } else {
                            intent = new Intent(context, PreSaleItems.class);
                            intent.putExtra("key_pre_sale", preSale);
                        }
                        intent.putExtra("key_seller", (Parcelable) sellers.get(getAdapterPosition()));
                        // The chooser is finished after starting the next screen, so Back there
                        // skips the seller list.
                        context.startActivity(intent);
                        ((ChooseSeller) context).finish();
                    }
                }
            });
        }
    }
}

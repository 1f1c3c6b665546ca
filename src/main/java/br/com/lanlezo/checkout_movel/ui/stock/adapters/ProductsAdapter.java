/*
 * Shows products in a RecyclerView, one row per Product with its bar code, size, stock quantity,
 * price and description, and passes a tapped row's Product to the listener given at construction.
 * The adapter keeps the caller's List object itself, and update rewrites that list in place, so
 * the list must be mutable. ProductHolder is an inner class, so each row reads the adapter's
 * context, list and listener, and the isTablet resource picks the row background when a holder is
 * built.
 */
package br.com.lanlezo.checkout_movel.ui.stock.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.data.models.Product;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;

import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductHolder> {

    /**
     * The very list the constructor received; update clears and refills it instead of replacing
     * the reference.
     */
    private final List<Product> products;
    private final OnProductSelectedListener listener;

    private final Context context;

    public ProductsAdapter(Context context, List<Product> products, OnProductSelectedListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_product, parent, false);

        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        holder.txtBarCode.setText(products.get(position).getBarCode());
        holder.txtSize.setText(products.get(position).getSize());
        // The quantity is turned into a String first, because TextView.setText with an int would
        // look it up as a string resource id.
        holder.txtStock.setText(String.valueOf(products.get(position).getQuantity()));
        // The price goes through CurrencyUtils, giving the currency prefix followed by a
        // comma-decimal amount such as 1.234,50.
        holder.txtValue.setText(CurrencyUtils.getValueWithCurrency(context, products.get(position).getPrice()));
        holder.txtDesc.setText(products.get(position).getDesc());
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * A null list is ignored and leaves the current rows in place; otherwise every row is rebound
     * through notifyDataSetChanged.
     */
    public void update(List<Product> newProducts) {
        if (newProducts == null)
            return;

        products.clear();
        products.addAll(newProducts);
        notifyDataSetChanged();
    }

    public class ProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView txtBarCode;
        private final TextView txtSize;
        private final TextView txtStock;
        private final TextView txtValue;
        private final TextView txtDesc;

        public ProductHolder(@NonNull View itemView) {
            super(itemView);

            LinearLayout lnrContainer = itemView.findViewById(R.id.adp_product_lnr_container);
            this.txtBarCode = itemView.findViewById(R.id.adp_product_txt_bar_code);
            this.txtSize = itemView.findViewById(R.id.adp_product_txt_size);
            this.txtStock = itemView.findViewById(R.id.adp_product_txt_stock);
            this.txtValue = itemView.findViewById(R.id.adp_product_txt_value);
            this.txtDesc = itemView.findViewById(R.id.adp_product_txt_desc);

            if (context.getResources().getBoolean(R.bool.isTablet)) {
                lnrContainer.setBackgroundResource(R.drawable.bg_item_tablet);
            } else {
                lnrContainer.setBackgroundResource(R.color.colorBackgroundLight);
            }

            lnrContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION comes back while the row is being removed or the data is not yet laid
            // out, so the click is dropped instead of indexing the list with -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            Product product = products.get(position);
            listener.onProductSelected(product);
        }
    }

    public interface OnProductSelectedListener {
        void onProductSelected(Product product);
    }
}

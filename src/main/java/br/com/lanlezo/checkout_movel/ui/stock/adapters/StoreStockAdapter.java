/*
 * Lists one product's stock per store in a RecyclerView, each row showing a store id, store name
 * and quantity. The adapter holds the caller's List itself and update refills it in place, so that
 * list must be mutable and the list passed to update must be non-null.
 */
package br.com.lanlezo.checkout_movel.ui.stock.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.data.models.Product;
import br.com.lanlezo.checkout_movel.data.models.StoreModel;

import java.util.List;

public class StoreStockAdapter extends RecyclerView.Adapter<StoreStockAdapter.StoreStockHolder> {

    private final List<Product> stockList;

    public StoreStockAdapter(List<Product> stockList) {
        this.stockList = stockList;
    }

    @NonNull
    @Override
    public StoreStockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the adapter needs no Context of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_store_stock, parent, false);

        return new StoreStockHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreStockHolder holder, int position) {
        Product product = stockList.get(position);
        // Only the first entry of the product's details supplies the quantity; with no details the
        // row shows a dash.
        if(!product.getDetails().isEmpty()) holder.txtQtt.setText(String.valueOf(product.getDetails().get(0).getQuantity()));
        else holder.txtQtt.setText("-");

        StoreModel store = product.getStore();
        // Without a store both the id and the name show a dash, so a recycled row never keeps the
        // previous store's text.
        if(store != null){
            holder.txtStoreId.setText(store.getId());
            holder.txtStoreName.setText(store.getName());
        } else {
            holder.txtStoreId.setText("-");
            holder.txtStoreName.setText("-");
        }
    }

    @Override
    public int getItemCount() {
        return stockList.size();
    }

    public void update(List<Product> list) {
        // Clearing and then adding keeps the list object the constructor received; every row is
        // redrawn afterwards.
        this.stockList.clear();
        this.stockList.addAll(list);
        this.notifyDataSetChanged();
    }

    class StoreStockHolder extends RecyclerView.ViewHolder {
        private final TextView txtStoreId;
        private final TextView txtStoreName;
        private final TextView txtQtt;

        public StoreStockHolder(@NonNull View itemView) {
            super(itemView);

            txtStoreId = itemView.findViewById(R.id.adp_str_stk_txt_id);
            txtStoreName = itemView.findViewById(R.id.adp_str_stk_txt_desc);
            txtQtt = itemView.findViewById(R.id.adp_str_stk_txt_qtt);
        }
    }
}

/*
 * Shows a single-choice list of promotions. Each row is a radio button with the promotion's
 * description, plus its total formatted as currency. The chosen row index lives in
 * selectedPosition, which starts at -1 so that no row is checked. Tapping a radio button stores
 * the row's adapter position both here and in the hosting OverlappingPromotionsActivity, then
 * rebinds every row so only the matching one stays checked. The context passed in must be that
 * activity, because the click handler casts it.
 */
package br.com.lanlezo.checkout_movel.ui.promotions.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.data.models.PromotionModel;
import br.com.lanlezo.checkout_movel.ui.promotions.OverlappingPromotionsActivity;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;

import java.util.List;

public class OverlappingPromotionAdapter extends RecyclerView.Adapter<OverlappingPromotionAdapter.OverlappingPromotionHolder>{

    private final Context context;
    private final List<PromotionModel> promotions;

    /**
     * -1 means nothing chosen yet; otherwise it holds the adapter position of the checked row.
     */
    private int selectedPosition = -1;

    public OverlappingPromotionAdapter(Context context, List<PromotionModel> promotions) {
        this.context = context;
        this.promotions = promotions;
    }

    @Override
    public OverlappingPromotionHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_overlapping_promotion, viewGroup, false);
        return new OverlappingPromotionHolder(v);
    }

    @Override
    public void onBindViewHolder(OverlappingPromotionHolder holder, int position) {

        PromotionModel promotion = promotions.get(position);

        holder.radioButton.setText(promotion.getDescription());
        // The checked state is set on every bind because holders are recycled; without this, a
        // reused holder could keep an old check and show two choices.
        holder.radioButton.setChecked(position == selectedPosition);

        holder.txtValue.setText(CurrencyUtils.getValueWithCurrency(context, promotion.getTotal()));
    }

    @Override
    public int getItemCount() {
        return promotions.size();
    }

    /**
     * Replaces the contents of the list given to the constructor in place, so that list must be
     * mutable. The selected index keeps its value across the update.
     */
    public void update(List<PromotionModel> promotions) {
        this.promotions.clear();
        this.promotions.addAll(promotions);
        notifyDataSetChanged();
    }

    public class OverlappingPromotionHolder extends RecyclerView.ViewHolder {

        private final RadioButton radioButton;
        private final TextView txtValue;

        public OverlappingPromotionHolder(View itemView) {
            super(itemView);

            radioButton = itemView.findViewById(R.id.adp_chs_promo_rdo);
            txtValue = itemView.findViewById(R.id.adp_chs_promo_txt_value);

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current position at click time, not the
                    // one it had when the holder was created.
                    selectedPosition = getAdapterPosition();
                    ((OverlappingPromotionsActivity)context).selectedPosition = selectedPosition;
                    // Rebinds every row so the previously checked radio button is cleared.
                    notifyDataSetChanged();
                }
            });
        }
    }
}

/*
 * Feeds an expandable list built with the thoughtbot ExpandableRecyclerView library. Each group
 * row shows a promotion's description, and when expanded it shows one child row per promotion item
 * with that item's barcode, description and value. The library maps flat positions to groups and
 * children and calls the create and bind methods below. The bind methods cast each group to
 * PromotionModel, so every group given to the constructor must be one.
 */
package br.com.lanlezo.checkout_movel.ui.promotions.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.data.models.PromotionItemModel;
import br.com.lanlezo.checkout_movel.data.models.PromotionModel;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public class PromotionsAdapter extends ExpandableRecyclerViewAdapter<PromotionsAdapter.PromotionHolder, PromotionsAdapter.PromotionItemHolder> {

    /**
     * Group row holder; the GroupViewHolder base reports taps that the library uses to expand or
     * collapse the group.
     */
    public class PromotionHolder extends GroupViewHolder {

        private final TextView txtDescription;

        public PromotionHolder(View itemView) {
            super(itemView);

            txtDescription = itemView.findViewById(R.id.adp_prm_grp_txt_description);
        }
    }

    /**
     * Child row holder for a single promotion item.
     */
    public class PromotionItemHolder extends ChildViewHolder {

        private final TextView txtBarcode;
        private final TextView txtDescription;
        private final TextView txtValue;

        public PromotionItemHolder(View itemView) {
            super(itemView);

            txtBarcode = itemView.findViewById(R.id.adp_promo_child_txt_barcode);
            txtDescription = itemView.findViewById(R.id.adp_promo_child_txt_description);
            txtValue = itemView.findViewById(R.id.adp_promo_child_txt_value);
        }
    }

    /**
     * The base adapter keeps these groups and builds its expandable list from them.
     */
    public PromotionsAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public PromotionHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context and attachToRoot false, because the RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_promotion_group, parent, false);
        return new PromotionHolder(v);
    }

    @Override
    public PromotionItemHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_promotion_child, parent, false);
        return new PromotionItemHolder(v);
    }

    @Override
    public void onBindChildViewHolder(PromotionItemHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {

        // childIndex counts within this group's own items. For example, if the first group is
        // expanded with three items, flat positions 1 to 3 are its children, so flat position 3
        // arrives here as childIndex 2 of that group.
        PromotionModel promotionModel = (PromotionModel) group;
        PromotionItemModel promotionItemModel = promotionModel.getItems().get(childIndex);

        holder.txtBarcode.setText(promotionItemModel.getBarCode());
        holder.txtDescription.setText(promotionItemModel.getDescription());
        // The item model supplies the value already formatted with currency; group rows show no
        // value.
        holder.txtValue.setText(promotionItemModel.getValueWithCurrency());
    }

    @Override
    public void onBindGroupViewHolder(PromotionHolder holder, int flatPosition, ExpandableGroup group) {

        PromotionModel promotionModel = (PromotionModel) group;
        holder.txtDescription.setText(promotionModel.getDescription());
    }
}

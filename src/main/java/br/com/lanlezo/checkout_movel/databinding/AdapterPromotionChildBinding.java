/*
 * Gives typed, non-null access to the three text views of the R.layout.adapter_promotion_child
 * layout. Either inflate overload inflates that layout and passes the root to bind, which finds
 * each child by ID and then calls the private constructor. bind can also wrap a root that was
 * inflated elsewhere. If the layout lacks any of the three IDs, bind throws rather than returning
 * a partly filled object.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class AdapterPromotionChildBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, as the ViewBinding contract requires; it is the very
     * view given to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView adpPromoChildTxtBarcode;

    @NonNull
    public final TextView adpPromoChildTxtDescription;

    @NonNull
    public final TextView adpPromoChildTxtValue;

    private AdapterPromotionChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView adpPromoChildTxtBarcode, @NonNull TextView adpPromoChildTxtDescription,
            @NonNull TextView adpPromoChildTxtValue) {
        this.rootView = rootView;
        this.adpPromoChildTxtBarcode = adpPromoChildTxtBarcode;
        this.adpPromoChildTxtDescription = adpPromoChildTxtDescription;
        this.adpPromoChildTxtValue = adpPromoChildTxtValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPromotionChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPromotionChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is passed only so the root's layout parameters suit it. Attaching is
        // done separately below, and with attachToParent true a null parent fails at addView.
        View root = inflater.inflate(R.layout.adapter_promotion_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPromotionChildBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // Every lookup first stores its ID in id, so a break leaves id naming the absent child.
        // For example, if only the value text is absent, id equals R.id.adp_promo_child_txt_value
        // when the exception is built.
        missingId: {
            id = R.id.adp_promo_child_txt_barcode;
            TextView adpPromoChildTxtBarcode = ViewBindings.findChildViewById(rootView, id);
            if (adpPromoChildTxtBarcode == null) {
                break missingId;
            }

            id = R.id.adp_promo_child_txt_description;
            TextView adpPromoChildTxtDescription = ViewBindings.findChildViewById(rootView, id);
            if (adpPromoChildTxtDescription == null) {
                break missingId;
            }

            id = R.id.adp_promo_child_txt_value;
            TextView adpPromoChildTxtValue = ViewBindings.findChildViewById(rootView, id);
            if (adpPromoChildTxtValue == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a root of another type
            // passes every lookup and then fails here with ClassCastException.
            return new AdapterPromotionChildBinding((ConstraintLayout) rootView,
                    adpPromoChildTxtBarcode, adpPromoChildTxtDescription, adpPromoChildTxtValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the R.layout.adapter_promotion_group layout and exposes its arrow image and description
 * text as non-null fields. Instances are built only by bind, reached directly or through the
 * inflate overloads, and only after both children are found by ID.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class AdapterPromotionGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView adpPrmGrpImgArrow;

    @NonNull
    public final TextView adpPrmGrpTxtDescription;

    private AdapterPromotionGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView adpPrmGrpImgArrow, @NonNull TextView adpPrmGrpTxtDescription) {
        this.rootView = rootView;
        this.adpPrmGrpImgArrow = adpPrmGrpImgArrow;
        this.adpPrmGrpTxtDescription = adpPrmGrpTxtDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPromotionGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPromotionGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself: the parent only shapes the root's layout parameters,
        // and addView runs afterwards when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_promotion_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPromotionGroupBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // The arrow image is looked up before the description, so if both are absent the error
        // names R.id.adp_prm_grp_img_arrow.
        missingId: {
            id = R.id.adp_prm_grp_img_arrow;
            ImageView adpPrmGrpImgArrow = ViewBindings.findChildViewById(rootView, id);
            if (adpPrmGrpImgArrow == null) {
                break missingId;
            }

            id = R.id.adp_prm_grp_txt_description;
            TextView adpPrmGrpTxtDescription = ViewBindings.findChildViewById(rootView, id);
            if (adpPrmGrpTxtDescription == null) {
                break missingId;
            }

            // The root is cast only here, after the lookups, so a root of another type passes
            // every lookup and then fails with ClassCastException.
            return new AdapterPromotionGroupBinding((ConstraintLayout) rootView, adpPrmGrpImgArrow,
                    adpPrmGrpTxtDescription);
        }
        // Resolves the numeric ID stored in id to its resource name, so the message shows the
        // layout's ID name rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

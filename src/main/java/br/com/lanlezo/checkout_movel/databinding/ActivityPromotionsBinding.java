/*
 * Binds the promotions screen layout, which has a back button, the logged-user component, a logo
 * image, a RecyclerView, a toolbar and a title. inflate creates the tree and delegates to bind,
 * which resolves the six required children in declaration order. It builds the binding only if all
 * six are present and otherwise throws a NullPointerException naming the first missing id.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class ActivityPromotionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actPromotionsBtnBack;

    /**
     * A nested binding, not a view, so the component's inner views are reached through it; it is
     * built in bind from the view found under the include's id.
     */
    @NonNull
    public final ComponentLoggedUserBinding actPromotionsCntLoggedUser;

    @NonNull
    public final ImageView actPromotionsImgLogo;

    /**
     * Only the RecyclerView itself is bound; its adapter and layout manager are not set here and
     * must be supplied by the caller.
     */
    @NonNull
    public final RecyclerView actPromotionsRcv;

    @NonNull
    public final Toolbar actPromotionsTlb;

    @NonNull
    public final TextView actPromotionsTxtTitle;

    /**
     * Only bind calls this, after every lookup succeeded, so each stored reference is non-null.
     */
    private ActivityPromotionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView actPromotionsBtnBack,
            @NonNull ComponentLoggedUserBinding actPromotionsCntLoggedUser,
            @NonNull ImageView actPromotionsImgLogo, @NonNull RecyclerView actPromotionsRcv,
            @NonNull Toolbar actPromotionsTlb, @NonNull TextView actPromotionsTxtTitle) {
        this.rootView = rootView;
        this.actPromotionsBtnBack = actPromotionsBtnBack;
        this.actPromotionsCntLoggedUser = actPromotionsCntLoggedUser;
        this.actPromotionsImgLogo = actPromotionsImgLogo;
        this.actPromotionsRcv = actPromotionsRcv;
        this.actPromotionsTlb = actPromotionsTlb;
        this.actPromotionsTxtTitle = actPromotionsTxtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPromotionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and attached afterwards through addView only if asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_promotions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPromotionsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break out of this block leaves id naming the view that
        // was not found. If the RecyclerView were missing, the message would name
        // act_promotions_rcv, and the toolbar and title would never be checked.
        missingId: {
            id = R.id.act_promotions_btn_back;
            ImageView actPromotionsBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (actPromotionsBtnBack == null) {
                break missingId;
            }

            id = R.id.act_promotions_cnt_logged_user;
            View actPromotionsCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
            if (actPromotionsCntLoggedUser == null) {
                break missingId;
            }
            // Wraps the include's root right after finding it, before the remaining lookups run;
            // if a later view is missing, this nested binding is discarded with the rest.
            ComponentLoggedUserBinding binding_actPromotionsCntLoggedUser = ComponentLoggedUserBinding.bind(actPromotionsCntLoggedUser);

            id = R.id.act_promotions_img_logo;
            ImageView actPromotionsImgLogo = ViewBindings.findChildViewById(rootView, id);
            if (actPromotionsImgLogo == null) {
                break missingId;
            }

            id = R.id.act_promotions_rcv;
            RecyclerView actPromotionsRcv = ViewBindings.findChildViewById(rootView, id);
            if (actPromotionsRcv == null) {
                break missingId;
            }

            id = R.id.act_promotions_tlb;
            Toolbar actPromotionsTlb = ViewBindings.findChildViewById(rootView, id);
            if (actPromotionsTlb == null) {
                break missingId;
            }

            id = R.id.act_promotions_txt_title;
            TextView actPromotionsTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (actPromotionsTxtTitle == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a layout whose root has another type fails here
            // with ClassCastException rather than the missing-view message.
            return new ActivityPromotionsBinding((ConstraintLayout) rootView, actPromotionsBtnBack,
                    binding_actPromotionsCntLoggedUser, actPromotionsImgLogo, actPromotionsRcv,
                    actPromotionsTlb, actPromotionsTxtTitle);
        }
        // Resolves the numeric id to its resource name for the message; reached only when one of
        // the six lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

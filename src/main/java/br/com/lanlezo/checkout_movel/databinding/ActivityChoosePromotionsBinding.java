/*
 * Ties the views of the promotion-choice screen layout to typed fields so callers avoid repeated
 * lookups. Either inflate overload creates the layout and passes its root to bind. bind looks up
 * nine views by ID, wraps the logged-user container in its own ComponentLoggedUserBinding, and
 * builds the instance through the private constructor. bind stops at the first absent view and
 * throws, so a returned binding has every field set. getRoot hands back the ConstraintLayout root,
 * which the caller installs as content or adds to a parent.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

/**
 * Instances come only from bind, since the constructor is private; each field is final and fixed
 * at construction, so a binding refers to exactly one inflated view tree.
 */
public final class ActivityChoosePromotionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actChoosePromotionBtnBack;

    @NonNull
    public final ComponentLoggedUserBinding actChoosePromotionCntLoggedUser;

    @NonNull
    public final ImageView actChoosePromotionImgLogo;

    @NonNull
    public final RecyclerView actChoosePromotionRcv;

    @NonNull
    public final Toolbar actChoosePromotionTlb;

    @NonNull
    public final TextView actChoosePromotionTxtTitle;

    @NonNull
    public final CustomButton btnCancel;

    @NonNull
    public final CustomButton btnConfirm;

    @NonNull
    public final LinearLayout llButtons;

    private ActivityChoosePromotionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView actChoosePromotionBtnBack,
            @NonNull ComponentLoggedUserBinding actChoosePromotionCntLoggedUser,
            @NonNull ImageView actChoosePromotionImgLogo, @NonNull RecyclerView actChoosePromotionRcv,
            @NonNull Toolbar actChoosePromotionTlb, @NonNull TextView actChoosePromotionTxtTitle,
            @NonNull CustomButton btnCancel, @NonNull CustomButton btnConfirm, @NonNull LinearLayout llButtons) {
        this.rootView = rootView;
        this.actChoosePromotionBtnBack = actChoosePromotionBtnBack;
        this.actChoosePromotionCntLoggedUser = actChoosePromotionCntLoggedUser;
        this.actChoosePromotionImgLogo = actChoosePromotionImgLogo;
        this.actChoosePromotionRcv = actChoosePromotionRcv;
        this.actChoosePromotionTlb = actChoosePromotionTlb;
        this.actChoosePromotionTxtTitle = actChoosePromotionTxtTitle;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.llButtons = llButtons;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that bind received, cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityChoosePromotionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no parent-derived layout
        // params and the caller must place it, e.g. via setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChoosePromotionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the parent, when given, only lets the inflater build
        // matching layout params. Attachment is then done by addView, so with attachToParent true
        // the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_choose_promotions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChoosePromotionsBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block and reassigned before each lookup, so after any
        // break it still holds the ID whose view was not found.
        int id;
        missingId: {
            id = R.id.act_choose_promotion_btn_back;
            ImageView actChoosePromotionBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (actChoosePromotionBtnBack == null) {
                break missingId;
            }
            id = R.id.act_choose_promotion_cnt_logged_user;
            View actChoosePromotionCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
            if (actChoosePromotionCntLoggedUser == null) {
                break missingId;
            }
            // The container is wrapped at once, before the remaining lookups, so the nested
            // binding is built even if a later view turns out to be missing.
            final ComponentLoggedUserBinding bindingActChoosePromotionCntLoggedUser = ComponentLoggedUserBinding.bind(actChoosePromotionCntLoggedUser);
            id = R.id.act_choose_promotion_img_logo;
            ImageView actChoosePromotionImgLogo = ViewBindings.findChildViewById(rootView, id);
            if (actChoosePromotionImgLogo == null) {
                break missingId;
            }
            id = R.id.act_choose_promotion_rcv;
            RecyclerView actChoosePromotionRcv = ViewBindings.findChildViewById(rootView, id);
            if (actChoosePromotionRcv == null) {
                break missingId;
            }
            id = R.id.act_choose_promotion_tlb;
            Toolbar actChoosePromotionTlb = ViewBindings.findChildViewById(rootView, id);
            if (actChoosePromotionTlb == null) {
                break missingId;
            }
            id = R.id.act_choose_promotion_txt_title;
            TextView actChoosePromotionTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (actChoosePromotionTxtTitle == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            CustomButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            CustomButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.ll_buttons;
            LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }
            // Casting assumes the layout's root is a ConstraintLayout; binding any other root type
            // fails here with ClassCastException after all lookups succeed.
            return new ActivityChoosePromotionsBinding((ConstraintLayout) rootView, actChoosePromotionBtnBack,
                    bindingActChoosePromotionCntLoggedUser, actChoosePromotionImgLogo, actChoosePromotionRcv,
                    actChoosePromotionTlb, actChoosePromotionTxtTitle, btnCancel, btnConfirm, llButtons);
        }
        // Reached only through a break. The name has the form package:type/entry, e.g.
        // br.com.lanlezo.checkout_movel:id/btn_cancel when btn_cancel is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_stores_stock layout, the largest of these bindings, to typed fields for a
 * barrier, two guidelines, a list, a toolbar, images and a set of text views. inflate creates the
 * view tree and passes its root to bind. bind finds every child by id in the order the fields are
 * declared, binds the included logged-user view through its own binding class, and builds the
 * instance only after all eighteen children are found. The first id that cannot be found stops the
 * search and is reported in a NullPointerException. Callers read and fill the public fields
 * directly; the class holds no other state.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

/**
 * Every field is final and assigned once in the private constructor, which only bind calls, so a
 * live instance never holds a null view.
 */
public final class ActivityStoresStockBinding implements ViewBinding {
    /**
     * Returned by getRoot and expected to be a ConstraintLayout, since bind casts the root it
     * receives to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barriers and guidelines are layout helpers rather than content, yet bind requires them like
     * any other view, so removing one from the layout makes bind throw.
     */
    @NonNull
    public final Barrier actStrStkBrr;

    @NonNull
    public final ImageView actStrStkBtnBack;

    /**
     * An included layout exposed as its own binding; its children are reached through it, not
     * through fields here.
     */
    @NonNull
    public final ComponentLoggedUserBinding actStrStkCntLoggedUser;

    /**
     * Like actStrStkGdl66, required by bind; the number in each name is part of its id and says
     * nothing this code uses.
     */
    @NonNull
    public final Guideline actStrStkGdl33;

    @NonNull
    public final Guideline actStrStkGdl66;

    @NonNull
    public final ImageView actStrStkImgLogo;

    /**
     * Holds the list; no adapter or layout manager is set here, so the caller must set them before
     * the list shows anything.
     */
    @NonNull
    public final RecyclerView actStrStkRcv;

    @NonNull
    public final Toolbar actStrStkTlb;

    @NonNull
    public final TextView actStrStkTxtDesc;

    @NonNull
    public final TextView actStrStkTxtDescLbl;

    @NonNull
    public final TextView actStrStkTxtDiscPercent;

    @NonNull
    public final TextView actStrStkTxtDiscPercentLbl;

    /**
     * Held like every other text view; bind requires it whether or not the caller ever shows it.
     */
    @NonNull
    public final TextView actStrStkTxtEmpty;

    @NonNull
    public final TextView actStrStkTxtPrcDisc;

    @NonNull
    public final TextView actStrStkTxtPrcDiscLbl;

    @NonNull
    public final TextView actStrStkTxtTitle;

    @NonNull
    public final TextView actStrStkTxtUntPrc;

    @NonNull
    public final TextView actStrStkTxtUntPrcLbl;

    /**
     * Parameters follow the same order as the fields and the lookups in bind; reordering them in
     * one place without the other would shift views into the wrong fields of the same type.
     */
    private ActivityStoresStockBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier actStrStkBrr, @NonNull ImageView actStrStkBtnBack,
            @NonNull ComponentLoggedUserBinding actStrStkCntLoggedUser,
            @NonNull Guideline actStrStkGdl33, @NonNull Guideline actStrStkGdl66,
            @NonNull ImageView actStrStkImgLogo, @NonNull RecyclerView actStrStkRcv,
            @NonNull Toolbar actStrStkTlb, @NonNull TextView actStrStkTxtDesc,
            @NonNull TextView actStrStkTxtDescLbl, @NonNull TextView actStrStkTxtDiscPercent,
            @NonNull TextView actStrStkTxtDiscPercentLbl, @NonNull TextView actStrStkTxtEmpty,
            @NonNull TextView actStrStkTxtPrcDisc, @NonNull TextView actStrStkTxtPrcDiscLbl,
            @NonNull TextView actStrStkTxtTitle, @NonNull TextView actStrStkTxtUntPrc,
            @NonNull TextView actStrStkTxtUntPrcLbl) {
        this.rootView = rootView;
        this.actStrStkBrr = actStrStkBrr;
        this.actStrStkBtnBack = actStrStkBtnBack;
        this.actStrStkCntLoggedUser = actStrStkCntLoggedUser;
        this.actStrStkGdl33 = actStrStkGdl33;
        this.actStrStkGdl66 = actStrStkGdl66;
        this.actStrStkImgLogo = actStrStkImgLogo;
        this.actStrStkRcv = actStrStkRcv;
        this.actStrStkTlb = actStrStkTlb;
        this.actStrStkTxtDesc = actStrStkTxtDesc;
        this.actStrStkTxtDescLbl = actStrStkTxtDescLbl;
        this.actStrStkTxtDiscPercent = actStrStkTxtDiscPercent;
        this.actStrStkTxtDiscPercentLbl = actStrStkTxtDiscPercentLbl;
        this.actStrStkTxtEmpty = actStrStkTxtEmpty;
        this.actStrStkTxtPrcDisc = actStrStkTxtPrcDisc;
        this.actStrStkTxtPrcDiscLbl = actStrStkTxtPrcDiscLbl;
        this.actStrStkTxtTitle = actStrStkTxtTitle;
        this.actStrStkTxtUntPrc = actStrStkTxtUntPrc;
        this.actStrStkTxtUntPrcLbl = actStrStkTxtUntPrcLbl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoresStockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoresStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching while still using parent for layout
        // parameters; the attach is done below only when attachToParent is true, which also means
        // parent must not then be null.
        View root = inflater.inflate(R.layout.activity_stores_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the views under rootView for each id and returns a binding only when all are
     * present; it can be called on a view inflated elsewhere, as long as it holds this layout.
     */
    @NonNull
    public static ActivityStoresStockBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // The barrier is checked first, so when several views are missing the error names the
            // barrier before any later view.
            id = R.id.act_str_stk_brr;
            Barrier actStrStkBrr = ViewBindings.findChildViewById(rootView, id);
            if (actStrStkBrr == null) {
                break missingId;
            }

            id = R.id.act_str_stk_btn_back;
            ImageView actStrStkBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (actStrStkBtnBack == null) {
                break missingId;
            }

            id = R.id.act_str_stk_cnt_logged_user;
            View actStrStkCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
            if (actStrStkCntLoggedUser == null) {
                break missingId;
            }
            // The included view is bound right after it is found, before the guidelines and the
            // rest are looked up.
            ComponentLoggedUserBinding binding_actStrStkCntLoggedUser = ComponentLoggedUserBinding.bind(actStrStkCntLoggedUser);

            id = R.id.act_str_stk_gdl_33;
            Guideline actStrStkGdl33 = ViewBindings.findChildViewById(rootView, id);
            if (actStrStkGdl33 == null) {
                break missingId;
            }

            id = R.id.act_str_stk_gdl_66;
            Guideline actStrStkGdl66 = ViewBindings.findChildViewById(rootView, id);
            if (actStrStkGdl66 == null) {
                break missingId;
            }

            id = R.id.act_str_stk_img_logo;
            ImageView actStrStkImgLogo = ViewBindings.findChildViewById(rootView, id);
            if (actStrStkImgLogo == null) {
                break missingId;
            }

            // If the list is absent, the search stops here and the views after it are not looked
            // up at all.
            id = R.id.act_str_stk_rcv;
            RecyclerView actStrStkRcv = ViewBindings.findChildViewById(rootView, id);
            if (actStrStkRcv == null) {
                break missingId;
            }

            id = R.id.act_str_stk_tlb;
            Toolbar actStrStkTlb = ViewBindings.findChildViewById(rootView, id);
            if (actStrStkTlb == null) {
                break missingId;
            }

            id = R.id.act_str_stk_txt_desc;
            TextView actStrStkTxtDesc = ViewBindings.findChildViewById(rootView, id);
            if (actStrStkTxtDesc == null) {
                break missingId;
            }

            id = R.id.act_str_stk_txt_desc_lbl;
            TextView actStrStkTxtDescLbl = ViewBindings.findChildViewById(rootView, id);
            if (actStrStkTxtDescLbl == null) {
                break missingId;
            }

            id = R.id.act_str_stk_txt_disc_percent;
            TextView actStrStkTxtDiscPercent = ViewBindings.findChildViewById(rootView, id);
            if (actStrStkTxtDiscPercent == null) {
                break missingId;
            }

            id = R.id.act_str_stk_txt_disc_percent_lbl;
            TextView actStrStkTxtDiscPercentLbl = ViewBindings.findChildViewById(rootView, id);
            if (actStrStkTxtDiscPercentLbl == null) {
                break missingId;
            }

            id = R.id.act_str_stk_txt_empty;
            TextView actStrStkTxtEmpty = ViewBindings.findChildViewById(rootView, id);
            if (actStrStkTxtEmpty == null) {
                break missingId;
            }

            id = R.id.act_str_stk_txt_prc_disc;
            TextView actStrStkTxtPrcDisc = ViewBindings.findChildViewById(rootView, id);
            if (actStrStkTxtPrcDisc == null) {
                break missingId;
            }

            id = R.id.act_str_stk_txt_prc_disc_lbl;
            TextView actStrStkTxtPrcDiscLbl = ViewBindings.findChildViewById(rootView, id);
            if (actStrStkTxtPrcDiscLbl == null) {
                break missingId;
            }

            id = R.id.act_str_stk_txt_title;
            TextView actStrStkTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (actStrStkTxtTitle == null) {
                break missingId;
            }

            id = R.id.act_str_stk_txt_unt_prc;
            TextView actStrStkTxtUntPrc = ViewBindings.findChildViewById(rootView, id);
            if (actStrStkTxtUntPrc == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all eighteen children were found.
            id = R.id.act_str_stk_txt_unt_prc_lbl;
            TextView actStrStkTxtUntPrcLbl = ViewBindings.findChildViewById(rootView, id);
            if (actStrStkTxtUntPrcLbl == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout happens only here, after every lookup, so a wrong
            // root type surfaces as a ClassCastException rather than the missing-view error.
            return new ActivityStoresStockBinding((ConstraintLayout) rootView, actStrStkBrr,
                    actStrStkBtnBack, binding_actStrStkCntLoggedUser, actStrStkGdl33, actStrStkGdl66,
                    actStrStkImgLogo, actStrStkRcv, actStrStkTlb, actStrStkTxtDesc, actStrStkTxtDescLbl,
                    actStrStkTxtDiscPercent, actStrStkTxtDiscPercentLbl, actStrStkTxtEmpty,
                    actStrStkTxtPrcDisc, actStrStkTxtPrcDiscLbl, actStrStkTxtTitle, actStrStkTxtUntPrc,
                    actStrStkTxtUntPrcLbl);
        }
        // getResourceName turns the stored id back into a full resource name; for example, a
        // missing act_str_stk_txt_empty yields a message ending in
        // br.com.lanlezo.checkout_movel:id/act_str_stk_txt_empty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the product-details layout, a ConstraintLayout with twenty-one required children: images,
 * a toolbar, text views for values and their labels, a size container, a custom stock button,
 * layout helpers and the logged-user component. inflate builds the tree and passes it to bind.
 * bind checks the ids one by one in the order the fields are declared and builds the binding only
 * once every one is found. The first missing id aborts with a NullPointerException naming it, and
 * the whole screen then gets no binding at all.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

public final class ActivityProductDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barrier and the two Guidelines are ConstraintLayout helpers used for positioning; they are
     * still required here, so a layout without them makes bind fail.
     */
    @NonNull
    public final Barrier actPrdDtlsBrr;

    @NonNull
    public final ImageView actPrdDtlsBtnBack;

    @NonNull
    public final ImageView actPrdDtlsBtnShoppingCart;

    /**
     * Typed with the app's own CustomButton class, so the view found under this id must be that
     * class for the binding to be built.
     */
    @NonNull
    public final CustomButton actPrdDtlsBtnStock;

    /**
     * Nested binding for the included logged-user component, created in bind from the view found
     * under the include's id.
     */
    @NonNull
    public final ComponentLoggedUserBinding actPrdDtlsCntLoggedUser;

    /**
     * Exposed as a plain LinearLayout; its children are not bound, so code filling it must add or
     * find them itself.
     */
    @NonNull
    public final LinearLayout actPrdDtlsCntSizes;

    @NonNull
    public final Guideline actPrdDtlsGdl33;

    @NonNull
    public final Guideline actPrdDtlsGdl66;

    @NonNull
    public final ImageView actPrdDtlsImg;

    @NonNull
    public final ImageView actPrdDtlsImgLogo;

    @NonNull
    public final Toolbar actPrdDtlsTlb;

    @NonNull
    public final TextView actPrdDtlsTxtBarcode;

    @NonNull
    public final TextView actPrdDtlsTxtDesc;

    @NonNull
    public final TextView actPrdDtlsTxtDescLbl;

    @NonNull
    public final TextView actPrdDtlsTxtDiscPercent;

    @NonNull
    public final TextView actPrdDtlsTxtDiscPercentLbl;

    @NonNull
    public final TextView actPrdDtlsTxtPrcDisc;

    @NonNull
    public final TextView actPrdDtlsTxtPrcDiscLbl;

    @NonNull
    public final TextView actPrdDtlsTxtTitle;

    @NonNull
    public final TextView actPrdDtlsTxtUntPrc;

    @NonNull
    public final TextView actPrdDtlsTxtUntPrcLbl;

    /**
     * Takes every view already located; the argument order must match the call at the end of bind,
     * since many parameters share a type and a swap would still compile.
     */
    private ActivityProductDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier actPrdDtlsBrr, @NonNull ImageView actPrdDtlsBtnBack,
            @NonNull ImageView actPrdDtlsBtnShoppingCart, @NonNull CustomButton actPrdDtlsBtnStock,
            @NonNull ComponentLoggedUserBinding actPrdDtlsCntLoggedUser,
            @NonNull LinearLayout actPrdDtlsCntSizes, @NonNull Guideline actPrdDtlsGdl33,
            @NonNull Guideline actPrdDtlsGdl66, @NonNull ImageView actPrdDtlsImg,
            @NonNull ImageView actPrdDtlsImgLogo, @NonNull Toolbar actPrdDtlsTlb,
            @NonNull TextView actPrdDtlsTxtBarcode, @NonNull TextView actPrdDtlsTxtDesc,
            @NonNull TextView actPrdDtlsTxtDescLbl, @NonNull TextView actPrdDtlsTxtDiscPercent,
            @NonNull TextView actPrdDtlsTxtDiscPercentLbl, @NonNull TextView actPrdDtlsTxtPrcDisc,
            @NonNull TextView actPrdDtlsTxtPrcDiscLbl, @NonNull TextView actPrdDtlsTxtTitle,
            @NonNull TextView actPrdDtlsTxtUntPrc, @NonNull TextView actPrdDtlsTxtUntPrcLbl) {
        this.rootView = rootView;
        this.actPrdDtlsBrr = actPrdDtlsBrr;
        this.actPrdDtlsBtnBack = actPrdDtlsBtnBack;
        this.actPrdDtlsBtnShoppingCart = actPrdDtlsBtnShoppingCart;
        this.actPrdDtlsBtnStock = actPrdDtlsBtnStock;
        this.actPrdDtlsCntLoggedUser = actPrdDtlsCntLoggedUser;
        this.actPrdDtlsCntSizes = actPrdDtlsCntSizes;
        this.actPrdDtlsGdl33 = actPrdDtlsGdl33;
        this.actPrdDtlsGdl66 = actPrdDtlsGdl66;
        this.actPrdDtlsImg = actPrdDtlsImg;
        this.actPrdDtlsImgLogo = actPrdDtlsImgLogo;
        this.actPrdDtlsTlb = actPrdDtlsTlb;
        this.actPrdDtlsTxtBarcode = actPrdDtlsTxtBarcode;
        this.actPrdDtlsTxtDesc = actPrdDtlsTxtDesc;
        this.actPrdDtlsTxtDescLbl = actPrdDtlsTxtDescLbl;
        this.actPrdDtlsTxtDiscPercent = actPrdDtlsTxtDiscPercent;
        this.actPrdDtlsTxtDiscPercentLbl = actPrdDtlsTxtDiscPercentLbl;
        this.actPrdDtlsTxtPrcDisc = actPrdDtlsTxtPrcDisc;
        this.actPrdDtlsTxtPrcDiscLbl = actPrdDtlsTxtPrcDiscLbl;
        this.actPrdDtlsTxtTitle = actPrdDtlsTxtTitle;
        this.actPrdDtlsTxtUntPrc = actPrdDtlsTxtUntPrc;
        this.actPrdDtlsTxtUntPrcLbl = actPrdDtlsTxtUntPrcLbl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree without a parent: no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attachToParent flag is not passed to the inflater; attachment happens only through
        // addView below. Asking for attachment with a null parent therefore throws at that call.
        View root = inflater.inflate(R.layout.activity_product_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Exiting this labeled block by break is the only way to reach the throw; a full pass
        // returns from inside it. The id variable carries the failing lookup out of the block.
        missingId: {
            id = R.id.act_prd_dtls_brr;
            Barrier actPrdDtlsBrr = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsBrr == null) {
                break missingId;
            }

            id = R.id.act_prd_dtls_btn_back;
            ImageView actPrdDtlsBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsBtnBack == null) {
                break missingId;
            }

            id = R.id.act_prd_dtls_btn_shopping_cart;
            ImageView actPrdDtlsBtnShoppingCart = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsBtnShoppingCart == null) {
                break missingId;
            }

            id = R.id.act_prd_dtls_btn_stock;
            CustomButton actPrdDtlsBtnStock = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsBtnStock == null) {
                break missingId;
            }

            // The include is first found as a plain View and only then wrapped, so its absence is
            // reported under this outer id, not under any id inside the component.
            id = R.id.act_prd_dtls_cnt_logged_user;
            View actPrdDtlsCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsCntLoggedUser == null) {
                break missingId;
            }
            // Built before the remaining lookups, so it exists even if a later id turns out to be
            // missing; it is simply dropped in that case.
            ComponentLoggedUserBinding binding_actPrdDtlsCntLoggedUser = ComponentLoggedUserBinding.bind(actPrdDtlsCntLoggedUser);

            id = R.id.act_prd_dtls_cnt_sizes;
            LinearLayout actPrdDtlsCntSizes = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsCntSizes == null) {
                break missingId;
            }

            // Both Guidelines are looked up like any other child; a mismatch in the id or type
            // leaves the result null, and bind reports it as missing.
            id = R.id.act_prd_dtls_gdl_33;
            Guideline actPrdDtlsGdl33 = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsGdl33 == null) {
                break missingId;
            }

            id = R.id.act_prd_dtls_gdl_66;
            Guideline actPrdDtlsGdl66 = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsGdl66 == null) {
                break missingId;
            }

            id = R.id.act_prd_dtls_img;
            ImageView actPrdDtlsImg = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsImg == null) {
                break missingId;
            }

            id = R.id.act_prd_dtls_img_logo;
            ImageView actPrdDtlsImgLogo = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsImgLogo == null) {
                break missingId;
            }

            id = R.id.act_prd_dtls_tlb;
            Toolbar actPrdDtlsTlb = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsTlb == null) {
                break missingId;
            }

            // The value texts and their label texts are separate required views; removing either
            // one from the layout breaks the whole bind.
            id = R.id.act_prd_dtls_txt_barcode;
            TextView actPrdDtlsTxtBarcode = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsTxtBarcode == null) {
                break missingId;
            }

            id = R.id.act_prd_dtls_txt_desc;
            TextView actPrdDtlsTxtDesc = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsTxtDesc == null) {
                break missingId;
            }

            id = R.id.act_prd_dtls_txt_desc_lbl;
            TextView actPrdDtlsTxtDescLbl = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsTxtDescLbl == null) {
                break missingId;
            }

            id = R.id.act_prd_dtls_txt_disc_percent;
            TextView actPrdDtlsTxtDiscPercent = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsTxtDiscPercent == null) {
                break missingId;
            }

            id = R.id.act_prd_dtls_txt_disc_percent_lbl;
            TextView actPrdDtlsTxtDiscPercentLbl = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsTxtDiscPercentLbl == null) {
                break missingId;
            }

            id = R.id.act_prd_dtls_txt_prc_disc;
            TextView actPrdDtlsTxtPrcDisc = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsTxtPrcDisc == null) {
                break missingId;
            }

            id = R.id.act_prd_dtls_txt_prc_disc_lbl;
            TextView actPrdDtlsTxtPrcDiscLbl = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsTxtPrcDiscLbl == null) {
                break missingId;
            }

            id = R.id.act_prd_dtls_txt_title;
            TextView actPrdDtlsTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsTxtTitle == null) {
                break missingId;
            }

            id = R.id.act_prd_dtls_txt_unt_prc;
            TextView actPrdDtlsTxtUntPrc = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsTxtUntPrc == null) {
                break missingId;
            }

            id = R.id.act_prd_dtls_txt_unt_prc_lbl;
            TextView actPrdDtlsTxtUntPrcLbl = ViewBindings.findChildViewById(rootView, id);
            if (actPrdDtlsTxtUntPrcLbl == null) {
                break missingId;
            }

            // Assumes the layout root is a ConstraintLayout; with another root type the cast
            // throws ClassCastException even when every child is present.
            return new ActivityProductDetailsBinding((ConstraintLayout) rootView, actPrdDtlsBrr,
                    actPrdDtlsBtnBack, actPrdDtlsBtnShoppingCart, actPrdDtlsBtnStock,
                    binding_actPrdDtlsCntLoggedUser, actPrdDtlsCntSizes, actPrdDtlsGdl33,
                    actPrdDtlsGdl66, actPrdDtlsImg, actPrdDtlsImgLogo, actPrdDtlsTlb,
                    actPrdDtlsTxtBarcode, actPrdDtlsTxtDesc, actPrdDtlsTxtDescLbl,
                    actPrdDtlsTxtDiscPercent, actPrdDtlsTxtDiscPercentLbl, actPrdDtlsTxtPrcDisc,
                    actPrdDtlsTxtPrcDiscLbl, actPrdDtlsTxtTitle, actPrdDtlsTxtUntPrc,
                    actPrdDtlsTxtUntPrcLbl);
        }
        // Reached only through a break, so id is the first one whose lookup returned null. For
        // instance, if only act_prd_dtls_txt_title is absent, the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the seller-choice screen layout to typed fields. The inflate overloads create the view
 * tree and pass its root to bind, which fetches nine views by ID and wraps the logged-user
 * container in a ComponentLoggedUserBinding. Lookups run in a fixed order, and the first missing
 * ID aborts with an exception, so a binding is returned only when every view exists. Besides the
 * list, the layout exposes a SwipeRefreshLayout, a no-results text and a stock-query button, all
 * reachable as final public fields.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

/**
 * The private constructor makes bind the sole way in; every instance wraps one inflated tree and
 * its fields never change.
 */
public final class ActivityChooseSellerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actChooseSellerBtnBack;

    @NonNull
    public final CustomButton actChooseSellerBtnQueryStock;

    @NonNull
    public final ComponentLoggedUserBinding actChooseSellerCntLoggedUser;

    @NonNull
    public final ImageView actChooseSellerImgLogo;

    @NonNull
    public final RecyclerView actChooseSellerRcv;

    @NonNull
    public final SwipeRefreshLayout actChooseSellerSwr;

    @NonNull
    public final Toolbar actChooseSellerTlb;

    @NonNull
    public final TextView actChooseSellerTxtNoResults;

    @NonNull
    public final TextView actChooseSellerTxtTitle;

    private ActivityChooseSellerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView actChooseSellerBtnBack, @NonNull CustomButton actChooseSellerBtnQueryStock,
            @NonNull ComponentLoggedUserBinding actChooseSellerCntLoggedUser,
            @NonNull ImageView actChooseSellerImgLogo, @NonNull RecyclerView actChooseSellerRcv,
            @NonNull SwipeRefreshLayout actChooseSellerSwr, @NonNull Toolbar actChooseSellerTlb,
            @NonNull TextView actChooseSellerTxtNoResults, @NonNull TextView actChooseSellerTxtTitle) {
        this.rootView = rootView;
        this.actChooseSellerBtnBack = actChooseSellerBtnBack;
        this.actChooseSellerBtnQueryStock = actChooseSellerBtnQueryStock;
        this.actChooseSellerCntLoggedUser = actChooseSellerCntLoggedUser;
        this.actChooseSellerImgLogo = actChooseSellerImgLogo;
        this.actChooseSellerRcv = actChooseSellerRcv;
        this.actChooseSellerSwr = actChooseSellerSwr;
        this.actChooseSellerTlb = actChooseSellerTlb;
        this.actChooseSellerTxtNoResults = actChooseSellerTxtNoResults;
        this.actChooseSellerTxtTitle = actChooseSellerTxtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Gives back the root passed to bind, already cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityChooseSellerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with a null parent and no attachment; the caller is then
        // responsible for placing getRoot() in a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseSellerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent supplies layout params, and the
        // explicit addView below does the attaching, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_choose_seller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseSellerBinding bind(@NonNull View rootView) {
        // Kept outside the block and set before each lookup, so the code after the block knows
        // which ID failed.
        int id;
        missingId: {
            id = R.id.act_choose_seller_btn_back;
            ImageView actChooseSellerBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (actChooseSellerBtnBack == null) {
                break missingId;
            }
            id = R.id.act_choose_seller_btn_query_stock;
            CustomButton actChooseSellerBtnQueryStock = ViewBindings.findChildViewById(rootView, id);
            if (actChooseSellerBtnQueryStock == null) {
                break missingId;
            }
            id = R.id.act_choose_seller_cnt_logged_user;
            View actChooseSellerCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
            if (actChooseSellerCntLoggedUser == null) {
                break missingId;
            }
            // Wrapped immediately after its container is found, ahead of the later lookups, so a
            // later missing view still discards this nested binding along with the rest.
            final ComponentLoggedUserBinding bindingActChooseSellerCntLoggedUser = ComponentLoggedUserBinding.bind(actChooseSellerCntLoggedUser);
            id = R.id.act_choose_seller_img_logo;
            ImageView actChooseSellerImgLogo = ViewBindings.findChildViewById(rootView, id);
            if (actChooseSellerImgLogo == null) {
                break missingId;
            }
            id = R.id.act_choose_seller_rcv;
            RecyclerView actChooseSellerRcv = ViewBindings.findChildViewById(rootView, id);
            if (actChooseSellerRcv == null) {
                break missingId;
            }
            id = R.id.act_choose_seller_swr;
            SwipeRefreshLayout actChooseSellerSwr = ViewBindings.findChildViewById(rootView, id);
            if (actChooseSellerSwr == null) {
                break missingId;
            }
            id = R.id.act_choose_seller_tlb;
            Toolbar actChooseSellerTlb = ViewBindings.findChildViewById(rootView, id);
            if (actChooseSellerTlb == null) {
                break missingId;
            }
            id = R.id.act_choose_seller_txt_no_results;
            TextView actChooseSellerTxtNoResults = ViewBindings.findChildViewById(rootView, id);
            if (actChooseSellerTxtNoResults == null) {
                break missingId;
            }
            id = R.id.act_choose_seller_txt_title;
            TextView actChooseSellerTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (actChooseSellerTxtTitle == null) {
                break missingId;
            }
            // Reached only when all nine lookups returned non-null; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityChooseSellerBinding((ConstraintLayout) rootView, actChooseSellerBtnBack,
                    actChooseSellerBtnQueryStock, bindingActChooseSellerCntLoggedUser, actChooseSellerImgLogo,
                    actChooseSellerRcv, actChooseSellerSwr, actChooseSellerTlb, actChooseSellerTxtNoResults,
                    actChooseSellerTxtTitle);
        }
        // Only a break lands here. The message carries the full resource name, e.g.
        // br.com.lanlezo.checkout_movel:id/act_choose_seller_swr if the SwipeRefreshLayout is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

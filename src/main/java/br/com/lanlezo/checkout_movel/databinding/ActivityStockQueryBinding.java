/*
 * Binds the activity_stock_query layout to typed fields. inflate builds the view tree from that
 * layout, attaches it to a parent only when asked, and hands the root to bind. bind looks up each
 * required child by id in a fixed order and binds the included logged-user view through its own
 * binding class. Only when every lookup succeeds does it call the private constructor, so each
 * public field of a returned instance is non-null; otherwise it throws, naming the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once there.
 */
public final class ActivityStockQueryBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root it is given to ConstraintLayout, so a layout whose
     * root is another type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actStkQurBtnMode;

    /**
     * Holds a whole binding for an included layout rather than one view, so that layout's children
     * are reached through this object.
     */
    @NonNull
    public final ComponentLoggedUserBinding actStkQurCntLoggedUser;

    @NonNull
    public final ConstraintLayout actStkQurFrgCnt;

    @NonNull
    public final ImageView actStkQurImgLogo;

    @NonNull
    public final Toolbar actStkQurTlb;

    @NonNull
    public final TextView actStkQurTxtTitle;

    private ActivityStockQueryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView actStkQurBtnMode, @NonNull ComponentLoggedUserBinding actStkQurCntLoggedUser,
            @NonNull ConstraintLayout actStkQurFrgCnt, @NonNull ImageView actStkQurImgLogo,
            @NonNull Toolbar actStkQurTlb, @NonNull TextView actStkQurTxtTitle) {
        this.rootView = rootView;
        this.actStkQurBtnMode = actStkQurBtnMode;
        this.actStkQurCntLoggedUser = actStkQurCntLoggedUser;
        this.actStkQurFrgCnt = actStkQurFrgCnt;
        this.actStkQurImgLogo = actStkQurImgLogo;
        this.actStkQurTlb = actStkQurTlb;
        this.actStkQurTxtTitle = actStkQurTxtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStockQueryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root takes no layout parameters from a container and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStockQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters for parent without
        // attaching; the attach happens just below, and only on request. Calling with
        // attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_stock_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStockQueryBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.act_stk_qur_btn_mode;
            ImageView actStkQurBtnMode = ViewBindings.findChildViewById(rootView, id);
            if (actStkQurBtnMode == null) {
                break missingId;
            }

            id = R.id.act_stk_qur_cnt_logged_user;
            View actStkQurCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
            if (actStkQurCntLoggedUser == null) {
                break missingId;
            }
            // The included view is bound as soon as it is found, so any check that binding makes
            // runs before the later ids are looked up.
            ComponentLoggedUserBinding binding_actStkQurCntLoggedUser = ComponentLoggedUserBinding.bind(actStkQurCntLoggedUser);

            id = R.id.act_stk_qur_frg_cnt;
            ConstraintLayout actStkQurFrgCnt = ViewBindings.findChildViewById(rootView, id);
            if (actStkQurFrgCnt == null) {
                break missingId;
            }

            id = R.id.act_stk_qur_img_logo;
            ImageView actStkQurImgLogo = ViewBindings.findChildViewById(rootView, id);
            if (actStkQurImgLogo == null) {
                break missingId;
            }

            id = R.id.act_stk_qur_tlb;
            Toolbar actStkQurTlb = ViewBindings.findChildViewById(rootView, id);
            if (actStkQurTlb == null) {
                break missingId;
            }

            id = R.id.act_stk_qur_txt_title;
            TextView actStkQurTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (actStkQurTxtTitle == null) {
                break missingId;
            }

            // The cast runs only after all six lookups succeed.
            return new ActivityStockQueryBinding((ConstraintLayout) rootView, actStkQurBtnMode,
                    binding_actStkQurCntLoggedUser, actStkQurFrgCnt, actStkQurImgLogo, actStkQurTlb,
                    actStkQurTxtTitle);
        }
        // Example: if the toolbar and everything after it are missing, the search stopped at the
        // toolbar, so id holds R.id.act_stk_qur_tlb and the message ends in a resource name such
        // as br.com.lanlezo.checkout_movel:id/act_stk_qur_tlb.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

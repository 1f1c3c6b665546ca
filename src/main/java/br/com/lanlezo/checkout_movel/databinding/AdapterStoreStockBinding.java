/*
 * Binds the R.layout.adapter_store_stock layout: a LinearLayout root, reused as a container field,
 * plus four text views. Instances come from bind, reached directly or through the inflate
 * overloads. bind returns only when all four text views are found; otherwise it throws with the
 * resource name of the first one absent.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class AdapterStoreStockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind casts the root and stores it here instead of searching for it
     * by ID.
     */
    @NonNull
    public final LinearLayout adpStrStkLnrContainer;

    @NonNull
    public final TextView adpStrStkTxtDesc;

    @NonNull
    public final TextView adpStrStkTxtId;

    @NonNull
    public final TextView adpStrStkTxtQtt;

    @NonNull
    public final TextView adpStrStkTxtStockLabel;

    private AdapterStoreStockBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout adpStrStkLnrContainer, @NonNull TextView adpStrStkTxtDesc,
            @NonNull TextView adpStrStkTxtId, @NonNull TextView adpStrStkTxtQtt,
            @NonNull TextView adpStrStkTxtStockLabel) {
        this.rootView = rootView;
        this.adpStrStkLnrContainer = adpStrStkLnrContainer;
        this.adpStrStkTxtDesc = adpStrStkTxtDesc;
        this.adpStrStkTxtId = adpStrStkTxtId;
        this.adpStrStkTxtQtt = adpStrStkTxtQtt;
        this.adpStrStkTxtStockLabel = adpStrStkTxtStockLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterStoreStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterStoreStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by an explicit addView after inflation, not by the inflater,
        // so a true value needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_store_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterStoreStockBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Casting first means a root that is not a LinearLayout fails with ClassCastException
            // before any child lookup runs.
            LinearLayout adpStrStkLnrContainer = (LinearLayout) rootView;

            // Lookups run in a fixed order: desc, id, qtt, then stock label. When several are
            // absent only the first in that order is named; for example, if all four are absent
            // the message names R.id.adp_str_stk_txt_desc.
            id = R.id.adp_str_stk_txt_desc;
            TextView adpStrStkTxtDesc = ViewBindings.findChildViewById(rootView, id);
            if (adpStrStkTxtDesc == null) {
                break missingId;
            }

            id = R.id.adp_str_stk_txt_id;
            TextView adpStrStkTxtId = ViewBindings.findChildViewById(rootView, id);
            if (adpStrStkTxtId == null) {
                break missingId;
            }

            id = R.id.adp_str_stk_txt_qtt;
            TextView adpStrStkTxtQtt = ViewBindings.findChildViewById(rootView, id);
            if (adpStrStkTxtQtt == null) {
                break missingId;
            }

            id = R.id.adp_str_stk_txt_stock_label;
            TextView adpStrStkTxtStockLabel = ViewBindings.findChildViewById(rootView, id);
            if (adpStrStkTxtStockLabel == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView parameter; both casts yield the same
            // object.
            return new AdapterStoreStockBinding((LinearLayout) rootView, adpStrStkLnrContainer,
                    adpStrStkTxtDesc, adpStrStkTxtId, adpStrStkTxtQtt, adpStrStkTxtStockLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

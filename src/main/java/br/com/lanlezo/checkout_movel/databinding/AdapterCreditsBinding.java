/*
 * Binds the adapter_credits layout, one row with a check box and two text views, to typed fields.
 * inflate builds the row and passes its root to bind. bind looks up the three children in a fixed
 * order and builds the instance only when all are found. Otherwise it throws, naming the first
 * missing id, and returns nothing.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class AdapterCreditsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as AppCompatCheckBox, so the view with this id in the layout must be that type or a
     * subtype.
     */
    @NonNull
    public final AppCompatCheckBox adpCreditsChkCredit;

    @NonNull
    public final TextView adpCreditsTxtDate;

    @NonNull
    public final TextView adpCreditsTxtValue;

    private AdapterCreditsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox adpCreditsChkCredit, @NonNull TextView adpCreditsTxtDate,
            @NonNull TextView adpCreditsTxtValue) {
        this.rootView = rootView;
        this.adpCreditsChkCredit = adpCreditsChkCredit;
        this.adpCreditsTxtDate = adpCreditsTxtDate;
        this.adpCreditsTxtValue = adpCreditsTxtValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCreditsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCreditsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for layout parameters; the attach below happens only when requested,
        // and then parent must be non-null.
        View root = inflater.inflate(R.layout.adapter_credits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCreditsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // The check box is looked up first, so if it is missing the error names it even when
            // the texts are missing too.
            id = R.id.adp_credits_chk_credit;
            AppCompatCheckBox adpCreditsChkCredit = ViewBindings.findChildViewById(rootView, id);
            if (adpCreditsChkCredit == null) {
                break missingId;
            }

            id = R.id.adp_credits_txt_date;
            TextView adpCreditsTxtDate = ViewBindings.findChildViewById(rootView, id);
            if (adpCreditsTxtDate == null) {
                break missingId;
            }

            id = R.id.adp_credits_txt_value;
            TextView adpCreditsTxtValue = ViewBindings.findChildViewById(rootView, id);
            if (adpCreditsTxtValue == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a root that is not a
            // ConstraintLayout fails here.
            return new AdapterCreditsBinding((ConstraintLayout) rootView, adpCreditsChkCredit,
                    adpCreditsTxtDate, adpCreditsTxtValue);
        }
        // getResourceName maps the saved id back to its full name, for example
        // br.com.lanlezo.checkout_movel:id/adp_credits_txt_value when only the value text is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

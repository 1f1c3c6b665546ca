/*
 * Binds the R.layout.adapter_tef_form layout and exposes a radio button and two text views on a
 * LinearLayout root. The inflate overloads inflate the layout and hand it to bind. bind finds all
 * three children by ID before constructing the binding, and throws naming the first ID it cannot
 * find.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class AdapterTefFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as AppCompatRadioButton, so a view of another type under this ID makes bind fail with
     * ClassCastException rather than with the missing-view error.
     */
    @NonNull
    public final AppCompatRadioButton adpTefFormRdo;

    @NonNull
    public final TextView adpTefFormTxtInstallments;

    @NonNull
    public final TextView adpTefFormTxtTax;

    private AdapterTefFormBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatRadioButton adpTefFormRdo,
            @NonNull TextView adpTefFormTxtInstallments, @NonNull TextView adpTefFormTxtTax) {
        this.rootView = rootView;
        this.adpTefFormRdo = adpTefFormRdo;
        this.adpTefFormTxtInstallments = adpTefFormTxtInstallments;
        this.adpTefFormTxtTax = adpTefFormTxtTax;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterTefFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterTefFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout parameters for it, while attaching is left
        // to the check below; a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.adapter_tef_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterTefFormBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The radio button is checked first, so a layout lacking every child reports
            // R.id.adp_tef_form_rdo.
            id = R.id.adp_tef_form_rdo;
            AppCompatRadioButton adpTefFormRdo = ViewBindings.findChildViewById(rootView, id);
            if (adpTefFormRdo == null) {
                break missingId;
            }

            id = R.id.adp_tef_form_txt_installments;
            TextView adpTefFormTxtInstallments = ViewBindings.findChildViewById(rootView, id);
            if (adpTefFormTxtInstallments == null) {
                break missingId;
            }

            id = R.id.adp_tef_form_txt_tax;
            TextView adpTefFormTxtTax = ViewBindings.findChildViewById(rootView, id);
            if (adpTefFormTxtTax == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all three lookups succeed.
            return new AdapterTefFormBinding((LinearLayout) rootView, adpTefFormRdo,
                    adpTefFormTxtInstallments, adpTefFormTxtTax);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

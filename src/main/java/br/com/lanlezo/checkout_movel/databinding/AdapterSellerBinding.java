/*
 * Binds the R.layout.adapter_seller layout and exposes its root container, image and name text as
 * fields. The inflate overloads delegate to bind. bind casts the root, looks up the image and the
 * name by ID, and throws naming the first ID it cannot find.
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

public final class AdapterSellerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a separate child: bind assigns the root view here, so this field and getRoot return the
     * same object.
     */
    @NonNull
    public final ConstraintLayout adpSellerContainer;

    @NonNull
    public final ImageView adpSellerImg;

    @NonNull
    public final TextView adpSellerTxtName;

    private AdapterSellerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout adpSellerContainer, @NonNull ImageView adpSellerImg,
            @NonNull TextView adpSellerTxtName) {
        this.rootView = rootView;
        this.adpSellerContainer = adpSellerContainer;
        this.adpSellerImg = adpSellerImg;
        this.adpSellerTxtName = adpSellerTxtName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSellerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSellerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to the parent after inflation, so parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.adapter_seller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSellerBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before a missing child could be reported.
            ConstraintLayout adpSellerContainer = (ConstraintLayout) rootView;

            id = R.id.adp_seller_img;
            ImageView adpSellerImg = ViewBindings.findChildViewById(rootView, id);
            if (adpSellerImg == null) {
                break missingId;
            }

            // Reached only when the image was found; if the name text is absent, id now holds
            // R.id.adp_seller_txt_name, and that name appears in the exception message.
            id = R.id.adp_seller_txt_name;
            TextView adpSellerTxtName = ViewBindings.findChildViewById(rootView, id);
            if (adpSellerTxtName == null) {
                break missingId;
            }

            return new AdapterSellerBinding((ConstraintLayout) rootView, adpSellerContainer,
                    adpSellerImg, adpSellerTxtName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

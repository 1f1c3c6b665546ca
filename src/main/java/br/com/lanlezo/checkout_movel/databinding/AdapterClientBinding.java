/*
 * Binds the adapter_client layout, one row with a container, an info image and two text views, to
 * typed fields. inflate builds the row and passes its root to bind. bind uses the root itself as
 * the container and then looks up the three children by id. It returns a binding only when all
 * three are present, and otherwise throws, naming the first missing id.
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

public final class AdapterClientBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the root for both arguments.
     */
    @NonNull
    public final ConstraintLayout adpClientContainer;

    @NonNull
    public final ImageView adpClientImgInfo;

    @NonNull
    public final TextView adpClientTxtCpf;

    @NonNull
    public final TextView adpClientTxtName;

    private AdapterClientBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout adpClientContainer, @NonNull ImageView adpClientImgInfo,
            @NonNull TextView adpClientTxtCpf, @NonNull TextView adpClientTxtName) {
        this.rootView = rootView;
        this.adpClientContainer = adpClientContainer;
        this.adpClientImgInfo = adpClientImgInfo;
        this.adpClientTxtCpf = adpClientTxtCpf;
        this.adpClientTxtName = adpClientTxtName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterClientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterClientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the row layout parameters from the
        // parent; when the caller passes true, parent must not be null or addView fails.
        View root = inflater.inflate(R.layout.adapter_client, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterClientBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // The container is the root, so no lookup is done; this cast runs first, and a root of
            // another type fails with a ClassCastException before any child is checked.
            ConstraintLayout adpClientContainer = (ConstraintLayout) rootView;

            // Lookups run image, CPF text, then name text, so that is the order in which missing
            // views are reported.
            id = R.id.adp_client_img_info;
            ImageView adpClientImgInfo = ViewBindings.findChildViewById(rootView, id);
            if (adpClientImgInfo == null) {
                break missingId;
            }

            id = R.id.adp_client_txt_cpf;
            TextView adpClientTxtCpf = ViewBindings.findChildViewById(rootView, id);
            if (adpClientTxtCpf == null) {
                break missingId;
            }

            id = R.id.adp_client_txt_name;
            TextView adpClientTxtName = ViewBindings.findChildViewById(rootView, id);
            if (adpClientTxtName == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as adpClientContainer.
            return new AdapterClientBinding((ConstraintLayout) rootView, adpClientContainer,
                    adpClientImgInfo, adpClientTxtCpf, adpClientTxtName);
        }
        // Reached only through a break, when id holds the first missing child, for example
        // R.id.adp_client_txt_name when the other two views exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

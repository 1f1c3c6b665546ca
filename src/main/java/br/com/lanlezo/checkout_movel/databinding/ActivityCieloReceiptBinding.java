/*
 * Gives typed access to the receipt screen's views. inflate creates the layout, and bind locates
 * five views by ID, wrapping the logged-user container in a ComponentLoggedUserBinding. A missing
 * view aborts bind with an exception naming its ID, so callers get either a fully populated
 * binding or none. getRoot returns the ConstraintLayout root for the caller to display.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class ActivityCieloReceiptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ComponentLoggedUserBinding cmpLoggedUserContainer;

    /**
     * bind only checks that this frame exists; nothing in this class adds children to it.
     */
    @NonNull
    public final FrameLayout flFragmentContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    private ActivityCieloReceiptBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnBack, @NonNull ComponentLoggedUserBinding cmpLoggedUserContainer,
            @NonNull FrameLayout flFragmentContainer, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.cmpLoggedUserContainer = cmpLoggedUserContainer;
        this.flFragmentContainer = flFragmentContainer;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCieloReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the result is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCieloReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; a non-null parent only shapes layout params, and
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_cielo_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCieloReceiptBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.cmp_logged_user_container;
            View cmpLoggedUserContainer = ViewBindings.findChildViewById(rootView, id);
            if (cmpLoggedUserContainer == null) {
                break missingId;
            }
            // The nested binding is created as soon as the container is found, before the fragment
            // container, toolbar and title are checked.
            final ComponentLoggedUserBinding bindingCmpLoggedUserContainer = ComponentLoggedUserBinding.bind(cmpLoggedUserContainer);
            id = R.id.fl_fragment_container;
            FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (flFragmentContainer == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Runs only when all five lookups succeed; the cast assumes the inflated root is a
            // ConstraintLayout.
            return new ActivityCieloReceiptBinding((ConstraintLayout) rootView, btnBack,
                    bindingCmpLoggedUserContainer, flFragmentContainer, toolbar, tvTitle);
        }
        // Resource name looks like br.com.lanlezo.checkout_movel:id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

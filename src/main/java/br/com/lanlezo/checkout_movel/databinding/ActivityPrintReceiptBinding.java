/*
 * Wraps the view tree of the print-receipt screen and exposes its back button, logged-user
 * component, fragment container, title text and toolbar as final fields. Both inflate methods end
 * in bind, which looks up every required child by id in a fixed order. It then either builds the
 * binding or throws, naming the first id it could not find. The fields are set once, so a binding
 * stays tied to the single tree it was built from.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class ActivityPrintReceiptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton buttonBackPrintReceipt;

    /**
     * Held as a nested binding rather than a raw view, so the inner views of the included
     * logged-user component are reached through it.
     */
    @NonNull
    public final ComponentLoggedUserBinding cmpLoggedUserContainerPrintReceipt;

    @NonNull
    public final FragmentContainerView fragmentContainerPrintReceipt;

    @NonNull
    public final TextView textViewTitlePrintReceipt;

    @NonNull
    public final Toolbar toolbarPrintReceipt;

    /**
     * Private, so every instance comes out of bind, which has already checked each argument
     * against the tree before it is stored here.
     */
    private ActivityPrintReceiptBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton buttonBackPrintReceipt,
            @NonNull ComponentLoggedUserBinding cmpLoggedUserContainerPrintReceipt,
            @NonNull FragmentContainerView fragmentContainerPrintReceipt,
            @NonNull TextView textViewTitlePrintReceipt, @NonNull Toolbar toolbarPrintReceipt) {
        this.rootView = rootView;
        this.buttonBackPrintReceipt = buttonBackPrintReceipt;
        this.cmpLoggedUserContainerPrintReceipt = cmpLoggedUserContainerPrintReceipt;
        this.fragmentContainerPrintReceipt = fragmentContainerPrintReceipt;
        this.textViewTitlePrintReceipt = textViewTitlePrintReceipt;
        this.toolbarPrintReceipt = toolbarPrintReceipt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrintReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is attached nowhere and gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrintReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches by hand below; a given parent still lets LayoutInflater build
        // the root's layout params. With attachToParent true the parent must be non-null, because
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_print_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrintReceiptBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block. Because id is assigned just before
        // each lookup, it still holds the first missing view's id at the throw below. For example,
        // with the toolbar absent, id equals R.id.toolbar_print_receipt and the message names that
        // resource.
        missingId: {
            id = R.id.button_back_print_receipt;
            ImageButton buttonBackPrintReceipt = ViewBindings.findChildViewById(rootView, id);
            if (buttonBackPrintReceipt == null) {
                break missingId;
            }

            id = R.id.cmp_logged_user_container_print_receipt;
            View cmpLoggedUserContainerPrintReceipt = ViewBindings.findChildViewById(rootView, id);
            if (cmpLoggedUserContainerPrintReceipt == null) {
                break missingId;
            }
            ComponentLoggedUserBinding binding_cmpLoggedUserContainerPrintReceipt = ComponentLoggedUserBinding.bind(cmpLoggedUserContainerPrintReceipt);

            id = R.id.fragment_container_print_receipt;
            FragmentContainerView fragmentContainerPrintReceipt = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerPrintReceipt == null) {
                break missingId;
            }

            id = R.id.text_view_title_print_receipt;
            TextView textViewTitlePrintReceipt = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitlePrintReceipt == null) {
                break missingId;
            }

            id = R.id.toolbar_print_receipt;
            Toolbar toolbarPrintReceipt = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPrintReceipt == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException instead of the missing-view message.
            return new ActivityPrintReceiptBinding((ConstraintLayout) rootView, buttonBackPrintReceipt,
                    binding_cmpLoggedUserContainerPrintReceipt, fragmentContainerPrintReceipt,
                    textViewTitlePrintReceipt, toolbarPrintReceipt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

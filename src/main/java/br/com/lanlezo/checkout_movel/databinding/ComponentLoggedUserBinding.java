/*
 * Binds the R.layout.component_logged_user layout: a ConstraintLayout root, reused as the
 * cmpLoggedUserContainer field, with four text views for a terminal value and label and a user
 * value and label. bind is called directly or by the inflate overloads. It casts the root, finds
 * the four text views by ID, and constructs the binding only when all exist; otherwise it throws
 * with the resource name of the first absent ID.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class ComponentLoggedUserBinding implements ViewBinding {
    /**
     * Returned by getRoot and identical to cmpLoggedUserContainer, since both come from the same
     * view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cmpLoggedUserContainer;

    @NonNull
    public final TextView cmpLoggedUserTxtTerminal;

    @NonNull
    public final TextView cmpLoggedUserTxtTerminalLabel;

    @NonNull
    public final TextView cmpLoggedUserTxtUser;

    @NonNull
    public final TextView cmpLoggedUserTxtUserLabel;

    /**
     * Private, so bind is the only way to obtain an instance, and all six references are set from
     * its cast and lookups.
     */
    private ComponentLoggedUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cmpLoggedUserContainer,
            @NonNull TextView cmpLoggedUserTxtTerminal,
            @NonNull TextView cmpLoggedUserTxtTerminalLabel, @NonNull TextView cmpLoggedUserTxtUser,
            @NonNull TextView cmpLoggedUserTxtUserLabel) {
        this.rootView = rootView;
        this.cmpLoggedUserContainer = cmpLoggedUserContainer;
        this.cmpLoggedUserTxtTerminal = cmpLoggedUserTxtTerminal;
        this.cmpLoggedUserTxtTerminalLabel = cmpLoggedUserTxtTerminalLabel;
        this.cmpLoggedUserTxtUser = cmpLoggedUserTxtUser;
        this.cmpLoggedUserTxtUserLabel = cmpLoggedUserTxtUserLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentLoggedUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentLoggedUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attachment is done by the explicit addView
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.component_logged_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentLoggedUserBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException before a missing text view can be reported.
            ConstraintLayout cmpLoggedUserContainer = (ConstraintLayout) rootView;

            // Each value view is looked up before its label, so if the terminal text and its label
            // are both absent the message names R.id.cmp_logged_user_txt_terminal.
            id = R.id.cmp_logged_user_txt_terminal;
            TextView cmpLoggedUserTxtTerminal = ViewBindings.findChildViewById(rootView, id);
            if (cmpLoggedUserTxtTerminal == null) {
                break missingId;
            }

            id = R.id.cmp_logged_user_txt_terminal_label;
            TextView cmpLoggedUserTxtTerminalLabel = ViewBindings.findChildViewById(rootView, id);
            if (cmpLoggedUserTxtTerminalLabel == null) {
                break missingId;
            }

            id = R.id.cmp_logged_user_txt_user;
            TextView cmpLoggedUserTxtUser = ViewBindings.findChildViewById(rootView, id);
            if (cmpLoggedUserTxtUser == null) {
                break missingId;
            }

            id = R.id.cmp_logged_user_txt_user_label;
            TextView cmpLoggedUserTxtUserLabel = ViewBindings.findChildViewById(rootView, id);
            if (cmpLoggedUserTxtUserLabel == null) {
                break missingId;
            }

            return new ComponentLoggedUserBinding((ConstraintLayout) rootView,
                    cmpLoggedUserContainer, cmpLoggedUserTxtTerminal, cmpLoggedUserTxtTerminalLabel,
                    cmpLoggedUserTxtUser, cmpLoggedUserTxtUserLabel);
        }
        // Reached only by a break; id then holds the ID of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_today_sales layout to typed fields for a sales list, a swipe-to-refresh
 * container, a toolbar, a back image, an empty-state text and an included logged-user component.
 * inflate builds the tree from the layout and passes its root to bind. bind finds each child in a
 * fixed order and binds the included view through its own binding class. It builds the instance
 * only if every child is found, and otherwise throws, naming the first id it could not find.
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

/**
 * Created only by bind through the private constructor; all fields are final and non-null once
 * built.
 */
public final class ActivityTodaySalesBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An included layout held as its own binding, reached through this field rather than as a
     * plain view.
     */
    @NonNull
    public final ComponentLoggedUserBinding clLoggedUser;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvSales;

    /**
     * Found by id like the others, so the layout must contain it even though it may also be an
     * ancestor of the sales list.
     */
    @NonNull
    public final SwipeRefreshLayout srlSales;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Parameter order matches both the fields and the argument order in bind; several have
     * distinct types, but any future fields of the same type would need care to keep in step.
     */
    private ActivityTodaySalesBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ComponentLoggedUserBinding clLoggedUser,
        @NonNull ImageView ivBack,
        @NonNull RecyclerView rvSales,
        @NonNull SwipeRefreshLayout srlSales,
        @NonNull Toolbar toolbar, 
        @NonNull TextView tvEmpty
    ) {
        this.rootView = rootView;
        this.clLoggedUser = clLoggedUser;
        this.ivBack = ivBack;
        this.rvSales = rvSales;
        this.srlSales = srlSales;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTodaySalesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is left detached and takes no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTodaySalesBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates against parent without attaching, so layout parameters come from parent;
        // attaching is left to the check below. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_today_sales, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityTodaySalesBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Unlike the other bindings, these ids carry no layout prefix, so the names alone do
            // not tie them to this layout.
            id = R.id.cl_logged_user;
            View clLoggedUser = ViewBindings.findChildViewById(rootView, id);

            if (clLoggedUser == null) {
                break missingId;
            }

            // Bound right away, before the remaining ids are looked up.
            ComponentLoggedUserBinding binding_clLoggedUser =
                    ComponentLoggedUserBinding.bind(clLoggedUser);

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);

            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_sales;
            RecyclerView rvSales = ViewBindings.findChildViewById(rootView, id);

            if (rvSales == null) {
                break missingId;
            }

            // The refresh container is checked after the list, so if both are missing the error
            // names the list.
            id = R.id.srl_sales;
            SwipeRefreshLayout srlSales = ViewBindings.findChildViewById(rootView, id);

            if (srlSales == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);

            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);

            if (tvEmpty == null) {
                break missingId;
            }

            // Casting the root is the last step; a root that is not a ConstraintLayout fails here
            // with a ClassCastException after all lookups pass.
            return new ActivityTodaySalesBinding((ConstraintLayout) rootView,
                binding_clLoggedUser,
                ivBack,
                rvSales,
                srlSales,
                toolbar,
                tvEmpty
            );
        }
        // For example, a missing toolbar leaves id at R.id.toolbar, and the message ends in
        // br.com.lanlezo.checkout_movel:id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the payment screen layout to typed fields; its RelativeLayout root holds spinners, text
 * views, images and a button. The inflate overloads build the tree and pass its root to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only after every
 * lookup succeeds. The first absent view stops the lookups and raises a NullPointerException
 * naming its id. activityMain and the private root both refer to the root view itself.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class ActivityPaymentBinding implements ViewBinding {

    /**
     * Same object as activityMain; this field backs getRoot.
     */
    @NonNull private final RelativeLayout rootView;

    /**
     * Not looked up by id: bind sets it to the root view itself, so it is never a separate child.
     */
    @NonNull public final RelativeLayout activityMain;

    @NonNull public final RelativeLayout addItemRow;

    @NonNull public final ImageView buttonBackPaymentLio;

    @NonNull public final LinearLayout contentInstallments;

    @NonNull public final LinearLayout contentPrimary;

    @NonNull public final LinearLayout contentSecondary;

    @NonNull public final ImageView imageView;

    /**
     * installments and primary are spinners, which show no entries until an adapter is set on
     * them.
     */
    @NonNull public final Spinner installments;

    @NonNull public final TextView itemPrice;

    @NonNull public final Button paymentButtonLio;

    @NonNull public final Spinner primary;

    @NonNull public final TextView textView;

    @NonNull public final TextView textView2;

    @NonNull public final TextView textView3;

    @NonNull public final TextView textViewBandeira;

    @NonNull public final TextView textViewNsu;

    /**
     * Private so only bind creates instances, after confirming every view exists.
     */
    private ActivityPaymentBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout activityMain, @NonNull RelativeLayout addItemRow,
        @NonNull ImageView buttonBackPaymentLio, @NonNull LinearLayout contentInstallments,
        @NonNull LinearLayout contentPrimary, @NonNull LinearLayout contentSecondary,
        @NonNull ImageView imageView, @NonNull Spinner installments, @NonNull TextView itemPrice,
        @NonNull Button paymentButtonLio, @NonNull Spinner primary, @NonNull TextView textView,
        @NonNull TextView textView2, @NonNull TextView textView3,
        @NonNull TextView textViewBandeira, @NonNull TextView textViewNsu) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.addItemRow = addItemRow;
        this.buttonBackPaymentLio = buttonBackPaymentLio;
        this.contentInstallments = contentInstallments;
        this.contentPrimary = contentPrimary;
        this.contentSecondary = contentSecondary;
        this.imageView = imageView;
        this.installments = installments;
        this.itemPrice = itemPrice;
        this.paymentButtonLio = paymentButtonLio;
        this.primary = primary;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textViewBandeira = textViewBandeira;
        this.textViewNsu = textViewNsu;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attachment, when requested, is done by addView below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labeled block: a break leaves it with id set to the view that was not found, and only
        // the failure path runs after it.
        missingId: {
            // The cast happens before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before any missing-view check.
            RelativeLayout activityMain = (RelativeLayout) rootView;

            id = R.id.add_item_row;
            RelativeLayout addItemRow = ViewBindings.findChildViewById(rootView, id);
            if (addItemRow == null) {
                break missingId;
            }

            id = R.id.button_back_payment_lio;
            ImageView buttonBackPaymentLio = ViewBindings.findChildViewById(rootView, id);
            if (buttonBackPaymentLio == null) {
                break missingId;
            }

            id = R.id.content_installments;
            LinearLayout contentInstallments = ViewBindings.findChildViewById(rootView, id);
            if (contentInstallments == null) {
                break missingId;
            }

            id = R.id.content_primary;
            LinearLayout contentPrimary = ViewBindings.findChildViewById(rootView, id);
            if (contentPrimary == null) {
                break missingId;
            }

            id = R.id.content_secondary;
            LinearLayout contentSecondary = ViewBindings.findChildViewById(rootView, id);
            if (contentSecondary == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.installments;
            Spinner installments = ViewBindings.findChildViewById(rootView, id);
            if (installments == null) {
                break missingId;
            }

            id = R.id.item_price;
            TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            id = R.id.payment_button_lio;
            Button paymentButtonLio = ViewBindings.findChildViewById(rootView, id);
            if (paymentButtonLio == null) {
                break missingId;
            }

            id = R.id.primary;
            Spinner primary = ViewBindings.findChildViewById(rootView, id);
            if (primary == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textViewBandeira;
            TextView textViewBandeira = ViewBindings.findChildViewById(rootView, id);
            if (textViewBandeira == null) {
                break missingId;
            }

            // Final lookup; getting past it means all fifteen child views were found.
            id = R.id.textViewNsu;
            TextView textViewNsu = ViewBindings.findChildViewById(rootView, id);
            if (textViewNsu == null) {
                break missingId;
            }

            // rootView is cast again for the root field; it is the same object as activityMain, so
            // both fields point at one view.
            return new ActivityPaymentBinding((RelativeLayout) rootView, activityMain, addItemRow,
                    buttonBackPaymentLio, contentInstallments, contentPrimary, contentSecondary,
                    imageView, installments, itemPrice, paymentButtonLio, primary, textView,
                    textView2, textView3, textViewBandeira, textViewNsu);
        }
        // Turns the failing numeric id into its full resource name so the message is readable, for
        // example ending in id/item_price when that TextView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

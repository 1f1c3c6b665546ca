/*
 * Binds the R.layout.adapter_today_sale layout, whose root is a SwipeLayout from the
 * com.daimajia.swipe library. Inside it are a ConstraintLayout, a LinearLayout, two Barrier views,
 * a plain View and twelve TextViews. bind, reached directly or via the inflate overloads, looks up
 * these seventeen children by ID in the order of the fields and builds the binding only if all are
 * found. The root is not looked up but reused as the slTodaySales field. The first absent ID stops
 * bind with an exception naming it.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

import com.daimajia.swipe.SwipeLayout;

public final class AdapterTodaySaleBinding implements ViewBinding {
    /**
     * The SwipeLayout root returned by getRoot; slTodaySales below refers to the same object.
     */
    @NonNull
    private final SwipeLayout rootView;

    /**
     * Barrier is a ConstraintLayout helper view, yet bind requires it like any other child, so a
     * layout without R.id.brr_number cannot be bound.
     */
    @NonNull
    public final Barrier brrNumber;

    @NonNull
    public final Barrier brrSerial;

    @NonNull
    public final ConstraintLayout clSales;

    @NonNull
    public final LinearLayout llBottomView;

    /**
     * Not found by ID: bind stores the cast root here, so it is identical to getRoot's result.
     */
    @NonNull
    public final SwipeLayout slTodaySales;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLabelNumber;

    @NonNull
    public final TextView tvLabelReceiver;

    @NonNull
    public final TextView tvLabelSerial;

    @NonNull
    public final TextView tvLabelStatus;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvPrint;

    @NonNull
    public final TextView tvReceiver;

    @NonNull
    public final TextView tvSerial;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvValue;

    /**
     * Typed as plain View, so any view class under R.id.vw_divider satisfies the lookup.
     */
    @NonNull
    public final View vwDivider;

    /**
     * Private: bind is the only caller, so every instance has passed all seventeen lookups.
     */
    private AdapterTodaySaleBinding(@NonNull SwipeLayout rootView, @NonNull Barrier brrNumber,
            @NonNull Barrier brrSerial, @NonNull ConstraintLayout clSales,
            @NonNull LinearLayout llBottomView, @NonNull SwipeLayout slTodaySales,
            @NonNull TextView tvCancel, @NonNull TextView tvDate, @NonNull TextView tvLabelNumber,
            @NonNull TextView tvLabelReceiver, @NonNull TextView tvLabelSerial,
            @NonNull TextView tvLabelStatus, @NonNull TextView tvNumber, @NonNull TextView tvPrint,
            @NonNull TextView tvReceiver, @NonNull TextView tvSerial, @NonNull TextView tvStatus,
            @NonNull TextView tvValue, @NonNull View vwDivider) {
        this.rootView = rootView;
        this.brrNumber = brrNumber;
        this.brrSerial = brrSerial;
        this.clSales = clSales;
        this.llBottomView = llBottomView;
        this.slTodaySales = slTodaySales;
        this.tvCancel = tvCancel;
        this.tvDate = tvDate;
        this.tvLabelNumber = tvLabelNumber;
        this.tvLabelReceiver = tvLabelReceiver;
        this.tvLabelSerial = tvLabelSerial;
        this.tvLabelStatus = tvLabelStatus;
        this.tvNumber = tvNumber;
        this.tvPrint = tvPrint;
        this.tvReceiver = tvReceiver;
        this.tvSerial = tvSerial;
        this.tvStatus = tvStatus;
        this.tvValue = tvValue;
        this.vwDivider = vwDivider;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterTodaySaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterTodaySaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is handled by the addView below rather than by the inflater. The parent
        // therefore only supplies layout parameters unless attachToParent is true, in which case
        // it must be non-null.
        View root = inflater.inflate(R.layout.adapter_today_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterTodaySaleBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // With seventeen lookups, id is what ties a failure to its cause. If tv_print and tv_value
        // were both absent, the checks stop at R.id.tv_print, the earlier one, and only that name
        // is reported.
        missingId: {
            id = R.id.brr_number;
            Barrier brrNumber = ViewBindings.findChildViewById(rootView, id);
            if (brrNumber == null) {
                break missingId;
            }

            id = R.id.brr_serial;
            Barrier brrSerial = ViewBindings.findChildViewById(rootView, id);
            if (brrSerial == null) {
                break missingId;
            }

            id = R.id.cl_sales;
            ConstraintLayout clSales = ViewBindings.findChildViewById(rootView, id);
            if (clSales == null) {
                break missingId;
            }

            id = R.id.ll_bottom_view;
            LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
            if (llBottomView == null) {
                break missingId;
            }

            // The root is cast here, between lookups. id still holds R.id.ll_bottom_view, but id
            // is only read after a later lookup fails, and that lookup overwrites it first. A root
            // that is not a SwipeLayout throws ClassCastException here after the first four
            // children were found.
            SwipeLayout slTodaySales = (SwipeLayout) rootView;

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_label_number;
            TextView tvLabelNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelNumber == null) {
                break missingId;
            }

            id = R.id.tv_label_receiver;
            TextView tvLabelReceiver = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelReceiver == null) {
                break missingId;
            }

            id = R.id.tv_label_serial;
            TextView tvLabelSerial = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelSerial == null) {
                break missingId;
            }

            id = R.id.tv_label_status;
            TextView tvLabelStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelStatus == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_print;
            TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
            if (tvPrint == null) {
                break missingId;
            }

            id = R.id.tv_receiver;
            TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiver == null) {
                break missingId;
            }

            id = R.id.tv_serial;
            TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
            if (tvSerial == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The divider is the last check, so reaching the constructor means all seventeen
            // children exist.
            id = R.id.vw_divider;
            View vwDivider = ViewBindings.findChildViewById(rootView, id);
            if (vwDivider == null) {
                break missingId;
            }

            // The root is passed twice: as rootView after a second cast, and as slTodaySales.
            return new AdapterTodaySaleBinding((SwipeLayout) rootView, brrNumber, brrSerial,
                    clSales, llBottomView, slTodaySales, tvCancel, tvDate, tvLabelNumber,
                    tvLabelReceiver, tvLabelSerial, tvLabelStatus, tvNumber, tvPrint, tvReceiver,
                    tvSerial, tvStatus, tvValue, vwDivider);
        }
        // getResourceName turns the stored numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

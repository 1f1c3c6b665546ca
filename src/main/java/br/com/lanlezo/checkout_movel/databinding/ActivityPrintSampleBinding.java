/*
 * Binds the print-sample layout, whose root is a LinearLayout holding five buttons. Inflating and
 * binding share one path: inflate builds the tree and hands it to bind. bind finds each button by
 * id and fails on the first one absent.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class ActivityPrintSampleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button printBarcode;

    @NonNull
    public final Button printImage;

    @NonNull
    public final Button printMultiColumns;

    @NonNull
    public final Button printQrcode;

    @NonNull
    public final Button printSimpleText;

    /**
     * Reached only from bind, after all five buttons were found, so none of these fields is ever
     * null.
     */
    private ActivityPrintSampleBinding(@NonNull LinearLayout rootView, @NonNull Button printBarcode,
            @NonNull Button printImage, @NonNull Button printMultiColumns,
            @NonNull Button printQrcode, @NonNull Button printSimpleText) {
        this.rootView = rootView;
        this.printBarcode = printBarcode;
        this.printImage = printImage;
        this.printMultiColumns = printMultiColumns;
        this.printQrcode = printQrcode;
        this.printSimpleText = printSimpleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrintSampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrintSampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached; when attachToParent is true it is added to the parent
        // afterwards, which throws if the parent is null.
        View root = inflater.inflate(R.layout.activity_print_sample, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrintSampleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and the first null stops the search. If both print_image and
        // print_qrcode were absent, only print_image would be reported, because id is left holding
        // it when the block is exited.
        missingId: {
            id = R.id.print_barcode;
            Button printBarcode = ViewBindings.findChildViewById(rootView, id);
            if (printBarcode == null) {
                break missingId;
            }

            id = R.id.print_image;
            Button printImage = ViewBindings.findChildViewById(rootView, id);
            if (printImage == null) {
                break missingId;
            }

            id = R.id.print_multi_columns;
            Button printMultiColumns = ViewBindings.findChildViewById(rootView, id);
            if (printMultiColumns == null) {
                break missingId;
            }

            id = R.id.print_qrcode;
            Button printQrcode = ViewBindings.findChildViewById(rootView, id);
            if (printQrcode == null) {
                break missingId;
            }

            id = R.id.print_simple_text;
            Button printSimpleText = ViewBindings.findChildViewById(rootView, id);
            if (printSimpleText == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; a different root type throws
            // ClassCastException here even when every button was found.
            return new ActivityPrintSampleBinding((LinearLayout) rootView, printBarcode, printImage,
                    printMultiColumns, printQrcode, printSimpleText);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception text
        // is readable instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the R.layout.adapter_sitef_menu_option layout, whose root is itself a single
 * AppCompatTextView, so the binding holds no child fields and getRoot returns that text view.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import br.com.lanlezo.checkout_movel.R;

public final class AdapterSitefMenuOptionBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    private AdapterSitefMenuOptionBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSitefMenuOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSitefMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_sitef_menu_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSitefMenuOptionBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is the only guard in this binding
        // against a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails with ClassCastException, since the whole layout must be
        // one text view.
        return new AdapterSitefMenuOptionBinding((AppCompatTextView) rootView);
    }
}

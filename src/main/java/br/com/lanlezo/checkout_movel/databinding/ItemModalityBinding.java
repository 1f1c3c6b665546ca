/*
 * Wraps the item_modality layout, whose root is itself a TextView, so the binding exposes only
 * getRoot and does no id lookup.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.lanlezo.checkout_movel.R;

public final class ItemModalityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemModalityBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the TextView root itself, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.item_modality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModalityBinding bind(@NonNull View rootView) {
    // Without child lookups, nothing else would dereference rootView, so a null root fails here
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; the text is set through getRoot(),
    // the only view held.
    return new ItemModalityBinding((TextView) rootView);
  }
}

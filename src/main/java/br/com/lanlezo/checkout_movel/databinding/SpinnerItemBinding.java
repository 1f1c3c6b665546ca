/*
 * Wraps the spinner_item layout, whose root is a single TextView. The binding exposes that view
 * twice, as getRoot and as spnItem. inflate loads the layout, attaches it if asked, and passes the
 * root to bind, which does no child lookup.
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

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, exposed under its own field name.
   */
  @NonNull
  public final TextView spnItem;

  private SpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView spnItem) {
    this.rootView = rootView;
    this.spnItem = spnItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the TextView root itself, which bind casts.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // This check is the only null guard, since no child lookup touches rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // spnItem names the root view itself, so it is obtained by a cast rather than a search; a root
    // that is not a TextView throws ClassCastException here.
    TextView spnItem = (TextView) rootView;

    return new SpinnerItemBinding((TextView) rootView, spnItem);
  }
}

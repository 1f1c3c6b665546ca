/*
 * Wraps a layout whose root view is itself a single TextView, so the root and spnItemSelected
 * always refer to the same view. Both inflate overloads lead into bind, which can also be used on
 * a view that is already inflated.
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

public final class SpinnerItemSelectedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spnItemSelected;

  private SpinnerItemSelectedBinding(@NonNull TextView rootView,
      @NonNull TextView spnItemSelected) {
    this.rootView = rootView;
    this.spnItemSelected = spnItemSelected;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. A true attachToParent is handled by the addView
    // call below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.spinner_item_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemSelectedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a TextView.
    TextView spnItemSelected = (TextView) rootView;

    return new SpinnerItemSelectedBinding((TextView) rootView, spnItemSelected);
  }
}

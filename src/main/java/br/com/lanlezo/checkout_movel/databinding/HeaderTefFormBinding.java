/*
 * Wraps the header_tef_form layout, whose root is a LinearLayout and which has no child views
 * looked up by id, so the binding holds only that root. inflate loads the layout, attaches it on
 * request and returns bind's result.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.lanlezo.checkout_movel.R;

public final class HeaderTefFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderTefFormBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTefFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTefFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; the parent, when present, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.header_tef_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTefFormBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView, so this check is what makes a null root fail at once,
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new HeaderTefFormBinding((LinearLayout) rootView);
  }
}

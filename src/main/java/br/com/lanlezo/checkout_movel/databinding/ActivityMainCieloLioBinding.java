/*
 * Wraps the root of its layout in a binding with no child references. inflate creates the tree,
 * attaches it only on request, and passes it to bind, which checks the root for null and casts it.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.lanlezo.checkout_movel.R;

public final class ActivityMainCieloLioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMainCieloLioBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainCieloLioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must place getRoot in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCieloLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_cielo_lio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCieloLioBinding bind(@NonNull View rootView) {
    // Needed because bind has no child lookups that would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's root is some other view type.
    return new ActivityMainCieloLioBinding((ConstraintLayout) rootView);
  }
}

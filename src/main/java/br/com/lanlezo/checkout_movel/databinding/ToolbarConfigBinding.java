/*
 * Binds a layout whose root is a bare Toolbar with no children looked up, so tlbConfig and getRoot
 * return the same object. The inflate overloads build the view and pass it to bind, which only
 * null-checks it and casts it.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import br.com.lanlezo.checkout_movel.R;

public final class ToolbarConfigBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar tlbConfig;

  private ToolbarConfigBinding(@NonNull Toolbar rootView, @NonNull Toolbar tlbConfig) {
    this.rootView = rootView;
    this.tlbConfig = tlbConfig;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true it is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.toolbar_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarConfigBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    Toolbar tlbConfig = (Toolbar) rootView;

    return new ToolbarConfigBinding((Toolbar) rootView, tlbConfig);
  }
}

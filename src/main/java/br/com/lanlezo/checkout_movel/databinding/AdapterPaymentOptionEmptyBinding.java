/*
 * Gives typed access to adapter_payment_option_empty, whose only bound view is its
 * ConstraintLayout root. That root is exposed both through getRoot and through
 * actCloseSaleEmptyInstallments. With no children to look up, bind never searches and fails only
 * on a null root or one of the wrong type.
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

public final class AdapterPaymentOptionEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, filled by casting the root in bind rather than by any id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout actCloseSaleEmptyInstallments;

  private AdapterPaymentOptionEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actCloseSaleEmptyInstallments) {
    this.rootView = rootView;
    this.actCloseSaleEmptyInstallments = actCloseSaleEmptyInstallments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaymentOptionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaymentOptionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_payment_option_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaymentOptionEmptyBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, and casting null succeeds. Without this
    // check, a null argument would yield a binding whose root and field are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    ConstraintLayout actCloseSaleEmptyInstallments = (ConstraintLayout) rootView;

    return new AdapterPaymentOptionEmptyBinding((ConstraintLayout) rootView,
        actCloseSaleEmptyInstallments);
  }
}

/*
 * Gives typed access to the two buttons, the guideline and the item list of the
 * fragment_cielo_sitef_exchange_coupon layout, whose root is expected to be a ConstraintLayout.
 * Either inflate overload builds the tree and passes its root to bind. bind resolves the four ids
 * in order and either returns a binding with all of them set or throws.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

public final class FragmentCieloSitefExchangeCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton cbCancel;

  @NonNull
  public final CustomButton cbPrint;

  @NonNull
  public final Guideline guideline;

  /**
   * Only the view is bound; bind sets no adapter or layout manager, so the caller must supply them
   * before items appear.
   */
  @NonNull
  public final RecyclerView rvItems;

  private FragmentCieloSitefExchangeCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton cbCancel, @NonNull CustomButton cbPrint, @NonNull Guideline guideline,
      @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.cbCancel = cbCancel;
    this.cbPrint = cbPrint;
    this.guideline = guideline;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCieloSitefExchangeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCieloSitefExchangeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs; the parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.fragment_cielo_sitef_exchange_coupon, parent, false);
    // With a true flag and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCieloSitefExchangeCouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    // Lookups run cb_cancel, cb_print, guideline, rv_items. The exception names only the first id
    // that is absent, so a layout lacking both buttons reports cb_cancel.
    missingId: {
      id = R.id.cb_cancel;
      CustomButton cbCancel = ViewBindings.findChildViewById(rootView, id);
      if (cbCancel == null) {
        break missingId;
      }

      id = R.id.cb_print;
      CustomButton cbPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbPrint == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a ConstraintLayout passes every
      // lookup and then throws ClassCastException here.
      return new FragmentCieloSitefExchangeCouponBinding((ConstraintLayout) rootView, cbCancel,
          cbPrint, guideline, rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

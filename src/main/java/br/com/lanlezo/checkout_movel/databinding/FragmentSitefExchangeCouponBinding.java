/*
 * Ties the exchange-coupon layout to typed fields: inflate builds the view tree and passes it to
 * bind, which finds the cancel and print buttons, the guideline and the item list and stores them
 * with the root in one immutable holder. The layout must keep all four ids, or bind throws.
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

public final class FragmentSitefExchangeCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton cbCancel;

  @NonNull
  public final CustomButton cbPrint;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView rvItems;

  private FragmentSitefExchangeCouponBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSitefExchangeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitefExchangeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout parameters. The view is
    // added by hand only when attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sitef_exchange_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitefExchangeCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      // Reached only when every lookup found its view. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentSitefExchangeCouponBinding((ConstraintLayout) rootView, cbCancel, cbPrint,
          guideline, rvItems);
    }
    // Only the first missing view is named, in lookup order. If cb_print and rv_items are both
    // absent, id still holds R.id.cb_print at the break, and getResourceName turns it into a
    // package:id/cb_print string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

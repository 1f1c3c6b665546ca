/*
 * Gives typed access to the cancel and print buttons, the guideline and the item list of the
 * fragment_pag_seguro_exchange_coupon layout. Either inflate overload builds that layout and
 * passes its root to bind. bind looks up the four ids in order and returns a fully populated
 * binding, or throws for the first id it cannot resolve.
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

public final class FragmentPagSeguroExchangeCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton cbCancel;

  @NonNull
  public final CustomButton cbPrint;

  @NonNull
  public final Guideline guideline;

  /**
   * Bound as a plain view; adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView rvItems;

  private FragmentPagSeguroExchangeCouponBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentPagSeguroExchangeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagSeguroExchangeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created detached, so the view handed to bind is the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_pag_seguro_exchange_coupon, parent, false);
    // Requires a non-null parent when true; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagSeguroExchangeCouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    // Order is cb_cancel, cb_print, guideline, rv_items. If only rv_items is missing, the three
    // earlier lookups succeed and the message names rv_items.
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

      // Casting the root assumes the layout's root element is a ConstraintLayout; any other root
      // type throws ClassCastException after all lookups pass.
      return new FragmentPagSeguroExchangeCouponBinding((ConstraintLayout) rootView, cbCancel,
          cbPrint, guideline, rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

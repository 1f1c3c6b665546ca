/*
 * Gives typed access to the five child views of the adapter_exchange_coupon layout, so callers
 * need no lookups of their own. A caller can inflate the layout with either inflate method, and
 * both of them end in bind, or it can pass a view it already inflated straight to bind. bind looks
 * up each child by id in a fixed order. It builds an instance only when all five are found, and
 * otherwise throws an exception naming the first id it could not find. All fields are final and
 * set once in the private constructor.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class AdapterExchangeCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQtt;

  private AdapterExchangeCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibAdd, @NonNull ImageButton ibRemove, @NonNull TextView tvBarcode,
      @NonNull TextView tvName, @NonNull TextView tvQtt) {
    this.rootView = rootView;
    this.ibAdd = ibAdd;
    this.ibRemove = ibRemove;
    this.tvBarcode = tvBarcode;
    this.tvName = tvName;
    this.tvQtt = tvQtt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExchangeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the layout's own layout_ attributes get no parent to turn
    // them into layout params, and the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExchangeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, even when attaching, lets the parent build layout params
    // from the XML while the layout root itself is returned; the addView below is what actually
    // attaches it.
    View root = inflater.inflate(R.layout.adapter_exchange_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExchangeCouponBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if ib_add is found but ib_remove is not, the message names ib_remove and the three
    // text views are never searched for.
    missingId: {
      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.ib_remove;
      ImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibRemove == null) {
        break missingId;
      }

      id = R.id.tv_barcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qtt;
      TextView tvQtt = ViewBindings.findChildViewById(rootView, id);
      if (tvQtt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AdapterExchangeCouponBinding((ConstraintLayout) rootView, ibAdd, ibRemove,
          tvBarcode, tvName, tvQtt);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in id/
    // followed by the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

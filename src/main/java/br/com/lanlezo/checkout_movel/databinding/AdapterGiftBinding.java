/*
 * Gives typed access to the adapter_gift layout, whose root is a LinearLayout, through one final
 * field per view: two image buttons, seven text views, and the root a second time. Both inflate
 * methods only create the view and then delegate to bind. bind checks the ids in a fixed order and
 * stops at the first one it cannot find, throwing an exception with that id's resource name, so
 * only a complete set of views produces an instance. adpProductLnrContainer is never looked up by
 * id. It is the root cast to LinearLayout, so it and getRoot return the same object.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class AdapterGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind fills it by casting the root, not by searching for
   * an id.
   */
  @NonNull
  public final LinearLayout adpProductLnrContainer;

  @NonNull
  public final ImageButton btnMinus;

  @NonNull
  public final ImageButton btnPlus;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvQtt;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvReferenceLabel;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockLabel;

  private AdapterGiftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adpProductLnrContainer, @NonNull ImageButton btnMinus,
      @NonNull ImageButton btnPlus, @NonNull TextView tvBarcode, @NonNull TextView tvDescription,
      @NonNull TextView tvQtt, @NonNull TextView tvReference, @NonNull TextView tvReferenceLabel,
      @NonNull TextView tvStock, @NonNull TextView tvStockLabel) {
    this.rootView = rootView;
    this.adpProductLnrContainer = adpProductLnrContainer;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.tvBarcode = tvBarcode;
    this.tvDescription = tvDescription;
    this.tvQtt = tvQtt;
    this.tvReference = tvReference;
    this.tvReferenceLabel = tvReferenceLabel;
    this.tvStock = tvStock;
    this.tvStockLabel = tvStockLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent-derived layout params
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the parent only supplies layout params and the call
    // returns the layout root; attaching is left to the addView that follows.
    View root = inflater.inflate(R.layout.adapter_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used as this field without any search and is cast before any lookup, so a root
      // that is not a LinearLayout throws ClassCastException before any child is checked.
      LinearLayout adpProductLnrContainer = (LinearLayout) rootView;

      // id always holds the lookup in progress, so a break reports exactly that view. For example,
      // if btn_minus is present but btn_plus is absent, the message names btn_plus and none of the
      // text views are searched for.
      id = R.id.btn_minus;
      ImageButton btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.tv_barcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_qtt;
      TextView tvQtt = ViewBindings.findChildViewById(rootView, id);
      if (tvQtt == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tv_reference_label;
      TextView tvReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceLabel == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all nine children were found.
      id = R.id.tv_stock_label;
      TextView tvStockLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStockLabel == null) {
        break missingId;
      }

      // The root is cast twice, once as rootView and once as the container field, and both refer
      // to the same view.
      return new AdapterGiftBinding((LinearLayout) rootView, adpProductLnrContainer, btnMinus,
          btnPlus, tvBarcode, tvDescription, tvQtt, tvReference, tvReferenceLabel, tvStock,
          tvStockLabel);
    }
    // Only the first missing id is reported, because a break skips every later lookup; a layout
    // missing several views shows them one at a time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the adapter_product layout, a LinearLayout root with seven TextViews below it, into one
 * binding object. inflate creates the views and bind fills the fields. bind throws a
 * NullPointerException naming the first id it cannot find. adpProductLnrContainer is the root
 * itself, so that field and getRoot return one object.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class AdapterProductBinding implements ViewBinding {
  /**
   * Same object as adpProductLnrContainer; both are the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adpProductLnrContainer;

  @NonNull
  public final TextView adpProductTxtBarCode;

  @NonNull
  public final TextView adpProductTxtDesc;

  @NonNull
  public final TextView adpProductTxtSize;

  @NonNull
  public final TextView adpProductTxtSizeLabel;

  @NonNull
  public final TextView adpProductTxtStock;

  @NonNull
  public final TextView adpProductTxtStockLabel;

  @NonNull
  public final TextView adpProductTxtValue;

  private AdapterProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adpProductLnrContainer, @NonNull TextView adpProductTxtBarCode,
      @NonNull TextView adpProductTxtDesc, @NonNull TextView adpProductTxtSize,
      @NonNull TextView adpProductTxtSizeLabel, @NonNull TextView adpProductTxtStock,
      @NonNull TextView adpProductTxtStockLabel, @NonNull TextView adpProductTxtValue) {
    this.rootView = rootView;
    this.adpProductLnrContainer = adpProductLnrContainer;
    this.adpProductTxtBarCode = adpProductTxtBarCode;
    this.adpProductTxtDesc = adpProductTxtDesc;
    this.adpProductTxtSize = adpProductTxtSize;
    this.adpProductTxtSizeLabel = adpProductTxtSizeLabel;
    this.adpProductTxtStock = adpProductTxtStock;
    this.adpProductTxtStockLabel = adpProductTxtStockLabel;
    this.adpProductTxtValue = adpProductTxtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params while attaching is deferred, so inflate returns the
    // new root; a true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProductBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the failure message names the view that was missing.
    int id;
    missingId: {
      // The container field is the root itself, cast rather than looked up because
      // findChildViewById skips the root. This cast runs before any lookup, so a root that is not
      // a LinearLayout throws ClassCastException before any missing id can be reported.
      LinearLayout adpProductLnrContainer = (LinearLayout) rootView;

      // findChildViewById returns null when no descendant carries the id; the first null ends the
      // block and skips the constructor.
      id = R.id.adp_product_txt_bar_code;
      TextView adpProductTxtBarCode = ViewBindings.findChildViewById(rootView, id);
      if (adpProductTxtBarCode == null) {
        break missingId;
      }

      id = R.id.adp_product_txt_desc;
      TextView adpProductTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (adpProductTxtDesc == null) {
        break missingId;
      }

      id = R.id.adp_product_txt_size;
      TextView adpProductTxtSize = ViewBindings.findChildViewById(rootView, id);
      if (adpProductTxtSize == null) {
        break missingId;
      }

      id = R.id.adp_product_txt_size_label;
      TextView adpProductTxtSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (adpProductTxtSizeLabel == null) {
        break missingId;
      }

      id = R.id.adp_product_txt_stock;
      TextView adpProductTxtStock = ViewBindings.findChildViewById(rootView, id);
      if (adpProductTxtStock == null) {
        break missingId;
      }

      id = R.id.adp_product_txt_stock_label;
      TextView adpProductTxtStockLabel = ViewBindings.findChildViewById(rootView, id);
      if (adpProductTxtStockLabel == null) {
        break missingId;
      }

      id = R.id.adp_product_txt_value;
      TextView adpProductTxtValue = ViewBindings.findChildViewById(rootView, id);
      if (adpProductTxtValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view, so every field of the new binding is
      // non-null.
      return new AdapterProductBinding((LinearLayout) rootView, adpProductLnrContainer,
          adpProductTxtBarCode, adpProductTxtDesc, adpProductTxtSize, adpProductTxtSizeLabel,
          adpProductTxtStock, adpProductTxtStockLabel, adpProductTxtValue);
    }
    // The id is turned into a name of the form package:id/name; for example, a missing stock label
    // gives a message ending in id/adp_product_txt_stock_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to a toolbar layout: the Toolbar root plus a logo ImageView and a title
 * TextView found beneath it by id. The inflate overloads build the layout and hand it to bind.
 * bind checks each child in turn and fails with the resource name of the first one that is absent,
 * so callers get either a complete binding or an exception.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class ToolbarAddProductBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar tlbAddProduct;

  @NonNull
  public final ImageView tlbAddProductImgLogo;

  @NonNull
  public final TextView tlbAddProductTxtTitle;

  private ToolbarAddProductBinding(@NonNull Toolbar rootView, @NonNull Toolbar tlbAddProduct,
      @NonNull ImageView tlbAddProductImgLogo, @NonNull TextView tlbAddProductTxtTitle) {
    this.rootView = rootView;
    this.tlbAddProduct = tlbAddProduct;
    this.tlbAddProductImgLogo = tlbAddProductImgLogo;
    this.tlbAddProductTxtTitle = tlbAddProductTxtTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. attachToParent is honoured by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAddProductBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be named in the error
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the child that was
    // missing. Only a full set of children reaches the return inside it.
    missingId: {
      Toolbar tlbAddProduct = (Toolbar) rootView;

      id = R.id.tlb_add_product_img_logo;
      ImageView tlbAddProductImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (tlbAddProductImgLogo == null) {
        break missingId;
      }

      id = R.id.tlb_add_product_txt_title;
      TextView tlbAddProductTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlbAddProductTxtTitle == null) {
        break missingId;
      }

      return new ToolbarAddProductBinding((Toolbar) rootView, tlbAddProduct, tlbAddProductImgLogo,
          tlbAddProductTxtTitle);
    }
    // Turns the numeric id into its resource name, so the message says which view the layout
    // lacks. For example, a missing title reports the tlb_add_product_txt_title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

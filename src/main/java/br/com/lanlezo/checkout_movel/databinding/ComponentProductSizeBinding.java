/*
 * Wraps an inflated component_product_size layout, a ConstraintLayout root with a description
 * TextView and a quantity TextView, as typed fields. Both inflate overloads end in bind, which
 * looks up each child by id and builds the immutable holder, or throws naming the first id it
 * cannot find. Once built, the fields and getRoot refer to the same views for the life of the
 * object.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

/**
 * Classe para inflar component_product_size (ViewBinding)
 */
public final class ComponentProductSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cmpPrdSizeTxtDesc;

  @NonNull
  public final TextView cmpPrdSizeTxtQtt;

  private ComponentProductSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cmpPrdSizeTxtDesc, @NonNull TextView cmpPrdSizeTxtQtt) {
    this.rootView = rootView;
    this.cmpPrdSizeTxtDesc = cmpPrdSizeTxtDesc;
    this.cmpPrdSizeTxtQtt = cmpPrdSizeTxtQtt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProductSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have nothing to be resolved against, so
    // the caller must give it layout params when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProductSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout root rather than the parent; the
    // parent only supplies layout params. When attachToParent is true the parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.component_product_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProductSizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.cmp_prd_size_txt_desc;
      TextView cmpPrdSizeTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (cmpPrdSizeTxtDesc == null) {
        break missingId;
      }

      id = R.id.cmp_prd_size_txt_qtt;
      TextView cmpPrdSizeTxtQtt = ViewBindings.findChildViewById(rootView, id);
      if (cmpPrdSizeTxtQtt == null) {
        break missingId;
      }

      // If the view passed to bind is not a ConstraintLayout, this cast throws ClassCastException,
      // and it does so only after both children were found.
      return new ComponentProductSizeBinding((ConstraintLayout) rootView, cmpPrdSizeTxtDesc,
          cmpPrdSizeTxtQtt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

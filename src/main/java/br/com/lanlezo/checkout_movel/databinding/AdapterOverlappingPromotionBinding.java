/*
 * Gives typed access to the adapter_overlapping_promotion layout, a ConstraintLayout that holds a
 * radio button and a text view. Both inflate methods create the view and then call bind. bind
 * requires both children and throws an exception naming the first absent id if either is missing.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class AdapterOverlappingPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton adpChsPromoRdo;

  @NonNull
  public final TextView adpChsPromoTxtValue;

  private AdapterOverlappingPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton adpChsPromoRdo, @NonNull TextView adpChsPromoTxtValue) {
    this.rootView = rootView;
    this.adpChsPromoRdo = adpChsPromoRdo;
    this.adpChsPromoTxtValue = adpChsPromoTxtValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOverlappingPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built from the layout's layout_ attributes, and the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOverlappingPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root; when attachToParent
    // is true, the addView below attaches it.
    View root = inflater.inflate(R.layout.adapter_overlapping_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOverlappingPromotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The radio button is checked first, so if both views are missing the error names
      // adp_chs_promo_rdo, not the text view.
      id = R.id.adp_chs_promo_rdo;
      AppCompatRadioButton adpChsPromoRdo = ViewBindings.findChildViewById(rootView, id);
      if (adpChsPromoRdo == null) {
        break missingId;
      }

      id = R.id.adp_chs_promo_txt_value;
      TextView adpChsPromoTxtValue = ViewBindings.findChildViewById(rootView, id);
      if (adpChsPromoTxtValue == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new AdapterOverlappingPromotionBinding((ConstraintLayout) rootView, adpChsPromoRdo,
          adpChsPromoTxtValue);
    }
    // id still holds the lookup that broke out of the block, and getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

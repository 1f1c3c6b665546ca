/*
 * Holds typed references to the views of the adapter_payment_option_group layout, so callers reach
 * them without repeated lookups. Both inflate overloads build the layout and hand its root to
 * bind. bind looks up each required child by id and passes them all to the private constructor; a
 * caller that already has an inflated view can call bind directly. A missing child stops binding
 * with a NullPointerException naming the first absent id, so any instance that exists has every
 * field set.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class AdapterPaymentOptionGroupBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier adpPaymOptGrpBrr;

  @NonNull
  public final ImageView adpPaymOptGrpBtnRemove;

  @NonNull
  public final TextView adpPaymOptGrpTxtInstallmentQtt;

  @NonNull
  public final TextView adpPaymOptGrpTxtName;

  @NonNull
  public final TextView adpPaymOptGrpTxtTotal;

  private AdapterPaymentOptionGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier adpPaymOptGrpBrr, @NonNull ImageView adpPaymOptGrpBtnRemove,
      @NonNull TextView adpPaymOptGrpTxtInstallmentQtt, @NonNull TextView adpPaymOptGrpTxtName,
      @NonNull TextView adpPaymOptGrpTxtTotal) {
    this.rootView = rootView;
    this.adpPaymOptGrpBrr = adpPaymOptGrpBrr;
    this.adpPaymOptGrpBtnRemove = adpPaymOptGrpBtnRemove;
    this.adpPaymOptGrpTxtInstallmentQtt = adpPaymOptGrpTxtInstallmentQtt;
    this.adpPaymOptGrpTxtName = adpPaymOptGrpTxtName;
    this.adpPaymOptGrpTxtTotal = adpPaymOptGrpTxtTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaymentOptionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params;
    // use the three-argument form when the row will live inside a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaymentOptionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params are applied to the root. attachToParent is
    // left false so that inflate returns the new root rather than the parent, and attaching is
    // done by hand below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_payment_option_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaymentOptionGroupBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.adp_paym_opt_grp_brr;
      // findChildViewById searches only the root's descendants and returns null when none has the
      // id. The lookups run in this fixed order, and the first null jumps past the constructor to
      // the error path.
      Barrier adpPaymOptGrpBrr = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptGrpBrr == null) {
        break missingId;
      }

      id = R.id.adp_paym_opt_grp_btn_remove;
      ImageView adpPaymOptGrpBtnRemove = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptGrpBtnRemove == null) {
        break missingId;
      }

      id = R.id.adp_paym_opt_grp_txt_installment_qtt;
      TextView adpPaymOptGrpTxtInstallmentQtt = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptGrpTxtInstallmentQtt == null) {
        break missingId;
      }

      id = R.id.adp_paym_opt_grp_txt_name;
      TextView adpPaymOptGrpTxtName = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptGrpTxtName == null) {
        break missingId;
      }

      id = R.id.adp_paym_opt_grp_txt_total;
      TextView adpPaymOptGrpTxtTotal = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptGrpTxtTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AdapterPaymentOptionGroupBinding((ConstraintLayout) rootView, adpPaymOptGrpBrr,
          adpPaymOptGrpBtnRemove, adpPaymOptGrpTxtInstallmentQtt, adpPaymOptGrpTxtName,
          adpPaymOptGrpTxtTotal);
    }
    // getResourceName turns the numeric id into a name of the form package:id/name. For example, a
    // missing barrier yields a message ending in id/adp_paym_opt_grp_brr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

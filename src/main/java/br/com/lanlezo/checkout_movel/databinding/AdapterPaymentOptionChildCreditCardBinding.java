/*
 * Gives typed access to adapter_payment_option_child_credit_card, a ConstraintLayout with two
 * Barriers and six text views. The text views form three label and value pairs: installments, NSU
 * and value. Both inflate methods create the view from the layout and hand it to bind, which
 * searches the eight ids in a fixed order. bind returns an instance only when every view exists,
 * and otherwise throws an exception naming the first id it could not find. The fields are final
 * public references that stay tied to the view tree they were bound from.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class AdapterPaymentOptionChildCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper placed according to the views it references; it is bound
   * so callers can reach it, though it displays nothing itself.
   */
  @NonNull
  public final Barrier adpPaymOptCcBrrInstallment;

  @NonNull
  public final Barrier adpPaymOptCcBrrNsu;

  @NonNull
  public final TextView adpPaymOptCcTxtInstallments;

  @NonNull
  public final TextView adpPaymOptCcTxtInstallmentsLabel;

  @NonNull
  public final TextView adpPaymOptCcTxtNsu;

  @NonNull
  public final TextView adpPaymOptCcTxtNsuLabel;

  @NonNull
  public final TextView adpPaymOptCcTxtValue;

  @NonNull
  public final TextView adpPaymOptCcTxtValueLabel;

  private AdapterPaymentOptionChildCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier adpPaymOptCcBrrInstallment, @NonNull Barrier adpPaymOptCcBrrNsu,
      @NonNull TextView adpPaymOptCcTxtInstallments,
      @NonNull TextView adpPaymOptCcTxtInstallmentsLabel, @NonNull TextView adpPaymOptCcTxtNsu,
      @NonNull TextView adpPaymOptCcTxtNsuLabel, @NonNull TextView adpPaymOptCcTxtValue,
      @NonNull TextView adpPaymOptCcTxtValueLabel) {
    this.rootView = rootView;
    this.adpPaymOptCcBrrInstallment = adpPaymOptCcBrrInstallment;
    this.adpPaymOptCcBrrNsu = adpPaymOptCcBrrNsu;
    this.adpPaymOptCcTxtInstallments = adpPaymOptCcTxtInstallments;
    this.adpPaymOptCcTxtInstallmentsLabel = adpPaymOptCcTxtInstallmentsLabel;
    this.adpPaymOptCcTxtNsu = adpPaymOptCcTxtNsu;
    this.adpPaymOptCcTxtNsuLabel = adpPaymOptCcTxtNsuLabel;
    this.adpPaymOptCcTxtValue = adpPaymOptCcTxtValue;
    this.adpPaymOptCcTxtValueLabel = adpPaymOptCcTxtValueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaymentOptionChildCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's layout_ attributes produce no layout params, and the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaymentOptionChildCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, and the parent is used only to build
    // its layout params; the addView that follows is what attaches it when requested.
    View root = inflater.inflate(R.layout.adapter_payment_option_child_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaymentOptionChildCreditCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups begin with the two Barriers. For example, if adp_paym_opt_cc_brr_nsu is missing,
      // the message names it and none of the six text views are searched for.
      id = R.id.adp_paym_opt_cc_brr_installment;
      Barrier adpPaymOptCcBrrInstallment = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptCcBrrInstallment == null) {
        break missingId;
      }

      id = R.id.adp_paym_opt_cc_brr_nsu;
      Barrier adpPaymOptCcBrrNsu = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptCcBrrNsu == null) {
        break missingId;
      }

      id = R.id.adp_paym_opt_cc_txt_installments;
      TextView adpPaymOptCcTxtInstallments = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptCcTxtInstallments == null) {
        break missingId;
      }

      // Labels are required views in their own right, so a missing label fails binding just as a
      // missing value does.
      id = R.id.adp_paym_opt_cc_txt_installments_label;
      TextView adpPaymOptCcTxtInstallmentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptCcTxtInstallmentsLabel == null) {
        break missingId;
      }

      id = R.id.adp_paym_opt_cc_txt_nsu;
      TextView adpPaymOptCcTxtNsu = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptCcTxtNsu == null) {
        break missingId;
      }

      id = R.id.adp_paym_opt_cc_txt_nsu_label;
      TextView adpPaymOptCcTxtNsuLabel = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptCcTxtNsuLabel == null) {
        break missingId;
      }

      id = R.id.adp_paym_opt_cc_txt_value;
      TextView adpPaymOptCcTxtValue = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptCcTxtValue == null) {
        break missingId;
      }

      // This is the last of the eight lookups; reaching the return means all of them succeeded.
      id = R.id.adp_paym_opt_cc_txt_value_label;
      TextView adpPaymOptCcTxtValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptCcTxtValueLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // lookup has already passed.
      return new AdapterPaymentOptionChildCreditCardBinding((ConstraintLayout) rootView,
          adpPaymOptCcBrrInstallment, adpPaymOptCcBrrNsu, adpPaymOptCcTxtInstallments,
          adpPaymOptCcTxtInstallmentsLabel, adpPaymOptCcTxtNsu, adpPaymOptCcTxtNsuLabel,
          adpPaymOptCcTxtValue, adpPaymOptCcTxtValueLabel);
    }
    // The message names only the id that triggered the break, in package:id/name form, so further
    // missing views show up only once this one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

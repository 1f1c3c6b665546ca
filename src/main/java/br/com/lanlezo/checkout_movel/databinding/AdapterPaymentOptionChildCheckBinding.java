/*
 * Gives typed access to adapter_payment_option_child_check, a ConstraintLayout with two Barriers
 * and eight text views. The text views form four label and value pairs: check number, expiration,
 * installments and value. Inflating through either inflate method gives the same result as passing
 * a ready view to bind, because inflate only creates the view and then delegates. bind searches
 * ten ids in a fixed order, and the first missing one stops the search and is named in the
 * exception, so an instance exists only when every view is present. The Barriers are bound like
 * any other view because they have ids, even though they draw nothing themselves.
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

public final class AdapterPaymentOptionChildCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper that takes its position from the views it references;
   * it is exposed here so callers can reach it, but it shows no content.
   */
  @NonNull
  public final Barrier adpPaymOptChkBrrCheckNumber;

  @NonNull
  public final Barrier adpPaymOptChkBrrExpiration;

  @NonNull
  public final TextView adpPaymOptChkTxtCheckNumber;

  @NonNull
  public final TextView adpPaymOptChkTxtCheckNumberLabel;

  @NonNull
  public final TextView adpPaymOptChkTxtExpiration;

  @NonNull
  public final TextView adpPaymOptChkTxtExpirationLabel;

  @NonNull
  public final TextView adpPaymOptChkTxtInstallments;

  @NonNull
  public final TextView adpPaymOptChkTxtInstallmentsLabel;

  @NonNull
  public final TextView adpPaymOptChkTxtValue;

  @NonNull
  public final TextView adpPaymOptChkTxtValueLabel;

  private AdapterPaymentOptionChildCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier adpPaymOptChkBrrCheckNumber, @NonNull Barrier adpPaymOptChkBrrExpiration,
      @NonNull TextView adpPaymOptChkTxtCheckNumber,
      @NonNull TextView adpPaymOptChkTxtCheckNumberLabel,
      @NonNull TextView adpPaymOptChkTxtExpiration,
      @NonNull TextView adpPaymOptChkTxtExpirationLabel,
      @NonNull TextView adpPaymOptChkTxtInstallments,
      @NonNull TextView adpPaymOptChkTxtInstallmentsLabel, @NonNull TextView adpPaymOptChkTxtValue,
      @NonNull TextView adpPaymOptChkTxtValueLabel) {
    this.rootView = rootView;
    this.adpPaymOptChkBrrCheckNumber = adpPaymOptChkBrrCheckNumber;
    this.adpPaymOptChkBrrExpiration = adpPaymOptChkBrrExpiration;
    this.adpPaymOptChkTxtCheckNumber = adpPaymOptChkTxtCheckNumber;
    this.adpPaymOptChkTxtCheckNumberLabel = adpPaymOptChkTxtCheckNumberLabel;
    this.adpPaymOptChkTxtExpiration = adpPaymOptChkTxtExpiration;
    this.adpPaymOptChkTxtExpirationLabel = adpPaymOptChkTxtExpirationLabel;
    this.adpPaymOptChkTxtInstallments = adpPaymOptChkTxtInstallments;
    this.adpPaymOptChkTxtInstallmentsLabel = adpPaymOptChkTxtInstallmentsLabel;
    this.adpPaymOptChkTxtValue = adpPaymOptChkTxtValue;
    this.adpPaymOptChkTxtValueLabel = adpPaymOptChkTxtValueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaymentOptionChildCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root without parent-derived layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaymentOptionChildCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; the parent is passed
    // only so it can turn the XML's layout_ attributes into layout params.
    View root = inflater.inflate(R.layout.adapter_payment_option_child_check, parent, false);
    // Attaching happens only after inflation, so the view that bind receives is the same whether
    // or not it was added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaymentOptionChildCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Barriers are looked up before the text views. If, for example, both
      // adp_paym_opt_chk_brr_expiration and adp_paym_opt_chk_txt_value are missing, the error
      // names the Barrier and the text view is never searched for.
      id = R.id.adp_paym_opt_chk_brr_check_number;
      Barrier adpPaymOptChkBrrCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptChkBrrCheckNumber == null) {
        break missingId;
      }

      id = R.id.adp_paym_opt_chk_brr_expiration;
      Barrier adpPaymOptChkBrrExpiration = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptChkBrrExpiration == null) {
        break missingId;
      }

      id = R.id.adp_paym_opt_chk_txt_check_number;
      TextView adpPaymOptChkTxtCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptChkTxtCheckNumber == null) {
        break missingId;
      }

      // Each value view and its label are required separately, so a layout with the value but not
      // the label still fails and names the label's id.
      id = R.id.adp_paym_opt_chk_txt_check_number_label;
      TextView adpPaymOptChkTxtCheckNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptChkTxtCheckNumberLabel == null) {
        break missingId;
      }

      id = R.id.adp_paym_opt_chk_txt_expiration;
      TextView adpPaymOptChkTxtExpiration = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptChkTxtExpiration == null) {
        break missingId;
      }

      id = R.id.adp_paym_opt_chk_txt_expiration_label;
      TextView adpPaymOptChkTxtExpirationLabel = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptChkTxtExpirationLabel == null) {
        break missingId;
      }

      id = R.id.adp_paym_opt_chk_txt_installments;
      TextView adpPaymOptChkTxtInstallments = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptChkTxtInstallments == null) {
        break missingId;
      }

      id = R.id.adp_paym_opt_chk_txt_installments_label;
      TextView adpPaymOptChkTxtInstallmentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptChkTxtInstallmentsLabel == null) {
        break missingId;
      }

      id = R.id.adp_paym_opt_chk_txt_value;
      TextView adpPaymOptChkTxtValue = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptChkTxtValue == null) {
        break missingId;
      }

      // This is the tenth and last lookup; passing it means every field of the constructor has a
      // non-null view.
      id = R.id.adp_paym_opt_chk_txt_value_label;
      TextView adpPaymOptChkTxtValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (adpPaymOptChkTxtValueLabel == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root type throws ClassCastException
      // even after all ten lookups succeed.
      return new AdapterPaymentOptionChildCheckBinding((ConstraintLayout) rootView,
          adpPaymOptChkBrrCheckNumber, adpPaymOptChkBrrExpiration, adpPaymOptChkTxtCheckNumber,
          adpPaymOptChkTxtCheckNumberLabel, adpPaymOptChkTxtExpiration,
          adpPaymOptChkTxtExpirationLabel, adpPaymOptChkTxtInstallments,
          adpPaymOptChkTxtInstallmentsLabel, adpPaymOptChkTxtValue, adpPaymOptChkTxtValueLabel);
    }
    // id is the last value assigned before the break, so the message names the first missing view
    // in lookup order, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

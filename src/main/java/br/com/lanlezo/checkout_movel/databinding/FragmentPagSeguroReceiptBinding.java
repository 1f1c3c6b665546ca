/*
 * Binds the print buttons, the button group, the guideline and the receipt image of the
 * fragment_pag_seguro_receipt layout to typed fields. inflate builds the tree from that layout and
 * delegates to bind. bind resolves all six ids in a fixed order, so a returned binding always has
 * every field set, and any absent id stops it with an exception that names the id.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

public final class FragmentPagSeguroReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton cbPrint;

  @NonNull
  public final CustomButton cbPrintClient;

  @NonNull
  public final CustomButton cbPrintEstablishment;

  /**
   * A ConstraintLayout Group: changing its visibility applies to the views it references in the
   * layout, not only to itself.
   */
  @NonNull
  public final Group grpButtons;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivReceipt;

  private FragmentPagSeguroReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton cbPrint, @NonNull CustomButton cbPrintClient,
      @NonNull CustomButton cbPrintEstablishment, @NonNull Group grpButtons,
      @NonNull Guideline guideline, @NonNull ImageView ivReceipt) {
    this.rootView = rootView;
    this.cbPrint = cbPrint;
    this.cbPrintClient = cbPrintClient;
    this.cbPrintEstablishment = cbPrintEstablishment;
    this.grpButtons = grpButtons;
    this.guideline = guideline;
    this.ivReceipt = ivReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagSeguroReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagSeguroReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the layout root that bind expects;
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_pag_seguro_receipt, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagSeguroReceiptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    // Lookups run cb_print, cb_print_client, cb_print_establishment, grp_buttons, guideline,
    // iv_receipt. If the two client and establishment buttons are both absent, the message names
    // cb_print_client, and no later id is checked.
    missingId: {
      id = R.id.cb_print;
      CustomButton cbPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbPrint == null) {
        break missingId;
      }

      id = R.id.cb_print_client;
      CustomButton cbPrintClient = ViewBindings.findChildViewById(rootView, id);
      if (cbPrintClient == null) {
        break missingId;
      }

      id = R.id.cb_print_establishment;
      CustomButton cbPrintEstablishment = ViewBindings.findChildViewById(rootView, id);
      if (cbPrintEstablishment == null) {
        break missingId;
      }

      // The Group and the Guideline are required like any other child, so a layout without either
      // one fails bind even though neither draws anything.
      id = R.id.grp_buttons;
      Group grpButtons = ViewBindings.findChildViewById(rootView, id);
      if (grpButtons == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_receipt;
      ImageView ivReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivReceipt == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass; a non-ConstraintLayout root throws
      // ClassCastException at this point.
      return new FragmentPagSeguroReceiptBinding((ConstraintLayout) rootView, cbPrint,
          cbPrintClient, cbPrintEstablishment, grpButtons, guideline, ivReceipt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

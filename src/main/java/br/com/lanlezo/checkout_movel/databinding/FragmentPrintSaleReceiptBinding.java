/*
 * Binds the next and print buttons, the guideline and the title and body text views of the
 * fragment_print_sale_receipt layout to typed fields. inflate builds the tree from that layout and
 * passes its root to bind. bind looks up all five ids once and in order, returning a binding only
 * when each is present. Otherwise it throws, naming the first absent id.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

public final class FragmentPrintSaleReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton buttonNextPrintReceipt;

  @NonNull
  public final CustomButton buttonPrintPrintReceipt;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textViewBodySaleReceipt;

  /**
   * Found by id like the body text; both text views must exist in the layout or bind throws.
   */
  @NonNull
  public final TextView textViewTitleSaleReceipt;

  private FragmentPrintSaleReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton buttonNextPrintReceipt,
      @NonNull CustomButton buttonPrintPrintReceipt, @NonNull Guideline guideline,
      @NonNull TextView textViewBodySaleReceipt, @NonNull TextView textViewTitleSaleReceipt) {
    this.rootView = rootView;
    this.buttonNextPrintReceipt = buttonNextPrintReceipt;
    this.buttonPrintPrintReceipt = buttonPrintPrintReceipt;
    this.guideline = guideline;
    this.textViewBodySaleReceipt = textViewBodySaleReceipt;
    this.textViewTitleSaleReceipt = textViewTitleSaleReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintSaleReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintSaleReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind needs; the parent
    // contributes only layout parameters.
    View root = inflater.inflate(R.layout.fragment_print_sale_receipt, parent, false);
    // Requires a non-null parent when true; the one-argument overload passes false and no parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintSaleReceiptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    // Checks run button_next_print_receipt, button_print_print_receipt, guideline,
    // text_view_body_sale_receipt, text_view_title_sale_receipt. If both text views are missing,
    // the body view is reported because it is checked first.
    missingId: {
      id = R.id.button_next_print_receipt;
      CustomButton buttonNextPrintReceipt = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextPrintReceipt == null) {
        break missingId;
      }

      id = R.id.button_print_print_receipt;
      CustomButton buttonPrintPrintReceipt = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrintPrintReceipt == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.text_view_body_sale_receipt;
      TextView textViewBodySaleReceipt = ViewBindings.findChildViewById(rootView, id);
      if (textViewBodySaleReceipt == null) {
        break missingId;
      }

      // The last lookup: if it succeeds, all five views are non-null and construction can proceed.
      id = R.id.text_view_title_sale_receipt;
      TextView textViewTitleSaleReceipt = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSaleReceipt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // every lookup has passed.
      return new FragmentPrintSaleReceiptBinding((ConstraintLayout) rootView,
          buttonNextPrintReceipt, buttonPrintPrintReceipt, guideline, textViewBodySaleReceipt,
          textViewTitleSaleReceipt);
    }
    // The resource name for the failed id, so the exception message names the missing view instead
    // of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

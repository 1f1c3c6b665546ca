/*
 * Gives typed access to the cancel and print buttons, the guideline and the list of the
 * fragment_print_exchange_receipt layout. Either inflate overload inflates that layout and hands
 * its root to bind, or bind is called on a tree that already exists. bind checks the four ids in
 * order and returns only when all are present, which is why every field is declared non-null.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

public final class FragmentPrintExchangeReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton buttonCancelPrintExchange;

  @NonNull
  public final CustomButton buttonPrintPrintExchange;

  @NonNull
  public final Guideline guideline;

  /**
   * The list view only; bind sets no adapter or layout manager, so the caller must supply them
   * before rows appear.
   */
  @NonNull
  public final RecyclerView recyclerViewPrintExchange;

  private FragmentPrintExchangeReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton buttonCancelPrintExchange,
      @NonNull CustomButton buttonPrintPrintExchange, @NonNull Guideline guideline,
      @NonNull RecyclerView recyclerViewPrintExchange) {
    this.rootView = rootView;
    this.buttonCancelPrintExchange = buttonCancelPrintExchange;
    this.buttonPrintPrintExchange = buttonPrintPrintExchange;
    this.guideline = guideline;
    this.recyclerViewPrintExchange = recyclerViewPrintExchange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintExchangeReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintExchangeReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root, not the parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.fragment_print_exchange_receipt, parent, false);
    // Attachment is done by hand; a true flag requires a non-null parent or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintExchangeReceiptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    // The order is button_cancel_print_exchange, button_print_print_exchange, guideline,
    // recycler_view_print_exchange. A tree missing only the guideline passes two checks, fails the
    // third, and never looks up the list.
    missingId: {
      id = R.id.button_cancel_print_exchange;
      CustomButton buttonCancelPrintExchange = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelPrintExchange == null) {
        break missingId;
      }

      id = R.id.button_print_print_exchange;
      CustomButton buttonPrintPrintExchange = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrintPrintExchange == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.recycler_view_print_exchange;
      RecyclerView recyclerViewPrintExchange = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPrintExchange == null) {
        break missingId;
      }

      // The unchecked cast is the last point of failure: a root that is not a ConstraintLayout
      // throws ClassCastException even though every child was found.
      return new FragmentPrintExchangeReceiptBinding((ConstraintLayout) rootView,
          buttonCancelPrintExchange, buttonPrintPrintExchange, guideline,
          recyclerViewPrintExchange);
    }
    // id still holds the id of the lookup that failed, so the name resolved here is that of the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_view_exchange_receipt layout: a ConstraintLayout with add and remove image
 * buttons and text views for bar code, name and quantity. inflate loads the layout, adds it to a
 * parent if requested, and passes the layout root to bind. bind looks up the five children in
 * order and throws at the first one it cannot find, naming it. A returned binding therefore has
 * all six fields non-null, and the buttons and text views can be wired without null checks.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class ItemViewExchangeReceiptBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibAddItemViewExchangeReceipt;

  @NonNull
  public final ImageButton ibRemoveItemViewExchangeReceipt;

  @NonNull
  public final TextView tvBarCodeItemViewExchangeReceipt;

  @NonNull
  public final TextView tvNameItemViewExchangeReceipt;

  @NonNull
  public final TextView tvQuantityItemViewExchangeReceipt;

  /**
   * Private, so the only way to get an instance is bind, which guarantees every argument was
   * found.
   */
  private ItemViewExchangeReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibAddItemViewExchangeReceipt,
      @NonNull ImageButton ibRemoveItemViewExchangeReceipt,
      @NonNull TextView tvBarCodeItemViewExchangeReceipt,
      @NonNull TextView tvNameItemViewExchangeReceipt,
      @NonNull TextView tvQuantityItemViewExchangeReceipt) {
    this.rootView = rootView;
    this.ibAddItemViewExchangeReceipt = ibAddItemViewExchangeReceipt;
    this.ibRemoveItemViewExchangeReceipt = ibRemoveItemViewExchangeReceipt;
    this.tvBarCodeItemViewExchangeReceipt = tvBarCodeItemViewExchangeReceipt;
    this.tvNameItemViewExchangeReceipt = tvNameItemViewExchangeReceipt;
    this.tvQuantityItemViewExchangeReceipt = tvQuantityItemViewExchangeReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewExchangeReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewExchangeReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; passing false keeps the returned view
    // as the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_view_exchange_receipt, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewExchangeReceiptBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the view that failed.
    int id;
    missingId: {
      // Order matters only for reporting: if the add button and the quantity text are both absent,
      // only the add button's id appears in the exception.
      id = R.id.ib_add_item_view_exchange_receipt;
      ImageButton ibAddItemViewExchangeReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ibAddItemViewExchangeReceipt == null) {
        break missingId;
      }

      id = R.id.ib_remove_item_view_exchange_receipt;
      ImageButton ibRemoveItemViewExchangeReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ibRemoveItemViewExchangeReceipt == null) {
        break missingId;
      }

      id = R.id.tv_bar_code_item_view_exchange_receipt;
      TextView tvBarCodeItemViewExchangeReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvBarCodeItemViewExchangeReceipt == null) {
        break missingId;
      }

      id = R.id.tv_name_item_view_exchange_receipt;
      TextView tvNameItemViewExchangeReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvNameItemViewExchangeReceipt == null) {
        break missingId;
      }

      id = R.id.tv_quantity_item_view_exchange_receipt;
      TextView tvQuantityItemViewExchangeReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityItemViewExchangeReceipt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though every child
      // was found.
      return new ItemViewExchangeReceiptBinding((ConstraintLayout) rootView,
          ibAddItemViewExchangeReceipt, ibRemoveItemViewExchangeReceipt,
          tvBarCodeItemViewExchangeReceipt, tvNameItemViewExchangeReceipt,
          tvQuantityItemViewExchangeReceipt);
    }
    // Converts the failed id into its resource name, such as tv_name_item_view_exchange_receipt,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the print button and the two text views of the fragment_cielo_sitef_receipt layout,
 * tv_info and tv_receipt, so callers can set text and listeners without searching the tree.
 * inflate produces the tree and routes it through bind. bind either returns a binding holding all
 * three views or throws, naming the first id it could not find.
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
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

public final class FragmentCieloSitefReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton cbPrint;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvReceipt;

  private FragmentCieloSitefReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton cbPrint, @NonNull TextView tvInfo, @NonNull TextView tvReceipt) {
    this.rootView = rootView;
    this.cbPrint = cbPrint;
    this.tvInfo = tvInfo;
    this.tvReceipt = tvReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCieloSitefReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCieloSitefReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so bind always receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.fragment_cielo_sitef_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCieloSitefReceiptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    // Example: a tree with cb_print and tv_receipt but no tv_info stops at the second check and
    // reports tv_info; tv_receipt is never looked up.
    missingId: {
      id = R.id.cb_print;
      CustomButton cbPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbPrint == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_receipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      // Every view is known to be non-null here, but the cast to ConstraintLayout can still throw
      // if the root is another type.
      return new FragmentCieloSitefReceiptBinding((ConstraintLayout) rootView, cbPrint, tvInfo,
          tvReceipt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the receipt layout to typed fields: inflate builds the view tree and bind finds the print
 * button and the two text views, info and receipt, keeping them with the root. The fields are
 * final and assigned once in the private constructor, so a holder never changes after bind
 * returns. A missing id ends bind with a NullPointerException instead.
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

public final class FragmentSitefReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton cbPrint;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvReceipt;

  /**
   * Arguments arrive in lookup order and are stored unchanged.
   */
  private FragmentSitefReceiptBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSitefReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitefReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_sitef_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitefReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      // Checked last, so tv_receipt is named only when the button and tvInfo were both found.
      id = R.id.tv_receipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      return new FragmentSitefReceiptBinding((ConstraintLayout) rootView, cbPrint, tvInfo, tvReceipt);
    }
    // getResourceName yields the package:id/name form, for example the tv_receipt entry, which is
    // appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the fragment_sitef_nfe layout to typed fields: inflate builds the view tree and bind finds
 * the print button and the info text, keeping them with the root in one immutable holder. A
 * missing id makes bind throw a NullPointerException that names it.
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

public final class FragmentSitefNfeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton cbPrint;

  @NonNull
  public final TextView tvInfo;

  private FragmentSitefNfeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton cbPrint, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.cbPrint = cbPrint;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitefNfeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitefNfeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only shapes the root's layout parameters here. Attaching happens
    // below.
    View root = inflater.inflate(R.layout.fragment_sitef_nfe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitefNfeBinding bind(@NonNull View rootView) {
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

      // Reached only when both lookups succeed.
      return new FragmentSitefNfeBinding((ConstraintLayout) rootView, cbPrint, tvInfo);
    }
    // Example: with tv_info absent, cb_print passes, id is left at R.id.tv_info, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the status layout to typed fields: inflate builds the view tree and bind finds the cancel
 * button and the status label, storing them with the root. Callers reach both widgets through the
 * public fields and the root through getRoot(). A missing id makes bind throw.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

public final class FragmentSitefStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton cbCancel;

  @NonNull
  public final AppCompatTextView tvStatus;

  private FragmentSitefStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton cbCancel, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.cbCancel = cbCancel;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitefStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root then has no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitefStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root and not the parent. attachToParent
    // is applied by the addView below.
    View root = inflater.inflate(R.layout.fragment_sitef_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitefStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_cancel;
      // The first null lookup breaks out with id still holding the id just tried.
      CustomButton cbCancel = ViewBindings.findChildViewById(rootView, id);
      if (cbCancel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new FragmentSitefStatusBinding((ConstraintLayout) rootView, cbCancel, tvStatus);
    }
    // With cb_cancel present and tv_status missing, the message names tv_status. With both
    // missing, it names cb_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the message layout to typed fields: inflate builds the view tree and bind finds the ok
 * button and the message label, keeping both with the root. If the layout lacks either id, bind
 * throws instead of returning a partial holder.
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

public final class FragmentSitefMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton cbOk;

  @NonNull
  public final AppCompatTextView tvMessage;

  private FragmentSitefMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton cbOk, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.cbOk = cbOk;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, so the host adds this view to show the screen.
    return rootView;
  }

  @NonNull
  public static FragmentSitefMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitefMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller is responsible for adding the root to a container.
    View root = inflater.inflate(R.layout.fragment_sitef_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitefMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_ok;
      CustomButton cbOk = ViewBindings.findChildViewById(rootView, id);
      if (cbOk == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is some other type.
      return new FragmentSitefMessageBinding((ConstraintLayout) rootView, cbOk, tvMessage);
    }
    // cb_ok is checked first, so a layout missing both views reports cb_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

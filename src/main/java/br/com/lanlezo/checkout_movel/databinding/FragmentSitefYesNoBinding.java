/*
 * Ties the yes/no layout to typed fields: inflate builds the view tree and bind finds the cancel,
 * no and yes buttons, the guideline and the message label, storing them with the root in one
 * immutable holder. Callers reach the three buttons through the public fields. If the layout lacks
 * any of the five ids, bind throws rather than returning.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

public final class FragmentSitefYesNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton cbCancel;

  @NonNull
  public final CustomButton cbNo;

  @NonNull
  public final CustomButton cbYes;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private FragmentSitefYesNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton cbCancel, @NonNull CustomButton cbNo, @NonNull CustomButton cbYes,
      @NonNull Guideline guideline, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.cbCancel = cbCancel;
    this.cbNo = cbNo;
    this.cbYes = cbYes;
    this.guideline = guideline;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitefYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitefYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. The manual addView lets one inflate
    // call serve both attach modes, but it needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.fragment_sitef_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitefYesNoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow this order (cancel, no, yes, guideline, message), which decides which id a
      // failing layout reports.
      id = R.id.cb_cancel;
      CustomButton cbCancel = ViewBindings.findChildViewById(rootView, id);
      if (cbCancel == null) {
        break missingId;
      }

      id = R.id.cb_no;
      CustomButton cbNo = ViewBindings.findChildViewById(rootView, id);
      if (cbNo == null) {
        break missingId;
      }

      id = R.id.cb_yes;
      CustomButton cbYes = ViewBindings.findChildViewById(rootView, id);
      if (cbYes == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new FragmentSitefYesNoBinding((ConstraintLayout) rootView, cbCancel, cbNo, cbYes,
          guideline, tvMessage);
    }
    // Example: a layout with cb_cancel and cb_no but no cb_yes breaks at the third check, so the
    // message carries the cb_yes resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

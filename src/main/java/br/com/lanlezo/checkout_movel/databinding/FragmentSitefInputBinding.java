/*
 * Ties the text-input layout to typed fields: inflate builds the view tree and bind finds the
 * cancel and ok buttons, the edit text, the guideline and the message label, keeping them with the
 * root in one immutable holder. Callers reach the widgets through the public fields and host the
 * screen through getRoot(). If any of the five ids is missing from the layout, bind throws.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

public final class FragmentSitefInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton cbCancel;

  @NonNull
  public final CustomButton cbOk;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView tvMessage;

  private FragmentSitefInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton cbCancel, @NonNull CustomButton cbOk,
      @NonNull AppCompatEditText etInput, @NonNull Guideline guideline,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.cbCancel = cbCancel;
    this.cbOk = cbOk;
    this.etInput = etInput;
    this.guideline = guideline;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitefInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitefInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here rather than by the inflater, so the returned view is always
    // the layout root and not the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_sitef_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitefInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first absent view ends the block with id still
      // set to that view's id.
      id = R.id.cb_cancel;
      CustomButton cbCancel = ViewBindings.findChildViewById(rootView, id);
      if (cbCancel == null) {
        break missingId;
      }

      id = R.id.cb_ok;
      CustomButton cbOk = ViewBindings.findChildViewById(rootView, id);
      if (cbOk == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentSitefInputBinding((ConstraintLayout) rootView, cbCancel, cbOk, etInput,
          guideline, tvMessage);
    }
    // Example: a layout without et_input passes the cb_cancel and cb_ok checks and breaks at the
    // third, so the exception names the et_input resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

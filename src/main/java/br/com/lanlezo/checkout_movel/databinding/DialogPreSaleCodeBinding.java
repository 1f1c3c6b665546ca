/*
 * Binds the dialog_pre_sale_code layout, which has a title, a message, a code input, confirm and
 * cancel views, and a guideline. Either inflate overload creates the view tree and then calls
 * bind. bind resolves each of the six children by id and passes them to the private constructor,
 * so every public field of a returned binding refers to a view in that tree. If any child is
 * absent, bind throws a NullPointerException naming the first missing resource, and no binding is
 * created.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class DialogPreSaleCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, not a Button, so any click handling is set on this text view.
   */
  @NonNull
  public final TextView dlgPreSaleCodeBtnCancel;

  @NonNull
  public final TextView dlgPreSaleCodeBtnConfirm;

  /**
   * Input field holding the code entered by the user; callers read its text from here.
   */
  @NonNull
  public final EditText dlgPreSaleCodeEdtCode;

  @NonNull
  public final TextView dlgPreSaleCodeTxtMessage;

  @NonNull
  public final TextView dlgPreSaleCodeTxtTitle;

  /**
   * Positions the other views; it is required, so bind fails if the layout omits it.
   */
  @NonNull
  public final Guideline guideline;

  private DialogPreSaleCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dlgPreSaleCodeBtnCancel, @NonNull TextView dlgPreSaleCodeBtnConfirm,
      @NonNull EditText dlgPreSaleCodeEdtCode, @NonNull TextView dlgPreSaleCodeTxtMessage,
      @NonNull TextView dlgPreSaleCodeTxtTitle, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.dlgPreSaleCodeBtnCancel = dlgPreSaleCodeBtnCancel;
    this.dlgPreSaleCodeBtnConfirm = dlgPreSaleCodeBtnConfirm;
    this.dlgPreSaleCodeEdtCode = dlgPreSaleCodeEdtCode;
    this.dlgPreSaleCodeTxtMessage = dlgPreSaleCodeTxtMessage;
    this.dlgPreSaleCodeTxtTitle = dlgPreSaleCodeTxtTitle;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreSaleCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to attach the root or use
    // it as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreSaleCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params, and false stops it attaching the
    // root. addView below attaches it once, and it throws if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.dialog_pre_sale_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreSaleCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in field order, starting with the cancel view, and each one assigns id
      // first so the failure path knows which view was absent.
      id = R.id.dlg_pre_sale_code_btn_cancel;
      TextView dlgPreSaleCodeBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dlgPreSaleCodeBtnCancel == null) {
        break missingId;
      }

      id = R.id.dlg_pre_sale_code_btn_confirm;
      TextView dlgPreSaleCodeBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dlgPreSaleCodeBtnConfirm == null) {
        break missingId;
      }

      id = R.id.dlg_pre_sale_code_edt_code;
      EditText dlgPreSaleCodeEdtCode = ViewBindings.findChildViewById(rootView, id);
      if (dlgPreSaleCodeEdtCode == null) {
        break missingId;
      }

      id = R.id.dlg_pre_sale_code_txt_message;
      TextView dlgPreSaleCodeTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (dlgPreSaleCodeTxtMessage == null) {
        break missingId;
      }

      id = R.id.dlg_pre_sale_code_txt_title;
      TextView dlgPreSaleCodeTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgPreSaleCodeTxtTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DialogPreSaleCodeBinding((ConstraintLayout) rootView, dlgPreSaleCodeBtnCancel,
          dlgPreSaleCodeBtnConfirm, dlgPreSaleCodeEdtCode, dlgPreSaleCodeTxtMessage,
          dlgPreSaleCodeTxtTitle, guideline);
    }
    // Example: if dlg_pre_sale_code_edt_code is missing, the two button lookups pass first and the
    // message then names that id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

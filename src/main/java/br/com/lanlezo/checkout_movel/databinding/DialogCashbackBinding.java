/*
 * Binds the dialog_cashback layout: a ConstraintLayout with a title, a message, one EditText for
 * an activation code and two TextView actions, inform and not inform. inflate builds the tree and
 * passes it to bind, which resolves six children by id in a fixed order, a Guideline among them,
 * then builds the immutable holder. If any one is absent no object is returned, and a
 * NullPointerException names the first missing id.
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

/**
 * Classe para inflar dialog_cashback (ViewBinding)
 */
public final class DialogCashbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both actions are plain TextViews rather than Buttons; no click handling is set in this class.
   */
  @NonNull
  public final TextView dlgCashbackBtnInform;

  @NonNull
  public final TextView dlgCashbackBtnNotInform;

  /**
   * The only input view in this layout; the activation code typed into the dialog is read from
   * this field.
   */
  @NonNull
  public final EditText dlgCashbackEdtActivationCode;

  @NonNull
  public final TextView dlgCashbackTxtMessage;

  @NonNull
  public final TextView dlgCashbackTxtTitle;

  /**
   * The Guideline only positions other views and draws nothing. It is required anyway, so bind
   * fails if the layout removes it or changes its id.
   */
  @NonNull
  public final Guideline guideline;

  private DialogCashbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dlgCashbackBtnInform, @NonNull TextView dlgCashbackBtnNotInform,
      @NonNull EditText dlgCashbackEdtActivationCode, @NonNull TextView dlgCashbackTxtMessage,
      @NonNull TextView dlgCashbackTxtTitle, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.dlgCashbackBtnInform = dlgCashbackBtnInform;
    this.dlgCashbackBtnNotInform = dlgCashbackBtnNotInform;
    this.dlgCashbackEdtActivationCode = dlgCashbackEdtActivationCode;
    this.dlgCashbackTxtMessage = dlgCashbackTxtMessage;
    this.dlgCashbackTxtTitle = dlgCashbackTxtTitle;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout root; with attachToParent true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups follow the field order, inform first and guideline last, which decides which id is
      // reported when several views are missing.
      id = R.id.dlg_cashback_btn_inform;
      TextView dlgCashbackBtnInform = ViewBindings.findChildViewById(rootView, id);
      if (dlgCashbackBtnInform == null) {
        break missingId;
      }

      id = R.id.dlg_cashback_btn_not_inform;
      TextView dlgCashbackBtnNotInform = ViewBindings.findChildViewById(rootView, id);
      if (dlgCashbackBtnNotInform == null) {
        break missingId;
      }

      id = R.id.dlg_cashback_edt_activation_code;
      EditText dlgCashbackEdtActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (dlgCashbackEdtActivationCode == null) {
        break missingId;
      }

      id = R.id.dlg_cashback_txt_message;
      TextView dlgCashbackTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (dlgCashbackTxtMessage == null) {
        break missingId;
      }

      id = R.id.dlg_cashback_txt_title;
      TextView dlgCashbackTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgCashbackTxtTitle == null) {
        break missingId;
      }

      // The lookup matches any descendant of the root with this id, so a view carrying the same id
      // nested deeper would satisfy it as well.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all six lookups succeeded.
      return new DialogCashbackBinding((ConstraintLayout) rootView, dlgCashbackBtnInform,
          dlgCashbackBtnNotInform, dlgCashbackEdtActivationCode, dlgCashbackTxtMessage,
          dlgCashbackTxtTitle, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

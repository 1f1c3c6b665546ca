/*
 * Binds the dialog_inform_reason layout, whose tree holds a title, a message, a text input and
 * three action views: inform, inform-disabled and not-inform. The inflate overloads create the
 * tree and then call bind. bind resolves all seven children and only then constructs the binding,
 * so the instance is complete or never made. The field names carry email and reason prefixes
 * exactly as the layout ids do. Callers must use these names as they stand, because renaming an id
 * in the layout renames the field here too.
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

public final class DialogInformReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the title text even though its name carries an email prefix; it is bound from the id
   * dlg_inf_email_txt_title.
   */
  @NonNull
  public final TextView dlgInfEmailTxtTitle;

  @NonNull
  public final TextView dlgInfReasonBtnInform;

  /**
   * Bound separately from dlgInfReasonBtnInform, so both views must exist in the layout and
   * callers can address each one on its own.
   */
  @NonNull
  public final TextView dlgInfReasonBtnInformDisabled;

  @NonNull
  public final TextView dlgInfReasonBtnNotInform;

  /**
   * The text input for this dialog; its name carries an email suffix, matching the id
   * dlg_inf_reason_edt_email.
   */
  @NonNull
  public final EditText dlgInfReasonEdtEmail;

  @NonNull
  public final TextView dlgReasonTxtMessage;

  @NonNull
  public final Guideline guideline;

  private DialogInformReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dlgInfEmailTxtTitle, @NonNull TextView dlgInfReasonBtnInform,
      @NonNull TextView dlgInfReasonBtnInformDisabled, @NonNull TextView dlgInfReasonBtnNotInform,
      @NonNull EditText dlgInfReasonEdtEmail, @NonNull TextView dlgReasonTxtMessage,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.dlgInfEmailTxtTitle = dlgInfEmailTxtTitle;
    this.dlgInfReasonBtnInform = dlgInfReasonBtnInform;
    this.dlgInfReasonBtnInformDisabled = dlgInfReasonBtnInformDisabled;
    this.dlgInfReasonBtnNotInform = dlgInfReasonBtnNotInform;
    this.dlgInfReasonEdtEmail = dlgInfReasonEdtEmail;
    this.dlgReasonTxtMessage = dlgReasonTxtMessage;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInformReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if requested, is done once by
    // addView. A true attachToParent with a null parent throws at that call.
    View root = inflater.inflate(R.layout.dialog_inform_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks follow field order, so the title is checked first; a layout missing both the
      // title and the message reports only the title.
      id = R.id.dlg_inf_email_txt_title;
      TextView dlgInfEmailTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfEmailTxtTitle == null) {
        break missingId;
      }

      id = R.id.dlg_inf_reason_btn_inform;
      TextView dlgInfReasonBtnInform = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfReasonBtnInform == null) {
        break missingId;
      }

      id = R.id.dlg_inf_reason_btn_inform_disabled;
      TextView dlgInfReasonBtnInformDisabled = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfReasonBtnInformDisabled == null) {
        break missingId;
      }

      id = R.id.dlg_inf_reason_btn_not_inform;
      TextView dlgInfReasonBtnNotInform = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfReasonBtnNotInform == null) {
        break missingId;
      }

      id = R.id.dlg_inf_reason_edt_email;
      EditText dlgInfReasonEdtEmail = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfReasonEdtEmail == null) {
        break missingId;
      }

      id = R.id.dlg_reason_txt_message;
      TextView dlgReasonTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (dlgReasonTxtMessage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views. The cast requires the layout
      // root to be a ConstraintLayout.
      return new DialogInformReasonBinding((ConstraintLayout) rootView, dlgInfEmailTxtTitle,
          dlgInfReasonBtnInform, dlgInfReasonBtnInformDisabled, dlgInfReasonBtnNotInform,
          dlgInfReasonEdtEmail, dlgReasonTxtMessage, guideline);
    }
    // Example: a layout without dlg_inf_reason_btn_inform_disabled leaves id at that value, and
    // the exception names it through its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

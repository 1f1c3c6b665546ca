/*
 * Binds the dialog_inform_email layout to typed fields: a title, a message, an email input, two
 * action views and a guideline. Callers get an instance either from inflate, which builds the tree
 * and then calls bind, or from bind directly on a tree that already exists. bind resolves every
 * child before building the object, so a returned binding never holds a null field. A missing view
 * throws instead of returning a partial binding.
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
 * Holds no state beyond the view references, which are fixed at construction.
 */
public final class DialogInformEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dlgInfEmailBtnInform;

  @NonNull
  public final TextView dlgInfEmailBtnNotInform;

  /**
   * Input field whose text callers read after the user confirms.
   */
  @NonNull
  public final EditText dlgInfEmailEdtEmail;

  @NonNull
  public final TextView dlgInfEmailTxtMessage;

  @NonNull
  public final TextView dlgInfEmailTxtTitle;

  /**
   * A layout guideline used for positioning; it is required like the visible views, so bind fails
   * if the layout drops it.
   */
  @NonNull
  public final Guideline guideline;

  private DialogInformEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dlgInfEmailBtnInform, @NonNull TextView dlgInfEmailBtnNotInform,
      @NonNull EditText dlgInfEmailEdtEmail, @NonNull TextView dlgInfEmailTxtMessage,
      @NonNull TextView dlgInfEmailTxtTitle, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.dlgInfEmailBtnInform = dlgInfEmailBtnInform;
    this.dlgInfEmailBtnNotInform = dlgInfEmailBtnNotInform;
    this.dlgInfEmailEdtEmail = dlgInfEmailEdtEmail;
    this.dlgInfEmailTxtMessage = dlgInfEmailTxtMessage;
    this.dlgInfEmailTxtTitle = dlgInfEmailTxtTitle;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout params and stays detached
    // until the caller shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInformEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching the root, which leaves the single addView below
    // as the only attachment. Calling with attachToParent true and a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_inform_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the views under rootView. The id variable is updated before every
      // lookup so the failure path can name whichever view was absent.
      id = R.id.dlg_inf_email_btn_inform;
      TextView dlgInfEmailBtnInform = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfEmailBtnInform == null) {
        break missingId;
      }

      id = R.id.dlg_inf_email_btn_not_inform;
      TextView dlgInfEmailBtnNotInform = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfEmailBtnNotInform == null) {
        break missingId;
      }

      id = R.id.dlg_inf_email_edt_email;
      EditText dlgInfEmailEdtEmail = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfEmailEdtEmail == null) {
        break missingId;
      }

      id = R.id.dlg_inf_email_txt_message;
      TextView dlgInfEmailTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfEmailTxtMessage == null) {
        break missingId;
      }

      id = R.id.dlg_inf_email_txt_title;
      TextView dlgInfEmailTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfEmailTxtTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views. A root that is not a ConstraintLayout
      // makes the cast throw.
      return new DialogInformEmailBinding((ConstraintLayout) rootView, dlgInfEmailBtnInform,
          dlgInfEmailBtnNotInform, dlgInfEmailEdtEmail, dlgInfEmailTxtMessage, dlgInfEmailTxtTitle,
          guideline);
    }
    // Example: if dlg_inf_email_btn_not_inform is missing, the message ends with a resource name
    // such as package:id/dlg_inf_email_btn_not_inform, which points to the layout entry to
    // restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

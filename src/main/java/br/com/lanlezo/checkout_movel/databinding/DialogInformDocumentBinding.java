/*
 * Gives typed access to the views of the dialog_inform_document layout, so callers never look up
 * ids themselves. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves each required child by id and hands them all to the private constructor. getRoot then
 * returns the ConstraintLayout to place in a dialog. Fields are final and set once, so each
 * binding stays tied to the one tree it was built from; a new tree needs a new inflate or bind
 * call.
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
 * Instances exist only through inflate or bind, because the constructor is private and receives
 * views that have already been checked.
 */
public final class DialogInformDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dlgInfDocBtnInform;

  @NonNull
  public final TextView dlgInfDocBtnNotInform;

  @NonNull
  public final EditText dlgInfDocEdtDoc;

  @NonNull
  public final TextView dlgInfDocTxtMessage;

  @NonNull
  public final TextView dlgInfDocTxtTitle;

  @NonNull
  public final Guideline guideline;

  private DialogInformDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dlgInfDocBtnInform, @NonNull TextView dlgInfDocBtnNotInform,
      @NonNull EditText dlgInfDocEdtDoc, @NonNull TextView dlgInfDocTxtMessage,
      @NonNull TextView dlgInfDocTxtTitle, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.dlgInfDocBtnInform = dlgInfDocBtnInform;
    this.dlgInfDocBtnNotInform = dlgInfDocBtnNotInform;
    this.dlgInfDocEdtDoc = dlgInfDocEdtDoc;
    this.dlgInfDocTxtMessage = dlgInfDocTxtMessage;
    this.dlgInfDocTxtTitle = dlgInfDocTxtTitle;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInformDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false stops
    // the inflater from attaching it, so attachment happens at most once, below. If attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_inform_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in the same order as the fields, so when several views are absent only the
    // earliest one is reported.
    missingId: {
      id = R.id.dlg_inf_doc_btn_inform;
      TextView dlgInfDocBtnInform = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfDocBtnInform == null) {
        break missingId;
      }

      id = R.id.dlg_inf_doc_btn_not_inform;
      TextView dlgInfDocBtnNotInform = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfDocBtnNotInform == null) {
        break missingId;
      }

      id = R.id.dlg_inf_doc_edt_doc;
      EditText dlgInfDocEdtDoc = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfDocEdtDoc == null) {
        break missingId;
      }

      id = R.id.dlg_inf_doc_txt_message;
      TextView dlgInfDocTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfDocTxtMessage == null) {
        break missingId;
      }

      id = R.id.dlg_inf_doc_txt_title;
      TextView dlgInfDocTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfDocTxtTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new DialogInformDocumentBinding((ConstraintLayout) rootView, dlgInfDocBtnInform,
          dlgInfDocBtnNotInform, dlgInfDocEdtDoc, dlgInfDocTxtMessage, dlgInfDocTxtTitle, guideline);
    }
    // Example: if only dlg_inf_doc_edt_doc is absent, id still holds that id when the block is
    // left, and getResourceName turns it into a name ending in id/dlg_inf_doc_edt_doc for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

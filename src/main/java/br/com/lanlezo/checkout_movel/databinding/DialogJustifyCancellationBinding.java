/*
 * Binds the dialog_justify_cancellation layout, whose title, message, reason input, guideline and
 * two action buttons become final fields. The action views here are Buttons rather than TextViews.
 * inflate creates the tree and calls bind. bind finds each required child by id, constructs the
 * binding only when all are present, and otherwise throws naming the first missing id.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class DialogJustifyCancellationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as Button, so the view at btn_cancel must be a Button or a subclass for the typed
   * lookup to hold.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnInform;

  /**
   * Input that holds the reason text typed by the user.
   */
  @NonNull
  public final EditText etReason;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogJustifyCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnInform, @NonNull EditText etReason,
      @NonNull Guideline guideline, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnInform = btnInform;
    this.etReason = etReason;
    this.guideline = guideline;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJustifyCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJustifyCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False defers attachment to the addView call below, so the root is never added twice.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_justify_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJustifyCancellationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // These ids are plain names such as btn_cancel and tv_title, so R.id may share them with
      // other layouts; each lookup searches only under this rootView.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_inform;
      Button btnInform = ViewBindings.findChildViewById(rootView, id);
      if (btnInform == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. It fails with ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new DialogJustifyCancellationBinding((ConstraintLayout) rootView, btnCancel, btnInform,
          etReason, guideline, tvMessage, tvTitle);
    }
    // Example: without et_reason, id stays at R.id.et_reason and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

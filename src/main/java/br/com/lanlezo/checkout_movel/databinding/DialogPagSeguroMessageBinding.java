/*
 * Binds the dialog_pag_seguro_message layout, which has a title, a message and a single cancel
 * button and no input field. The inflate overloads build the tree and hand it to bind. bind checks
 * the three children in order and constructs the binding only if all are found.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class DialogPagSeguroMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only three children are held, so a layout missing any one of them cannot produce an instance.
   */
  private DialogPagSeguroMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPagSeguroMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no container and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPagSeguroMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_pag_seguro_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPagSeguroMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Uses the same ids, btn_cancel, tv_message and tv_title, as the cancellation dialog; the
      // lookups stay separate because each searches only under its own rootView.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      return new DialogPagSeguroMessageBinding((ConstraintLayout) rootView, btnCancel, tvMessage,
          tvTitle);
    }
    // Example: with tv_title absent, both earlier lookups succeed and the exception names
    // tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

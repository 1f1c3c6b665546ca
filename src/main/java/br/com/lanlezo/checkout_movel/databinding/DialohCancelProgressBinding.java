/*
 * Holds typed references to the views of the dialoh_cancel_progress layout: a progress bar and
 * four text views inside a ConstraintLayout. Either inflate overload builds the view tree and
 * hands its root to bind, or a caller passes an existing tree straight to bind. bind resolves
 * every id once, so later code reads fields instead of searching the tree. The fields never change
 * after construction.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class DialohCancelProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogBoxDownload;

  /**
   * Not found by id: bind takes the root itself, so this field and getRoot() always return the
   * same view.
   */
  @NonNull
  public final ConstraintLayout dialogDownloadConstraint;

  @NonNull
  public final ProgressBar progressBarSincronizando;

  @NonNull
  public final TextView txtInitCancel;

  @NonNull
  public final TextView txtTitleDialogConnectionLio;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtValue;

  private DialohCancelProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogBoxDownload,
      @NonNull ConstraintLayout dialogDownloadConstraint,
      @NonNull ProgressBar progressBarSincronizando, @NonNull TextView txtInitCancel,
      @NonNull TextView txtTitleDialogConnectionLio, @NonNull TextView txtType,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.dialogBoxDownload = dialogBoxDownload;
    this.dialogDownloadConstraint = dialogDownloadConstraint;
    this.progressBarSincronizando = progressBarSincronizando;
    this.txtInitCancel = txtInitCancel;
    this.txtTitleDialogConnectionLio = txtTitleDialogConnectionLio;
    this.txtType = txtType;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialohCancelProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialohCancelProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only supplies layout parameters, so bind
    // always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialoh_cancel_progress, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException. The
    // one-argument overload passes false, so a null parent is fine there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialohCancelProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    // Views are checked in a fixed order and only the first missing one is reported. For example,
    // if txtInitCancel and txtValue are both absent, id still holds R.id.txtInitCancel when the
    // block is left.
    missingId: {
      id = R.id.dialogBoxDownload;
      ConstraintLayout dialogBoxDownload = ViewBindings.findChildViewById(rootView, id);
      if (dialogBoxDownload == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a ConstraintLayout fails
      // here with ClassCastException, even if later views are also missing.
      ConstraintLayout dialogDownloadConstraint = (ConstraintLayout) rootView;

      id = R.id.progressBarSincronizando;
      ProgressBar progressBarSincronizando = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSincronizando == null) {
        break missingId;
      }

      id = R.id.txtInitCancel;
      TextView txtInitCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtInitCancel == null) {
        break missingId;
      }

      id = R.id.txtTitleDialogConnectionLio;
      TextView txtTitleDialogConnectionLio = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDialogConnectionLio == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      return new DialohCancelProgressBinding((ConstraintLayout) rootView, dialogBoxDownload,
          dialogDownloadConstraint, progressBarSincronizando, txtInitCancel,
          txtTitleDialogConnectionLio, txtType, txtValue);
    }
    // getResourceName turns the numeric id into its full resource name. The message then names an
    // entry such as one ending in id/txtValue rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

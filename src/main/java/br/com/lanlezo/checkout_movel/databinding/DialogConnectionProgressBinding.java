/*
 * Binds the dialog_connection_progress layout: a ConstraintLayout root holding a nested
 * ConstraintLayout, a progress bar, and title, description and cancel TextViews. inflate builds
 * the tree and passes it to bind, which looks up five children by id, uses the root itself for
 * dialogDownloadConstraint, and returns the immutable holder. The first id not found stops binding
 * and is reported in a NullPointerException.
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

/**
 * Classe para inflar dialog_connection_progress (ViewBinding)
 */
public final class DialogConnectionProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by id, unlike dialogDownloadConstraint, which is the root.
   */
  @NonNull
  public final ConstraintLayout dialogBoxDownload;

  /**
   * Same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout dialogDownloadConstraint;

  /**
   * Only located here; its progress and visibility are not set by this class.
   */
  @NonNull
  public final ProgressBar progressBarSincronizando;

  /**
   * The cancel action is a TextView; no click listener is attached here.
   */
  @NonNull
  public final TextView txtCancelDialogConnection;

  @NonNull
  public final TextView txtDescriptionDialogConnectionLio;

  @NonNull
  public final TextView txtTitleDialogConnectionLio;

  private DialogConnectionProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogBoxDownload,
      @NonNull ConstraintLayout dialogDownloadConstraint,
      @NonNull ProgressBar progressBarSincronizando, @NonNull TextView txtCancelDialogConnection,
      @NonNull TextView txtDescriptionDialogConnectionLio,
      @NonNull TextView txtTitleDialogConnectionLio) {
    this.rootView = rootView;
    this.dialogBoxDownload = dialogBoxDownload;
    this.dialogDownloadConstraint = dialogDownloadConstraint;
    this.progressBarSincronizando = progressBarSincronizando;
    this.txtCancelDialogConnection = txtCancelDialogConnection;
    this.txtDescriptionDialogConnectionLio = txtDescriptionDialogConnectionLio;
    this.txtTitleDialogConnectionLio = txtTitleDialogConnectionLio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectionProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_connection_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectionProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // These ids are camelCase, unlike the snake_case ids of the other layouts; the lookup uses
      // the exact R.id name either way.
      id = R.id.dialogBoxDownload;
      ConstraintLayout dialogBoxDownload = ViewBindings.findChildViewById(rootView, id);
      if (dialogBoxDownload == null) {
        break missingId;
      }

      // The root is used for this field without a lookup, so it can never be the missing view. A
      // root of another type throws ClassCastException here, after dialogBoxDownload was found and
      // before the remaining lookups.
      ConstraintLayout dialogDownloadConstraint = (ConstraintLayout) rootView;

      id = R.id.progressBarSincronizando;
      ProgressBar progressBarSincronizando = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSincronizando == null) {
        break missingId;
      }

      id = R.id.txtCancelDialogConnection;
      TextView txtCancelDialogConnection = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelDialogConnection == null) {
        break missingId;
      }

      id = R.id.txtDescriptionDialogConnectionLio;
      TextView txtDescriptionDialogConnectionLio = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionDialogConnectionLio == null) {
        break missingId;
      }

      id = R.id.txtTitleDialogConnectionLio;
      TextView txtTitleDialogConnectionLio = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDialogConnectionLio == null) {
        break missingId;
      }

      // The root was already cast for dialogDownloadConstraint, so this second cast cannot fail
      // once that one passed.
      return new DialogConnectionProgressBinding((ConstraintLayout) rootView, dialogBoxDownload,
          dialogDownloadConstraint, progressBarSincronizando, txtCancelDialogConnection,
          txtDescriptionDialogConnectionLio, txtTitleDialogConnectionLio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, and the id variable then holds the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

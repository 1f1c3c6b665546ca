/*
 * Binds the dialog_authorization layout: a ConstraintLayout form with user and password EditTexts,
 * authorize and cancel TextViews, a title, and label/value TextView pairs for product, quantity,
 * price and discount. inflate builds the view tree and passes it to bind, which resolves all
 * sixteen child views by id before constructing the holder. If any lookup fails no binding is
 * created, and a NullPointerException names the missing id. The resulting object is immutable, and
 * its public fields stay tied to the one tree returned by getRoot.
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
 * Classe para inflar dialog_authorization (ViewBinding)
 */
public final class DialogAuthorizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The authorize and cancel actions are TextViews, not Buttons, so any click handling is set on a
   * TextView; nothing in this class wires clicks.
   */
  @NonNull
  public final TextView dlgAuthorizationBtnAuthorize;

  @NonNull
  public final TextView dlgAuthorizationBtnCancel;

  /**
   * Together with dlgAuthorizationEdtUser, the only EditTexts in the layout; entered user and
   * password text can be read from these two fields only.
   */
  @NonNull
  public final EditText dlgAuthorizationEdtPassword;

  @NonNull
  public final EditText dlgAuthorizationEdtUser;

  /**
   * Discount, price, product and quantity each come as a value view plus a separate Label view, so
   * label text and value can be set independently.
   */
  @NonNull
  public final TextView dlgAuthorizationTxtDisc;

  @NonNull
  public final TextView dlgAuthorizationTxtDiscLabel;

  /**
   * A TextView, unlike dlgAuthorizationEdtPassword above; it shows text and takes no input. The
   * same holds for dlgAuthorizationTxtUser.
   */
  @NonNull
  public final TextView dlgAuthorizationTxtPassword;

  @NonNull
  public final TextView dlgAuthorizationTxtPrice;

  @NonNull
  public final TextView dlgAuthorizationTxtPriceLabel;

  @NonNull
  public final TextView dlgAuthorizationTxtProduct;

  @NonNull
  public final TextView dlgAuthorizationTxtProductLabel;

  @NonNull
  public final TextView dlgAuthorizationTxtQtt;

  @NonNull
  public final TextView dlgAuthorizationTxtQttLabel;

  @NonNull
  public final TextView dlgAuthorizationTxtTitle;

  @NonNull
  public final TextView dlgAuthorizationTxtUser;

  /**
   * A ConstraintLayout Guideline positions other views and draws nothing; it is still required, so
   * bind fails if the layout drops or renames it.
   */
  @NonNull
  public final Guideline guideline4;

  /**
   * Private, and called only from bind after every lookup succeeded, so no field of a constructed
   * binding is ever null.
   */
  private DialogAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dlgAuthorizationBtnAuthorize, @NonNull TextView dlgAuthorizationBtnCancel,
      @NonNull EditText dlgAuthorizationEdtPassword, @NonNull EditText dlgAuthorizationEdtUser,
      @NonNull TextView dlgAuthorizationTxtDisc, @NonNull TextView dlgAuthorizationTxtDiscLabel,
      @NonNull TextView dlgAuthorizationTxtPassword, @NonNull TextView dlgAuthorizationTxtPrice,
      @NonNull TextView dlgAuthorizationTxtPriceLabel,
      @NonNull TextView dlgAuthorizationTxtProduct,
      @NonNull TextView dlgAuthorizationTxtProductLabel, @NonNull TextView dlgAuthorizationTxtQtt,
      @NonNull TextView dlgAuthorizationTxtQttLabel, @NonNull TextView dlgAuthorizationTxtTitle,
      @NonNull TextView dlgAuthorizationTxtUser, @NonNull Guideline guideline4) {
    this.rootView = rootView;
    this.dlgAuthorizationBtnAuthorize = dlgAuthorizationBtnAuthorize;
    this.dlgAuthorizationBtnCancel = dlgAuthorizationBtnCancel;
    this.dlgAuthorizationEdtPassword = dlgAuthorizationEdtPassword;
    this.dlgAuthorizationEdtUser = dlgAuthorizationEdtUser;
    this.dlgAuthorizationTxtDisc = dlgAuthorizationTxtDisc;
    this.dlgAuthorizationTxtDiscLabel = dlgAuthorizationTxtDiscLabel;
    this.dlgAuthorizationTxtPassword = dlgAuthorizationTxtPassword;
    this.dlgAuthorizationTxtPrice = dlgAuthorizationTxtPrice;
    this.dlgAuthorizationTxtPriceLabel = dlgAuthorizationTxtPriceLabel;
    this.dlgAuthorizationTxtProduct = dlgAuthorizationTxtProduct;
    this.dlgAuthorizationTxtProductLabel = dlgAuthorizationTxtProductLabel;
    this.dlgAuthorizationTxtQtt = dlgAuthorizationTxtQtt;
    this.dlgAuthorizationTxtQttLabel = dlgAuthorizationTxtQttLabel;
    this.dlgAuthorizationTxtTitle = dlgAuthorizationTxtTitle;
    this.dlgAuthorizationTxtUser = dlgAuthorizationTxtUser;
    this.guideline4 = guideline4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind cast, the top of the inflated tree that a caller shows or
    // adds to a container.
    return rootView;
  }

  @NonNull
  public static DialogAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root's layout_* attributes are not resolved; the
    // caller supplies layout params later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; attachToParent true
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, dlg_authorization_btn_authorize first
      // and guideline4 last; when several views are missing, the first one in this sequence is
      // reported.
      id = R.id.dlg_authorization_btn_authorize;
      TextView dlgAuthorizationBtnAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (dlgAuthorizationBtnAuthorize == null) {
        break missingId;
      }

      id = R.id.dlg_authorization_btn_cancel;
      TextView dlgAuthorizationBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dlgAuthorizationBtnCancel == null) {
        break missingId;
      }

      // Each found view is assigned to its declared type. If the layout held a different widget
      // class under this id, the assignment would throw ClassCastException rather than the
      // missing-view error.
      id = R.id.dlg_authorization_edt_password;
      EditText dlgAuthorizationEdtPassword = ViewBindings.findChildViewById(rootView, id);
      if (dlgAuthorizationEdtPassword == null) {
        break missingId;
      }

      id = R.id.dlg_authorization_edt_user;
      EditText dlgAuthorizationEdtUser = ViewBindings.findChildViewById(rootView, id);
      if (dlgAuthorizationEdtUser == null) {
        break missingId;
      }

      id = R.id.dlg_authorization_txt_disc;
      TextView dlgAuthorizationTxtDisc = ViewBindings.findChildViewById(rootView, id);
      if (dlgAuthorizationTxtDisc == null) {
        break missingId;
      }

      id = R.id.dlg_authorization_txt_disc_label;
      TextView dlgAuthorizationTxtDiscLabel = ViewBindings.findChildViewById(rootView, id);
      if (dlgAuthorizationTxtDiscLabel == null) {
        break missingId;
      }

      id = R.id.dlg_authorization_txt_password;
      TextView dlgAuthorizationTxtPassword = ViewBindings.findChildViewById(rootView, id);
      if (dlgAuthorizationTxtPassword == null) {
        break missingId;
      }

      id = R.id.dlg_authorization_txt_price;
      TextView dlgAuthorizationTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (dlgAuthorizationTxtPrice == null) {
        break missingId;
      }

      id = R.id.dlg_authorization_txt_price_label;
      TextView dlgAuthorizationTxtPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (dlgAuthorizationTxtPriceLabel == null) {
        break missingId;
      }

      id = R.id.dlg_authorization_txt_product;
      TextView dlgAuthorizationTxtProduct = ViewBindings.findChildViewById(rootView, id);
      if (dlgAuthorizationTxtProduct == null) {
        break missingId;
      }

      id = R.id.dlg_authorization_txt_product_label;
      TextView dlgAuthorizationTxtProductLabel = ViewBindings.findChildViewById(rootView, id);
      if (dlgAuthorizationTxtProductLabel == null) {
        break missingId;
      }

      id = R.id.dlg_authorization_txt_qtt;
      TextView dlgAuthorizationTxtQtt = ViewBindings.findChildViewById(rootView, id);
      if (dlgAuthorizationTxtQtt == null) {
        break missingId;
      }

      id = R.id.dlg_authorization_txt_qtt_label;
      TextView dlgAuthorizationTxtQttLabel = ViewBindings.findChildViewById(rootView, id);
      if (dlgAuthorizationTxtQttLabel == null) {
        break missingId;
      }

      id = R.id.dlg_authorization_txt_title;
      TextView dlgAuthorizationTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgAuthorizationTxtTitle == null) {
        break missingId;
      }

      id = R.id.dlg_authorization_txt_user;
      TextView dlgAuthorizationTxtUser = ViewBindings.findChildViewById(rootView, id);
      if (dlgAuthorizationTxtUser == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // Casting the root means a layout whose top element is not a ConstraintLayout fails here,
      // only after all sixteen children were found.
      return new DialogAuthorizationBinding((ConstraintLayout) rootView,
          dlgAuthorizationBtnAuthorize, dlgAuthorizationBtnCancel, dlgAuthorizationEdtPassword,
          dlgAuthorizationEdtUser, dlgAuthorizationTxtDisc, dlgAuthorizationTxtDiscLabel,
          dlgAuthorizationTxtPassword, dlgAuthorizationTxtPrice, dlgAuthorizationTxtPriceLabel,
          dlgAuthorizationTxtProduct, dlgAuthorizationTxtProductLabel, dlgAuthorizationTxtQtt,
          dlgAuthorizationTxtQttLabel, dlgAuthorizationTxtTitle, dlgAuthorizationTxtUser,
          guideline4);
    }
    // getResourceName gives the full name in package:type/entry form. For example, a missing
    // guideline4 yields "Missing required view with ID:
    // br.com.lanlezo.checkout_movel:id/guideline4".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not an IllegalStateException, so code that catches
    // errors from bind must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

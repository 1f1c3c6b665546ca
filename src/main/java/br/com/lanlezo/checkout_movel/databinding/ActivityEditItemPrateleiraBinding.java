/*
 * Ties the edit-item screen's layout to typed references for its child views. A caller gets an
 * instance from one of the inflate methods, or from bind on a tree that is already inflated. Every
 * path ends in bind, which finds each required child, stops with a named error if one is absent,
 * and passes all of them to the private constructor. The public fields then give direct non-null
 * access to the buttons, the quantity field, the labels, the toolbar, the guidelines and the
 * nested logged-user binding. getRoot yields the ConstraintLayout to hand to setContentView or to
 * a parent.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

public final class ActivityEditItemPrateleiraBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; it is the View given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actEditItemBtnBack;

  @NonNull
  public final CustomButton actEditItemBtnCancel;

  @NonNull
  public final CustomButton actEditItemBtnConfirm;

  /**
   * Holds a nested binding rather than a raw view: bind finds the included container by id and
   * wraps it with ComponentLoggedUserBinding.bind, so that container's children are reached
   * through this object.
   */
  @NonNull
  public final ComponentLoggedUserBinding actEditItemCntLoggedUser;

  @NonNull
  public final EditText actEditItemEdtQtt;

  @NonNull
  public final ImageView actEditItemImgLogo;

  @NonNull
  public final ImageView actEditItemImgPicture;

  @NonNull
  public final ScrollView actEditItemScr;

  @NonNull
  public final Toolbar actEditItemTlb;

  @NonNull
  public final TextView actEditItemTxtBarCode;

  @NonNull
  public final TextView actEditItemTxtDesc;

  @NonNull
  public final TextView actEditItemTxtItemLabel;

  @NonNull
  public final TextView actEditItemTxtQttLabel;

  @NonNull
  public final TextView actEditItemTxtSeller;

  @NonNull
  public final TextView actEditItemTxtSellerLabel;

  @NonNull
  public final TextView actEditItemTxtTitle;

  @NonNull
  public final TextView actEditItemTxtTotalPrice;

  @NonNull
  public final TextView actEditItemTxtTotalPriceLabel;

  @NonNull
  public final TextView actEditItemTxtUnitPrice;

  @NonNull
  public final TextView actEditItemTxtUnitPriceLabel;

  /**
   * Guidelines are bound like any other child, so bind fails if either one is removed from the
   * layout.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, which is what
   * lets each field be final and non-null.
   */
  private ActivityEditItemPrateleiraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actEditItemBtnBack, @NonNull CustomButton actEditItemBtnCancel,
      @NonNull CustomButton actEditItemBtnConfirm,
      @NonNull ComponentLoggedUserBinding actEditItemCntLoggedUser,
      @NonNull EditText actEditItemEdtQtt, @NonNull ImageView actEditItemImgLogo,
      @NonNull ImageView actEditItemImgPicture, @NonNull ScrollView actEditItemScr,
      @NonNull Toolbar actEditItemTlb, @NonNull TextView actEditItemTxtBarCode,
      @NonNull TextView actEditItemTxtDesc, @NonNull TextView actEditItemTxtItemLabel,
      @NonNull TextView actEditItemTxtQttLabel, @NonNull TextView actEditItemTxtSeller,
      @NonNull TextView actEditItemTxtSellerLabel, @NonNull TextView actEditItemTxtTitle,
      @NonNull TextView actEditItemTxtTotalPrice,
      @NonNull TextView actEditItemTxtTotalPriceLabel, @NonNull TextView actEditItemTxtUnitPrice,
      @NonNull TextView actEditItemTxtUnitPriceLabel, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4) {
    this.rootView = rootView;
    this.actEditItemBtnBack = actEditItemBtnBack;
    this.actEditItemBtnCancel = actEditItemBtnCancel;
    this.actEditItemBtnConfirm = actEditItemBtnConfirm;
    this.actEditItemCntLoggedUser = actEditItemCntLoggedUser;
    this.actEditItemEdtQtt = actEditItemEdtQtt;
    this.actEditItemImgLogo = actEditItemImgLogo;
    this.actEditItemImgPicture = actEditItemImgPicture;
    this.actEditItemScr = actEditItemScr;
    this.actEditItemTlb = actEditItemTlb;
    this.actEditItemTxtBarCode = actEditItemTxtBarCode;
    this.actEditItemTxtDesc = actEditItemTxtDesc;
    this.actEditItemTxtItemLabel = actEditItemTxtItemLabel;
    this.actEditItemTxtQttLabel = actEditItemTxtQttLabel;
    this.actEditItemTxtSeller = actEditItemTxtSeller;
    this.actEditItemTxtSellerLabel = actEditItemTxtSellerLabel;
    this.actEditItemTxtTitle = actEditItemTxtTitle;
    this.actEditItemTxtTotalPrice = actEditItemTxtTotalPrice;
    this.actEditItemTxtTotalPriceLabel = actEditItemTxtTotalPriceLabel;
    this.actEditItemTxtUnitPrice = actEditItemTxtUnitPrice;
    this.actEditItemTxtUnitPriceLabel = actEditItemTxtUnitPriceLabel;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container; this form fits an activity that passes getRoot to setContentView.
   */
  @NonNull
  public static ActivityEditItemPrateleiraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView; passing null together with true fails there with a NullPointerException.
   */
  @NonNull
  public static ActivityEditItemPrateleiraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies matching layout parameters,
    // and attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_edit_item_prateleira, parent, false);
    // Attaching after inflate keeps the value passed to bind as the inflated root; the inflater's
    // own attach flag would make inflate return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException at the return if rootView is not a ConstraintLayout, and a
   * NullPointerException naming the resource if a required child is absent.
   */
  @NonNull
  public static ActivityEditItemPrateleiraBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // The labeled block is the error exit: a failed lookup breaks out of it, skips the
    // constructor, and falls through to the throw with id still holding the view that was not
    // found.
    missingId: {
      // Setting id before each lookup is what keeps the error message accurate; a lookup added
      // without updating id first would be reported under the previous view's name.
      id = R.id.act_edit_item_btn_back;
      ImageView actEditItemBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemBtnBack == null) {
        break missingId;
      }

      id = R.id.act_edit_item_btn_cancel;
      CustomButton actEditItemBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemBtnCancel == null) {
        break missingId;
      }

      id = R.id.act_edit_item_btn_confirm;
      CustomButton actEditItemBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemBtnConfirm == null) {
        break missingId;
      }

      id = R.id.act_edit_item_cnt_logged_user;
      View actEditItemCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemCntLoggedUser == null) {
        break missingId;
      }
      // The nested binding is built at once, before the lookups below, so an exception from that
      // call propagates out of this method before any later view is checked.
      ComponentLoggedUserBinding bindingComponentLoggedUser = ComponentLoggedUserBinding.bind(actEditItemCntLoggedUser);

      id = R.id.act_edit_item_edt_qtt;
      EditText actEditItemEdtQtt = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemEdtQtt == null) {
        break missingId;
      }

      id = R.id.act_edit_item_img_logo;
      ImageView actEditItemImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemImgLogo == null) {
        break missingId;
      }

      id = R.id.act_edit_item_img_picture;
      ImageView actEditItemImgPicture = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemImgPicture == null) {
        break missingId;
      }

      id = R.id.act_edit_item_scr;
      ScrollView actEditItemScr = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemScr == null) {
        break missingId;
      }

      id = R.id.act_edit_item_tlb;
      Toolbar actEditItemTlb = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemTlb == null) {
        break missingId;
      }

      id = R.id.act_edit_item_txt_bar_code;
      TextView actEditItemTxtBarCode = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemTxtBarCode == null) {
        break missingId;
      }

      // Example: if the description view were absent, id would be set here, the lookup would
      // return null, and the break would leave the block. The message would then read "Missing
      // required view with ID: " followed by a name of the form package:id/act_edit_item_txt_desc.
      id = R.id.act_edit_item_txt_desc;
      TextView actEditItemTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemTxtDesc == null) {
        break missingId;
      }

      id = R.id.act_edit_item_txt_item_label;
      TextView actEditItemTxtItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemTxtItemLabel == null) {
        break missingId;
      }

      id = R.id.act_edit_item_txt_qtt_label;
      TextView actEditItemTxtQttLabel = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemTxtQttLabel == null) {
        break missingId;
      }

      id = R.id.act_edit_item_txt_seller;
      TextView actEditItemTxtSeller = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemTxtSeller == null) {
        break missingId;
      }

      id = R.id.act_edit_item_txt_seller_label;
      TextView actEditItemTxtSellerLabel = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemTxtSellerLabel == null) {
        break missingId;
      }

      id = R.id.act_edit_item_txt_title;
      TextView actEditItemTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemTxtTitle == null) {
        break missingId;
      }

      id = R.id.act_edit_item_txt_total_price;
      TextView actEditItemTxtTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemTxtTotalPrice == null) {
        break missingId;
      }

      id = R.id.act_edit_item_txt_total_price_label;
      TextView actEditItemTxtTotalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemTxtTotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.act_edit_item_txt_unit_price;
      TextView actEditItemTxtUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemTxtUnitPrice == null) {
        break missingId;
      }

      id = R.id.act_edit_item_txt_unit_price_label;
      TextView actEditItemTxtUnitPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemTxtUnitPriceLabel == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // All lookups have succeeded by this point; a root of the wrong type fails only here, after
      // every child was found.
      return new ActivityEditItemPrateleiraBinding((ConstraintLayout) rootView, actEditItemBtnBack,
          actEditItemBtnCancel, actEditItemBtnConfirm, bindingComponentLoggedUser,
          actEditItemEdtQtt, actEditItemImgLogo, actEditItemImgPicture, actEditItemScr,
          actEditItemTlb, actEditItemTxtBarCode, actEditItemTxtDesc, actEditItemTxtItemLabel,
          actEditItemTxtQttLabel, actEditItemTxtSeller, actEditItemTxtSellerLabel,
          actEditItemTxtTitle, actEditItemTxtTotalPrice, actEditItemTxtTotalPriceLabel,
          actEditItemTxtUnitPrice, actEditItemTxtUnitPriceLabel, guideline3, guideline4);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // view; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

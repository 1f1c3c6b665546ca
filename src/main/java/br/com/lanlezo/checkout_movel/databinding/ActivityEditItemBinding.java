/*
 * Holds typed references to the views of the activity_edit_item layout that carry an id, so
 * callers can read and change them without searching the tree. Both inflate methods build that
 * layout and pass its root to bind, the only path into the private constructor. bind looks up each
 * view by id in a fixed order, wraps the included logged-user layout in its own binding, and
 * throws on the first view it cannot find. A binding that exists therefore has all twenty-five
 * fields set, each pointing at a view in the inflated tree.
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

public final class ActivityEditItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached through getRoot; bind casts the view it
   * is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView, so the element under act_edit_item_btn_back must be an ImageView or a
   * subclass of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView actEditItemBtnBack;

  @NonNull
  public final CustomButton actEditItemBtnCancel;

  @NonNull
  public final CustomButton actEditItemBtnConfirm;

  /**
   * Binding for the included logged-user component, built from the included layout's root by
   * ComponentLoggedUserBinding.bind inside bind.
   */
  @NonNull
  public final ComponentLoggedUserBinding actEditItemCntLoggedUser;

  /**
   * EditText fields; as with the other references, they point at the live views, so text read from
   * them is whatever is currently shown.
   */
  @NonNull
  public final EditText actEditItemEdtDisc;

  @NonNull
  public final EditText actEditItemEdtQtt;

  @NonNull
  public final ImageView actEditItemImgLogo;

  @NonNull
  public final ImageView actEditItemImgPicture;

  /**
   * The ScrollView is bound by id like any other child; its presence is required even if callers
   * never touch it.
   */
  @NonNull
  public final ScrollView actEditItemScr;

  @NonNull
  public final Toolbar actEditItemTlb;

  @NonNull
  public final TextView actEditItemTxtBarCode;

  @NonNull
  public final TextView actEditItemTxtDesc;

  @NonNull
  public final TextView actEditItemTxtDiscLabel;

  @NonNull
  public final TextView actEditItemTxtItemLabel;

  @NonNull
  public final TextView actEditItemTxtPercent;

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
   * guideline3 and guideline4 only position other children within the ConstraintLayout; they are
   * held because they carry ids, and a missing one fails bind like any widget.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has passed
   * its null check; references are stored as received.
   */
  private ActivityEditItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actEditItemBtnBack, @NonNull CustomButton actEditItemBtnCancel,
      @NonNull CustomButton actEditItemBtnConfirm,
      @NonNull ComponentLoggedUserBinding actEditItemCntLoggedUser,
      @NonNull EditText actEditItemEdtDisc, @NonNull EditText actEditItemEdtQtt,
      @NonNull ImageView actEditItemImgLogo, @NonNull ImageView actEditItemImgPicture,
      @NonNull ScrollView actEditItemScr, @NonNull Toolbar actEditItemTlb,
      @NonNull TextView actEditItemTxtBarCode, @NonNull TextView actEditItemTxtDesc,
      @NonNull TextView actEditItemTxtDiscLabel, @NonNull TextView actEditItemTxtItemLabel,
      @NonNull TextView actEditItemTxtPercent, @NonNull TextView actEditItemTxtQttLabel,
      @NonNull TextView actEditItemTxtSeller, @NonNull TextView actEditItemTxtSellerLabel,
      @NonNull TextView actEditItemTxtTitle, @NonNull TextView actEditItemTxtTotalPrice,
      @NonNull TextView actEditItemTxtTotalPriceLabel, @NonNull TextView actEditItemTxtUnitPrice,
      @NonNull TextView actEditItemTxtUnitPriceLabel, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4) {
    this.rootView = rootView;
    this.actEditItemBtnBack = actEditItemBtnBack;
    this.actEditItemBtnCancel = actEditItemBtnCancel;
    this.actEditItemBtnConfirm = actEditItemBtnConfirm;
    this.actEditItemCntLoggedUser = actEditItemCntLoggedUser;
    this.actEditItemEdtDisc = actEditItemEdtDisc;
    this.actEditItemEdtQtt = actEditItemEdtQtt;
    this.actEditItemImgLogo = actEditItemImgLogo;
    this.actEditItemImgPicture = actEditItemImgPicture;
    this.actEditItemScr = actEditItemScr;
    this.actEditItemTlb = actEditItemTlb;
    this.actEditItemTxtBarCode = actEditItemTxtBarCode;
    this.actEditItemTxtDesc = actEditItemTxtDesc;
    this.actEditItemTxtDiscLabel = actEditItemTxtDiscLabel;
    this.actEditItemTxtItemLabel = actEditItemTxtItemLabel;
    this.actEditItemTxtPercent = actEditItemTxtPercent;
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

  /**
   * Returns the ConstraintLayout that bind received, the top of the whole inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent layout parameters and
   * must be placed by the caller.
   */
  @NonNull
  public static ActivityEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it; true with
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent;
    // parent, when present, still provides layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Makes twenty-five lookups in a fixed order; the first one that finds nothing decides the error
   * message, and later views are not looked up at all.
   */
  @NonNull
  public static ActivityEditItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Setting id just before each lookup keeps it equal to the failed id at the moment of any
    // break, which is why one shared throw below can report all twenty-five cases.
    missingId: {
      id = R.id.act_edit_item_btn_back;
      // findChildViewById takes its type from the assignment target, so a wrong view class throws
      // ClassCastException here instead of reaching the null check.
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
      // Wrapping happens only after the null check, so the nested binding is never built from a
      // missing view.
      ComponentLoggedUserBinding binding_actEditItemCntLoggedUser = ComponentLoggedUserBinding.bind(actEditItemCntLoggedUser);

      id = R.id.act_edit_item_edt_disc;
      EditText actEditItemEdtDisc = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemEdtDisc == null) {
        break missingId;
      }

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

      id = R.id.act_edit_item_txt_desc;
      TextView actEditItemTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemTxtDesc == null) {
        break missingId;
      }

      id = R.id.act_edit_item_txt_disc_label;
      TextView actEditItemTxtDiscLabel = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemTxtDiscLabel == null) {
        break missingId;
      }

      id = R.id.act_edit_item_txt_item_label;
      TextView actEditItemTxtItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemTxtItemLabel == null) {
        break missingId;
      }

      id = R.id.act_edit_item_txt_percent;
      TextView actEditItemTxtPercent = ViewBindings.findChildViewById(rootView, id);
      if (actEditItemTxtPercent == null) {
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

      // The guidelines come last, so a missing guideline is reported only when every earlier view
      // was found.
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

      // Reached only when all twenty-five lookups succeed; the cast requires the layout's root
      // element to be a ConstraintLayout, otherwise ClassCastException is thrown here.
      return new ActivityEditItemBinding((ConstraintLayout) rootView, actEditItemBtnBack,
          actEditItemBtnCancel, actEditItemBtnConfirm, binding_actEditItemCntLoggedUser,
          actEditItemEdtDisc, actEditItemEdtQtt, actEditItemImgLogo, actEditItemImgPicture,
          actEditItemScr, actEditItemTlb, actEditItemTxtBarCode, actEditItemTxtDesc,
          actEditItemTxtDiscLabel, actEditItemTxtItemLabel, actEditItemTxtPercent,
          actEditItemTxtQttLabel, actEditItemTxtSeller, actEditItemTxtSellerLabel,
          actEditItemTxtTitle, actEditItemTxtTotalPrice, actEditItemTxtTotalPriceLabel,
          actEditItemTxtUnitPrice, actEditItemTxtUnitPriceLabel, guideline3, guideline4);
    }
    // getResourceName turns the int id into a package:type/entry string; for example, if only
    // act_edit_item_edt_qtt is absent, every earlier lookup succeeds and that name ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: a missing view always ends bind here with a
    // NullPointerException naming it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_define_tef_card layout that carry an id, so
 * callers reach them without repeated lookups. The static inflate methods build the view tree from
 * that layout resource and hand its root to bind. bind finds each required view by id, wraps the
 * two included sub-layouts in their own binding objects, and passes everything to the private
 * constructor. Instances come only through bind, so every field of an existing binding is filled,
 * and a missing view ends bind with an exception instead.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

public final class ActivityDefineTefCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * view it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton actDefTefCardBtnConfirm;

  /**
   * Binding for the included logged-user component, built by ComponentLoggedUserBinding.bind from
   * the included layout's root rather than kept as a plain view.
   */
  @NonNull
  public final ComponentLoggedUserBinding actDefTefCardCntLoggedUser;

  @NonNull
  public final View actDefTefCardDivider;

  @NonNull
  public final TextView actDefTefCardEdtCard;

  @NonNull
  public final TextView actDefTefCardEdtFlag;

  @NonNull
  public final TextView actDefTefCardEdtInstallmentQtt;

  @NonNull
  public final TextView actDefTefCardEdtInstallmentType;

  /**
   * Guideline that only positions other children inside the ConstraintLayout; it is held here
   * because it carries an id.
   */
  @NonNull
  public final Guideline actDefTefCardGdl;

  /**
   * Binding for the included form header, built by HeaderTefFormBinding.bind from the view found
   * under act_def_tef_card_hdr.
   */
  @NonNull
  public final HeaderTefFormBinding actDefTefCardHdr;

  @NonNull
  public final ImageView actDefTefCardImgLogo;

  @NonNull
  public final RecyclerView actDefTefCardRcv;

  @NonNull
  public final Spinner actDefTefCardSpnFlags;

  @NonNull
  public final Toolbar actDefTefCardTlb;

  @NonNull
  public final TextView actDefTefCardTxtCard;

  @NonNull
  public final TextView actDefTefCardTxtFlag;

  @NonNull
  public final TextView actDefTefCardTxtInstallmentQtt;

  @NonNull
  public final TextView actDefTefCardTxtInstallmentType;

  @NonNull
  public final TextView actDefTefCardTxtReturn;

  @NonNull
  public final TextView actDefTefCardTxtSelect;

  @NonNull
  public final TextView actDefTefCardTxtTitle;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null; each reference is stored as received.
   */
  private ActivityDefineTefCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton actDefTefCardBtnConfirm,
      @NonNull ComponentLoggedUserBinding actDefTefCardCntLoggedUser,
      @NonNull View actDefTefCardDivider, @NonNull TextView actDefTefCardEdtCard,
      @NonNull TextView actDefTefCardEdtFlag, @NonNull TextView actDefTefCardEdtInstallmentQtt,
      @NonNull TextView actDefTefCardEdtInstallmentType, @NonNull Guideline actDefTefCardGdl,
      @NonNull HeaderTefFormBinding actDefTefCardHdr, @NonNull ImageView actDefTefCardImgLogo,
      @NonNull RecyclerView actDefTefCardRcv, @NonNull Spinner actDefTefCardSpnFlags,
      @NonNull Toolbar actDefTefCardTlb, @NonNull TextView actDefTefCardTxtCard,
      @NonNull TextView actDefTefCardTxtFlag, @NonNull TextView actDefTefCardTxtInstallmentQtt,
      @NonNull TextView actDefTefCardTxtInstallmentType, @NonNull TextView actDefTefCardTxtReturn,
      @NonNull TextView actDefTefCardTxtSelect, @NonNull TextView actDefTefCardTxtTitle) {
    this.rootView = rootView;
    this.actDefTefCardBtnConfirm = actDefTefCardBtnConfirm;
    this.actDefTefCardCntLoggedUser = actDefTefCardCntLoggedUser;
    this.actDefTefCardDivider = actDefTefCardDivider;
    this.actDefTefCardEdtCard = actDefTefCardEdtCard;
    this.actDefTefCardEdtFlag = actDefTefCardEdtFlag;
    this.actDefTefCardEdtInstallmentQtt = actDefTefCardEdtInstallmentQtt;
    this.actDefTefCardEdtInstallmentType = actDefTefCardEdtInstallmentType;
    this.actDefTefCardGdl = actDefTefCardGdl;
    this.actDefTefCardHdr = actDefTefCardHdr;
    this.actDefTefCardImgLogo = actDefTefCardImgLogo;
    this.actDefTefCardRcv = actDefTefCardRcv;
    this.actDefTefCardSpnFlags = actDefTefCardSpnFlags;
    this.actDefTefCardTlb = actDefTefCardTlb;
    this.actDefTefCardTxtCard = actDefTefCardTxtCard;
    this.actDefTefCardTxtFlag = actDefTefCardTxtFlag;
    this.actDefTefCardTxtInstallmentQtt = actDefTefCardTxtInstallmentQtt;
    this.actDefTefCardTxtInstallmentType = actDefTefCardTxtInstallmentType;
    this.actDefTefCardTxtReturn = actDefTefCardTxtReturn;
    this.actDefTefCardTxtSelect = actDefTefCardTxtSelect;
    this.actDefTefCardTxtTitle = actDefTefCardTxtTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind was given, which is the root of the whole layout
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot into a
   * container or window itself.
   */
  @NonNull
  public static ActivityDefineTefCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is then called on it; true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityDefineTefCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root instead of
    // parent; a given parent still supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_define_tef_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported after the root has already joined
    // parent.
    return bind(root);
  }

  /**
   * Looks up twenty views in a fixed order and returns only when every one is found; otherwise the
   * id of the failed lookup names the missing view in the exception.
   */
  @NonNull
  public static ActivityDefineTefCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so whichever lookup breaks out, id still holds the value
    // that just failed, and one shared throw below serves all twenty checks.
    missingId: {
      id = R.id.act_def_tef_card_btn_confirm;
      // The assignment target fixes the expected class; a view with this id but a different class
      // throws ClassCastException here rather than reaching the null check.
      CustomButton actDefTefCardBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardBtnConfirm == null) {
        break missingId;
      }

      id = R.id.act_def_tef_card_cnt_logged_user;
      View actDefTefCardCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardCntLoggedUser == null) {
        break missingId;
      }
      // The included layout's root is first found as a plain View and only wrapped once it is
      // known to exist.
      ComponentLoggedUserBinding binding_actDefTefCardCntLoggedUser = ComponentLoggedUserBinding.bind(actDefTefCardCntLoggedUser);

      id = R.id.act_def_tef_card_divider;
      View actDefTefCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardDivider == null) {
        break missingId;
      }

      id = R.id.act_def_tef_card_edt_card;
      TextView actDefTefCardEdtCard = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardEdtCard == null) {
        break missingId;
      }

      id = R.id.act_def_tef_card_edt_flag;
      TextView actDefTefCardEdtFlag = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardEdtFlag == null) {
        break missingId;
      }

      id = R.id.act_def_tef_card_edt_installment_qtt;
      TextView actDefTefCardEdtInstallmentQtt = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardEdtInstallmentQtt == null) {
        break missingId;
      }

      id = R.id.act_def_tef_card_edt_installment_type;
      TextView actDefTefCardEdtInstallmentType = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardEdtInstallmentType == null) {
        break missingId;
      }

      id = R.id.act_def_tef_card_gdl;
      Guideline actDefTefCardGdl = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardGdl == null) {
        break missingId;
      }

      id = R.id.act_def_tef_card_hdr;
      View actDefTefCardHdr = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardHdr == null) {
        break missingId;
      }
      HeaderTefFormBinding binding_actDefTefCardHdr = HeaderTefFormBinding.bind(actDefTefCardHdr);

      id = R.id.act_def_tef_card_img_logo;
      ImageView actDefTefCardImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardImgLogo == null) {
        break missingId;
      }

      id = R.id.act_def_tef_card_rcv;
      RecyclerView actDefTefCardRcv = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardRcv == null) {
        break missingId;
      }

      id = R.id.act_def_tef_card_spn_flags;
      Spinner actDefTefCardSpnFlags = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardSpnFlags == null) {
        break missingId;
      }

      id = R.id.act_def_tef_card_tlb;
      Toolbar actDefTefCardTlb = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardTlb == null) {
        break missingId;
      }

      id = R.id.act_def_tef_card_txt_card;
      TextView actDefTefCardTxtCard = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardTxtCard == null) {
        break missingId;
      }

      id = R.id.act_def_tef_card_txt_flag;
      TextView actDefTefCardTxtFlag = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardTxtFlag == null) {
        break missingId;
      }

      id = R.id.act_def_tef_card_txt_installment_qtt;
      TextView actDefTefCardTxtInstallmentQtt = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardTxtInstallmentQtt == null) {
        break missingId;
      }

      id = R.id.act_def_tef_card_txt_installment_type;
      TextView actDefTefCardTxtInstallmentType = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardTxtInstallmentType == null) {
        break missingId;
      }

      id = R.id.act_def_tef_card_txt_return;
      TextView actDefTefCardTxtReturn = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardTxtReturn == null) {
        break missingId;
      }

      id = R.id.act_def_tef_card_txt_select;
      TextView actDefTefCardTxtSelect = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardTxtSelect == null) {
        break missingId;
      }

      id = R.id.act_def_tef_card_txt_title;
      TextView actDefTefCardTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (actDefTefCardTxtTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast requires the layout's root element to be a
      // ConstraintLayout, and any other root throws ClassCastException here.
      return new ActivityDefineTefCardBinding((ConstraintLayout) rootView, actDefTefCardBtnConfirm,
          binding_actDefTefCardCntLoggedUser, actDefTefCardDivider, actDefTefCardEdtCard,
          actDefTefCardEdtFlag, actDefTefCardEdtInstallmentQtt, actDefTefCardEdtInstallmentType,
          actDefTefCardGdl, binding_actDefTefCardHdr, actDefTefCardImgLogo, actDefTefCardRcv,
          actDefTefCardSpnFlags, actDefTefCardTlb, actDefTefCardTxtCard, actDefTefCardTxtFlag,
          actDefTefCardTxtInstallmentQtt, actDefTefCardTxtInstallmentType, actDefTefCardTxtReturn,
          actDefTefCardTxtSelect, actDefTefCardTxtTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, if only
    // the toolbar is absent, the message names act_def_tef_card_tlb.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a missing view always ends here with a
    // NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

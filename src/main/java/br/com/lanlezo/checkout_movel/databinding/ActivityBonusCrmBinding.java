/*
 * Holds typed references to the views of the activity_bonus_crm layout, so callers look each one
 * up by id only once. Either inflate overload reads the layout and hands the new tree to bind.
 * Bind looks up each required child by id in a fixed order and builds the instance only when every
 * child is present. Otherwise it throws a NullPointerException naming the first id not found. The
 * logged-user area is kept as a nested ComponentLoggedUserBinding rather than a raw View, and
 * every field is final and set once by the private constructor.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class ActivityBonusCrmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acBonusCrmBtnBack;

  /**
   * Holds the result of ComponentLoggedUserBinding.bind on the included logged-user view, not the
   * view found by id.
   */
  @NonNull
  public final ComponentLoggedUserBinding actBonusCrmCntLoggedUser;

  @NonNull
  public final ImageView actBonusCrmImgLogo;

  @NonNull
  public final Toolbar actBonusCrmTlb;

  @NonNull
  public final TextView actBonusCrmTxtTitle;

  @NonNull
  public final Guideline actConfigSitefGdl;

  @NonNull
  public final CustomButton actInfCancelCrmBonus;

  @NonNull
  public final CustomButton actInfConfirmCrmBonus;

  @NonNull
  public final CustomButton actInfPinCodeConfirm;

  @NonNull
  public final EditText actInfPinCodeInsertPinCode;

  @NonNull
  public final TextView dlgInfAvailableValue;

  @NonNull
  public final TextView dlgInfAvailableValueText;

  @NonNull
  public final TextView dlgInfInvalidPinCode;

  @NonNull
  public final TextView dlgInfPinCodePhoneNumber;

  @NonNull
  public final TextView dlgInfPinCodeStart;

  @NonNull
  public final TextView dlgUseBonusCrm;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityBonusCrmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView acBonusCrmBtnBack, @NonNull ComponentLoggedUserBinding actBonusCrmCntLoggedUser,
      @NonNull ImageView actBonusCrmImgLogo, @NonNull Toolbar actBonusCrmTlb,
      @NonNull TextView actBonusCrmTxtTitle, @NonNull Guideline actConfigSitefGdl,
      @NonNull CustomButton actInfCancelCrmBonus, @NonNull CustomButton actInfConfirmCrmBonus,
      @NonNull CustomButton actInfPinCodeConfirm, @NonNull EditText actInfPinCodeInsertPinCode,
      @NonNull TextView dlgInfAvailableValue, @NonNull TextView dlgInfAvailableValueText,
      @NonNull TextView dlgInfInvalidPinCode, @NonNull TextView dlgInfPinCodePhoneNumber,
      @NonNull TextView dlgInfPinCodeStart, @NonNull TextView dlgUseBonusCrm) {
    this.rootView = rootView;
    this.acBonusCrmBtnBack = acBonusCrmBtnBack;
    this.actBonusCrmCntLoggedUser = actBonusCrmCntLoggedUser;
    this.actBonusCrmImgLogo = actBonusCrmImgLogo;
    this.actBonusCrmTlb = actBonusCrmTlb;
    this.actBonusCrmTxtTitle = actBonusCrmTxtTitle;
    this.actConfigSitefGdl = actConfigSitefGdl;
    this.actInfCancelCrmBonus = actInfCancelCrmBonus;
    this.actInfConfirmCrmBonus = actInfConfirmCrmBonus;
    this.actInfPinCodeConfirm = actInfPinCodeConfirm;
    this.actInfPinCodeInsertPinCode = actInfPinCodeInsertPinCode;
    this.dlgInfAvailableValue = dlgInfAvailableValue;
    this.dlgInfAvailableValueText = dlgInfAvailableValueText;
    this.dlgInfInvalidPinCode = dlgInfInvalidPinCode;
    this.dlgInfPinCodePhoneNumber = dlgInfPinCodePhoneNumber;
    this.dlgInfPinCodeStart = dlgInfPinCodeStart;
    this.dlgUseBonusCrm = dlgUseBonusCrm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusCrmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params from the layout are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusCrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the inflated root itself rather than the
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_bonus_crm, parent, false);
    // Attaching is done here by hand instead; attachToParent true with a null parent throws
    // NullPointerException at addView, so callers asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBonusCrmBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, id names the view that failed;
      // because lookups follow this order, the first missing view in this list is the one
      // reported.
      id = R.id.ac_bonus_crm_btn_back;
      // ViewBindings.findChildViewById searches the root's descendants for the id and yields null
      // when none matches.
      ImageView acBonusCrmBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (acBonusCrmBtnBack == null) {
        break missingId;
      }

      id = R.id.act_bonus_crm_cnt_logged_user;
      View actBonusCrmCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (actBonusCrmCntLoggedUser == null) {
        break missingId;
      }
      // Bound as soon as it is found; the raw View is not kept in any field.
      ComponentLoggedUserBinding binding_actBonusCrmCntLoggedUser = ComponentLoggedUserBinding.bind(actBonusCrmCntLoggedUser);

      id = R.id.act_bonus_crm_img_logo;
      ImageView actBonusCrmImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (actBonusCrmImgLogo == null) {
        break missingId;
      }

      id = R.id.act_bonus_crm_tlb;
      Toolbar actBonusCrmTlb = ViewBindings.findChildViewById(rootView, id);
      if (actBonusCrmTlb == null) {
        break missingId;
      }

      id = R.id.act_bonus_crm_txt_title;
      TextView actBonusCrmTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (actBonusCrmTxtTitle == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_gdl;
      Guideline actConfigSitefGdl = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefGdl == null) {
        break missingId;
      }

      id = R.id.act_inf_cancel_crm_bonus;
      CustomButton actInfCancelCrmBonus = ViewBindings.findChildViewById(rootView, id);
      if (actInfCancelCrmBonus == null) {
        break missingId;
      }

      id = R.id.act_inf_confirm_crm_bonus;
      CustomButton actInfConfirmCrmBonus = ViewBindings.findChildViewById(rootView, id);
      if (actInfConfirmCrmBonus == null) {
        break missingId;
      }

      id = R.id.act_inf_pin_code_confirm;
      CustomButton actInfPinCodeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actInfPinCodeConfirm == null) {
        break missingId;
      }

      id = R.id.act_inf_pin_code_insert_pin_code;
      EditText actInfPinCodeInsertPinCode = ViewBindings.findChildViewById(rootView, id);
      if (actInfPinCodeInsertPinCode == null) {
        break missingId;
      }

      id = R.id.dlg_inf_available_value;
      TextView dlgInfAvailableValue = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfAvailableValue == null) {
        break missingId;
      }

      id = R.id.dlg_inf_available_value_text;
      TextView dlgInfAvailableValueText = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfAvailableValueText == null) {
        break missingId;
      }

      id = R.id.dlg_inf_invalid_pin_code;
      TextView dlgInfInvalidPinCode = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfInvalidPinCode == null) {
        break missingId;
      }

      id = R.id.dlg_inf_pin_code_phone_number;
      TextView dlgInfPinCodePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfPinCodePhoneNumber == null) {
        break missingId;
      }

      id = R.id.dlg_inf_pin_code_start;
      TextView dlgInfPinCodeStart = ViewBindings.findChildViewById(rootView, id);
      if (dlgInfPinCodeStart == null) {
        break missingId;
      }

      id = R.id.dlg_use_bonus_crm;
      TextView dlgUseBonusCrm = ViewBindings.findChildViewById(rootView, id);
      if (dlgUseBonusCrm == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is cast to ConstraintLayout only
      // here, so a missing child is reported before a root of another type would throw
      // ClassCastException.
      return new ActivityBonusCrmBinding((ConstraintLayout) rootView, acBonusCrmBtnBack,
          binding_actBonusCrmCntLoggedUser, actBonusCrmImgLogo, actBonusCrmTlb,
          actBonusCrmTxtTitle, actConfigSitefGdl, actInfCancelCrmBonus, actInfConfirmCrmBonus,
          actInfPinCodeConfirm, actInfPinCodeInsertPinCode, dlgInfAvailableValue,
          dlgInfAvailableValueText, dlgInfInvalidPinCode, dlgInfPinCodePhoneNumber,
          dlgInfPinCodeStart, dlgUseBonusCrm);
    }
    // Example: if only the logo image is absent, id still holds R.id.act_bonus_crm_img_logo, and
    // getResourceName turns it into a package:id/act_bonus_crm_img_logo style name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the widgets of one payment-option form layout to typed final fields, so callers can reach
 * each widget without doing their own lookups. Callers get an instance from inflate, which
 * inflates the layout and passes the root to bind, or they call bind directly on a root that is
 * already inflated. bind looks up every required child by ID, binds the nested logged-user
 * component, and only then calls the private constructor. Any lookup that returns null ends in a
 * NullPointerException, so every binding that is returned has all of its fields filled. The root
 * must also be a ConstraintLayout, because bind casts it to that type.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

/**
 * Holds final references that are set once by the constructor and never reassigned, so one
 * instance matches exactly one inflated view tree for its whole life.
 */
public final class ActivityPaymentOptionFormCieloLioBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the ConstraintLayout it was
   * cast to in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton actPaymOptFormBtnCancel;

  @NonNull
  public final CustomButton actPaymOptFormBtnConfirm;

  /**
   * Holds a nested binding rather than a view: bind finds the included component's root by ID and
   * wraps it with ComponentLoggedUserBinding.bind, so that component's children are reached
   * through this object.
   */
  @NonNull
  public final ComponentLoggedUserBinding actPaymOptFormCntLoggedUser;

  @NonNull
  public final EditText actPaymOptFormEdtNumberTimess;

  @NonNull
  public final EditText actPaymOptFormEdtValue;

  @NonNull
  public final Guideline actPaymOptFormGdl;

  @NonNull
  public final Guideline actPaymOptFormGdl07;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * setting it on this field shows or hides those views together.
   */
  @NonNull
  public final Group actPaymOptFormGrpInstallmentType;

  @NonNull
  public final Group actPaymOptFormGrpType;

  @NonNull
  public final ImageView actPaymOptFormImgLogo;

  @NonNull
  public final Spinner actPaymOptFormSpnInstallmentTypeLio;

  @NonNull
  public final Spinner actPaymOptFormSpnType;

  @NonNull
  public final Toolbar actPaymOptFormTlb;

  @NonNull
  public final TextView actPaymOptFormTxtCurrencySymbol;

  @NonNull
  public final TextView actPaymOptFormTxtInstallmentType;

  @NonNull
  public final TextView actPaymOptFormTxtMethod;

  @NonNull
  public final TextView actPaymOptFormTxtMethodLabel;

  @NonNull
  public final TextView actPaymOptFormTxtNumberTimes;

  @NonNull
  public final TextView actPaymOptFormTxtTitle;

  @NonNull
  public final TextView actPaymOptFormTxtToPay;

  @NonNull
  public final TextView actPaymOptFormTxtToPayLabel;

  @NonNull
  public final TextView actPaymOptFormTxtType;

  @NonNull
  public final TextView actPaymOptFormTxtValue;

  /**
   * Required like every other field, so bind fails if R.id.textView6 is absent from the layout.
   */
  @NonNull
  public final TextView textView6;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null when it runs.
   */
  private ActivityPaymentOptionFormCieloLioBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton actPaymOptFormBtnCancel, @NonNull CustomButton actPaymOptFormBtnConfirm,
      @NonNull ComponentLoggedUserBinding actPaymOptFormCntLoggedUser,
      @NonNull EditText actPaymOptFormEdtNumberTimess, @NonNull EditText actPaymOptFormEdtValue,
      @NonNull Guideline actPaymOptFormGdl, @NonNull Guideline actPaymOptFormGdl07,
      @NonNull Group actPaymOptFormGrpInstallmentType, @NonNull Group actPaymOptFormGrpType,
      @NonNull ImageView actPaymOptFormImgLogo,
      @NonNull Spinner actPaymOptFormSpnInstallmentTypeLio, @NonNull Spinner actPaymOptFormSpnType,
      @NonNull Toolbar actPaymOptFormTlb, @NonNull TextView actPaymOptFormTxtCurrencySymbol,
      @NonNull TextView actPaymOptFormTxtInstallmentType,
      @NonNull TextView actPaymOptFormTxtMethod, @NonNull TextView actPaymOptFormTxtMethodLabel,
      @NonNull TextView actPaymOptFormTxtNumberTimes, @NonNull TextView actPaymOptFormTxtTitle,
      @NonNull TextView actPaymOptFormTxtToPay, @NonNull TextView actPaymOptFormTxtToPayLabel,
      @NonNull TextView actPaymOptFormTxtType, @NonNull TextView actPaymOptFormTxtValue,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.actPaymOptFormBtnCancel = actPaymOptFormBtnCancel;
    this.actPaymOptFormBtnConfirm = actPaymOptFormBtnConfirm;
    this.actPaymOptFormCntLoggedUser = actPaymOptFormCntLoggedUser;
    this.actPaymOptFormEdtNumberTimess = actPaymOptFormEdtNumberTimess;
    this.actPaymOptFormEdtValue = actPaymOptFormEdtValue;
    this.actPaymOptFormGdl = actPaymOptFormGdl;
    this.actPaymOptFormGdl07 = actPaymOptFormGdl07;
    this.actPaymOptFormGrpInstallmentType = actPaymOptFormGrpInstallmentType;
    this.actPaymOptFormGrpType = actPaymOptFormGrpType;
    this.actPaymOptFormImgLogo = actPaymOptFormImgLogo;
    this.actPaymOptFormSpnInstallmentTypeLio = actPaymOptFormSpnInstallmentTypeLio;
    this.actPaymOptFormSpnType = actPaymOptFormSpnType;
    this.actPaymOptFormTlb = actPaymOptFormTlb;
    this.actPaymOptFormTxtCurrencySymbol = actPaymOptFormTxtCurrencySymbol;
    this.actPaymOptFormTxtInstallmentType = actPaymOptFormTxtInstallmentType;
    this.actPaymOptFormTxtMethod = actPaymOptFormTxtMethod;
    this.actPaymOptFormTxtMethodLabel = actPaymOptFormTxtMethodLabel;
    this.actPaymOptFormTxtNumberTimes = actPaymOptFormTxtNumberTimes;
    this.actPaymOptFormTxtTitle = actPaymOptFormTxtTitle;
    this.actPaymOptFormTxtToPay = actPaymOptFormTxtToPay;
    this.actPaymOptFormTxtToPayLabel = actPaymOptFormTxtToPayLabel;
    this.actPaymOptFormTxtType = actPaymOptFormTxtType;
    this.actPaymOptFormTxtValue = actPaymOptFormTxtValue;
    this.textView6 = textView6;
  }

  /**
   * Returns the same root instance on every call, as the ViewBinding interface expects.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created without a parent to build its layout
   * params from and is not attached anywhere; the caller must add it to the view hierarchy itself.
   */
  @NonNull
  public static ActivityPaymentOptionFormCieloLioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * root; passing a parent even with false lets the inflater build the root's layout params from
   * it.
   */
  @NonNull
  public static ActivityPaymentOptionFormCieloLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent instead
    // of the layout root when it attaches, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.activity_payment_option_form_cielo_lio, parent, false);
    if (attachToParent) {
      // Attaches only after inflation, which keeps the value handed to bind as the layout root in
      // both cases.
      parent.addView(root);
    }
    // All view checks happen in bind, so a layout missing any required ID fails here and no
    // binding is returned.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first miss stops them. For example, if both btn_confirm
   * and edt_value are absent, the exception names btn_confirm, because it is checked first and the
   * later lookup never runs.
   */
  @NonNull
  public static ActivityPaymentOptionFormCieloLioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // The block is left normally only through the return at its end, so any path that reaches the
    // code after it has come through a break.
    missingId: {
      // Each lookup first stores its ID in id, so at the moment of a break id still holds the ID
      // of the lookup that failed.
      id = R.id.act_paym_opt_form_btn_cancel;
      CustomButton actPaymOptFormBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormBtnCancel == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_btn_confirm;
      CustomButton actPaymOptFormBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormBtnConfirm == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_cnt_logged_user;
      // Fetched as a plain View because it is the root of the included component, which gets its
      // own binding on the next step.
      View actPaymOptFormCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormCntLoggedUser == null) {
        break missingId;
      }
      // The component's own bind runs here, before the remaining lookups, so any failure inside it
      // propagates from this line.
      ComponentLoggedUserBinding binding_actPaymOptFormCntLoggedUser = ComponentLoggedUserBinding.bind(actPaymOptFormCntLoggedUser);

      id = R.id.act_paym_opt_form_edt_number_timess;
      EditText actPaymOptFormEdtNumberTimess = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormEdtNumberTimess == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_edt_value;
      EditText actPaymOptFormEdtValue = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormEdtValue == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_gdl;
      Guideline actPaymOptFormGdl = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormGdl == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_gdl_07;
      Guideline actPaymOptFormGdl07 = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormGdl07 == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_grp_installment_type;
      Group actPaymOptFormGrpInstallmentType = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormGrpInstallmentType == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_grp_type;
      Group actPaymOptFormGrpType = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormGrpType == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_img_logo;
      ImageView actPaymOptFormImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormImgLogo == null) {
        break missingId;
      }

      // Fields are assigned in the order of the constructor's parameters, not the order of the
      // lookups, so adding a view means keeping the lookup, the constructor parameter and the
      // argument list in step.
      id = R.id.act_paym_opt_form_spn_installment_type_lio;
      Spinner actPaymOptFormSpnInstallmentTypeLio = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormSpnInstallmentTypeLio == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_spn_type;
      Spinner actPaymOptFormSpnType = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormSpnType == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_tlb;
      Toolbar actPaymOptFormTlb = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTlb == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_txt_currency_symbol;
      TextView actPaymOptFormTxtCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTxtCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_txt_installment_type;
      TextView actPaymOptFormTxtInstallmentType = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTxtInstallmentType == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_txt_method;
      TextView actPaymOptFormTxtMethod = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTxtMethod == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_txt_method_label;
      TextView actPaymOptFormTxtMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTxtMethodLabel == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_txt_number_times;
      TextView actPaymOptFormTxtNumberTimes = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTxtNumberTimes == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_txt_title;
      TextView actPaymOptFormTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTxtTitle == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_txt_to_pay;
      TextView actPaymOptFormTxtToPay = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTxtToPay == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_txt_to_pay_label;
      TextView actPaymOptFormTxtToPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTxtToPayLabel == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_txt_type;
      TextView actPaymOptFormTxtType = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTxtType == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_txt_value;
      TextView actPaymOptFormTxtValue = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTxtValue == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast happens only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here even when all the IDs exist.
      return new ActivityPaymentOptionFormCieloLioBinding((ConstraintLayout) rootView,
          actPaymOptFormBtnCancel, actPaymOptFormBtnConfirm, binding_actPaymOptFormCntLoggedUser,
          actPaymOptFormEdtNumberTimess, actPaymOptFormEdtValue, actPaymOptFormGdl,
          actPaymOptFormGdl07, actPaymOptFormGrpInstallmentType, actPaymOptFormGrpType,
          actPaymOptFormImgLogo, actPaymOptFormSpnInstallmentTypeLio, actPaymOptFormSpnType,
          actPaymOptFormTlb, actPaymOptFormTxtCurrencySymbol, actPaymOptFormTxtInstallmentType,
          actPaymOptFormTxtMethod, actPaymOptFormTxtMethodLabel, actPaymOptFormTxtNumberTimes,
          actPaymOptFormTxtTitle, actPaymOptFormTxtToPay, actPaymOptFormTxtToPayLabel,
          actPaymOptFormTxtType, actPaymOptFormTxtValue, textView6);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, so the message
    // shows which layout entry is missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with unset fields and
    // never need to check the result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

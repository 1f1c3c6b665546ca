/*
 * Turns the payment-option form layout into one object that holds a typed reference to each of its
 * views, so screen code can reach them without its own lookups. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing root view to bind; both paths end in
 * bind. bind resolves every required id in a fixed order and builds the instance through the
 * private constructor only once all of them are found. If any id is absent, no instance is
 * returned and a NullPointerException names the missing view.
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
 * Immutable holder: every field is final and set once in the private constructor, so a binding
 * always reflects the view tree it was bound to. Create a new binding for each newly inflated
 * tree.
 */
public final class ActivityPaymentOptionFormBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton actPaymOptFormBtnCancel;

  @NonNull
  public final CustomButton actPaymOptFormBtnConfirm;

  /**
   * Nested binding rather than a raw view: bind finds the container view first and then binds its
   * contents, so callers reach that component's own children through this object.
   */
  @NonNull
  public final ComponentLoggedUserBinding actPaymOptFormCntLoggedUser;

  @NonNull
  public final EditText actPaymOptFormEdtCheckNumber;

  @NonNull
  public final EditText actPaymOptFormEdtExpiration;

  @NonNull
  public final EditText actPaymOptFormEdtNumberTimes;

  @NonNull
  public final EditText actPaymOptFormEdtValue;

  /**
   * The two guidelines are resolved and held like any other view, so the layout must still define
   * both ids even if screen code never touches them.
   */
  @NonNull
  public final Guideline actPaymOptFormGdl;

  @NonNull
  public final Guideline actPaymOptFormGdl07;

  /**
   * Group fields refer to ConstraintLayout groups, which apply visibility to a set of referenced
   * views at once; the five groups here are all required by bind.
   */
  @NonNull
  public final Group actPaymOptFormGrpCheckNumber;

  @NonNull
  public final Group actPaymOptFormGrpExpiration;

  @NonNull
  public final Group actPaymOptFormGrpInstallmentType;

  @NonNull
  public final Group actPaymOptFormGrpNumberTimes;

  @NonNull
  public final Group actPaymOptFormGrpType;

  @NonNull
  public final ImageView actPaymOptFormImgLogo;

  @NonNull
  public final Spinner actPaymOptFormSpnInstallmentType;

  @NonNull
  public final Spinner actPaymOptFormSpnType;

  @NonNull
  public final Toolbar actPaymOptFormTlb;

  @NonNull
  public final TextView actPaymOptFormTxtCheckNumber;

  @NonNull
  public final TextView actPaymOptFormTxtCurrencySymbol;

  @NonNull
  public final TextView actPaymOptFormTxtExpiration;

  /**
   * Declared as EditText, so the view under this id in the layout must be an EditText or one of
   * its subclasses for bind to succeed.
   */
  @NonNull
  public final EditText actPaymOptFormTxtInput2;

  @NonNull
  public final TextView actPaymOptFormTxtInstallmentType;

  @NonNull
  public final TextView actPaymOptFormTxtLabel2;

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
   * Looked up by the id textView6 exactly as it is spelled in the layout, so renaming that id
   * changes this field's name.
   */
  @NonNull
  public final TextView textView6;

  /**
   * Private so that an instance can only come from bind, which guarantees that every argument is
   * non-null and matches its declared type.
   */
  private ActivityPaymentOptionFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton actPaymOptFormBtnCancel, @NonNull CustomButton actPaymOptFormBtnConfirm,
      @NonNull ComponentLoggedUserBinding actPaymOptFormCntLoggedUser,
      @NonNull EditText actPaymOptFormEdtCheckNumber, @NonNull EditText actPaymOptFormEdtExpiration,
      @NonNull EditText actPaymOptFormEdtNumberTimes, @NonNull EditText actPaymOptFormEdtValue,
      @NonNull Guideline actPaymOptFormGdl, @NonNull Guideline actPaymOptFormGdl07,
      @NonNull Group actPaymOptFormGrpCheckNumber, @NonNull Group actPaymOptFormGrpExpiration,
      @NonNull Group actPaymOptFormGrpInstallmentType, @NonNull Group actPaymOptFormGrpNumberTimes,
      @NonNull Group actPaymOptFormGrpType, @NonNull ImageView actPaymOptFormImgLogo,
      @NonNull Spinner actPaymOptFormSpnInstallmentType, @NonNull Spinner actPaymOptFormSpnType,
      @NonNull Toolbar actPaymOptFormTlb, @NonNull TextView actPaymOptFormTxtCheckNumber,
      @NonNull TextView actPaymOptFormTxtCurrencySymbol, @NonNull TextView actPaymOptFormTxtExpiration,
      @NonNull EditText actPaymOptFormTxtInput2, @NonNull TextView actPaymOptFormTxtInstallmentType,
      @NonNull TextView actPaymOptFormTxtLabel2, @NonNull TextView actPaymOptFormTxtMethod,
      @NonNull TextView actPaymOptFormTxtMethodLabel, @NonNull TextView actPaymOptFormTxtNumberTimes,
      @NonNull TextView actPaymOptFormTxtTitle, @NonNull TextView actPaymOptFormTxtToPay,
      @NonNull TextView actPaymOptFormTxtToPayLabel, @NonNull TextView actPaymOptFormTxtType,
      @NonNull TextView actPaymOptFormTxtValue, @NonNull TextView textView6) {
    // Plain field assignments with no checks; bind has already checked each value for null before
    // calling.
    this.rootView = rootView;
    this.actPaymOptFormBtnCancel = actPaymOptFormBtnCancel;
    this.actPaymOptFormBtnConfirm = actPaymOptFormBtnConfirm;
    this.actPaymOptFormCntLoggedUser = actPaymOptFormCntLoggedUser;
    this.actPaymOptFormEdtCheckNumber = actPaymOptFormEdtCheckNumber;
    this.actPaymOptFormEdtExpiration = actPaymOptFormEdtExpiration;
    this.actPaymOptFormEdtNumberTimes = actPaymOptFormEdtNumberTimes;
    this.actPaymOptFormEdtValue = actPaymOptFormEdtValue;
    this.actPaymOptFormGdl = actPaymOptFormGdl;
    this.actPaymOptFormGdl07 = actPaymOptFormGdl07;
    this.actPaymOptFormGrpCheckNumber = actPaymOptFormGrpCheckNumber;
    this.actPaymOptFormGrpExpiration = actPaymOptFormGrpExpiration;
    this.actPaymOptFormGrpInstallmentType = actPaymOptFormGrpInstallmentType;
    this.actPaymOptFormGrpNumberTimes = actPaymOptFormGrpNumberTimes;
    this.actPaymOptFormGrpType = actPaymOptFormGrpType;
    this.actPaymOptFormImgLogo = actPaymOptFormImgLogo;
    this.actPaymOptFormSpnInstallmentType = actPaymOptFormSpnInstallmentType;
    this.actPaymOptFormSpnType = actPaymOptFormSpnType;
    this.actPaymOptFormTlb = actPaymOptFormTlb;
    this.actPaymOptFormTxtCheckNumber = actPaymOptFormTxtCheckNumber;
    this.actPaymOptFormTxtCurrencySymbol = actPaymOptFormTxtCurrencySymbol;
    this.actPaymOptFormTxtExpiration = actPaymOptFormTxtExpiration;
    this.actPaymOptFormTxtInput2 = actPaymOptFormTxtInput2;
    this.actPaymOptFormTxtInstallmentType = actPaymOptFormTxtInstallmentType;
    this.actPaymOptFormTxtLabel2 = actPaymOptFormTxtLabel2;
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
   * Returns the same root instance on every call; an activity would typically pass it to
   * setContentView.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the root then gets no layout params
   * from a parent until it is added somewhere.
   */
  @NonNull
  public static ActivityPaymentOptionFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView would then throw
   * a NullPointerException before any binding is built.
   */
  @NonNull
  public static ActivityPaymentOptionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so it returns the layout's own root rather than the
    // parent; parent is still used to build the root's layout params, and attachment is done by
    // hand on the next line.
    View root = inflater.inflate(R.layout.activity_payment_option_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds after any attachment, so a missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the layout's root ConstraintLayout, with every listed id present among
   * its descendants.
   */
  @NonNull
  public static ActivityPaymentOptionFormBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which builds the error message.
    int id;
    // Each break missingId exits this block at once, skipping every remaining lookup and the
    // return, and lands on the error path below. The first absent id in this order is the one
    // reported, even if several are missing.
    missingId: {
      id = R.id.act_paym_opt_form_btn_cancel;
      // Returns null when no view under rootView has this id. The result is cast to the declared
      // variable type on assignment, so a view of the wrong class fails with ClassCastException
      // rather than taking the null path.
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
      // Found as a plain View because it is only needed as the root for the component's own
      // binding on the next statement.
      View actPaymOptFormCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormCntLoggedUser == null) {
        break missingId;
      }
      // Runs only after the container was found; anything it throws propagates out of bind
      // unchanged, with no instance created.
      ComponentLoggedUserBinding binding_actPaymOptFormCntLoggedUser = ComponentLoggedUserBinding.bind(actPaymOptFormCntLoggedUser);

      // The remaining lookups follow the same find, null check and break pattern, one id at a
      // time; adding a view to the layout means adding a step here and a matching constructor
      // parameter.
      id = R.id.act_paym_opt_form_edt_check_number;
      EditText actPaymOptFormEdtCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormEdtCheckNumber == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_edt_expiration;
      EditText actPaymOptFormEdtExpiration = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormEdtExpiration == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_edt_number_times;
      EditText actPaymOptFormEdtNumberTimes = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormEdtNumberTimes == null) {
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

      id = R.id.act_paym_opt_form_grp_check_number;
      Group actPaymOptFormGrpCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormGrpCheckNumber == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_grp_expiration;
      Group actPaymOptFormGrpExpiration = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormGrpExpiration == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_grp_installment_type;
      Group actPaymOptFormGrpInstallmentType = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormGrpInstallmentType == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_grp_number_times;
      Group actPaymOptFormGrpNumberTimes = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormGrpNumberTimes == null) {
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

      // Both spinners are returned without an adapter or selection listener; screen code must
      // supply those after binding.
      id = R.id.act_paym_opt_form_spn_installment_type;
      Spinner actPaymOptFormSpnInstallmentType = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormSpnInstallmentType == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_spn_type;
      Spinner actPaymOptFormSpnType = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormSpnType == null) {
        break missingId;
      }

      // Typed as the AppCompat Toolbar, so the layout must use that class here rather than the
      // framework Toolbar.
      id = R.id.act_paym_opt_form_tlb;
      Toolbar actPaymOptFormTlb = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTlb == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_txt_check_number;
      TextView actPaymOptFormTxtCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTxtCheckNumber == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_txt_currency_symbol;
      TextView actPaymOptFormTxtCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTxtCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_txt_expiration;
      TextView actPaymOptFormTxtExpiration = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTxtExpiration == null) {
        break missingId;
      }

      // Assigned to an EditText variable, matching the field type, so the usual TextView step does
      // not apply to this id.
      id = R.id.act_paym_opt_form_txt_input2;
      EditText actPaymOptFormTxtInput2 = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTxtInput2 == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_txt_installment_type;
      TextView actPaymOptFormTxtInstallmentType = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTxtInstallmentType == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_txt_label2;
      TextView actPaymOptFormTxtLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTxtLabel2 == null) {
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

      // Last required lookup; only when this passes does control reach the constructor call.
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // rootView is cast only at this point, so a root of any other type passes all the lookups
      // and then fails here with ClassCastException. Arguments are passed in the same order as the
      // constructor's parameters, with the nested binding in place of the container view.
      return new ActivityPaymentOptionFormBinding((ConstraintLayout) rootView,
          actPaymOptFormBtnCancel, actPaymOptFormBtnConfirm, binding_actPaymOptFormCntLoggedUser,
          actPaymOptFormEdtCheckNumber, actPaymOptFormEdtExpiration, actPaymOptFormEdtNumberTimes,
          actPaymOptFormEdtValue, actPaymOptFormGdl, actPaymOptFormGdl07,
          actPaymOptFormGrpCheckNumber, actPaymOptFormGrpExpiration, actPaymOptFormGrpInstallmentType,
          actPaymOptFormGrpNumberTimes, actPaymOptFormGrpType, actPaymOptFormImgLogo,
          actPaymOptFormSpnInstallmentType, actPaymOptFormSpnType, actPaymOptFormTlb,
          actPaymOptFormTxtCheckNumber, actPaymOptFormTxtCurrencySymbol, actPaymOptFormTxtExpiration,
          actPaymOptFormTxtInput2, actPaymOptFormTxtInstallmentType, actPaymOptFormTxtLabel2,
          actPaymOptFormTxtMethod, actPaymOptFormTxtMethodLabel, actPaymOptFormTxtNumberTimes,
          actPaymOptFormTxtTitle, actPaymOptFormTxtToPay, actPaymOptFormTxtToPayLabel,
          actPaymOptFormTxtType, actPaymOptFormTxtValue, textView6);
    }
    // Reached only through a break. The id left from the failed step is turned into its full
    // resource name, so the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used to signal a missing view, so callers see the failure as soon as
    // binding is attempted rather than on first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

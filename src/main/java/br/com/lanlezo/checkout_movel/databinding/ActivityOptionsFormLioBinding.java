/*
 * Wraps the activity_options_form_lio layout in an object with one final field per required view,
 * including spinners, an EditText, a toolbar, a Guideline and two CustomButton instances. inflate
 * builds the tree from the layout resource and delegates to bind. bind resolves the twenty
 * children one by one in a fixed order and, once all are present, hands them with the root to the
 * private constructor. Any single absent id aborts the whole binding with a NullPointerException,
 * so no partly filled object is ever returned. The root is a ConstraintLayout and is exposed
 * through getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

public final class ActivityOptionsFormLioBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is not looked up by id; bind receives it directly and casts
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actNumeroVezes;

  @NonNull
  public final CustomButton actPaymOptFormBtnConfirmm;

  /**
   * Typed as a plain View, so callers reaching into this container must look up its children
   * themselves; no nested binding is built for it here.
   */
  @NonNull
  public final View actPaymOptFormCntLoggedUser;

  @NonNull
  public final EditText actPaymOptFormEdtParcelas;

  @NonNull
  public final ImageView actPaymOptFormImgLogo;

  @NonNull
  public final CustomButton actPaymOptFormLioBtnCancel;

  @NonNull
  public final Toolbar actPaymOptFormTlb;

  @NonNull
  public final TextView actPaymOptFormTxtTitle;

  /**
   * A Guideline is an invisible positioning helper in ConstraintLayout, yet it is still required,
   * so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Spinner spinnerFormPaymentLio;

  @NonNull
  public final Spinner spinnerPrimary;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewLackPay;

  @NonNull
  public final TextView textViewTotalValue;

  @NonNull
  public final TextView txtFormPaymentLio;

  /**
   * Private so that the only way to obtain an instance is through bind, which guarantees every
   * argument was found.
   */
  private ActivityOptionsFormLioBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actNumeroVezes, @NonNull CustomButton actPaymOptFormBtnConfirmm,
      @NonNull View actPaymOptFormCntLoggedUser, @NonNull EditText actPaymOptFormEdtParcelas,
      @NonNull ImageView actPaymOptFormImgLogo, @NonNull CustomButton actPaymOptFormLioBtnCancel,
      @NonNull Toolbar actPaymOptFormTlb, @NonNull TextView actPaymOptFormTxtTitle,
      @NonNull Guideline guideline5, @NonNull Spinner spinnerFormPaymentLio,
      @NonNull Spinner spinnerPrimary, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView13, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView9, @NonNull TextView textViewLackPay,
      @NonNull TextView textViewTotalValue, @NonNull TextView txtFormPaymentLio) {
    this.rootView = rootView;
    this.actNumeroVezes = actNumeroVezes;
    this.actPaymOptFormBtnConfirmm = actPaymOptFormBtnConfirmm;
    this.actPaymOptFormCntLoggedUser = actPaymOptFormCntLoggedUser;
    this.actPaymOptFormEdtParcelas = actPaymOptFormEdtParcelas;
    this.actPaymOptFormImgLogo = actPaymOptFormImgLogo;
    this.actPaymOptFormLioBtnCancel = actPaymOptFormLioBtnCancel;
    this.actPaymOptFormTlb = actPaymOptFormTlb;
    this.actPaymOptFormTxtTitle = actPaymOptFormTxtTitle;
    this.guideline5 = guideline5;
    this.spinnerFormPaymentLio = spinnerFormPaymentLio;
    this.spinnerPrimary = spinnerPrimary;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView9 = textView9;
    this.textViewLackPay = textViewLackPay;
    this.textViewTotalValue = textViewTotalValue;
    this.txtFormPaymentLio = txtFormPaymentLio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to bind, suitable to pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityOptionsFormLioBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for when no parent exists yet; the root's layout_ attributes are then not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionsFormLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, while passing
    // parent still lets the inflater build matching layout parameters.
    View root = inflater.inflate(R.layout.activity_options_form_lio, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, as addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionsFormLioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its identifier to id before searching, so a break leaves id pointing at
    // the first missing view. With act_numero_vezes present but act_paym_opt_form_btn_confirmm
    // absent, id ends as R.id.act_paym_opt_form_btn_confirmm and the eighteen later lookups are
    // skipped.
    missingId: {
      id = R.id.act_numero_vezes;
      TextView actNumeroVezes = ViewBindings.findChildViewById(rootView, id);
      if (actNumeroVezes == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_btn_confirmm;
      // findChildViewById is generic, so its result is assigned to CustomButton with no explicit
      // cast. A view with this id but of another type fails with ClassCastException at this
      // assignment, not with the missing-view error.
      CustomButton actPaymOptFormBtnConfirmm = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormBtnConfirmm == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_cnt_logged_user;
      View actPaymOptFormCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormCntLoggedUser == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_edt_parcelas;
      EditText actPaymOptFormEdtParcelas = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormEdtParcelas == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_img_logo;
      ImageView actPaymOptFormImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormImgLogo == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_lio_btn_cancel;
      CustomButton actPaymOptFormLioBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormLioBtnCancel == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_tlb;
      Toolbar actPaymOptFormTlb = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTlb == null) {
        break missingId;
      }

      id = R.id.act_paym_opt_form_txt_title;
      TextView actPaymOptFormTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (actPaymOptFormTxtTitle == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.spinner_form_payment_lio;
      Spinner spinnerFormPaymentLio = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFormPaymentLio == null) {
        break missingId;
      }

      id = R.id.spinner_primary;
      Spinner spinnerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrimary == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textViewLackPay;
      TextView textViewLackPay = ViewBindings.findChildViewById(rootView, id);
      if (textViewLackPay == null) {
        break missingId;
      }

      id = R.id.textViewTotalValue;
      TextView textViewTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalValue == null) {
        break missingId;
      }

      id = R.id.txtFormPaymentLio;
      TextView txtFormPaymentLio = ViewBindings.findChildViewById(rootView, id);
      if (txtFormPaymentLio == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after all children have already
      // been found.
      return new ActivityOptionsFormLioBinding((ConstraintLayout) rootView, actNumeroVezes,
          actPaymOptFormBtnConfirmm, actPaymOptFormCntLoggedUser, actPaymOptFormEdtParcelas,
          actPaymOptFormImgLogo, actPaymOptFormLioBtnCancel, actPaymOptFormTlb,
          actPaymOptFormTxtTitle, guideline5, spinnerFormPaymentLio, spinnerPrimary, textView10,
          textView11, textView13, textView4, textView5, textView9, textViewLackPay,
          textViewTotalValue, txtFormPaymentLio);
    }
    // Resolving the name from the root's resources turns the numeric id into a readable
    // package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activation-code configuration screen's layout to typed view references. Either inflate
 * overload inflates R.layout.activity_config_pag_seguro and hands its root to bind. bind requires
 * nine views and returns a binding only when all of them are present. When one is absent, it
 * throws a NullPointerException carrying that view's resource name.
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

/**
 * Instances come only from bind after every lookup succeeds, so each public field is non-null.
 */
public final class ActivityConfigPagSeguroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actConfigPagSeguroBtnBack;

  @NonNull
  public final CustomButton actConfigPagSeguroBtnCancel;

  @NonNull
  public final CustomButton actConfigPagSeguroBtnConfirm;

  @NonNull
  public final EditText actConfigPagSeguroEdtActivationCode;

  @NonNull
  public final Guideline actConfigPagSeguroGdl;

  @NonNull
  public final ImageView actConfigPagSeguroImgLogo;

  @NonNull
  public final Toolbar actConfigPagSeguroTlb;

  @NonNull
  public final TextView actConfigPagSeguroTxtActivationCode;

  @NonNull
  public final TextView actConfigPagSeguroTxtTitle;

  /**
   * Only stores the checked views and runs no lookups of its own.
   */
  private ActivityConfigPagSeguroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actConfigPagSeguroBtnBack,
      @NonNull CustomButton actConfigPagSeguroBtnCancel,
      @NonNull CustomButton actConfigPagSeguroBtnConfirm,
      @NonNull EditText actConfigPagSeguroEdtActivationCode, @NonNull Guideline actConfigPagSeguroGdl,
      @NonNull ImageView actConfigPagSeguroImgLogo, @NonNull Toolbar actConfigPagSeguroTlb,
      @NonNull TextView actConfigPagSeguroTxtActivationCode,
      @NonNull TextView actConfigPagSeguroTxtTitle) {
    this.rootView = rootView;
    this.actConfigPagSeguroBtnBack = actConfigPagSeguroBtnBack;
    this.actConfigPagSeguroBtnCancel = actConfigPagSeguroBtnCancel;
    this.actConfigPagSeguroBtnConfirm = actConfigPagSeguroBtnConfirm;
    this.actConfigPagSeguroEdtActivationCode = actConfigPagSeguroEdtActivationCode;
    this.actConfigPagSeguroGdl = actConfigPagSeguroGdl;
    this.actConfigPagSeguroImgLogo = actConfigPagSeguroImgLogo;
    this.actConfigPagSeguroTlb = actConfigPagSeguroTlb;
    this.actConfigPagSeguroTxtActivationCode = actConfigPagSeguroTxtActivationCode;
    this.actConfigPagSeguroTxtTitle = actConfigPagSeguroTxtTitle;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument, the ancestor of every public
   * field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigPagSeguroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityConfigPagSeguroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. Attaching, if asked
    // for, happens next and before bind. The parent can therefore keep the view even if bind later
    // throws.
    View root = inflater.inflate(R.layout.activity_config_pag_seguro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the written order from btn_back to txt_title. id keeps the last one tried, so a
   * break leaves it on the first missing view.
   */
  @NonNull
  public static ActivityConfigPagSeguroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.act_config_pag_seguro_btn_back;
      ImageView actConfigPagSeguroBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (actConfigPagSeguroBtnBack == null) {
        break missingId;
      }

      id = R.id.act_config_pag_seguro_btn_cancel;
      CustomButton actConfigPagSeguroBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (actConfigPagSeguroBtnCancel == null) {
        break missingId;
      }

      id = R.id.act_config_pag_seguro_btn_confirm;
      CustomButton actConfigPagSeguroBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actConfigPagSeguroBtnConfirm == null) {
        break missingId;
      }

      id = R.id.act_config_pag_seguro_edt_activation_code;
      EditText actConfigPagSeguroEdtActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (actConfigPagSeguroEdtActivationCode == null) {
        break missingId;
      }

      id = R.id.act_config_pag_seguro_gdl;
      Guideline actConfigPagSeguroGdl = ViewBindings.findChildViewById(rootView, id);
      if (actConfigPagSeguroGdl == null) {
        break missingId;
      }

      id = R.id.act_config_pag_seguro_img_logo;
      ImageView actConfigPagSeguroImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (actConfigPagSeguroImgLogo == null) {
        break missingId;
      }

      id = R.id.act_config_pag_seguro_tlb;
      Toolbar actConfigPagSeguroTlb = ViewBindings.findChildViewById(rootView, id);
      if (actConfigPagSeguroTlb == null) {
        break missingId;
      }

      id = R.id.act_config_pag_seguro_txt_activation_code;
      TextView actConfigPagSeguroTxtActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (actConfigPagSeguroTxtActivationCode == null) {
        break missingId;
      }

      id = R.id.act_config_pag_seguro_txt_title;
      TextView actConfigPagSeguroTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (actConfigPagSeguroTxtTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityConfigPagSeguroBinding((ConstraintLayout) rootView,
          actConfigPagSeguroBtnBack, actConfigPagSeguroBtnCancel, actConfigPagSeguroBtnConfirm,
          actConfigPagSeguroEdtActivationCode, actConfigPagSeguroGdl, actConfigPagSeguroImgLogo,
          actConfigPagSeguroTlb, actConfigPagSeguroTxtActivationCode, actConfigPagSeguroTxtTitle);
    }
    // For example, a layout missing only act_config_pag_seguro_tlb passes the first six lookups.
    // id then stops on the toolbar, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the CRM bonus screen layout into one object with typed final fields for its cancel,
 * confirm and inform buttons, the PIN entry field, the guideline, the back and logo images, the
 * logged-user header, six text views and the toolbar. inflate builds the tree from
 * R.layout.activity_crm_bonus and passes it to bind, which checks sixteen ids one after another.
 * It constructs the object only when every one is present, and otherwise throws with the name of
 * the first missing id. The resulting fields and getRoot all refer to that same tree, so a caller
 * keeps one instance per inflated screen.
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
 * Exposes the views as public final fields, so callers read them directly once bind has succeeded
 * and never see a null among them.
 */
public final class ActivityCrmBonusBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the supplied view to
   * ConstraintLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton buttonCancelCrmBonus;

  @NonNull
  public final CustomButton buttonConfirmCrmBonus;

  @NonNull
  public final CustomButton buttonInformCrmBonus;

  @NonNull
  public final EditText editTextPinCodeCrmBonus;

  /**
   * Counts as required like the visible views, so a layout without this guideline makes bind throw
   * even though nothing is drawn for it.
   */
  @NonNull
  public final Guideline guidelineCrmBonus;

  @NonNull
  public final ImageView imageViewBackButtonCrmBonus;

  @NonNull
  public final ImageView imageViewLogoCrmBonus;

  /**
   * Stored as the nested binding of the included header rather than as its root View.
   */
  @NonNull
  public final ComponentLoggedUserBinding loggedUserCrmBonus;

  @NonNull
  public final TextView textViewBonusAvailableCrmBonus;

  @NonNull
  public final TextView textViewBonusValueCrmBonus;

  @NonNull
  public final TextView textViewClientPhoneCrmBonus;

  @NonNull
  public final TextView textViewInformPinCodeCrmBonus;

  @NonNull
  public final TextView textViewInvalidPinCodeCrmBonus;

  @NonNull
  public final TextView textViewTitleCrmBonus;

  @NonNull
  public final TextView textViewUseQuestionCrmBonus;

  @NonNull
  public final Toolbar toolbarCrmBonus;

  /**
   * Assigns references only; bind is the single caller and has already ensured none of the
   * arguments is null.
   */
  private ActivityCrmBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton buttonCancelCrmBonus, @NonNull CustomButton buttonConfirmCrmBonus,
      @NonNull CustomButton buttonInformCrmBonus, @NonNull EditText editTextPinCodeCrmBonus,
      @NonNull Guideline guidelineCrmBonus, @NonNull ImageView imageViewBackButtonCrmBonus,
      @NonNull ImageView imageViewLogoCrmBonus,
      @NonNull ComponentLoggedUserBinding loggedUserCrmBonus,
      @NonNull TextView textViewBonusAvailableCrmBonus, @NonNull TextView textViewBonusValueCrmBonus,
      @NonNull TextView textViewClientPhoneCrmBonus,
      @NonNull TextView textViewInformPinCodeCrmBonus,
      @NonNull TextView textViewInvalidPinCodeCrmBonus, @NonNull TextView textViewTitleCrmBonus,
      @NonNull TextView textViewUseQuestionCrmBonus, @NonNull Toolbar toolbarCrmBonus) {
    this.rootView = rootView;
    this.buttonCancelCrmBonus = buttonCancelCrmBonus;
    this.buttonConfirmCrmBonus = buttonConfirmCrmBonus;
    this.buttonInformCrmBonus = buttonInformCrmBonus;
    this.editTextPinCodeCrmBonus = editTextPinCodeCrmBonus;
    this.guidelineCrmBonus = guidelineCrmBonus;
    this.imageViewBackButtonCrmBonus = imageViewBackButtonCrmBonus;
    this.imageViewLogoCrmBonus = imageViewLogoCrmBonus;
    this.loggedUserCrmBonus = loggedUserCrmBonus;
    this.textViewBonusAvailableCrmBonus = textViewBonusAvailableCrmBonus;
    this.textViewBonusValueCrmBonus = textViewBonusValueCrmBonus;
    this.textViewClientPhoneCrmBonus = textViewClientPhoneCrmBonus;
    this.textViewInformPinCodeCrmBonus = textViewInformPinCodeCrmBonus;
    this.textViewInvalidPinCodeCrmBonus = textViewInvalidPinCodeCrmBonus;
    this.textViewTitleCrmBonus = textViewTitleCrmBonus;
    this.textViewUseQuestionCrmBonus = textViewUseQuestionCrmBonus;
    this.toolbarCrmBonus = toolbarCrmBonus;
  }

  /**
   * Returns the same ConstraintLayout bind received, the view a caller attaches or passes to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no parent
   * layout params.
   */
  @NonNull
  public static ActivityCrmBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here even when attaching is wanted, so the inflater only
    // borrows the parent for layout params and the add is done separately.
    View root = inflater.inflate(R.layout.activity_crm_bonus, parent, false);
    // When true, parent must be non-null; a null parent makes addView throw NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmBonusBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this block to the error path; the only normal exit is the
    // return at its end.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: if both
      // the cancel button and the toolbar were absent, only the cancel button's id would appear in
      // the message.
      id = R.id.button_cancel_crm_bonus;
      CustomButton buttonCancelCrmBonus = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelCrmBonus == null) {
        break missingId;
      }

      id = R.id.button_confirm_crm_bonus;
      CustomButton buttonConfirmCrmBonus = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmCrmBonus == null) {
        break missingId;
      }

      id = R.id.button_inform_crm_bonus;
      CustomButton buttonInformCrmBonus = ViewBindings.findChildViewById(rootView, id);
      if (buttonInformCrmBonus == null) {
        break missingId;
      }

      id = R.id.edit_text_pin_code_crm_bonus;
      EditText editTextPinCodeCrmBonus = ViewBindings.findChildViewById(rootView, id);
      if (editTextPinCodeCrmBonus == null) {
        break missingId;
      }

      id = R.id.guideline_crm_bonus;
      Guideline guidelineCrmBonus = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCrmBonus == null) {
        break missingId;
      }

      id = R.id.image_view_back_button_crm_bonus;
      ImageView imageViewBackButtonCrmBonus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackButtonCrmBonus == null) {
        break missingId;
      }

      id = R.id.image_view_logo_crm_bonus;
      ImageView imageViewLogoCrmBonus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogoCrmBonus == null) {
        break missingId;
      }

      id = R.id.logged_user_crm_bonus;
      View loggedUserCrmBonus = ViewBindings.findChildViewById(rootView, id);
      if (loggedUserCrmBonus == null) {
        break missingId;
      }
      // Only reached after the header's root was found; the nested binding is built from it before
      // the remaining ids are checked.
      ComponentLoggedUserBinding binding_loggedUserCrmBonus = ComponentLoggedUserBinding.bind(loggedUserCrmBonus);

      id = R.id.text_view_bonus_available_crm_bonus;
      TextView textViewBonusAvailableCrmBonus = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusAvailableCrmBonus == null) {
        break missingId;
      }

      id = R.id.text_view_bonus_value_crm_bonus;
      TextView textViewBonusValueCrmBonus = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusValueCrmBonus == null) {
        break missingId;
      }

      id = R.id.text_view_client_phone_crm_bonus;
      TextView textViewClientPhoneCrmBonus = ViewBindings.findChildViewById(rootView, id);
      if (textViewClientPhoneCrmBonus == null) {
        break missingId;
      }

      id = R.id.text_view_inform_pin_code_crm_bonus;
      TextView textViewInformPinCodeCrmBonus = ViewBindings.findChildViewById(rootView, id);
      if (textViewInformPinCodeCrmBonus == null) {
        break missingId;
      }

      id = R.id.text_view_invalid_pin_code_crm_bonus;
      TextView textViewInvalidPinCodeCrmBonus = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidPinCodeCrmBonus == null) {
        break missingId;
      }

      id = R.id.text_view_title_crm_bonus;
      TextView textViewTitleCrmBonus = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCrmBonus == null) {
        break missingId;
      }

      id = R.id.text_view_use_question_crm_bonus;
      TextView textViewUseQuestionCrmBonus = ViewBindings.findChildViewById(rootView, id);
      if (textViewUseQuestionCrmBonus == null) {
        break missingId;
      }

      id = R.id.toolbar_crm_bonus;
      Toolbar toolbarCrmBonus = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCrmBonus == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found their views; the argument order must match the
      // constructor parameter order, since several share a type and a swap would still compile.
      return new ActivityCrmBonusBinding((ConstraintLayout) rootView, buttonCancelCrmBonus,
          buttonConfirmCrmBonus, buttonInformCrmBonus, editTextPinCodeCrmBonus, guidelineCrmBonus,
          imageViewBackButtonCrmBonus, imageViewLogoCrmBonus, binding_loggedUserCrmBonus,
          textViewBonusAvailableCrmBonus, textViewBonusValueCrmBonus, textViewClientPhoneCrmBonus,
          textViewInformPinCodeCrmBonus, textViewInvalidPinCodeCrmBonus, textViewTitleCrmBonus,
          textViewUseQuestionCrmBonus, toolbarCrmBonus);
    }
    // Turns the numeric id into its full resource name, for instance
    // br.com.lanlezo.checkout_movel:id/toolbar_crm_bonus, so the failure points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than returning a binding with null
    // fields, which keeps every @NonNull field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

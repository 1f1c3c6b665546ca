/*
 * Ties the close-sale screen's layout to typed, non-null references to its views, so the rest of
 * the app can read and change them without looking up ids itself. Control runs one way: either
 * inflate overload builds the view tree from R.layout.activity_close_sale and passes its root to
 * bind. bind looks up every required id under that root in a fixed order, wraps the included
 * logged-user view in its own binding, and only then calls the private constructor. If any lookup
 * fails, no instance is built and bind throws, naming the first id it could not find.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

/**
 * Each instance comes only from bind, and bind reaches the constructor only after every lookup has
 * returned a view. That is why all the public fields can be treated as non-null for the life of
 * the binding.
 */
public final class ActivityCloseSaleBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed as ConstraintLayout because bind casts
   * the root it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actCloseSaleBtnBack;

  @NonNull
  public final TextView actCloseSaleBtnCredit;

  @NonNull
  public final CustomButton actCloseSaleBtnFinalize;

  @NonNull
  public final TextView actCloseSaleBtnPromotion;

  /**
   * Holds a nested binding, not the raw included View. Its views are reached through this object,
   * and bind built it from the view found under act_close_sale_cnt_logged_user.
   */
  @NonNull
  public final ComponentLoggedUserBinding actCloseSaleCntLoggedUser;

  @NonNull
  public final LinearLayout actCloseSaleCntOptions;

  @NonNull
  public final EditText actCloseSaleEdtCredit;

  @NonNull
  public final EditText actCloseSaleEdtDiscount;

  @NonNull
  public final EditText actCloseSaleEdtTotalInstallments;

  @NonNull
  public final EditText actCloseSaleEdtTotalSale;

  @NonNull
  public final EditText actCloseSaleEdtTotalWithDiscount;

  /**
   * The three Guideline fields are required like every other field. If any of them is removed from
   * the layout, bind throws, even though nothing in this class reads them.
   */
  @NonNull
  public final Guideline actCloseSaleGdl;

  @NonNull
  public final Guideline actCloseSaleGdl05;

  @NonNull
  public final Guideline actCloseSaleGdl55;

  @NonNull
  public final ImageView actCloseSaleImgLogo;

  @NonNull
  public final RecyclerView actCloseSaleRcvInstallments;

  @NonNull
  public final Toolbar actCloseSaleTlb;

  @NonNull
  public final TextView actCloseSaleTxtCredit;

  @NonNull
  public final TextView actCloseSaleTxtCurrencySymbolCredit;

  @NonNull
  public final TextView actCloseSaleTxtCurrencySymbolDiscount;

  @NonNull
  public final TextView actCloseSaleTxtDiscount;

  @NonNull
  public final TextView actCloseSaleTxtLeft;

  @NonNull
  public final TextView actCloseSaleTxtPaymentTypeLabel;

  @NonNull
  public final TextView actCloseSaleTxtSelectedPaymentsLabel;

  @NonNull
  public final TextView actCloseSaleTxtTitle;

  @NonNull
  public final TextView actCloseSaleTxtTotalInstallments;

  @NonNull
  public final TextView actCloseSaleTxtTotalSale;

  @NonNull
  public final TextView actCloseSaleTxtTotalWithDiscount;

  @NonNull
  public final ImageView imageViewCupomVenda;

  @NonNull
  public final TextView onlineLabel;

  @NonNull
  public final SwitchCompat switchOnline;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textViewAuth;

  @NonNull
  public final TextView textViewBandeira;

  @NonNull
  public final TextView textViewNsu;

  @NonNull
  public final TextView txtItensVenda;

  /**
   * Private, so the only way in is bind, which has already checked each argument. The constructor
   * only stores its arguments and does no lookups or checks of its own.
   */
  private ActivityCloseSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actCloseSaleBtnBack, @NonNull TextView actCloseSaleBtnCredit,
      @NonNull CustomButton actCloseSaleBtnFinalize, @NonNull TextView actCloseSaleBtnPromotion,
      @NonNull ComponentLoggedUserBinding actCloseSaleCntLoggedUser,
      @NonNull LinearLayout actCloseSaleCntOptions, @NonNull EditText actCloseSaleEdtCredit,
      @NonNull EditText actCloseSaleEdtDiscount,
      @NonNull EditText actCloseSaleEdtTotalInstallments, @NonNull EditText actCloseSaleEdtTotalSale,
      @NonNull EditText actCloseSaleEdtTotalWithDiscount, @NonNull Guideline actCloseSaleGdl,
      @NonNull Guideline actCloseSaleGdl05, @NonNull Guideline actCloseSaleGdl55,
      @NonNull ImageView actCloseSaleImgLogo,
      @NonNull RecyclerView actCloseSaleRcvInstallments, @NonNull Toolbar actCloseSaleTlb,
      @NonNull TextView actCloseSaleTxtCredit,
      @NonNull TextView actCloseSaleTxtCurrencySymbolCredit,
      @NonNull TextView actCloseSaleTxtCurrencySymbolDiscount,
      @NonNull TextView actCloseSaleTxtDiscount, @NonNull TextView actCloseSaleTxtLeft,
      @NonNull TextView actCloseSaleTxtPaymentTypeLabel,
      @NonNull TextView actCloseSaleTxtSelectedPaymentsLabel, @NonNull TextView actCloseSaleTxtTitle,
      @NonNull TextView actCloseSaleTxtTotalInstallments, @NonNull TextView actCloseSaleTxtTotalSale,
      @NonNull TextView actCloseSaleTxtTotalWithDiscount,
      @NonNull ImageView imageViewCupomVenda, @NonNull TextView onlineLabel,
      @NonNull SwitchCompat switchOnline, @NonNull TextView textView12,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textViewAuth,
      @NonNull TextView textViewBandeira, @NonNull TextView textViewNsu,
      @NonNull TextView txtItensVenda) {
    this.rootView = rootView;
    this.actCloseSaleBtnBack = actCloseSaleBtnBack;
    this.actCloseSaleBtnCredit = actCloseSaleBtnCredit;
    this.actCloseSaleBtnFinalize = actCloseSaleBtnFinalize;
    this.actCloseSaleBtnPromotion = actCloseSaleBtnPromotion;
    this.actCloseSaleCntLoggedUser = actCloseSaleCntLoggedUser;
    this.actCloseSaleCntOptions = actCloseSaleCntOptions;
    this.actCloseSaleEdtCredit = actCloseSaleEdtCredit;
    this.actCloseSaleEdtDiscount = actCloseSaleEdtDiscount;
    this.actCloseSaleEdtTotalInstallments = actCloseSaleEdtTotalInstallments;
    this.actCloseSaleEdtTotalSale = actCloseSaleEdtTotalSale;
    this.actCloseSaleEdtTotalWithDiscount = actCloseSaleEdtTotalWithDiscount;
    this.actCloseSaleGdl = actCloseSaleGdl;
    this.actCloseSaleGdl05 = actCloseSaleGdl05;
    this.actCloseSaleGdl55 = actCloseSaleGdl55;
    this.actCloseSaleImgLogo = actCloseSaleImgLogo;
    this.actCloseSaleRcvInstallments = actCloseSaleRcvInstallments;
    this.actCloseSaleTlb = actCloseSaleTlb;
    this.actCloseSaleTxtCredit = actCloseSaleTxtCredit;
    this.actCloseSaleTxtCurrencySymbolCredit = actCloseSaleTxtCurrencySymbolCredit;
    this.actCloseSaleTxtCurrencySymbolDiscount = actCloseSaleTxtCurrencySymbolDiscount;
    this.actCloseSaleTxtDiscount = actCloseSaleTxtDiscount;
    this.actCloseSaleTxtLeft = actCloseSaleTxtLeft;
    this.actCloseSaleTxtPaymentTypeLabel = actCloseSaleTxtPaymentTypeLabel;
    this.actCloseSaleTxtSelectedPaymentsLabel = actCloseSaleTxtSelectedPaymentsLabel;
    this.actCloseSaleTxtTitle = actCloseSaleTxtTitle;
    this.actCloseSaleTxtTotalInstallments = actCloseSaleTxtTotalInstallments;
    this.actCloseSaleTxtTotalSale = actCloseSaleTxtTotalSale;
    this.actCloseSaleTxtTotalWithDiscount = actCloseSaleTxtTotalWithDiscount;
    this.imageViewCupomVenda = imageViewCupomVenda;
    this.onlineLabel = onlineLabel;
    this.switchOnline = switchOnline;
    this.textView12 = textView12;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textViewAuth = textViewAuth;
    this.textViewBandeira = textViewBandeira;
    this.textViewNsu = textViewNsu;
    this.txtItensVenda = txtItensVenda;
  }

  /**
   * Returns the same root view that bind received and cast. Callers that put this screen on
   * display use this view, and every public field is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. The layout's root therefore gets no
   * layout params from a parent, and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityCloseSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * parent.addView on it. With a null parent and false, this behaves like the one-argument
   * overload.
   */
  @NonNull
  public static ActivityCloseSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always uses attachToRoot false. The inflater can then build layout params
    // for the root from the parent, and the returned view is still the layout's own root rather
    // than the parent. Attaching is done in a separate step.
    View root = inflater.inflate(R.layout.activity_close_sale, parent, false);
    // Attaching happens before bind. A parent can therefore receive the view even when bind then
    // throws because an id is missing.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in the order written and stops at the first one that is absent. With
   * every view present, it builds one binding that holds all thirty-seven found views. With any
   * view absent, it throws instead of returning a partly filled object.
   */
  @NonNull
  public static ActivityCloseSaleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup after the
    // break. The code after the block reads it to name the missing view.
    int id;
    // Labeled block used as an early exit. Each break jumps past the return to the error code
    // below, so the only way to finish normally is the return at the end of the block. The label
    // and the local String missingId share a name without clashing, since Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      id = R.id.act_close_sale_btn_back;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view that has the right id but a different type raises ClassCastException here rather
      // than the missing-view error.
      ImageView actCloseSaleBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleBtnBack == null) {
        break missingId;
      }

      id = R.id.act_close_sale_btn_credit;
      TextView actCloseSaleBtnCredit = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleBtnCredit == null) {
        break missingId;
      }

      id = R.id.act_close_sale_btn_finalize;
      CustomButton actCloseSaleBtnFinalize = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleBtnFinalize == null) {
        break missingId;
      }

      id = R.id.act_close_sale_btn_promotion;
      TextView actCloseSaleBtnPromotion = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleBtnPromotion == null) {
        break missingId;
      }

      // Looked up as a plain View because only the included layout's own binding knows its inner
      // views.
      id = R.id.act_close_sale_cnt_logged_user;
      View actCloseSaleCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleCntLoggedUser == null) {
        break missingId;
      }
      // Runs before the remaining lookups. An exception thrown while binding the included layout
      // escapes bind directly, before any later id is checked.
      ComponentLoggedUserBinding binding_actCloseSaleCntLoggedUser = ComponentLoggedUserBinding.bind(actCloseSaleCntLoggedUser);

      id = R.id.act_close_sale_cnt_options;
      LinearLayout actCloseSaleCntOptions = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleCntOptions == null) {
        break missingId;
      }

      id = R.id.act_close_sale_edt_credit;
      EditText actCloseSaleEdtCredit = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleEdtCredit == null) {
        break missingId;
      }

      id = R.id.act_close_sale_edt_discount;
      EditText actCloseSaleEdtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleEdtDiscount == null) {
        break missingId;
      }

      id = R.id.act_close_sale_edt_total_installments;
      EditText actCloseSaleEdtTotalInstallments = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleEdtTotalInstallments == null) {
        break missingId;
      }

      id = R.id.act_close_sale_edt_total_sale;
      EditText actCloseSaleEdtTotalSale = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleEdtTotalSale == null) {
        break missingId;
      }

      id = R.id.act_close_sale_edt_total_with_discount;
      EditText actCloseSaleEdtTotalWithDiscount = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleEdtTotalWithDiscount == null) {
        break missingId;
      }

      id = R.id.act_close_sale_gdl;
      Guideline actCloseSaleGdl = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleGdl == null) {
        break missingId;
      }

      id = R.id.act_close_sale_gdl_05;
      Guideline actCloseSaleGdl05 = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleGdl05 == null) {
        break missingId;
      }

      id = R.id.act_close_sale_gdl_55;
      Guideline actCloseSaleGdl55 = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleGdl55 == null) {
        break missingId;
      }

      id = R.id.act_close_sale_img_logo;
      ImageView actCloseSaleImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleImgLogo == null) {
        break missingId;
      }

      id = R.id.act_close_sale_rcv_installments;
      RecyclerView actCloseSaleRcvInstallments = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleRcvInstallments == null) {
        break missingId;
      }

      id = R.id.act_close_sale_tlb;
      Toolbar actCloseSaleTlb = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleTlb == null) {
        break missingId;
      }

      id = R.id.act_close_sale_txt_credit;
      TextView actCloseSaleTxtCredit = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleTxtCredit == null) {
        break missingId;
      }

      id = R.id.act_close_sale_txt_currency_symbol_credit;
      TextView actCloseSaleTxtCurrencySymbolCredit = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleTxtCurrencySymbolCredit == null) {
        break missingId;
      }

      id = R.id.act_close_sale_txt_currency_symbol_discount;
      TextView actCloseSaleTxtCurrencySymbolDiscount = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleTxtCurrencySymbolDiscount == null) {
        break missingId;
      }

      id = R.id.act_close_sale_txt_discount;
      TextView actCloseSaleTxtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleTxtDiscount == null) {
        break missingId;
      }

      id = R.id.act_close_sale_txt_left;
      TextView actCloseSaleTxtLeft = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleTxtLeft == null) {
        break missingId;
      }

      id = R.id.act_close_sale_txt_payment_type_label;
      TextView actCloseSaleTxtPaymentTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleTxtPaymentTypeLabel == null) {
        break missingId;
      }

      id = R.id.act_close_sale_txt_selected_payments_label;
      TextView actCloseSaleTxtSelectedPaymentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleTxtSelectedPaymentsLabel == null) {
        break missingId;
      }

      id = R.id.act_close_sale_txt_title;
      TextView actCloseSaleTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleTxtTitle == null) {
        break missingId;
      }

      id = R.id.act_close_sale_txt_total_installments;
      TextView actCloseSaleTxtTotalInstallments = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleTxtTotalInstallments == null) {
        break missingId;
      }

      id = R.id.act_close_sale_txt_total_sale;
      TextView actCloseSaleTxtTotalSale = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleTxtTotalSale == null) {
        break missingId;
      }

      id = R.id.act_close_sale_txt_total_with_discount;
      TextView actCloseSaleTxtTotalWithDiscount = ViewBindings.findChildViewById(rootView, id);
      if (actCloseSaleTxtTotalWithDiscount == null) {
        break missingId;
      }

      // These ids follow a different naming style from the ones above, but they are found and
      // required in exactly the same way.
      id = R.id.imageViewCupomVenda;
      ImageView imageViewCupomVenda = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCupomVenda == null) {
        break missingId;
      }

      id = R.id.onlineLabel;
      TextView onlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (onlineLabel == null) {
        break missingId;
      }

      id = R.id.switchOnline;
      SwitchCompat switchOnline = ViewBindings.findChildViewById(rootView, id);
      if (switchOnline == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textViewAuth;
      TextView textViewAuth = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuth == null) {
        break missingId;
      }

      id = R.id.textViewBandeira;
      TextView textViewBandeira = ViewBindings.findChildViewById(rootView, id);
      if (textViewBandeira == null) {
        break missingId;
      }

      id = R.id.textViewNsu;
      TextView textViewNsu = ViewBindings.findChildViewById(rootView, id);
      if (textViewNsu == null) {
        break missingId;
      }

      // Last check in the block. Once it passes, every local below is non-null, which the
      // constructor call depends on.
      id = R.id.txtItensVenda;
      TextView txtItensVenda = ViewBindings.findChildViewById(rootView, id);
      if (txtItensVenda == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout. Any other type throws
      // ClassCastException here, after all the lookups have already succeeded.
      return new ActivityCloseSaleBinding((ConstraintLayout) rootView, actCloseSaleBtnBack,
          actCloseSaleBtnCredit, actCloseSaleBtnFinalize, actCloseSaleBtnPromotion,
          binding_actCloseSaleCntLoggedUser, actCloseSaleCntOptions, actCloseSaleEdtCredit,
          actCloseSaleEdtDiscount, actCloseSaleEdtTotalInstallments, actCloseSaleEdtTotalSale,
          actCloseSaleEdtTotalWithDiscount, actCloseSaleGdl, actCloseSaleGdl05, actCloseSaleGdl55,
          actCloseSaleImgLogo, actCloseSaleRcvInstallments, actCloseSaleTlb, actCloseSaleTxtCredit,
          actCloseSaleTxtCurrencySymbolCredit, actCloseSaleTxtCurrencySymbolDiscount,
          actCloseSaleTxtDiscount, actCloseSaleTxtLeft, actCloseSaleTxtPaymentTypeLabel,
          actCloseSaleTxtSelectedPaymentsLabel, actCloseSaleTxtTitle,
          actCloseSaleTxtTotalInstallments, actCloseSaleTxtTotalSale,
          actCloseSaleTxtTotalWithDiscount, imageViewCupomVenda, onlineLabel, switchOnline,
          textView12, textView7, textView8, textViewAuth, textViewBandeira, textViewNsu,
          txtItensVenda);
    }
    // Reached only by a break, with id holding the first absent view. For example, if
    // act_close_sale_edt_discount is missing, the ids from btn_back through edt_credit are found
    // first. id then stops on the discount field, and getResourceName turns it into the
    // package:id/act_close_sale_edt_discount form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException. Callers that catch exceptions from bind
    // or inflate should expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

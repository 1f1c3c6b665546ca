/*
 * Ties the layout activity_add_item_prateleira to typed final fields: a back button, the
 * logged-user and toolbar includes, Qtt and Reference inputs, a refresh container, five adpProduct
 * text views, two guidelines and the itemFind LinearLayout. Unlike the manual-entry binding there
 * is no list view and no Disc field, while several fields keep the actAddItemManually names. Both
 * inflate overloads end in bind. bind checks seventeen ids in a fixed order and returns an
 * instance only when all are present; otherwise it throws at the first absent one, so no field of
 * a returned binding is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

/**
 * Built only by bind, as the constructor is private; getRoot is what the ViewBinding contract asks
 * for.
 */
public final class ActivityAddItemPrateleiraBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind, so a non-ConstraintLayout root makes
   * bind fail with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the same R.id constants as the manual-entry binding; ids may repeat across
   * layouts because each bind searches only under the root it is given.
   */
  @NonNull
  public final ImageView actAddItemManuallyBtnBack;

  /**
   * A nested binding, not a view: bind wraps the included layout's root in
   * ComponentLoggedUserBinding, and its inner views are reached through it.
   */
  @NonNull
  public final ComponentLoggedUserBinding actAddItemManuallyCntLoggedUser;

  @NonNull
  public final EditText actAddItemManuallyEdtQtt;

  @NonNull
  public final EditText actAddItemManuallyEdtReference;

  @NonNull
  public final SwipeRefreshLayout actAddItemManuallySwr;

  /**
   * Also a nested binding, built from the included toolbar's root view.
   */
  @NonNull
  public final ToolbarAddProductBinding actAddItemManuallyTlb;

  @NonNull
  public final TextView actAddItemManuallyTxtNoResults;

  @NonNull
  public final TextView actAddItemManuallyTxtQtt;

  @NonNull
  public final TextView actAddItemManuallyTxtReference;

  /**
   * These five text views and itemFind sit directly in this layout rather than in an include, so
   * each is looked up and null-checked on its own.
   */
  @NonNull
  public final TextView adpProductTxtBarCode;

  @NonNull
  public final TextView adpProductTxtDesc;

  @NonNull
  public final TextView adpProductTxtStock;

  @NonNull
  public final TextView adpProductTxtStockLabel;

  @NonNull
  public final TextView adpProductTxtValue;

  /**
   * Both guidelines draw nothing but are required lookups, so removing either from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  /**
   * Typed as LinearLayout, so the view under item_find must be a LinearLayout or a subclass, or
   * the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout itemFind;

  /**
   * Stores its seventeen arguments without checks and relies on bind to pass only views that were
   * found.
   */
  private ActivityAddItemPrateleiraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actAddItemManuallyBtnBack,
      @NonNull ComponentLoggedUserBinding actAddItemManuallyCntLoggedUser,
      @NonNull EditText actAddItemManuallyEdtQtt, @NonNull EditText actAddItemManuallyEdtReference,
      @NonNull SwipeRefreshLayout actAddItemManuallySwr,
      @NonNull ToolbarAddProductBinding actAddItemManuallyTlb,
      @NonNull TextView actAddItemManuallyTxtNoResults,
      @NonNull TextView actAddItemManuallyTxtQtt,
      @NonNull TextView actAddItemManuallyTxtReference, @NonNull TextView adpProductTxtBarCode,
      @NonNull TextView adpProductTxtDesc, @NonNull TextView adpProductTxtStock,
      @NonNull TextView adpProductTxtStockLabel, @NonNull TextView adpProductTxtValue,
      @NonNull Guideline guideline8, @NonNull Guideline guideline9, @NonNull LinearLayout itemFind) {
    this.rootView = rootView;
    this.actAddItemManuallyBtnBack = actAddItemManuallyBtnBack;
    this.actAddItemManuallyCntLoggedUser = actAddItemManuallyCntLoggedUser;
    this.actAddItemManuallyEdtQtt = actAddItemManuallyEdtQtt;
    this.actAddItemManuallyEdtReference = actAddItemManuallyEdtReference;
    this.actAddItemManuallySwr = actAddItemManuallySwr;
    this.actAddItemManuallyTlb = actAddItemManuallyTlb;
    this.actAddItemManuallyTxtNoResults = actAddItemManuallyTxtNoResults;
    this.actAddItemManuallyTxtQtt = actAddItemManuallyTxtQtt;
    this.actAddItemManuallyTxtReference = actAddItemManuallyTxtReference;
    this.adpProductTxtBarCode = adpProductTxtBarCode;
    this.adpProductTxtDesc = adpProductTxtDesc;
    this.adpProductTxtStock = adpProductTxtStock;
    this.adpProductTxtStockLabel = adpProductTxtStockLabel;
    this.adpProductTxtValue = adpProductTxtValue;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.itemFind = itemFind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static ActivityAddItemPrateleiraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the inflater can still build layout params from
   * parent; addView then attaches by hand. A true attachToParent needs a non-null parent because
   * addView is called on it.
   */
  @NonNull
  public static ActivityAddItemPrateleiraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_item_prateleira, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares bind's checks, so a layout without a required id fails during inflation as well.
    return bind(root);
  }

  /**
   * Stores each id in id just before it is looked up, so a break leaves the failing id for the
   * message. For example, if only adp_product_txt_stock is absent, twelve lookups pass, the
   * thirteenth breaks with that id, and the views already found are discarded.
   */
  @NonNull
  public static ActivityAddItemPrateleiraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block gives one early exit for every absent view; a break skips the return and
    // lands on the throw.
    missingId: {
      id = R.id.act_add_item_manually_btn_back;
      // The return type is inferred from the assignment, so a view with this id but another class
      // raises ClassCastException instead of returning null.
      ImageView actAddItemManuallyBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (actAddItemManuallyBtnBack == null) {
        break missingId;
      }

      id = R.id.act_add_item_manually_cnt_logged_user;
      View actAddItemManuallyCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (actAddItemManuallyCntLoggedUser == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped only afterwards, so a missing include
      // breaks like any other lookup.
      ComponentLoggedUserBinding binding_actAddItemManuallyCntLoggedUser = ComponentLoggedUserBinding.bind(actAddItemManuallyCntLoggedUser);

      id = R.id.act_add_item_manually_edt_qtt;
      EditText actAddItemManuallyEdtQtt = ViewBindings.findChildViewById(rootView, id);
      if (actAddItemManuallyEdtQtt == null) {
        break missingId;
      }

      id = R.id.act_add_item_manually_edt_reference;
      EditText actAddItemManuallyEdtReference = ViewBindings.findChildViewById(rootView, id);
      if (actAddItemManuallyEdtReference == null) {
        break missingId;
      }

      id = R.id.act_add_item_manually_swr;
      SwipeRefreshLayout actAddItemManuallySwr = ViewBindings.findChildViewById(rootView, id);
      if (actAddItemManuallySwr == null) {
        break missingId;
      }

      id = R.id.act_add_item_manually_tlb;
      View actAddItemManuallyTlb = ViewBindings.findChildViewById(rootView, id);
      if (actAddItemManuallyTlb == null) {
        break missingId;
      }
      ToolbarAddProductBinding binding_actAddItemManuallyTlb = ToolbarAddProductBinding.bind(actAddItemManuallyTlb);

      id = R.id.act_add_item_manually_txt_no_results;
      TextView actAddItemManuallyTxtNoResults = ViewBindings.findChildViewById(rootView, id);
      if (actAddItemManuallyTxtNoResults == null) {
        break missingId;
      }

      id = R.id.act_add_item_manually_txt_qtt;
      TextView actAddItemManuallyTxtQtt = ViewBindings.findChildViewById(rootView, id);
      if (actAddItemManuallyTxtQtt == null) {
        break missingId;
      }

      id = R.id.act_add_item_manually_txt_reference;
      TextView actAddItemManuallyTxtReference = ViewBindings.findChildViewById(rootView, id);
      if (actAddItemManuallyTxtReference == null) {
        break missingId;
      }

      id = R.id.adp_product_txt_bar_code;
      TextView adpProductTxtBarCode = ViewBindings.findChildViewById(rootView, id);
      if (adpProductTxtBarCode == null) {
        break missingId;
      }

      id = R.id.adp_product_txt_desc;
      TextView adpProductTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (adpProductTxtDesc == null) {
        break missingId;
      }

      id = R.id.adp_product_txt_stock;
      TextView adpProductTxtStock = ViewBindings.findChildViewById(rootView, id);
      if (adpProductTxtStock == null) {
        break missingId;
      }

      id = R.id.adp_product_txt_stock_label;
      TextView adpProductTxtStockLabel = ViewBindings.findChildViewById(rootView, id);
      if (adpProductTxtStockLabel == null) {
        break missingId;
      }

      id = R.id.adp_product_txt_value;
      TextView adpProductTxtValue = ViewBindings.findChildViewById(rootView, id);
      if (adpProductTxtValue == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.item_find;
      LinearLayout itemFind = ViewBindings.findChildViewById(rootView, id);
      if (itemFind == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; eight TextViews sit next to each other, so
      // a swapped pair would compile and still point fields at the wrong views.
      return new ActivityAddItemPrateleiraBinding((ConstraintLayout) rootView,
          actAddItemManuallyBtnBack, binding_actAddItemManuallyCntLoggedUser,
          actAddItemManuallyEdtQtt, actAddItemManuallyEdtReference, actAddItemManuallySwr,
          binding_actAddItemManuallyTlb, actAddItemManuallyTxtNoResults, actAddItemManuallyTxtQtt,
          actAddItemManuallyTxtReference, adpProductTxtBarCode, adpProductTxtDesc,
          adpProductTxtStock, adpProductTxtStockLabel, adpProductTxtValue, guideline8, guideline9,
          itemFind);
    }
    // Only reachable by break. The full resource name, e.g.
    // "br.com.lanlezo.checkout_movel:id/item_find", is appended so the failing id can be read
    // directly from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the add-item-by-hand layout to typed final fields, so a screen can reach the back button,
 * the Disc, Qtt and Reference inputs, the result list inside its refresh container, and the labels
 * without looking them up itself. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up all fourteen required ids in a fixed order and wraps the two included layouts in their own
 * binding objects. It builds an instance only when every lookup succeeds and otherwise throws at
 * the first missing id, so a returned binding never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

/**
 * Instances come only from bind, because the constructor is private; the ViewBinding contract is
 * met by getRoot.
 */
public final class ActivityAddItemManuallyBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; bind casts the given root to
   * ConstraintLayout, so a layout with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actAddItemManuallyBtnBack;

  /**
   * Holds a binding object, not a view: bind finds the included layout's root under this id and
   * passes it to ComponentLoggedUserBinding.bind, so the included views are reached through this
   * object.
   */
  @NonNull
  public final ComponentLoggedUserBinding actAddItemManuallyCntLoggedUser;

  @NonNull
  public final EditText actAddItemManuallyEdtDisc;

  @NonNull
  public final EditText actAddItemManuallyEdtQtt;

  @NonNull
  public final EditText actAddItemManuallyEdtReference;

  @NonNull
  public final RecyclerView actAddItemManuallyRcv;

  @NonNull
  public final SwipeRefreshLayout actAddItemManuallySwr;

  /**
   * Like the logged-user field, a nested binding built from the included toolbar's root view
   * rather than the view itself.
   */
  @NonNull
  public final ToolbarAddProductBinding actAddItemManuallyTlb;

  @NonNull
  public final TextView actAddItemManuallyTxtDisc;

  @NonNull
  public final TextView actAddItemManuallyTxtNoResults;

  @NonNull
  public final TextView actAddItemManuallyTxtPercent;

  @NonNull
  public final TextView actAddItemManuallyTxtQtt;

  @NonNull
  public final TextView actAddItemManuallyTxtReference;

  /**
   * A ConstraintLayout guide line; it is still a required lookup, so removing it from the layout
   * makes bind throw even though it shows nothing.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * Only stores its arguments and checks none of them; it relies on bind to pass fourteen non-null
   * values.
   */
  private ActivityAddItemManuallyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actAddItemManuallyBtnBack,
      @NonNull ComponentLoggedUserBinding actAddItemManuallyCntLoggedUser,
      @NonNull EditText actAddItemManuallyEdtDisc, @NonNull EditText actAddItemManuallyEdtQtt,
      @NonNull EditText actAddItemManuallyEdtReference,
      @NonNull RecyclerView actAddItemManuallyRcv,
      @NonNull SwipeRefreshLayout actAddItemManuallySwr,
      @NonNull ToolbarAddProductBinding actAddItemManuallyTlb,
      @NonNull TextView actAddItemManuallyTxtDisc,
      @NonNull TextView actAddItemManuallyTxtNoResults,
      @NonNull TextView actAddItemManuallyTxtPercent, @NonNull TextView actAddItemManuallyTxtQtt,
      @NonNull TextView actAddItemManuallyTxtReference, @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.actAddItemManuallyBtnBack = actAddItemManuallyBtnBack;
    this.actAddItemManuallyCntLoggedUser = actAddItemManuallyCntLoggedUser;
    this.actAddItemManuallyEdtDisc = actAddItemManuallyEdtDisc;
    this.actAddItemManuallyEdtQtt = actAddItemManuallyEdtQtt;
    this.actAddItemManuallyEdtReference = actAddItemManuallyEdtReference;
    this.actAddItemManuallyRcv = actAddItemManuallyRcv;
    this.actAddItemManuallySwr = actAddItemManuallySwr;
    this.actAddItemManuallyTlb = actAddItemManuallyTlb;
    this.actAddItemManuallyTxtDisc = actAddItemManuallyTxtDisc;
    this.actAddItemManuallyTxtNoResults = actAddItemManuallyTxtNoResults;
    this.actAddItemManuallyTxtPercent = actAddItemManuallyTxtPercent;
    this.actAddItemManuallyTxtQtt = actAddItemManuallyTxtQtt;
    this.actAddItemManuallyTxtReference = actAddItemManuallyTxtReference;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ActivityAddItemManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, which lets the inflater build the root's layout
   * params from parent, then adds the root by hand when asked. attachToParent set to true needs a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityAddItemManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_item_manually, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so a layout that lacks a required id fails here
    // too.
    return bind(root);
  }

  /**
   * Keeps the id being tried in id before each lookup, so a break leaves the failing id behind for
   * the message. For example, if only act_add_item_manually_edt_qtt is absent, the first three
   * lookups succeed, the fourth breaks with id holding that id, and the views already found are
   * dropped.
   */
  @NonNull
  public static ActivityAddItemManuallyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as an early exit: any missing view breaks out, skips the return and
    // falls through to the throw below.
    missingId: {
      id = R.id.act_add_item_manually_btn_back;
      // findChildViewById infers its type from the variable it is assigned to, so a view that has
      // this id but a different class fails with ClassCastException rather than yielding null.
      ImageView actAddItemManuallyBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (actAddItemManuallyBtnBack == null) {
        break missingId;
      }

      id = R.id.act_add_item_manually_cnt_logged_user;
      View actAddItemManuallyCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (actAddItemManuallyCntLoggedUser == null) {
        break missingId;
      }
      // The included layout is first found as a plain View and only then wrapped, so a missing
      // include takes the same break path as every other view.
      ComponentLoggedUserBinding binding_actAddItemManuallyCntLoggedUser = ComponentLoggedUserBinding.bind(actAddItemManuallyCntLoggedUser);

      id = R.id.act_add_item_manually_edt_disc;
      EditText actAddItemManuallyEdtDisc = ViewBindings.findChildViewById(rootView, id);
      if (actAddItemManuallyEdtDisc == null) {
        break missingId;
      }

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

      id = R.id.act_add_item_manually_rcv;
      RecyclerView actAddItemManuallyRcv = ViewBindings.findChildViewById(rootView, id);
      if (actAddItemManuallyRcv == null) {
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

      id = R.id.act_add_item_manually_txt_disc;
      TextView actAddItemManuallyTxtDisc = ViewBindings.findChildViewById(rootView, id);
      if (actAddItemManuallyTxtDisc == null) {
        break missingId;
      }

      id = R.id.act_add_item_manually_txt_no_results;
      TextView actAddItemManuallyTxtNoResults = ViewBindings.findChildViewById(rootView, id);
      if (actAddItemManuallyTxtNoResults == null) {
        break missingId;
      }

      id = R.id.act_add_item_manually_txt_percent;
      TextView actAddItemManuallyTxtPercent = ViewBindings.findChildViewById(rootView, id);
      if (actAddItemManuallyTxtPercent == null) {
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

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; neighbours share types (three
      // EditTexts, five TextViews in a row), so a swap would still compile but would point fields
      // at the wrong views.
      return new ActivityAddItemManuallyBinding((ConstraintLayout) rootView,
          actAddItemManuallyBtnBack, binding_actAddItemManuallyCntLoggedUser,
          actAddItemManuallyEdtDisc, actAddItemManuallyEdtQtt, actAddItemManuallyEdtReference,
          actAddItemManuallyRcv, actAddItemManuallySwr, binding_actAddItemManuallyTlb,
          actAddItemManuallyTxtDisc, actAddItemManuallyTxtNoResults, actAddItemManuallyTxtPercent,
          actAddItemManuallyTxtQtt, actAddItemManuallyTxtReference, guideline2);
    }
    // Reached only through break. getResourceName returns the full name, such as
    // "br.com.lanlezo.checkout_movel:id/guideline2", so the message shows exactly which id the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

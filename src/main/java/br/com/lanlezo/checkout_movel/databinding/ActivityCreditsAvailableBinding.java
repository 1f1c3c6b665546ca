/*
 * Turns the credits-available screen layout into one object whose final fields point at its back
 * and confirm buttons, logo, toolbar, title and total texts, the list and the nested logged-user
 * header. Callers either use inflate, which builds the tree from
 * R.layout.activity_credits_available and then hands it to bind, or call bind directly on a tree
 * they already have. bind resolves every required id in a fixed order and builds the object only
 * after all nine lookups succeed. getRoot then returns the ConstraintLayout at the top of that
 * tree.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

/**
 * The constructor is private, so instances come only from bind, and every field holds a view found
 * in the same tree.
 */
public final class ActivityCreditsAvailableBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts it to ConstraintLayout, so a layout with another root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actCreditsAvailableBtnBack;

  @NonNull
  public final CustomButton actCreditsAvailableBtnConfirm;

  /**
   * Holds the nested binding for the included logged-user block rather than a raw View, so its
   * inner views are reached through that object.
   */
  @NonNull
  public final ComponentLoggedUserBinding actCreditsAvailableCntLoggedUser;

  @NonNull
  public final ImageView actCreditsAvailableImgLogo;

  @NonNull
  public final RecyclerView actCreditsAvailableRcv;

  @NonNull
  public final Toolbar actCreditsAvailableTlb;

  @NonNull
  public final TextView actCreditsAvailableTxtTitle;

  @NonNull
  public final TextView actCreditsAvailableTxtTotal;

  @NonNull
  public final TextView actCreditsAvailableTxtTotalLabel;

  /**
   * Only stores references; every lookup and null check has already happened in bind before this
   * runs.
   */
  private ActivityCreditsAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actCreditsAvailableBtnBack, @NonNull CustomButton actCreditsAvailableBtnConfirm,
      @NonNull ComponentLoggedUserBinding actCreditsAvailableCntLoggedUser,
      @NonNull ImageView actCreditsAvailableImgLogo, @NonNull RecyclerView actCreditsAvailableRcv,
      @NonNull Toolbar actCreditsAvailableTlb, @NonNull TextView actCreditsAvailableTxtTitle,
      @NonNull TextView actCreditsAvailableTxtTotal, @NonNull TextView actCreditsAvailableTxtTotalLabel) {
    this.rootView = rootView;
    this.actCreditsAvailableBtnBack = actCreditsAvailableBtnBack;
    this.actCreditsAvailableBtnConfirm = actCreditsAvailableBtnConfirm;
    this.actCreditsAvailableCntLoggedUser = actCreditsAvailableCntLoggedUser;
    this.actCreditsAvailableImgLogo = actCreditsAvailableImgLogo;
    this.actCreditsAvailableRcv = actCreditsAvailableRcv;
    this.actCreditsAvailableTlb = actCreditsAvailableTlb;
    this.actCreditsAvailableTxtTitle = actCreditsAvailableTxtTitle;
    this.actCreditsAvailableTxtTotal = actCreditsAvailableTxtTotal;
    this.actCreditsAvailableTxtTotalLabel = actCreditsAvailableTxtTotalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The returned tree is attached to nothing, so getRoot has to be added somewhere, for example
   * through setContentView, before it can show.
   */
  @NonNull
  public static ActivityCreditsAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditsAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, yet a non-null parent still supplies layout
    // params for the root; attaching, if asked for, happens explicitly below.
    View root = inflater.inflate(R.layout.activity_credits_available, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditsAvailableBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it, with id
    // still naming the view that was not found.
    missingId: {
      // Each step sets id before its lookup, so the message reports the first missing view in this
      // order; views found earlier are simply dropped.
      id = R.id.act_credits_available_btn_back;
      ImageView actCreditsAvailableBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (actCreditsAvailableBtnBack == null) {
        break missingId;
      }

      id = R.id.act_credits_available_btn_confirm;
      CustomButton actCreditsAvailableBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actCreditsAvailableBtnConfirm == null) {
        break missingId;
      }

      id = R.id.act_credits_available_cnt_logged_user;
      View actCreditsAvailableCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (actCreditsAvailableCntLoggedUser == null) {
        break missingId;
      }
      // The found view is handed to ComponentLoggedUserBinding.bind, and that nested binding, not
      // the View, is what the field stores.
      ComponentLoggedUserBinding binding_actCreditsAvailableCntLoggedUser = ComponentLoggedUserBinding.bind(actCreditsAvailableCntLoggedUser);

      id = R.id.act_credits_available_img_logo;
      ImageView actCreditsAvailableImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (actCreditsAvailableImgLogo == null) {
        break missingId;
      }

      id = R.id.act_credits_available_rcv;
      RecyclerView actCreditsAvailableRcv = ViewBindings.findChildViewById(rootView, id);
      if (actCreditsAvailableRcv == null) {
        break missingId;
      }

      id = R.id.act_credits_available_tlb;
      Toolbar actCreditsAvailableTlb = ViewBindings.findChildViewById(rootView, id);
      if (actCreditsAvailableTlb == null) {
        break missingId;
      }

      id = R.id.act_credits_available_txt_title;
      TextView actCreditsAvailableTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (actCreditsAvailableTxtTitle == null) {
        break missingId;
      }

      id = R.id.act_credits_available_txt_total;
      TextView actCreditsAvailableTxtTotal = ViewBindings.findChildViewById(rootView, id);
      if (actCreditsAvailableTxtTotal == null) {
        break missingId;
      }

      id = R.id.act_credits_available_txt_total_label;
      TextView actCreditsAvailableTxtTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (actCreditsAvailableTxtTotalLabel == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ActivityCreditsAvailableBinding((ConstraintLayout) rootView,
          actCreditsAvailableBtnBack, actCreditsAvailableBtnConfirm,
          binding_actCreditsAvailableCntLoggedUser, actCreditsAvailableImgLogo,
          actCreditsAvailableRcv, actCreditsAvailableTlb, actCreditsAvailableTxtTitle,
          actCreditsAvailableTxtTotal, actCreditsAvailableTxtTotalLabel);
    }
    // getResourceName gives the full name, for instance
    // br.com.lanlezo.checkout_movel:id/act_credits_available_rcv if the list were missing, so the
    // message is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

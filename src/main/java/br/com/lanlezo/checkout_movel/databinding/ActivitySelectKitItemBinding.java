/*
 * Wraps the activity_select_kit_item layout in eight typed references: back and logo images, a
 * nested logged-user binding, a recycler view, a RelativeLayout, a toolbar and two text views.
 * inflate creates the tree and relies on bind to resolve every reference under the root. The first
 * missing view ends bind with a NullPointerException naming its ID. On success, the fields stay
 * fixed for the instance's lifetime, and getRoot returns the root ConstraintLayout.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class ActivitySelectKitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actSltKitItemBtnBack;

  @NonNull
  public final ComponentLoggedUserBinding actSltKitItemCntLoggedUser;

  @NonNull
  public final ImageView actSltKitItemImgLogo;

  @NonNull
  public final RecyclerView actSltKitItemRcv;

  /**
   * Typed as RelativeLayout, so the view with act_slt_kit_item_swr in the layout must be a
   * RelativeLayout, or the lookup throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout actSltKitItemSwr;

  @NonNull
  public final Toolbar actSltKitItemTlb;

  @NonNull
  public final TextView actSltKitItemTxtNoResults;

  @NonNull
  public final TextView actSltKitItemTxtTitle;

  /**
   * Private, so only bind creates instances, after each of the eight lookups has succeeded.
   */
  private ActivitySelectKitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actSltKitItemBtnBack,
      @NonNull ComponentLoggedUserBinding actSltKitItemCntLoggedUser,
      @NonNull ImageView actSltKitItemImgLogo, @NonNull RecyclerView actSltKitItemRcv,
      @NonNull RelativeLayout actSltKitItemSwr, @NonNull Toolbar actSltKitItemTlb,
      @NonNull TextView actSltKitItemTxtNoResults, @NonNull TextView actSltKitItemTxtTitle) {
    this.rootView = rootView;
    this.actSltKitItemBtnBack = actSltKitItemBtnBack;
    this.actSltKitItemCntLoggedUser = actSltKitItemCntLoggedUser;
    this.actSltKitItemImgLogo = actSltKitItemImgLogo;
    this.actSltKitItemRcv = actSltKitItemRcv;
    this.actSltKitItemSwr = actSltKitItemSwr;
    this.actSltKitItemTlb = actSltKitItemTlb;
    this.actSltKitItemTxtNoResults = actSltKitItemTxtNoResults;
    this.actSltKitItemTxtTitle = actSltKitItemTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectKitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectKitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Adding to it depends on
    // attachToParent, which requires parent to be non-null when true.
    View root = inflater.inflate(R.layout.activity_select_kit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectKitItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that failed. If
    // act_slt_kit_item_rcv is missing, the message names it, and the views after it are not
    // checked.
    missingId: {
      id = R.id.act_slt_kit_item_btn_back;
      ImageView actSltKitItemBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (actSltKitItemBtnBack == null) {
        break missingId;
      }

      id = R.id.act_slt_kit_item_cnt_logged_user;
      View actSltKitItemCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (actSltKitItemCntLoggedUser == null) {
        break missingId;
      }
      // The null check above guarantees a found view here. The nested binding, not the view, is
      // passed on.
      ComponentLoggedUserBinding binding_actSltKitItemCntLoggedUser = ComponentLoggedUserBinding.bind(actSltKitItemCntLoggedUser);

      id = R.id.act_slt_kit_item_img_logo;
      ImageView actSltKitItemImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (actSltKitItemImgLogo == null) {
        break missingId;
      }

      id = R.id.act_slt_kit_item_rcv;
      RecyclerView actSltKitItemRcv = ViewBindings.findChildViewById(rootView, id);
      if (actSltKitItemRcv == null) {
        break missingId;
      }

      id = R.id.act_slt_kit_item_swr;
      RelativeLayout actSltKitItemSwr = ViewBindings.findChildViewById(rootView, id);
      if (actSltKitItemSwr == null) {
        break missingId;
      }

      id = R.id.act_slt_kit_item_tlb;
      Toolbar actSltKitItemTlb = ViewBindings.findChildViewById(rootView, id);
      if (actSltKitItemTlb == null) {
        break missingId;
      }

      id = R.id.act_slt_kit_item_txt_no_results;
      TextView actSltKitItemTxtNoResults = ViewBindings.findChildViewById(rootView, id);
      if (actSltKitItemTxtNoResults == null) {
        break missingId;
      }

      id = R.id.act_slt_kit_item_txt_title;
      TextView actSltKitItemTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (actSltKitItemTxtTitle == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySelectKitItemBinding((ConstraintLayout) rootView, actSltKitItemBtnBack,
          binding_actSltKitItemCntLoggedUser, actSltKitItemImgLogo, actSltKitItemRcv,
          actSltKitItemSwr, actSltKitItemTlb, actSltKitItemTxtNoResults, actSltKitItemTxtTitle);
    }
    // getResourceName converts the failed ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

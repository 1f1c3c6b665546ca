/*
 * Gives an activity typed, non-null references to every view in the activity_pre_sale_items layout
 * so it never has to look views up by ID itself. The inflate overloads build the view tree and
 * hand its root to bind. bind finds each required child by ID and passes them all to the private
 * constructor in one call. The nested logged-user block is wrapped in a
 * ComponentLoggedUserBinding, so its inner views are reached through that object. If any expected
 * view is absent, bind throws a NullPointerException naming the resource instead of returning a
 * partly filled binding.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

public final class ActivityPreSaleItemsBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to ConstraintLayout; getRoot returns it unchanged,
   * so it is the single view that carries the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton actPreSaleItemsBtnAdd;

  @NonNull
  public final CustomButton actPreSaleItemsBtnAddWithoutPrateleira;

  @NonNull
  public final ImageView actPreSaleItemsBtnBack;

  @NonNull
  public final CustomButton actPreSaleItemsBtnBeep;

  @NonNull
  public final CustomButton actPreSaleItemsBtnBeepWithoutPrateleira;

  @NonNull
  public final ImageView actPreSaleItemsBtnCloseSale;

  @NonNull
  public final CustomButton actPreSaleItemsBtnPrateleira;

  @NonNull
  public final CustomButton actPreSaleItemsBtnQueryStock;

  @NonNull
  public final CustomButton actPreSaleItemsBtnQueryStockWithoutPrateleira;

  @NonNull
  public final ImageView actPreSaleItemsBtnReady;

  /**
   * Unlike the other fields, this is a binding rather than a View; its views are reached through
   * its own fields, not by searching this root again.
   */
  @NonNull
  public final ComponentLoggedUserBinding actPreSaleItemsCntLoggedUser;

  @NonNull
  public final Guideline actPreSaleItemsGdl;

  @NonNull
  public final Guideline actPreSaleItemsGdlWithoutPrateleira;

  @NonNull
  public final ImageView actPreSaleItemsImgLogo;

  @NonNull
  public final RecyclerView actPreSaleItemsRlt;

  @NonNull
  public final Toolbar actPreSaleItemsTlb;

  @NonNull
  public final TextView actPreSaleItemsTxtClient;

  @NonNull
  public final TextView actPreSaleItemsTxtClientLabel;

  @NonNull
  public final TextView actPreSaleItemsTxtNum;

  @NonNull
  public final TextView actPreSaleItemsTxtTitle;

  @NonNull
  public final TextView actPreSaleItemsTxtTotal;

  /**
   * cvWithPrateleira and cvWithoutPrateleira are both required by bind, so the layout must contain
   * both containers even though they are separate fields.
   */
  @NonNull
  public final ConstraintLayout cvWithPrateleira;

  @NonNull
  public final ConstraintLayout cvWithoutPrateleira;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Private so that instances come only from bind, which guarantees that every field passed here
   * was found and is non-null before the object exists.
   */
  private ActivityPreSaleItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton actPreSaleItemsBtnAdd,
      @NonNull CustomButton actPreSaleItemsBtnAddWithoutPrateleira,
      @NonNull ImageView actPreSaleItemsBtnBack, @NonNull CustomButton actPreSaleItemsBtnBeep,
      @NonNull CustomButton actPreSaleItemsBtnBeepWithoutPrateleira,
      @NonNull ImageView actPreSaleItemsBtnCloseSale,
      @NonNull CustomButton actPreSaleItemsBtnPrateleira,
      @NonNull CustomButton actPreSaleItemsBtnQueryStock,
      @NonNull CustomButton actPreSaleItemsBtnQueryStockWithoutPrateleira,
      @NonNull ImageView actPreSaleItemsBtnReady,
      @NonNull ComponentLoggedUserBinding actPreSaleItemsCntLoggedUser,
      @NonNull Guideline actPreSaleItemsGdl, @NonNull Guideline actPreSaleItemsGdlWithoutPrateleira,
      @NonNull ImageView actPreSaleItemsImgLogo, @NonNull RecyclerView actPreSaleItemsRlt,
      @NonNull Toolbar actPreSaleItemsTlb, @NonNull TextView actPreSaleItemsTxtClient,
      @NonNull TextView actPreSaleItemsTxtClientLabel, @NonNull TextView actPreSaleItemsTxtNum,
      @NonNull TextView actPreSaleItemsTxtTitle, @NonNull TextView actPreSaleItemsTxtTotal,
      @NonNull ConstraintLayout cvWithPrateleira,
      @NonNull ConstraintLayout cvWithoutPrateleira, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.actPreSaleItemsBtnAdd = actPreSaleItemsBtnAdd;
    this.actPreSaleItemsBtnAddWithoutPrateleira = actPreSaleItemsBtnAddWithoutPrateleira;
    this.actPreSaleItemsBtnBack = actPreSaleItemsBtnBack;
    this.actPreSaleItemsBtnBeep = actPreSaleItemsBtnBeep;
    this.actPreSaleItemsBtnBeepWithoutPrateleira = actPreSaleItemsBtnBeepWithoutPrateleira;
    this.actPreSaleItemsBtnCloseSale = actPreSaleItemsBtnCloseSale;
    this.actPreSaleItemsBtnPrateleira = actPreSaleItemsBtnPrateleira;
    this.actPreSaleItemsBtnQueryStock = actPreSaleItemsBtnQueryStock;
    this.actPreSaleItemsBtnQueryStockWithoutPrateleira = actPreSaleItemsBtnQueryStockWithoutPrateleira;
    this.actPreSaleItemsBtnReady = actPreSaleItemsBtnReady;
    this.actPreSaleItemsCntLoggedUser = actPreSaleItemsCntLoggedUser;
    this.actPreSaleItemsGdl = actPreSaleItemsGdl;
    this.actPreSaleItemsGdlWithoutPrateleira = actPreSaleItemsGdlWithoutPrateleira;
    this.actPreSaleItemsImgLogo = actPreSaleItemsImgLogo;
    this.actPreSaleItemsRlt = actPreSaleItemsRlt;
    this.actPreSaleItemsTlb = actPreSaleItemsTlb;
    this.actPreSaleItemsTxtClient = actPreSaleItemsTxtClient;
    this.actPreSaleItemsTxtClientLabel = actPreSaleItemsTxtClientLabel;
    this.actPreSaleItemsTxtNum = actPreSaleItemsTxtNum;
    this.actPreSaleItemsTxtTitle = actPreSaleItemsTxtTitle;
    this.actPreSaleItemsTxtTotal = actPreSaleItemsTxtTotal;
    this.cvWithPrateleira = cvWithPrateleira;
    this.cvWithoutPrateleira = cvWithoutPrateleira;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
  }

  /**
   * Returns the root that the caller installs as content or adds to a hierarchy; every public
   * field is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so no parent layout parameters apply
   * and the returned root is detached.
   */
  @NonNull
  public static ActivityPreSaleItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreSaleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, so the call returns the layout's own root rather
    // than the parent; the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_pre_sale_items, parent, false);
    // Attaching is done by hand after inflation; a true attachToParent therefore needs a non-null
    // parent, or addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the ConstraintLayout root of this layout: the lookups search its
   * descendants, and the final cast throws ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityPreSaleItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the block with id naming the first
    // view not found. For example, if act_pre_sale_items_btn_back is absent, the first two lookups
    // succeed, id holds R.id.act_pre_sale_items_btn_back, and control jumps to the error path
    // below.
    missingId: {
      id = R.id.act_pre_sale_items_btn_add;
      CustomButton actPreSaleItemsBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsBtnAdd == null) {
        break missingId;
      }

      id = R.id.act_pre_sale_items_btn_addWithoutPrateleira;
      CustomButton actPreSaleItemsBtnAddWithoutPrateleira = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsBtnAddWithoutPrateleira == null) {
        break missingId;
      }

      id = R.id.act_pre_sale_items_btn_back;
      ImageView actPreSaleItemsBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsBtnBack == null) {
        break missingId;
      }

      id = R.id.act_pre_sale_items_btn_beep;
      CustomButton actPreSaleItemsBtnBeep = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsBtnBeep == null) {
        break missingId;
      }

      id = R.id.act_pre_sale_items_btn_beepWithoutPrateleira;
      CustomButton actPreSaleItemsBtnBeepWithoutPrateleira = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsBtnBeepWithoutPrateleira == null) {
        break missingId;
      }

      id = R.id.act_pre_sale_items_btn_close_sale;
      ImageView actPreSaleItemsBtnCloseSale = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsBtnCloseSale == null) {
        break missingId;
      }

      id = R.id.act_pre_sale_items_btn_prateleira;
      CustomButton actPreSaleItemsBtnPrateleira = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsBtnPrateleira == null) {
        break missingId;
      }

      id = R.id.act_pre_sale_items_btn_query_stock;
      CustomButton actPreSaleItemsBtnQueryStock = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsBtnQueryStock == null) {
        break missingId;
      }

      id = R.id.act_pre_sale_items_btn_query_stockWithoutPrateleira;
      CustomButton actPreSaleItemsBtnQueryStockWithoutPrateleira = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsBtnQueryStockWithoutPrateleira == null) {
        break missingId;
      }

      id = R.id.act_pre_sale_items_btn_ready;
      ImageView actPreSaleItemsBtnReady = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsBtnReady == null) {
        break missingId;
      }

      id = R.id.act_pre_sale_items_cnt_logged_user;
      // The included block is fetched as a plain View, because its type is not needed here; only
      // the wrapper built from it on the next step is kept.
      View actPreSaleItemsCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsCntLoggedUser == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so bind on the nested binding never receives a
      // missing view from this method.
      ComponentLoggedUserBinding binding_actPreSaleItemsCntLoggedUser = ComponentLoggedUserBinding.bind(actPreSaleItemsCntLoggedUser);

      id = R.id.act_pre_sale_items_gdl;
      Guideline actPreSaleItemsGdl = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsGdl == null) {
        break missingId;
      }

      id = R.id.act_pre_sale_items_gdlWithoutPrateleira;
      Guideline actPreSaleItemsGdlWithoutPrateleira = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsGdlWithoutPrateleira == null) {
        break missingId;
      }

      id = R.id.act_pre_sale_items_img_logo;
      ImageView actPreSaleItemsImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsImgLogo == null) {
        break missingId;
      }

      id = R.id.act_pre_sale_items_rlt;
      RecyclerView actPreSaleItemsRlt = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsRlt == null) {
        break missingId;
      }

      id = R.id.act_pre_sale_items_tlb;
      Toolbar actPreSaleItemsTlb = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsTlb == null) {
        break missingId;
      }

      id = R.id.act_pre_sale_items_txt_client;
      TextView actPreSaleItemsTxtClient = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsTxtClient == null) {
        break missingId;
      }

      id = R.id.act_pre_sale_items_txt_client_label;
      TextView actPreSaleItemsTxtClientLabel = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsTxtClientLabel == null) {
        break missingId;
      }

      id = R.id.act_pre_sale_items_txt_num;
      TextView actPreSaleItemsTxtNum = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsTxtNum == null) {
        break missingId;
      }

      id = R.id.act_pre_sale_items_txt_title;
      TextView actPreSaleItemsTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsTxtTitle == null) {
        break missingId;
      }

      id = R.id.act_pre_sale_items_txt_total;
      TextView actPreSaleItemsTxtTotal = ViewBindings.findChildViewById(rootView, id);
      if (actPreSaleItemsTxtTotal == null) {
        break missingId;
      }

      id = R.id.cvWithPrateleira;
      ConstraintLayout cvWithPrateleira = ViewBindings.findChildViewById(rootView, id);
      if (cvWithPrateleira == null) {
        break missingId;
      }

      id = R.id.cvWithoutPrateleira;
      ConstraintLayout cvWithoutPrateleira = ViewBindings.findChildViewById(rootView, id);
      if (cvWithoutPrateleira == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many share a type such as
      // CustomButton or TextView, so swapping two would still compile but would bind the wrong
      // views.
      return new ActivityPreSaleItemsBinding((ConstraintLayout) rootView, actPreSaleItemsBtnAdd,
          actPreSaleItemsBtnAddWithoutPrateleira, actPreSaleItemsBtnBack, actPreSaleItemsBtnBeep,
          actPreSaleItemsBtnBeepWithoutPrateleira, actPreSaleItemsBtnCloseSale,
          actPreSaleItemsBtnPrateleira, actPreSaleItemsBtnQueryStock,
          actPreSaleItemsBtnQueryStockWithoutPrateleira, actPreSaleItemsBtnReady,
          binding_actPreSaleItemsCntLoggedUser, actPreSaleItemsGdl,
          actPreSaleItemsGdlWithoutPrateleira, actPreSaleItemsImgLogo, actPreSaleItemsRlt,
          actPreSaleItemsTlb, actPreSaleItemsTxtClient, actPreSaleItemsTxtClientLabel,
          actPreSaleItemsTxtNum, actPreSaleItemsTxtTitle, actPreSaleItemsTxtTotal, cvWithPrateleira,
          cvWithoutPrateleira, linearLayout, relativeLayout);
    }
    // getResourceName turns the numeric ID left in id into a readable resource name, so the
    // exception message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

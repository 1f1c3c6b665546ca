/*
 * Gives the pre-sales list screen typed, non-null references to the views of
 * activity_pre_sales_list. inflate builds the tree and calls bind. bind finds each required child
 * by ID, wraps the logged-user block in a ComponentLoggedUserBinding and passes everything to the
 * private constructor. If any expected view is absent, bind throws a NullPointerException naming
 * its resource instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

public final class ActivityPreSalesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout acrPreSalesListSwr;

  @NonNull
  public final TextView actPreSalesListBtnLogout;

  @NonNull
  public final CustomButton actPreSalesListBtnNewSale;

  @NonNull
  public final CustomButton actPreSalesListBtnQueryStock;

  @NonNull
  public final CustomButton actPreSalesListBtnTodaySales;

  /**
   * A nested binding rather than a View; its views are reached through its own fields.
   */
  @NonNull
  public final ComponentLoggedUserBinding actPreSalesListCntLoggedUser;

  @NonNull
  public final Guideline actPreSalesListGdl;

  @NonNull
  public final ImageView actPreSalesListImgLogo;

  @NonNull
  public final RecyclerView actPreSalesListRcvSales;

  @NonNull
  public final Toolbar actPreSalesListTlb;

  @NonNull
  public final TextView actPreSalesListTxtEmpty;

  @NonNull
  public final TextView actPreSalesListTxtTitle;

  /**
   * Private so only bind can create instances, ensuring every field was found and is non-null.
   */
  private ActivityPreSalesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout acrPreSalesListSwr, @NonNull TextView actPreSalesListBtnLogout,
      @NonNull CustomButton actPreSalesListBtnNewSale,
      @NonNull CustomButton actPreSalesListBtnQueryStock,
      @NonNull CustomButton actPreSalesListBtnTodaySales,
      @NonNull ComponentLoggedUserBinding actPreSalesListCntLoggedUser,
      @NonNull Guideline actPreSalesListGdl, @NonNull ImageView actPreSalesListImgLogo,
      @NonNull RecyclerView actPreSalesListRcvSales, @NonNull Toolbar actPreSalesListTlb,
      @NonNull TextView actPreSalesListTxtEmpty, @NonNull TextView actPreSalesListTxtTitle) {
    this.rootView = rootView;
    this.acrPreSalesListSwr = acrPreSalesListSwr;
    this.actPreSalesListBtnLogout = actPreSalesListBtnLogout;
    this.actPreSalesListBtnNewSale = actPreSalesListBtnNewSale;
    this.actPreSalesListBtnQueryStock = actPreSalesListBtnQueryStock;
    this.actPreSalesListBtnTodaySales = actPreSalesListBtnTodaySales;
    this.actPreSalesListCntLoggedUser = actPreSalesListCntLoggedUser;
    this.actPreSalesListGdl = actPreSalesListGdl;
    this.actPreSalesListImgLogo = actPreSalesListImgLogo;
    this.actPreSalesListRcvSales = actPreSalesListRcvSales;
    this.actPreSalesListTlb = actPreSalesListTlb;
    this.actPreSalesListTxtEmpty = actPreSalesListTxtEmpty;
    this.actPreSalesListTxtTitle = actPreSalesListTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreSalesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root is detached and has no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreSalesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the call returns the layout root itself; attaching is done
    // below with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pre_sales_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at construction requires rootView to be this layout's ConstraintLayout root; any
   * other root type throws ClassCastException.
   */
  @NonNull
  public static ActivityPreSalesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Storing each ID in id before its lookup means a break leaves id set to the first missing
    // view. For example, if act_pre_sales_list_rcv_sales is absent, the eight earlier lookups
    // succeed and the error names that resource.
    missingId: {
      id = R.id.acr_pre_sales_list_swr;
      SwipeRefreshLayout acrPreSalesListSwr = ViewBindings.findChildViewById(rootView, id);
      if (acrPreSalesListSwr == null) {
        break missingId;
      }

      id = R.id.act_pre_sales_list_btn_logout;
      TextView actPreSalesListBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (actPreSalesListBtnLogout == null) {
        break missingId;
      }

      id = R.id.act_pre_sales_list_btn_new_sale;
      CustomButton actPreSalesListBtnNewSale = ViewBindings.findChildViewById(rootView, id);
      if (actPreSalesListBtnNewSale == null) {
        break missingId;
      }

      id = R.id.act_pre_sales_list_btn_query_stock;
      CustomButton actPreSalesListBtnQueryStock = ViewBindings.findChildViewById(rootView, id);
      if (actPreSalesListBtnQueryStock == null) {
        break missingId;
      }

      id = R.id.act_pre_sales_list_btn_today_sales;
      CustomButton actPreSalesListBtnTodaySales = ViewBindings.findChildViewById(rootView, id);
      if (actPreSalesListBtnTodaySales == null) {
        break missingId;
      }

      id = R.id.act_pre_sales_list_cnt_logged_user;
      View actPreSalesListCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (actPreSalesListCntLoggedUser == null) {
        break missingId;
      }
      // Wrapping comes after the null check, so the nested bind only ever sees a view that was
      // found.
      ComponentLoggedUserBinding binding_actPreSalesListCntLoggedUser = ComponentLoggedUserBinding.bind(actPreSalesListCntLoggedUser);

      id = R.id.act_pre_sales_list_gdl;
      Guideline actPreSalesListGdl = ViewBindings.findChildViewById(rootView, id);
      if (actPreSalesListGdl == null) {
        break missingId;
      }

      id = R.id.act_pre_sales_list_img_logo;
      ImageView actPreSalesListImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (actPreSalesListImgLogo == null) {
        break missingId;
      }

      id = R.id.act_pre_sales_list_rcv_sales;
      RecyclerView actPreSalesListRcvSales = ViewBindings.findChildViewById(rootView, id);
      if (actPreSalesListRcvSales == null) {
        break missingId;
      }

      id = R.id.act_pre_sales_list_tlb;
      Toolbar actPreSalesListTlb = ViewBindings.findChildViewById(rootView, id);
      if (actPreSalesListTlb == null) {
        break missingId;
      }

      id = R.id.act_pre_sales_list_txt_empty;
      TextView actPreSalesListTxtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (actPreSalesListTxtEmpty == null) {
        break missingId;
      }

      id = R.id.act_pre_sales_list_txt_title;
      TextView actPreSalesListTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (actPreSalesListTxtTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's; three CustomButton and three TextView
      // arguments could be swapped without a compile error.
      return new ActivityPreSalesListBinding((ConstraintLayout) rootView, acrPreSalesListSwr,
          actPreSalesListBtnLogout, actPreSalesListBtnNewSale, actPreSalesListBtnQueryStock,
          actPreSalesListBtnTodaySales, binding_actPreSalesListCntLoggedUser, actPreSalesListGdl,
          actPreSalesListImgLogo, actPreSalesListRcvSales, actPreSalesListTlb,
          actPreSalesListTxtEmpty, actPreSalesListTxtTitle);
    }
    // Converts the leftover numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

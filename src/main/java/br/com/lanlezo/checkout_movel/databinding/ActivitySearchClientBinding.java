/*
 * Maps the activity_search_client layout to twelve typed view references, one of them a nested
 * logged-user binding. inflate creates the tree from the layout and passes it to bind. bind
 * resolves each reference under the root, checks it for null before moving on, and passes the set
 * to the private constructor. A missing view stops the process with a NullPointerException naming
 * its ID. Once built, the instance's fields do not change, and getRoot hands back the root
 * ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

/**
 * Each public field is final and non-null once bind returns, so code using an instance needs no
 * null checks on these views.
 */
public final class ActivitySearchClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actSearchClientBtnBack;

  @NonNull
  public final CustomButton actSearchClientBtnNewClient;

  @NonNull
  public final CustomButton actSearchClientBtnQueryStock;

  /**
   * Holds the binding built for the included logged-user component, not the container view itself.
   */
  @NonNull
  public final ComponentLoggedUserBinding actSearchClientCntLoggedUser;

  @NonNull
  public final EditText actSearchClientEdtClient;

  @NonNull
  public final Guideline actSearchClientGdl;

  @NonNull
  public final ImageView actSearchClientImgLogo;

  @NonNull
  public final RecyclerView actSearchClientRcv;

  @NonNull
  public final SwipeRefreshLayout actSearchClientSwr;

  @NonNull
  public final Toolbar actSearchClientTlb;

  @NonNull
  public final TextView actSearchClientTxtNoResults;

  @NonNull
  public final TextView actSearchClientTxtTitle;

  /**
   * Private, so bind is the only path to an instance, and every argument here has already passed
   * its null check.
   */
  private ActivitySearchClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actSearchClientBtnBack,
      @NonNull CustomButton actSearchClientBtnNewClient,
      @NonNull CustomButton actSearchClientBtnQueryStock,
      @NonNull ComponentLoggedUserBinding actSearchClientCntLoggedUser,
      @NonNull EditText actSearchClientEdtClient, @NonNull Guideline actSearchClientGdl,
      @NonNull ImageView actSearchClientImgLogo, @NonNull RecyclerView actSearchClientRcv,
      @NonNull SwipeRefreshLayout actSearchClientSwr, @NonNull Toolbar actSearchClientTlb,
      @NonNull TextView actSearchClientTxtNoResults, @NonNull TextView actSearchClientTxtTitle) {
    this.rootView = rootView;
    this.actSearchClientBtnBack = actSearchClientBtnBack;
    this.actSearchClientBtnNewClient = actSearchClientBtnNewClient;
    this.actSearchClientBtnQueryStock = actSearchClientBtnQueryStock;
    this.actSearchClientCntLoggedUser = actSearchClientCntLoggedUser;
    this.actSearchClientEdtClient = actSearchClientEdtClient;
    this.actSearchClientGdl = actSearchClientGdl;
    this.actSearchClientImgLogo = actSearchClientImgLogo;
    this.actSearchClientRcv = actSearchClientRcv;
    this.actSearchClientSwr = actSearchClientSwr;
    this.actSearchClientTlb = actSearchClientTlb;
    this.actSearchClientTxtNoResults = actSearchClientTxtNoResults;
    this.actSearchClientTxtTitle = actSearchClientTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that adding to parent is controlled by attachToParent alone. parent
    // still supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchClientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups run in a fixed order. The first null breaks out with id set to that view's
    // ID, and later views are not examined. For example, if the guideline and the recycler view
    // are both missing, only act_search_client_gdl is reported.
    missingId: {
      id = R.id.act_search_client_btn_back;
      ImageView actSearchClientBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (actSearchClientBtnBack == null) {
        break missingId;
      }

      id = R.id.act_search_client_btn_new_client;
      // The lookup returns the type of the variable it is assigned to. A view with this ID that is
      // not a CustomButton throws ClassCastException here rather than a null result.
      CustomButton actSearchClientBtnNewClient = ViewBindings.findChildViewById(rootView, id);
      if (actSearchClientBtnNewClient == null) {
        break missingId;
      }

      id = R.id.act_search_client_btn_query_stock;
      CustomButton actSearchClientBtnQueryStock = ViewBindings.findChildViewById(rootView, id);
      if (actSearchClientBtnQueryStock == null) {
        break missingId;
      }

      id = R.id.act_search_client_cnt_logged_user;
      View actSearchClientCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (actSearchClientCntLoggedUser == null) {
        break missingId;
      }
      // Called only once the container view is known to be non-null. The field keeps the nested
      // binding it returns.
      ComponentLoggedUserBinding binding_actSearchClientCntLoggedUser = ComponentLoggedUserBinding.bind(actSearchClientCntLoggedUser);

      id = R.id.act_search_client_edt_client;
      EditText actSearchClientEdtClient = ViewBindings.findChildViewById(rootView, id);
      if (actSearchClientEdtClient == null) {
        break missingId;
      }

      id = R.id.act_search_client_gdl;
      Guideline actSearchClientGdl = ViewBindings.findChildViewById(rootView, id);
      if (actSearchClientGdl == null) {
        break missingId;
      }

      id = R.id.act_search_client_img_logo;
      ImageView actSearchClientImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (actSearchClientImgLogo == null) {
        break missingId;
      }

      id = R.id.act_search_client_rcv;
      RecyclerView actSearchClientRcv = ViewBindings.findChildViewById(rootView, id);
      if (actSearchClientRcv == null) {
        break missingId;
      }

      id = R.id.act_search_client_swr;
      SwipeRefreshLayout actSearchClientSwr = ViewBindings.findChildViewById(rootView, id);
      if (actSearchClientSwr == null) {
        break missingId;
      }

      id = R.id.act_search_client_tlb;
      Toolbar actSearchClientTlb = ViewBindings.findChildViewById(rootView, id);
      if (actSearchClientTlb == null) {
        break missingId;
      }

      id = R.id.act_search_client_txt_no_results;
      TextView actSearchClientTxtNoResults = ViewBindings.findChildViewById(rootView, id);
      if (actSearchClientTxtNoResults == null) {
        break missingId;
      }

      id = R.id.act_search_client_txt_title;
      TextView actSearchClientTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (actSearchClientTxtTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root element is
      // another type.
      return new ActivitySearchClientBinding((ConstraintLayout) rootView, actSearchClientBtnBack,
          actSearchClientBtnNewClient, actSearchClientBtnQueryStock,
          binding_actSearchClientCntLoggedUser, actSearchClientEdtClient, actSearchClientGdl,
          actSearchClientImgLogo, actSearchClientRcv, actSearchClientSwr, actSearchClientTlb,
          actSearchClientTxtNoResults, actSearchClientTxtTitle);
    }
    // Reached only through a break. id then holds the ID whose lookup returned null, and
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

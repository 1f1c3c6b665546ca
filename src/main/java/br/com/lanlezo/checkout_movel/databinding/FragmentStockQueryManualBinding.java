/*
 * Binds the stock query manual layout to typed view fields. inflate loads the layout resource,
 * attaches it to a parent if asked, and passes the resulting root to bind. bind looks up eight
 * child views by id and builds an immutable holder from them. If any child is absent, bind throws
 * before an instance exists, so every public field of a constructed binding is non-null. Callers
 * reach the widgets through those fields and the top view through getRoot.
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

public final class FragmentStockQueryManualBinding implements ViewBinding {
  /**
   * Top view of the layout, cast from the view passed to bind; getRoot returns it so the whole
   * layout can be placed into a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView frgStkQurMnlBtnBack;

  @NonNull
  public final EditText frgStkQurMnlEdtReference;

  @NonNull
  public final TextView frgStkQurMnlNoResults;

  @NonNull
  public final RecyclerView frgStkQurMnlRcv;

  @NonNull
  public final SwipeRefreshLayout frgStkQurMnlSwr;

  @NonNull
  public final TextView frgStkQurMnlTxtReference;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored exactly as given, with no further checks.
   */
  private FragmentStockQueryManualBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView frgStkQurMnlBtnBack, @NonNull EditText frgStkQurMnlEdtReference,
      @NonNull TextView frgStkQurMnlNoResults, @NonNull RecyclerView frgStkQurMnlRcv,
      @NonNull SwipeRefreshLayout frgStkQurMnlSwr, @NonNull TextView frgStkQurMnlTxtReference,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7) {
    this.rootView = rootView;
    this.frgStkQurMnlBtnBack = frgStkQurMnlBtnBack;
    this.frgStkQurMnlEdtReference = frgStkQurMnlEdtReference;
    this.frgStkQurMnlNoResults = frgStkQurMnlNoResults;
    this.frgStkQurMnlRcv = frgStkQurMnlRcv;
    this.frgStkQurMnlSwr = frgStkQurMnlSwr;
    this.frgStkQurMnlTxtReference = frgStkQurMnlTxtReference;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root is not attached and gets no
   * layout params from a container.
   */
  @NonNull
  public static FragmentStockQueryManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockQueryManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent only supplies layout params for
    // the root, and the call returns the layout's own root rather than the parent, which is what
    // bind needs; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_stock_query_manual, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockQueryManualBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a break leaves the labeled block it still holds
    // the id of the first view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if both the back button and the
      // guidelines are absent, only the back button's id is reported.
      id = R.id.frg_stk_qur_mnl_btn_back;
      ImageView frgStkQurMnlBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (frgStkQurMnlBtnBack == null) {
        break missingId;
      }

      id = R.id.frg_stk_qur_mnl_edt_reference;
      EditText frgStkQurMnlEdtReference = ViewBindings.findChildViewById(rootView, id);
      if (frgStkQurMnlEdtReference == null) {
        break missingId;
      }

      id = R.id.frg_stk_qur_mnl_no_results;
      TextView frgStkQurMnlNoResults = ViewBindings.findChildViewById(rootView, id);
      if (frgStkQurMnlNoResults == null) {
        break missingId;
      }

      id = R.id.frg_stk_qur_mnl_rcv;
      RecyclerView frgStkQurMnlRcv = ViewBindings.findChildViewById(rootView, id);
      if (frgStkQurMnlRcv == null) {
        break missingId;
      }

      id = R.id.frg_stk_qur_mnl_swr;
      SwipeRefreshLayout frgStkQurMnlSwr = ViewBindings.findChildViewById(rootView, id);
      if (frgStkQurMnlSwr == null) {
        break missingId;
      }

      id = R.id.frg_stk_qur_mnl_txt_reference;
      TextView frgStkQurMnlTxtReference = ViewBindings.findChildViewById(rootView, id);
      if (frgStkQurMnlTxtReference == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentStockQueryManualBinding((ConstraintLayout) rootView, frgStkQurMnlBtnBack,
          frgStkQurMnlEdtReference, frgStkQurMnlNoResults, frgStkQurMnlRcv, frgStkQurMnlSwr,
          frgStkQurMnlTxtReference, guideline6, guideline7);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form, so a missing swipe layout is reported by the name frg_stk_qur_mnl_swr rather than by a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityChooseGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomButton btnCancel;

  @NonNull
  public final CustomButton btnConfirm;

  /**
   * Holds the nested binding for the included logged-user view, not the view found by id.
   */
  @NonNull
  public final ComponentLoggedUserBinding cntLoggedUser;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableLabel;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvSelectedLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLabel;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ActivityChooseGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull CustomButton btnCancel, @NonNull CustomButton btnConfirm,
      @NonNull ComponentLoggedUserBinding cntLoggedUser, @NonNull LinearLayout llButtons,
      @NonNull RecyclerView rvGifts, @NonNull Toolbar toolbar, @NonNull TextView tvAvailable,
      @NonNull TextView tvAvailableLabel, @NonNull TextView tvSelected,
      @NonNull TextView tvSelectedLabel, @NonNull TextView tvTitle, @NonNull TextView tvTitleLabel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cntLoggedUser = cntLoggedUser;
    this.llButtons = llButtons;
    this.rvGifts = rvGifts;
    this.toolbar = toolbar;
    this.tvAvailable = tvAvailable;
    this.tvAvailableLabel = tvAvailableLabel;
    this.tvSelected = tvSelected;
    this.tvSelectedLabel = tvSelectedLabel;
    this.tvTitle = tvTitle;
    this.tvTitleLabel = tvTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: no parent, so the root's layout params from the layout are
    // not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root, which bind needs; with
    // attachToParent true the view is added by hand, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_choose_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseGiftBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in this order; when several views are absent, only the first in this sequence
      // is named in the exception.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      CustomButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      CustomButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cnt_logged_user;
      View cntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (cntLoggedUser == null) {
        break missingId;
      }
      // Converted to a nested binding before the remaining lookups continue.
      ComponentLoggedUserBinding binding_cntLoggedUser = ComponentLoggedUserBinding.bind(cntLoggedUser);

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.rv_gifts;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_available_label;
      TextView tvAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableLabel == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_selected_label;
      TextView tvSelectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_label;
      TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast to ConstraintLayout
      // here, so a root of another type fails with ClassCastException only after every child was
      // found.
      return new ActivityChooseGiftBinding((ConstraintLayout) rootView, btnBack, btnCancel,
          btnConfirm, binding_cntLoggedUser, llButtons, rvGifts, toolbar, tvAvailable,
          tvAvailableLabel, tvSelected, tvSelectedLabel, tvTitle, tvTitleLabel);
    }
    // Example: if tv_selected and tv_title are both absent, the break happens at tv_selected, id
    // holds R.id.tv_selected, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

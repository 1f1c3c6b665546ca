/*
 * Binds the activity_si_tef layout to seven typed references, including a nested logged-user
 * binding and a ConstraintLayout separate from the root. inflate builds the tree and hands it to
 * bind. bind finds each view under the root in a fixed order, then builds the instance. If a
 * lookup returns null, it throws a NullPointerException naming the missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class ActivitySiTefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actSitefBtnBack;

  /**
   * A child ConstraintLayout found by its own ID, distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout actSitefClFragment;

  @NonNull
  public final ComponentLoggedUserBinding actSitefCntLoggedUser;

  @NonNull
  public final ImageView actSitefImgLogo;

  @NonNull
  public final Toolbar actSitefTlb;

  @NonNull
  public final TextView actSitefTxtAdministrativeCode;

  @NonNull
  public final TextView actSitefTxtTitle;

  /**
   * Private, so instances exist only after bind has found all seven views.
   */
  private ActivitySiTefBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actSitefBtnBack, @NonNull ConstraintLayout actSitefClFragment,
      @NonNull ComponentLoggedUserBinding actSitefCntLoggedUser,
      @NonNull ImageView actSitefImgLogo, @NonNull Toolbar actSitefTlb,
      @NonNull TextView actSitefTxtAdministrativeCode, @NonNull TextView actSitefTxtTitle) {
    this.rootView = rootView;
    this.actSitefBtnBack = actSitefBtnBack;
    this.actSitefClFragment = actSitefClFragment;
    this.actSitefCntLoggedUser = actSitefCntLoggedUser;
    this.actSitefImgLogo = actSitefImgLogo;
    this.actSitefTlb = actSitefTlb;
    this.actSitefTxtAdministrativeCode = actSitefTxtAdministrativeCode;
    this.actSitefTxtTitle = actSitefTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiTefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiTefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so attaching depends on attachToParent alone; parent must
    // be non-null when that flag is true.
    View root = inflater.inflate(R.layout.activity_si_tef, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiTefBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left on the first missing view, with id holding its ID. If act_sitef_tlb is
    // absent, the two text views after it are never looked up, and only the toolbar is reported.
    missingId: {
      id = R.id.act_sitef_btn_back;
      ImageView actSitefBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (actSitefBtnBack == null) {
        break missingId;
      }

      id = R.id.act_sitef_cl_fragment;
      ConstraintLayout actSitefClFragment = ViewBindings.findChildViewById(rootView, id);
      if (actSitefClFragment == null) {
        break missingId;
      }

      id = R.id.act_sitef_cnt_logged_user;
      View actSitefCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (actSitefCntLoggedUser == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind receives a found view, and the field keeps
      // its binding.
      ComponentLoggedUserBinding binding_actSitefCntLoggedUser = ComponentLoggedUserBinding.bind(actSitefCntLoggedUser);

      id = R.id.act_sitef_img_logo;
      ImageView actSitefImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (actSitefImgLogo == null) {
        break missingId;
      }

      id = R.id.act_sitef_tlb;
      Toolbar actSitefTlb = ViewBindings.findChildViewById(rootView, id);
      if (actSitefTlb == null) {
        break missingId;
      }

      id = R.id.act_sitef_txt_administrative_code;
      TextView actSitefTxtAdministrativeCode = ViewBindings.findChildViewById(rootView, id);
      if (actSitefTxtAdministrativeCode == null) {
        break missingId;
      }

      id = R.id.act_sitef_txt_title;
      TextView actSitefTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (actSitefTxtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySiTefBinding((ConstraintLayout) rootView, actSitefBtnBack,
          actSitefClFragment, binding_actSitefCntLoggedUser, actSitefImgLogo, actSitefTlb,
          actSitefTxtAdministrativeCode, actSitefTxtTitle);
    }
    // getResourceName maps the failed numeric ID to its resource name, so the exception message
    // points to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

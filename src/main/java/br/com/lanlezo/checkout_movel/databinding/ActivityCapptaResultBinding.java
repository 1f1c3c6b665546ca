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

public final class ActivityCapptaResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentLoggedUserBinding actCapptaRstCntLoggedUser;

  @NonNull
  public final ImageView actCapptaRstImgLogo;

  @NonNull
  public final Toolbar actCapptaRstTlb;

  @NonNull
  public final TextView actCapptaRstTxtTitle;

  private ActivityCapptaResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentLoggedUserBinding actCapptaRstCntLoggedUser,
      @NonNull ImageView actCapptaRstImgLogo, @NonNull Toolbar actCapptaRstTlb,
      @NonNull TextView actCapptaRstTxtTitle) {
    this.rootView = rootView;
    this.actCapptaRstCntLoggedUser = actCapptaRstCntLoggedUser;
    this.actCapptaRstImgLogo = actCapptaRstImgLogo;
    this.actCapptaRstTlb = actCapptaRstTlb;
    this.actCapptaRstTxtTitle = actCapptaRstTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapptaResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapptaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns this layout's root; a given parent only
    // supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_cappta_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapptaResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.act_cappta_rst_cnt_logged_user;
      View actCapptaRstCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (actCapptaRstCntLoggedUser == null) {
        break missingId;
      }
      // The included view is turned into its own binding at once; the raw View found above is not
      // stored.
      ComponentLoggedUserBinding binding_actCapptaRstCntLoggedUser = ComponentLoggedUserBinding.bind(actCapptaRstCntLoggedUser);

      id = R.id.act_cappta_rst_img_logo;
      ImageView actCapptaRstImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (actCapptaRstImgLogo == null) {
        break missingId;
      }

      id = R.id.act_cappta_rst_tlb;
      Toolbar actCapptaRstTlb = ViewBindings.findChildViewById(rootView, id);
      if (actCapptaRstTlb == null) {
        break missingId;
      }

      id = R.id.act_cappta_rst_txt_title;
      TextView actCapptaRstTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (actCapptaRstTxtTitle == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after all four lookups passed, so a
      // missing child is reported ahead of a root-type mismatch.
      return new ActivityCapptaResultBinding((ConstraintLayout) rootView,
          binding_actCapptaRstCntLoggedUser, actCapptaRstImgLogo, actCapptaRstTlb,
          actCapptaRstTxtTitle);
    }
    // For example, if only the title text is absent, id still holds R.id.act_cappta_rst_txt_title
    // when the block is left, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_pag_seguro_receipt layout: a ConstraintLayout root with a toolbar, an
 * ImageView, a FrameLayout and an included container that is wrapped in its own
 * ComponentLoggedUserBinding. inflate creates the tree and delegates to bind, which looks up the
 * four children in order and throws on the first one missing.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class ActivityPagSeguroReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding object built from the container view, not the view itself.
   */
  @NonNull
  public final ComponentLoggedUserBinding cmpLoggedUserContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPagSeguroReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentLoggedUserBinding cmpLoggedUserContainer,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cmpLoggedUserContainer = cmpLoggedUserContainer;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagSeguroReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagSeguroReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the value handed to bind is the layout root; attaching, which
    // needs a non-null parent, is done afterward.
    View root = inflater.inflate(R.layout.activity_pag_seguro_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagSeguroReceiptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cmp_logged_user_container;
      View cmpLoggedUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (cmpLoggedUserContainer == null) {
        break missingId;
      }
      // The nested bind runs as soon as the container is found, before the remaining lookups. If a
      // later id is missing, this nested binding is discarded when the exception is thrown.
      ComponentLoggedUserBinding binding_cmpLoggedUserContainer = ComponentLoggedUserBinding.bind(cmpLoggedUserContainer);

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPagSeguroReceiptBinding((ConstraintLayout) rootView,
          binding_cmpLoggedUserContainer, flContainer, ivBack, toolbar);
    }
    // id names the lookup that failed here. A failure inside the nested bind does not reach this
    // point, because a break cannot leave that separate method call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_receipt layout to five typed references: a nested logged-user binding, a
 * frame layout for fragments, a back image button, a toolbar and a title text. inflate creates the
 * tree and delegates to bind. bind looks up the five views under the root in a fixed order and
 * fails on the first one that is absent. Callers then reach the views through the public final
 * fields, and the root through getRoot.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class ActivityReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentLoggedUserBinding cmpLoggedUserContainer;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentLoggedUserBinding cmpLoggedUserContainer,
      @NonNull FrameLayout flFragmentContainer, @NonNull ImageButton ibBack,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cmpLoggedUserContainer = cmpLoggedUserContainer;
    this.flFragmentContainer = flFragmentContainer;
    this.ibBack = ibBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and attachToParent decides whether it is added to
    // parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because the lookups stop at the first null, a layout missing both ib_back and tv_title
    // reports only ib_back. The second absence surfaces once the first is fixed.
    missingId: {
      id = R.id.cmp_logged_user_container;
      View cmpLoggedUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (cmpLoggedUserContainer == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind receives a found view. Its result, not
      // the view, fills cmpLoggedUserContainer.
      ComponentLoggedUserBinding binding_cmpLoggedUserContainer = ComponentLoggedUserBinding.bind(cmpLoggedUserContainer);

      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ActivityReceiptBinding((ConstraintLayout) rootView, binding_cmpLoggedUserContainer,
          flFragmentContainer, ibBack, toolbar, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

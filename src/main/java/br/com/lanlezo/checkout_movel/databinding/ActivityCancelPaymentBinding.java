package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class ActivityCancelPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelPayment;

  /**
   * Refers to the same object as the root; it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout contentMain;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCancelPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelPayment, @NonNull RelativeLayout contentMain,
      @NonNull TextView emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCancelPayment = btnCancelPayment;
    this.contentMain = contentMain;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps LayoutInflater returning the inflated root; attaching, when asked, happens on
    // the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cancel_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel_payment;
      Button btnCancelPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPayment == null) {
        break missingId;
      }

      // The root itself serves as contentMain; this cast runs before the remaining lookups, so a
      // root that is not a RelativeLayout throws ClassCastException even if a later child is also
      // missing.
      RelativeLayout contentMain = (RelativeLayout) rootView;

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityCancelPaymentBinding((RelativeLayout) rootView, btnCancelPayment,
          contentMain, emptyView, recyclerView);
    }
    // Example: with btn_cancel_payment present but empty_view absent, id holds R.id.empty_view and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

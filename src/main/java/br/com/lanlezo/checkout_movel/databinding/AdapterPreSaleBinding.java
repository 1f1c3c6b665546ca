/*
 * Binds the adapter_pre_sale layout, whose root is a FrameLayout, into one object with a field for
 * each required view. inflate creates the view tree and defers to bind. bind resolves the children
 * by id in a fixed order, then either constructs the binding or throws a NullPointerException
 * naming the first missing id. The root is used twice: getRoot returns it, and
 * adpPreSaleSwipeLayout holds the same object, so code using either field touches one view.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class AdapterPreSaleBinding implements ViewBinding {
  /**
   * Same object as adpPreSaleSwipeLayout; both come from the view given to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View adpPreSaleDivider;

  @NonNull
  public final RelativeLayout adpPreSaleRltSurfaceView;

  /**
   * Not looked up by id like the other fields; bind assigns the root itself here.
   */
  @NonNull
  public final FrameLayout adpPreSaleSwipeLayout;

  @NonNull
  public final TextView adpPreSaleTxtClient;

  @NonNull
  public final TextView adpPreSaleTxtClientLabel;

  @NonNull
  public final TextView adpPreSaleTxtQtt;

  @NonNull
  public final TextView adpPreSaleTxtQttLabel;

  @NonNull
  public final TextView adpPreSaleTxtTotal;

  @NonNull
  public final TextView adpPreSaleTxtTotalLabel;

  private AdapterPreSaleBinding(@NonNull FrameLayout rootView, @NonNull View adpPreSaleDivider,
      @NonNull RelativeLayout adpPreSaleRltSurfaceView,
      @NonNull FrameLayout adpPreSaleSwipeLayout, @NonNull TextView adpPreSaleTxtClient,
      @NonNull TextView adpPreSaleTxtClientLabel, @NonNull TextView adpPreSaleTxtQtt,
      @NonNull TextView adpPreSaleTxtQttLabel, @NonNull TextView adpPreSaleTxtTotal,
      @NonNull TextView adpPreSaleTxtTotalLabel) {
    this.rootView = rootView;
    this.adpPreSaleDivider = adpPreSaleDivider;
    this.adpPreSaleRltSurfaceView = adpPreSaleRltSurfaceView;
    this.adpPreSaleSwipeLayout = adpPreSaleSwipeLayout;
    this.adpPreSaleTxtClient = adpPreSaleTxtClient;
    this.adpPreSaleTxtClientLabel = adpPreSaleTxtClientLabel;
    this.adpPreSaleTxtQtt = adpPreSaleTxtQtt;
    this.adpPreSaleTxtQttLabel = adpPreSaleTxtQttLabel;
    this.adpPreSaleTxtTotal = adpPreSaleTxtTotal;
    this.adpPreSaleTxtTotalLabel = adpPreSaleTxtTotalLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPreSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPreSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToParent is left false so inflate returns this
    // root and not the parent.
    View root = inflater.inflate(R.layout.adapter_pre_sale, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent; a null parent with attachToParent true throws a
      // NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPreSaleBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup, so the error path reports exactly the view that was
    // missing.
    int id;
    missingId: {
      // findChildViewById returns null when no descendant has the id, and any null breaks out
      // before the constructor runs.
      id = R.id.adp_pre_sale_divider;
      View adpPreSaleDivider = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleDivider == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_rlt_surface_view;
      RelativeLayout adpPreSaleRltSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleRltSurfaceView == null) {
        break missingId;
      }

      // Taken by casting rather than by lookup, because findChildViewById searches only below the
      // root and this field stands for the root itself. If the root is not a FrameLayout, a
      // ClassCastException is thrown here, once the first two lookups have passed.
      FrameLayout adpPreSaleSwipeLayout = (FrameLayout) rootView;

      id = R.id.adp_pre_sale_txt_client;
      TextView adpPreSaleTxtClient = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleTxtClient == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_txt_client_label;
      TextView adpPreSaleTxtClientLabel = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleTxtClientLabel == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_txt_qtt;
      TextView adpPreSaleTxtQtt = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleTxtQtt == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_txt_qtt_label;
      TextView adpPreSaleTxtQttLabel = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleTxtQttLabel == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_txt_total;
      TextView adpPreSaleTxtTotal = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleTxtTotal == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_txt_total_label;
      TextView adpPreSaleTxtTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleTxtTotalLabel == null) {
        break missingId;
      }

      // Every argument is non-null here, because each failed lookup leaves the block before this
      // point.
      return new AdapterPreSaleBinding((FrameLayout) rootView, adpPreSaleDivider,
          adpPreSaleRltSurfaceView, adpPreSaleSwipeLayout, adpPreSaleTxtClient,
          adpPreSaleTxtClientLabel, adpPreSaleTxtQtt, adpPreSaleTxtQttLabel, adpPreSaleTxtTotal,
          adpPreSaleTxtTotalLabel);
    }
    // The numeric id becomes a readable name of the form package:id/name, such as one ending in
    // id/adp_pre_sale_txt_total when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

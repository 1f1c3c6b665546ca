/*
 * Gives typed access to the twenty public view fields of the adapter_pre_sale_item layout, whose
 * root is a SwipeLayout from the com.daimajia.swipe library. The inflate overloads create the
 * layout and pass its root to bind. bind checks each required child by id, building the binding
 * only when all are present and otherwise throwing a NullPointerException that names the first id
 * not found. rootView and adpPreSaleItemSwipeLayout are the same SwipeLayout, so anything set
 * through either field affects the single root view.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

import com.daimajia.swipe.SwipeLayout;

public final class AdapterPreSaleItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives, so the layout root has to be a
   * SwipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  /**
   * Found as a descendant of the root by its id; bind fails if this id, or the one for
   * adpPreSaleItemSurfaceView, is absent from the layout.
   */
  @NonNull
  public final LinearLayout adpPreSaleItemBottomView;

  @NonNull
  public final TextView adpPreSaleItemBtnRemove;

  @NonNull
  public final ImageView adpPreSaleItemImgPicture;

  @NonNull
  public final ConstraintLayout adpPreSaleItemSurfaceView;

  /**
   * Filled with the root itself rather than by a lookup, so it is always identical to rootView.
   */
  @NonNull
  public final SwipeLayout adpPreSaleItemSwipeLayout;

  @NonNull
  public final TextView adpPreSaleItemTxtBarCode;

  @NonNull
  public final TextView adpPreSaleItemTxtDesc;

  @NonNull
  public final TextView adpPreSaleItemTxtDisc;

  @NonNull
  public final TextView adpPreSaleItemTxtDiscLabel;

  @NonNull
  public final TextView adpPreSaleItemTxtQtt;

  @NonNull
  public final TextView adpPreSaleItemTxtQttLabel;

  @NonNull
  public final TextView adpPreSaleItemTxtSeller;

  @NonNull
  public final TextView adpPreSaleItemTxtSellerLabel;

  @NonNull
  public final TextView adpPreSaleItemTxtSize;

  @NonNull
  public final TextView adpPreSaleItemTxtTotalValue;

  @NonNull
  public final TextView adpPreSaleItemTxtTotalValueLabel;

  @NonNull
  public final TextView adpPreSaleItemTxtUnitValue;

  @NonNull
  public final TextView adpPreSaleItemTxtUnitValueLabel;

  /**
   * Found by the id icon_prateleira, exactly like the other children; renaming that id in the
   * layout would make bind fail here.
   */
  @NonNull
  public final ImageView iconPrateleira;

  /**
   * Found by the id view. findChildViewById returns the first descendant with that id in child
   * order, so a second view reusing the id further on is never the one bound.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   * The first argument and adpPreSaleItemSwipeLayout are the same instance.
   */
  private AdapterPreSaleItemBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout adpPreSaleItemBottomView, @NonNull TextView adpPreSaleItemBtnRemove,
      @NonNull ImageView adpPreSaleItemImgPicture,
      @NonNull ConstraintLayout adpPreSaleItemSurfaceView,
      @NonNull SwipeLayout adpPreSaleItemSwipeLayout, @NonNull TextView adpPreSaleItemTxtBarCode,
      @NonNull TextView adpPreSaleItemTxtDesc, @NonNull TextView adpPreSaleItemTxtDisc,
      @NonNull TextView adpPreSaleItemTxtDiscLabel, @NonNull TextView adpPreSaleItemTxtQtt,
      @NonNull TextView adpPreSaleItemTxtQttLabel, @NonNull TextView adpPreSaleItemTxtSeller,
      @NonNull TextView adpPreSaleItemTxtSellerLabel, @NonNull TextView adpPreSaleItemTxtSize,
      @NonNull TextView adpPreSaleItemTxtTotalValue,
      @NonNull TextView adpPreSaleItemTxtTotalValueLabel,
      @NonNull TextView adpPreSaleItemTxtUnitValue,
      @NonNull TextView adpPreSaleItemTxtUnitValueLabel, @NonNull ImageView iconPrateleira,
      @NonNull View view) {
    this.rootView = rootView;
    this.adpPreSaleItemBottomView = adpPreSaleItemBottomView;
    this.adpPreSaleItemBtnRemove = adpPreSaleItemBtnRemove;
    this.adpPreSaleItemImgPicture = adpPreSaleItemImgPicture;
    this.adpPreSaleItemSurfaceView = adpPreSaleItemSurfaceView;
    this.adpPreSaleItemSwipeLayout = adpPreSaleItemSwipeLayout;
    this.adpPreSaleItemTxtBarCode = adpPreSaleItemTxtBarCode;
    this.adpPreSaleItemTxtDesc = adpPreSaleItemTxtDesc;
    this.adpPreSaleItemTxtDisc = adpPreSaleItemTxtDisc;
    this.adpPreSaleItemTxtDiscLabel = adpPreSaleItemTxtDiscLabel;
    this.adpPreSaleItemTxtQtt = adpPreSaleItemTxtQtt;
    this.adpPreSaleItemTxtQttLabel = adpPreSaleItemTxtQttLabel;
    this.adpPreSaleItemTxtSeller = adpPreSaleItemTxtSeller;
    this.adpPreSaleItemTxtSellerLabel = adpPreSaleItemTxtSellerLabel;
    this.adpPreSaleItemTxtSize = adpPreSaleItemTxtSize;
    this.adpPreSaleItemTxtTotalValue = adpPreSaleItemTxtTotalValue;
    this.adpPreSaleItemTxtTotalValueLabel = adpPreSaleItemTxtTotalValueLabel;
    this.adpPreSaleItemTxtUnitValue = adpPreSaleItemTxtUnitValue;
    this.adpPreSaleItemTxtUnitValueLabel = adpPreSaleItemTxtUnitValueLabel;
    this.iconPrateleira = iconPrateleira;
    this.view = view;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPreSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes produce no layout params; rows shown inside
    // a list should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPreSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held false in this call so the returned view is the new root; the parent
    // is still used to build its layout params.
    View root = inflater.inflate(R.layout.adapter_pre_sale_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView on a null parent
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPreSaleItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break the error path can name it.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order. If several views are missing, only the
      // first one in this order is reported; for example, with both the bottom view and the remove
      // button absent, the message names adp_pre_sale_item_bottom_view.
      id = R.id.adp_pre_sale_item_bottom_view;
      LinearLayout adpPreSaleItemBottomView = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleItemBottomView == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_item_btn_remove;
      TextView adpPreSaleItemBtnRemove = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleItemBtnRemove == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_item_img_picture;
      ImageView adpPreSaleItemImgPicture = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleItemImgPicture == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_item_surface_view;
      ConstraintLayout adpPreSaleItemSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleItemSurfaceView == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById searches only the root's children and
      // never matches the root itself. A root that is not a SwipeLayout throws ClassCastException
      // here, once the first four lookups have succeeded.
      SwipeLayout adpPreSaleItemSwipeLayout = (SwipeLayout) rootView;

      id = R.id.adp_pre_sale_item_txt_bar_code;
      TextView adpPreSaleItemTxtBarCode = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleItemTxtBarCode == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_item_txt_desc;
      TextView adpPreSaleItemTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleItemTxtDesc == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_item_txt_disc;
      TextView adpPreSaleItemTxtDisc = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleItemTxtDisc == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_item_txt_disc_label;
      TextView adpPreSaleItemTxtDiscLabel = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleItemTxtDiscLabel == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_item_txt_qtt;
      TextView adpPreSaleItemTxtQtt = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleItemTxtQtt == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_item_txt_qtt_label;
      TextView adpPreSaleItemTxtQttLabel = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleItemTxtQttLabel == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_item_txt_seller;
      TextView adpPreSaleItemTxtSeller = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleItemTxtSeller == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_item_txt_seller_label;
      TextView adpPreSaleItemTxtSellerLabel = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleItemTxtSellerLabel == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_item_txt_size;
      TextView adpPreSaleItemTxtSize = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleItemTxtSize == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_item_txt_total_value;
      TextView adpPreSaleItemTxtTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleItemTxtTotalValue == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_item_txt_total_value_label;
      TextView adpPreSaleItemTxtTotalValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleItemTxtTotalValueLabel == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_item_txt_unit_value;
      TextView adpPreSaleItemTxtUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleItemTxtUnitValue == null) {
        break missingId;
      }

      id = R.id.adp_pre_sale_item_txt_unit_value_label;
      TextView adpPreSaleItemTxtUnitValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (adpPreSaleItemTxtUnitValueLabel == null) {
        break missingId;
      }

      // Each remaining lookup repeats the same pattern: set id first so a null can be reported by
      // name, then break out on null.
      id = R.id.icon_prateleira;
      ImageView iconPrateleira = ViewBindings.findChildViewById(rootView, id);
      if (iconPrateleira == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; it is the same object as
      // adpPreSaleItemSwipeLayout.
      return new AdapterPreSaleItemBinding((SwipeLayout) rootView, adpPreSaleItemBottomView,
          adpPreSaleItemBtnRemove, adpPreSaleItemImgPicture, adpPreSaleItemSurfaceView,
          adpPreSaleItemSwipeLayout, adpPreSaleItemTxtBarCode, adpPreSaleItemTxtDesc,
          adpPreSaleItemTxtDisc, adpPreSaleItemTxtDiscLabel, adpPreSaleItemTxtQtt,
          adpPreSaleItemTxtQttLabel, adpPreSaleItemTxtSeller, adpPreSaleItemTxtSellerLabel,
          adpPreSaleItemTxtSize, adpPreSaleItemTxtTotalValue, adpPreSaleItemTxtTotalValueLabel,
          adpPreSaleItemTxtUnitValue, adpPreSaleItemTxtUnitValueLabel, iconPrateleira, view);
    }
    // getResourceName maps the id to a string of the form package:id/name for the message. The
    // exception type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the custom_button layout: a RelativeLayout root, two
 * ImageViews and a text label. inflate creates the layout and delegates to bind, which resolves
 * the three children by id in a fixed order and builds the holder, or throws naming the first id
 * it could not find. The root appears twice, as the private rootView behind getRoot and as the
 * public cstBtnContainer field.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

/**
 * Classe para inflar custom_button (ViewBinding)
 */
public final class CustomButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cstBtnContainer;

  @NonNull
  public final ImageView cstBtnIcon;

  @NonNull
  public final ImageView cstBtnIconBg;

  @NonNull
  public final TextView cstBtnText;

  private CustomButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cstBtnContainer, @NonNull ImageView cstBtnIcon,
      @NonNull ImageView cstBtnIconBg, @NonNull TextView cstBtnText) {
    this.rootView = rootView;
    this.cstBtnContainer = cstBtnContainer;
    this.cstBtnIcon = cstBtnIcon;
    this.cstBtnIconBg = cstBtnIconBg;
    this.cstBtnText = cstBtnText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params, and attaching is done below; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The container is the root itself, so it is cast rather than looked up and can never be
      // reported as missing. A root that is not a RelativeLayout fails here with
      // ClassCastException before any lookup.
      RelativeLayout cstBtnContainer = (RelativeLayout) rootView;

      // Lookups run icon, icon background, then text, so when several views are missing the
      // message names the icon.
      id = R.id.cst_btn_icon;
      ImageView cstBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (cstBtnIcon == null) {
        break missingId;
      }

      id = R.id.cst_btn_icon_bg;
      ImageView cstBtnIconBg = ViewBindings.findChildViewById(rootView, id);
      if (cstBtnIconBg == null) {
        break missingId;
      }

      id = R.id.cst_btn_text;
      TextView cstBtnText = ViewBindings.findChildViewById(rootView, id);
      if (cstBtnText == null) {
        break missingId;
      }

      return new CustomButtonBinding((RelativeLayout) rootView, cstBtnContainer, cstBtnIcon,
          cstBtnIconBg, cstBtnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

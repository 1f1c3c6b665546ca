/*
 * Binds the item_campaign layout: a LinearLayout root with one TextView found by id. inflate loads
 * the layout without letting the inflater attach it, adds it to the parent when asked, and passes
 * the root to bind. bind throws if the text view is absent, so a successful binding always has
 * both fields set.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class ItemCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewItemCampaign;

  private ItemCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewItemCampaign) {
    this.rootView = rootView;
    this.textViewItemCampaign = textViewItemCampaign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root, not the parent, because attachToRoot is false; a non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_campaign, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure here always reports text_view_item_campaign.
      id = R.id.text_view_item_campaign;
      TextView textViewItemCampaign = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCampaign == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemCampaignBinding((LinearLayout) rootView, textViewItemCampaign);
    }
    // getResourceName gives the id's package:id/name text, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_campaigns layout: a LinearLayout root holding a RecyclerView and a title
 * TextView. Both inflate overloads funnel into bind, which resolves the two children by id, the
 * RecyclerView first, and returns an immutable holder, or throws naming the first id it could not
 * find. The RecyclerView is only located here; no adapter or layout manager is set on it.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

/**
 * Classe para inflar dialog_campaigns (ViewBinding)
 */
public final class DialogCampaignsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCampaigns;

  @NonNull
  public final TextView textViewCampaignsTitle;

  private DialogCampaignsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewCampaigns, @NonNull TextView textViewCampaignsTitle) {
    this.rootView = rootView;
    this.recyclerViewCampaigns = recyclerViewCampaigns;
    this.textViewCampaignsTitle = textViewCampaignsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCampaignsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_* attributes are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCampaignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_campaigns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCampaignsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view_campaigns;
      // The list is looked up first, so if both views are missing the error names
      // recycler_view_campaigns.
      RecyclerView recyclerViewCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCampaigns == null) {
        break missingId;
      }

      id = R.id.text_view_campaigns_title;
      TextView textViewCampaignsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCampaignsTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new DialogCampaignsBinding((LinearLayout) rootView, recyclerViewCampaigns,
          textViewCampaignsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

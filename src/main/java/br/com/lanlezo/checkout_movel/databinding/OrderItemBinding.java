/*
 * Binds the order_item layout: a LinearLayout root, a nested LinearLayout and two text views for
 * title and summary. inflate loads the layout, optionally attaches it, and hands the root to bind.
 * bind finds each child by id or throws, naming the first one missing. A successful binding holds
 * all four views non-null.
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

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the root, exposed separately from rootView.
   */
  @NonNull
  public final LinearLayout layoutTexts;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private OrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTexts, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutTexts = layoutTexts;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, which bind casts; attaching is handled just
    // below.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches each child's subtree, so title and summary are found even when
      // they sit inside layout_texts.
      id = R.id.layout_texts;
      LinearLayout layoutTexts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTexts == null) {
        break missingId;
      }

      // summary is checked only after layout_texts is found; a missing layout_texts is reported
      // first.
      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new OrderItemBinding((LinearLayout) rootView, layoutTexts, summary, title);
    }
    // Only reached on a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

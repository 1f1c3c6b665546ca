/*
 * Binds the spinner_item_lio layout: a LinearLayout root with one TextView resolved by id. inflate
 * loads the layout, adds it to a parent when asked, and delegates to bind. bind returns a binding
 * with both views set or throws, naming the missing id.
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

public final class SpinnerItemLioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by the id simple_title_lio.
   */
  @NonNull
  public final TextView simpleTitleLio;

  private SpinnerItemLioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView simpleTitleLio) {
    this.rootView = rootView;
    this.simpleTitleLio = simpleTitleLio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemLioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the LinearLayout root; a non-null parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.spinner_item_lio, parent, false);
    // Attaching manually needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemLioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // As the only lookup, a failure can only name simple_title_lio.
      id = R.id.simple_title_lio;
      TextView simpleTitleLio = ViewBindings.findChildViewById(rootView, id);
      if (simpleTitleLio == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new SpinnerItemLioBinding((LinearLayout) rootView, simpleTitleLio);
    }
    // Only reached through the break; the id's resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

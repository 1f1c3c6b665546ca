/*
 * Binds the item_campanha layout, a LinearLayout root holding a single TextView that is resolved
 * by id. The inflate overloads load the layout, optionally add it to a parent, and always finish
 * in bind. bind either returns a binding with a non-null text view or throws, naming the missing
 * id.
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

public final class ItemCampanhaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Located under the root by the id text_view_campanha.
   */
  @NonNull
  public final TextView textViewCampanha;

  private ItemCampanhaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewCampanha) {
    this.rootView = rootView;
    this.textViewCampanha = textViewCampanha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampanhaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampanhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_campanha, parent, false);
    // Attaching is done here instead of by the inflater; a null parent with true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampanhaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so on failure id can only be text_view_campanha.
      id = R.id.text_view_campanha;
      TextView textViewCampanha = ViewBindings.findChildViewById(rootView, id);
      if (textViewCampanha == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemCampanhaBinding((LinearLayout) rootView, textViewCampanha);
    }
    // Only reached through the break above; the id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

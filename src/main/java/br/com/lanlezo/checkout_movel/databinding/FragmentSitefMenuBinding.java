/*
 * Ties the menu layout to typed fields: inflate builds the view tree and bind finds the cancel
 * button, the option list and the title label, storing them with the root. The fields are final
 * and set once, so a holder always reflects the view tree it was bound to.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

public final class FragmentSitefMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton cbCancel;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so that instances come only from bind, after every view is known to exist.
   */
  private FragmentSitefMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton cbCancel, @NonNull RecyclerView rvOptions,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cbCancel = cbCancel;
    this.rvOptions = rvOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitefMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitefMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root itself. The manual addView below then
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_sitef_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitefMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_cancel;
      CustomButton cbCancel = ViewBindings.findChildViewById(rootView, id);
      if (cbCancel == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSitefMenuBinding((ConstraintLayout) rootView, cbCancel, rvOptions,
          tvTitle);
    }
    // If tv_title alone is missing, the first two checks pass, and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

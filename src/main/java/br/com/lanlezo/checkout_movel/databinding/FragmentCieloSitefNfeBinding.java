/*
 * Binds the print button, the image and the info text of the fragment_cielo_sitef_nfe layout to
 * typed fields. inflate creates the tree from that layout and delegates to bind. bind also accepts
 * a tree inflated elsewhere, as long as it contains the three ids and is rooted in a
 * ConstraintLayout.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

public final class FragmentCieloSitefNfeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton cbPrint;

  @NonNull
  public final ImageView ivNfe;

  @NonNull
  public final TextView tvInfo;

  private FragmentCieloSitefNfeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton cbPrint, @NonNull ImageView ivNfe, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.cbPrint = cbPrint;
    this.ivNfe = ivNfe;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCieloSitefNfeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCieloSitefNfeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root; attaching, when asked, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.fragment_cielo_sitef_nfe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCieloSitefNfeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in id.
    int id;
    // The ids are resolved in the order cb_print, iv_nfe, tv_info. Reaching the return means none
    // was null, which lets every field be declared non-null.
    missingId: {
      id = R.id.cb_print;
      CustomButton cbPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbPrint == null) {
        break missingId;
      }

      id = R.id.iv_nfe;
      ImageView ivNfe = ViewBindings.findChildViewById(rootView, id);
      if (ivNfe == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException only after all three lookups succeed.
      return new FragmentCieloSitefNfeBinding((ConstraintLayout) rootView, cbPrint, ivNfe, tvInfo);
    }
    // Converts the id left over from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_campanhas layout, a ConstraintLayout whose single required child is a
 * RecyclerView. inflate creates the tree and hands it to bind, which looks up that one id and
 * either builds the immutable holder or throws with the id's full resource name. It is a separate
 * layout and binding from dialog_campaigns, with its own root type and ids.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

/**
 * Classe para inflar dialog_campanhas (ViewBinding)
 */
public final class DialogCampanhasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCampanhas;

  private DialogCampanhasBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewCampanhas) {
    this.rootView = rootView;
    this.recyclerViewCampanhas = recyclerViewCampanhas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCampanhasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCampanhasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true adds the root to the parent below, so the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_campanhas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCampanhasBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view_campanhas;
      // The only lookup, so a failure here always reports recycler_view_campanhas.
      RecyclerView recyclerViewCampanhas = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCampanhas == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException instead of
      // the missing-view error.
      return new DialogCampanhasBinding((ConstraintLayout) rootView, recyclerViewCampanhas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

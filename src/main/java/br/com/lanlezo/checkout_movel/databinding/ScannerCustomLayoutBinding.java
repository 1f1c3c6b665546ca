/*
 * Binds the scanner_custom_layout views, a ZXing BarcodeView surface and a ViewfinderView, into an
 * existing parent. Unlike the other bindings, inflate always attaches the layout to the required
 * parent and binds the parent itself, so the binding's root is that parent. bind then finds both
 * views by id beneath it and throws if either is missing.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

public final class ScannerCustomLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; through inflate, this is the parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  @NonNull
  public final ViewfinderView zxingViewfinderView;

  private ScannerCustomLayoutBinding(@NonNull View rootView,
      @NonNull BarcodeView zxingBarcodeSurface,
      @NonNull ViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout is inflated straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent; bind then runs on parent, so
    // lookups search among its children.
    inflater.inflate(R.layout.scanner_custom_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ScannerCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // BarcodeView is looked up first; if it is missing, the viewfinder is not checked.
      id = R.id.zxing_barcode_surface;
      BarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      ViewfinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, so any parent type is
      // accepted.
      return new ScannerCustomLayoutBinding(rootView, zxingBarcodeSurface, zxingViewfinderView);
    }
    // Names the id that was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the QR code stock query layout, which holds a DecoratedBarcodeView scanner from the ZXing
 * Android Embedded library, back and flash image views, and a divider view. inflate loads the
 * layout and hands its root to bind. bind resolves the four children by id and throws if any is
 * absent, so a constructed binding never holds a null field. This class only finds the scanner
 * view and does nothing to start or stop it.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class FragmentStockQueryQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView frgStkQurQrBtnBack;

  @NonNull
  public final ImageView frgStkQurQrBtnFlash;

  /**
   * Typed as plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View frgStkQurQrDiv;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private FragmentStockQueryQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView frgStkQurQrBtnBack, @NonNull ImageView frgStkQurQrBtnFlash,
      @NonNull View frgStkQurQrDiv, @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.frgStkQurQrBtnBack = frgStkQurQrBtnBack;
    this.frgStkQurQrBtnFlash = frgStkQurQrBtnFlash;
    this.frgStkQurQrDiv = frgStkQurQrDiv;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockQueryQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockQueryQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent; the
    // parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.fragment_stock_query_qrcode, parent, false);
    // A true flag with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockQueryQrcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that the failure path below can name the first view
      // not found; the later ones are not checked.
      id = R.id.frg_stk_qur_qr_btn_back;
      ImageView frgStkQurQrBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (frgStkQurQrBtnBack == null) {
        break missingId;
      }

      id = R.id.frg_stk_qur_qr_btn_flash;
      ImageView frgStkQurQrBtnFlash = ViewBindings.findChildViewById(rootView, id);
      if (frgStkQurQrBtnFlash == null) {
        break missingId;
      }

      id = R.id.frg_stk_qur_qr_div;
      View frgStkQurQrDiv = ViewBindings.findChildViewById(rootView, id);
      if (frgStkQurQrDiv == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new FragmentStockQueryQrcodeBinding((ConstraintLayout) rootView, frgStkQurQrBtnBack,
          frgStkQurQrBtnFlash, frgStkQurQrDiv, zxingBarcodeScanner);
    }
    // The numeric id is turned into its resource name so that the exception states which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_qrcode_reader layout, so callers need no lookups
 * by ID. The inflate overloads build the view tree and pass it to bind. bind finds the back image,
 * the included toolbar and the barcode scanner view under the root, then creates the instance;
 * getRoot returns the root. All three references are final and set once, so an instance exists
 * only when each view was found.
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

public final class ActivityQrcodeReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actQrcodeReaderBtnBack;

  @NonNull
  public final ToolbarConfigBinding include;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityQrcodeReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actQrcodeReaderBtnBack, @NonNull ToolbarConfigBinding include,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.actQrcodeReaderBtnBack = actQrcodeReaderBtnBack;
    this.include = include;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root from the parent's
    // layout params. Attaching happens just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qrcode_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeReaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, and a missing view leaves this block with id still holding
    // the ID last tried. If only the scanner view is absent, id is R.id.zxing_barcode_scanner, and
    // the error names that entry.
    missingId: {
      id = R.id.act_qrcode_reader_btn_back;
      ImageView actQrcodeReaderBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (actQrcodeReaderBtnBack == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Reached only after the null check. The include field stores this nested binding, not the
      // raw view.
      ToolbarConfigBinding binding_include = ToolbarConfigBinding.bind(include);

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityQrcodeReaderBinding((ConstraintLayout) rootView, actQrcodeReaderBtnBack,
          binding_include, zxingBarcodeScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

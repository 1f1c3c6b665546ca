/*
 * Ties the bar-code scanning layout to typed final fields: back and flash buttons, the logged-user
 * and toolbar includes, Disc and Qtt inputs with their labels, and a DecoratedBarcodeView scanner.
 * Both inflate overloads end in bind, which checks ten ids in a fixed order and returns an
 * instance only when every one is found, throwing at the first absent one otherwise.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The private constructor leaves bind as the only way to create an instance.
 */
public final class ActivityBeepBarCodeBinding implements ViewBinding {
  /**
   * The layout root, cast in bind; a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actBeepBarCodeBtnBack;

  @NonNull
  public final ImageView actBeepBarCodeBtnFlash;

  /**
   * A nested binding wrapping the included layout's root, not the view itself.
   */
  @NonNull
  public final ComponentLoggedUserBinding actBeepBarCodeCntLoggedUser;

  @NonNull
  public final EditText actBeepBarCodeEdtDisc;

  @NonNull
  public final EditText actBeepBarCodeEdtQtt;

  /**
   * Also a nested binding, built from the included toolbar's root view.
   */
  @NonNull
  public final ToolbarAddProductBinding actBeepBarCodeTlb;

  @NonNull
  public final TextView actBeepBarCodeTxtDisc;

  @NonNull
  public final TextView actBeepBarCodeTxtPercent;

  @NonNull
  public final TextView actBeepBarCodeTxtQtt;

  /**
   * Scanner view from the com.journeyapps barcode library; the view under zxing_barcode_scanner
   * must be this class or a subclass, or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  /**
   * Stores its arguments unchecked and relies on bind for non-null values.
   */
  private ActivityBeepBarCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actBeepBarCodeBtnBack, @NonNull ImageView actBeepBarCodeBtnFlash,
      @NonNull ComponentLoggedUserBinding actBeepBarCodeCntLoggedUser,
      @NonNull EditText actBeepBarCodeEdtDisc, @NonNull EditText actBeepBarCodeEdtQtt,
      @NonNull ToolbarAddProductBinding actBeepBarCodeTlb,
      @NonNull TextView actBeepBarCodeTxtDisc, @NonNull TextView actBeepBarCodeTxtPercent,
      @NonNull TextView actBeepBarCodeTxtQtt,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.actBeepBarCodeBtnBack = actBeepBarCodeBtnBack;
    this.actBeepBarCodeBtnFlash = actBeepBarCodeBtnFlash;
    this.actBeepBarCodeCntLoggedUser = actBeepBarCodeCntLoggedUser;
    this.actBeepBarCodeEdtDisc = actBeepBarCodeEdtDisc;
    this.actBeepBarCodeEdtQtt = actBeepBarCodeEdtQtt;
    this.actBeepBarCodeTlb = actBeepBarCodeTlb;
    this.actBeepBarCodeTxtDisc = actBeepBarCodeTxtDisc;
    this.actBeepBarCodeTxtPercent = actBeepBarCodeTxtPercent;
    this.actBeepBarCodeTxtQtt = actBeepBarCodeTxtQtt;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ActivityBeepBarCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching so layout params come from parent, then attaches by
   * hand; attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static ActivityBeepBarCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_beep_bar_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before each lookup, so a break keeps the failing id. For example, if only
   * act_beep_bar_code_edt_qtt is absent, four lookups pass, the fifth breaks with that id, and the
   * throw below names it.
   */
  @NonNull
  public static ActivityBeepBarCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any absent view breaks out of this block, skipping the return and reaching the throw.
    missingId: {
      id = R.id.act_beep_bar_code_btn_back;
      // The type is inferred from the assignment, so a view with this id but another class raises
      // ClassCastException rather than null.
      ImageView actBeepBarCodeBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (actBeepBarCodeBtnBack == null) {
        break missingId;
      }

      id = R.id.act_beep_bar_code_btn_flash;
      ImageView actBeepBarCodeBtnFlash = ViewBindings.findChildViewById(rootView, id);
      if (actBeepBarCodeBtnFlash == null) {
        break missingId;
      }

      id = R.id.act_beep_bar_code_cnt_logged_user;
      View actBeepBarCodeCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (actBeepBarCodeCntLoggedUser == null) {
        break missingId;
      }
      // The include is found as a plain View before wrapping, so a missing include breaks like any
      // other lookup.
      ComponentLoggedUserBinding binding_actBeepBarCodeCntLoggedUser = ComponentLoggedUserBinding.bind(actBeepBarCodeCntLoggedUser);

      id = R.id.act_beep_bar_code_edt_disc;
      EditText actBeepBarCodeEdtDisc = ViewBindings.findChildViewById(rootView, id);
      if (actBeepBarCodeEdtDisc == null) {
        break missingId;
      }

      id = R.id.act_beep_bar_code_edt_qtt;
      EditText actBeepBarCodeEdtQtt = ViewBindings.findChildViewById(rootView, id);
      if (actBeepBarCodeEdtQtt == null) {
        break missingId;
      }

      id = R.id.act_beep_bar_code_tlb;
      View actBeepBarCodeTlb = ViewBindings.findChildViewById(rootView, id);
      if (actBeepBarCodeTlb == null) {
        break missingId;
      }
      ToolbarAddProductBinding binding_actBeepBarCodeTlb = ToolbarAddProductBinding.bind(actBeepBarCodeTlb);

      id = R.id.act_beep_bar_code_txt_disc;
      TextView actBeepBarCodeTxtDisc = ViewBindings.findChildViewById(rootView, id);
      if (actBeepBarCodeTxtDisc == null) {
        break missingId;
      }

      id = R.id.act_beep_bar_code_txt_percent;
      TextView actBeepBarCodeTxtPercent = ViewBindings.findChildViewById(rootView, id);
      if (actBeepBarCodeTxtPercent == null) {
        break missingId;
      }

      id = R.id.act_beep_bar_code_txt_qtt;
      TextView actBeepBarCodeTxtQtt = ViewBindings.findChildViewById(rootView, id);
      if (actBeepBarCodeTxtQtt == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; neighbours of equal type, such as the two
      // ImageViews and the three TextViews, would still compile if swapped.
      return new ActivityBeepBarCodeBinding((ConstraintLayout) rootView, actBeepBarCodeBtnBack,
          actBeepBarCodeBtnFlash, binding_actBeepBarCodeCntLoggedUser, actBeepBarCodeEdtDisc,
          actBeepBarCodeEdtQtt, binding_actBeepBarCodeTlb, actBeepBarCodeTxtDisc,
          actBeepBarCodeTxtPercent, actBeepBarCodeTxtQtt, zxingBarcodeScanner);
    }
    // Reached only after a break. The message carries the full name, e.g.
    // "br.com.lanlezo.checkout_movel:id/zxing_barcode_scanner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

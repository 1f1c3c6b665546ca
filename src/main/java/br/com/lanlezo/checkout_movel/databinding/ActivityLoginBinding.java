/*
 * Ties the login layout to typed references for its username and password fields, its image
 * controls, its labels and its toolbar. The inflate methods inflate the layout, optionally attach
 * it, and always finish in bind. bind resolves each child by id in a fixed order and builds the
 * binding only when every one of them is present. Once built, the fields and the root returned by
 * getRoot stay fixed for the life of the instance.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received; getRoot returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actLoginBtnLogin;

  @NonNull
  public final ImageView actLoginBtnPagSeguro;

  @NonNull
  public final ImageView actLoginBtnQrcode;

  @NonNull
  public final ImageView actLoginBtnSitef;

  @NonNull
  public final EditText actLoginEdtPassword;

  @NonNull
  public final EditText actLoginEdtUsername;

  @NonNull
  public final ImageView actLoginImgBackground;

  @NonNull
  public final ImageView actLoginImgLogo;

  @NonNull
  public final Toolbar actLoginTlb;

  @NonNull
  public final TextView actLoginTxtPassword;

  @NonNull
  public final TextView actLoginTxtTitle;

  @NonNull
  public final TextView actLoginTxtUser;

  @NonNull
  public final TextView actLoginTxtVersion;

  @NonNull
  public final TextView actLoginTxtVersionLabel;

  @NonNull
  public final TextView tvPrivacyPolicy;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actLoginBtnLogin, @NonNull ImageView actLoginBtnPagSeguro,
      @NonNull ImageView actLoginBtnQrcode, @NonNull ImageView actLoginBtnSitef,
      @NonNull EditText actLoginEdtPassword, @NonNull EditText actLoginEdtUsername,
      @NonNull ImageView actLoginImgBackground, @NonNull ImageView actLoginImgLogo,
      @NonNull Toolbar actLoginTlb, @NonNull TextView actLoginTxtPassword,
      @NonNull TextView actLoginTxtTitle, @NonNull TextView actLoginTxtUser,
      @NonNull TextView actLoginTxtVersion, @NonNull TextView actLoginTxtVersionLabel,
      @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.actLoginBtnLogin = actLoginBtnLogin;
    this.actLoginBtnPagSeguro = actLoginBtnPagSeguro;
    this.actLoginBtnQrcode = actLoginBtnQrcode;
    this.actLoginBtnSitef = actLoginBtnSitef;
    this.actLoginEdtPassword = actLoginEdtPassword;
    this.actLoginEdtUsername = actLoginEdtUsername;
    this.actLoginImgBackground = actLoginImgBackground;
    this.actLoginImgLogo = actLoginImgLogo;
    this.actLoginTlb = actLoginTlb;
    this.actLoginTxtPassword = actLoginTxtPassword;
    this.actLoginTxtTitle = actLoginTxtTitle;
    this.actLoginTxtUser = actLoginTxtUser;
    this.actLoginTxtVersion = actLoginTxtVersion;
    this.actLoginTxtVersionLabel = actLoginTxtVersionLabel;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout parameters come only from its own layout attributes,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent ends in a NullPointerException at addView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching, so inflate returns the layout's root rather than the
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup checks the children of rootView; the first absent id in the listed order decides
   * the error, even if others are also missing.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // A break from any check below jumps past the constructor call to the code after the block,
    // where id identifies the missing view.
    missingId: {
      // id is assigned ahead of the lookup so that it still names this view if the check below
      // breaks out.
      id = R.id.act_login_btn_login;
      TextView actLoginBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (actLoginBtnLogin == null) {
        break missingId;
      }

      id = R.id.act_login_btn_pag_seguro;
      ImageView actLoginBtnPagSeguro = ViewBindings.findChildViewById(rootView, id);
      if (actLoginBtnPagSeguro == null) {
        break missingId;
      }

      id = R.id.act_login_btn_qrcode;
      ImageView actLoginBtnQrcode = ViewBindings.findChildViewById(rootView, id);
      if (actLoginBtnQrcode == null) {
        break missingId;
      }

      id = R.id.act_login_btn_sitef;
      ImageView actLoginBtnSitef = ViewBindings.findChildViewById(rootView, id);
      if (actLoginBtnSitef == null) {
        break missingId;
      }

      id = R.id.act_login_edt_password;
      EditText actLoginEdtPassword = ViewBindings.findChildViewById(rootView, id);
      if (actLoginEdtPassword == null) {
        break missingId;
      }

      id = R.id.act_login_edt_username;
      EditText actLoginEdtUsername = ViewBindings.findChildViewById(rootView, id);
      if (actLoginEdtUsername == null) {
        break missingId;
      }

      id = R.id.act_login_img_background;
      ImageView actLoginImgBackground = ViewBindings.findChildViewById(rootView, id);
      if (actLoginImgBackground == null) {
        break missingId;
      }

      id = R.id.act_login_img_logo;
      ImageView actLoginImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (actLoginImgLogo == null) {
        break missingId;
      }

      id = R.id.act_login_tlb;
      Toolbar actLoginTlb = ViewBindings.findChildViewById(rootView, id);
      if (actLoginTlb == null) {
        break missingId;
      }

      id = R.id.act_login_txt_password;
      TextView actLoginTxtPassword = ViewBindings.findChildViewById(rootView, id);
      if (actLoginTxtPassword == null) {
        break missingId;
      }

      id = R.id.act_login_txt_title;
      TextView actLoginTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (actLoginTxtTitle == null) {
        break missingId;
      }

      id = R.id.act_login_txt_user;
      TextView actLoginTxtUser = ViewBindings.findChildViewById(rootView, id);
      if (actLoginTxtUser == null) {
        break missingId;
      }

      id = R.id.act_login_txt_version;
      TextView actLoginTxtVersion = ViewBindings.findChildViewById(rootView, id);
      if (actLoginTxtVersion == null) {
        break missingId;
      }

      id = R.id.act_login_txt_version_label;
      TextView actLoginTxtVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actLoginTxtVersionLabel == null) {
        break missingId;
      }

      // Last required lookup; only if this one also succeeds does control reach the constructor.
      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivityLoginBinding((ConstraintLayout) rootView, actLoginBtnLogin,
          actLoginBtnPagSeguro, actLoginBtnQrcode, actLoginBtnSitef, actLoginEdtPassword,
          actLoginEdtUsername, actLoginImgBackground, actLoginImgLogo, actLoginTlb,
          actLoginTxtPassword, actLoginTxtTitle, actLoginTxtUser, actLoginTxtVersion,
          actLoginTxtVersionLabel, tvPrivacyPolicy);
    }
    // Example: a layout without the password field reaches this line with id set to
    // act_login_edt_password, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

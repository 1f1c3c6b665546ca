/*
 * Wraps a view tree inflated from the activity_config_sitef layout in one object with a typed,
 * final reference to each named view, including a ComponentLoggedUserBinding for the sub-tree at
 * act_config_sitef_cnt_logged_user and the ConstraintLayout helpers Guideline and Group. Both
 * inflate overloads lead to bind, which resolves the views one ID at a time and throws at the
 * first absent one, or else hands them all to the private constructor. The object holds no state
 * beyond these references, and each call yields a new instance for the given tree.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

/**
 * Only bind constructs instances, so every public field is non-null in any instance a caller can
 * reach.
 */
public final class ActivityConfigSitefBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's root must be that type or binding
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actConfigSitefBtnBack;

  @NonNull
  public final CustomButton actConfigSitefBtnCancel;

  @NonNull
  public final CustomButton actConfigSitefBtnConfirm;

  @NonNull
  public final AppCompatButton actConfigSitefBtnLog;

  /**
   * This is a nested binding, not a view: bind finds the view with ID
   * act_config_sitef_cnt_logged_user and builds it from that view, so the views inside are reached
   * through its own fields.
   */
  @NonNull
  public final ComponentLoggedUserBinding actConfigSitefCntLoggedUser;

  @NonNull
  public final EditText actConfigSitefEdtCnpj;

  @NonNull
  public final EditText actConfigSitefEdtHost;

  @NonNull
  public final EditText actConfigSitefEdtOtp;

  @NonNull
  public final EditText actConfigSitefEdtStoreId;

  @NonNull
  public final EditText actConfigSitefEdtTerminalId;

  @NonNull
  public final Guideline actConfigSitefGdl;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to all the views it references,
   * so setting visibility on this one field shows or hides that whole set together.
   */
  @NonNull
  public final Group actConfigSitefGrpOtp;

  @NonNull
  public final ImageView actConfigSitefImgLogo;

  @NonNull
  public final Spinner actConfigSitefSpnTls;

  /**
   * This Toolbar is bound as a plain view, and nothing in this class sets it up as an action bar.
   */
  @NonNull
  public final Toolbar actConfigSitefTlb;

  @NonNull
  public final TextView actConfigSitefTxtCnpj;

  @NonNull
  public final TextView actConfigSitefTxtHost;

  @NonNull
  public final TextView actConfigSitefTxtLog;

  @NonNull
  public final TextView actConfigSitefTxtOtp;

  @NonNull
  public final TextView actConfigSitefTxtStoreId;

  @NonNull
  public final TextView actConfigSitefTxtTerminalId;

  @NonNull
  public final TextView actConfigSitefTxtTitle;

  @NonNull
  public final TextView actConfigSitefTxtTls;

  /**
   * Private and called only from bind; with twenty-three view arguments after rootView, several of
   * the same type, the order must match that call exactly, because a swap still compiles.
   */
  private ActivityConfigSitefBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actConfigSitefBtnBack, @NonNull CustomButton actConfigSitefBtnCancel,
      @NonNull CustomButton actConfigSitefBtnConfirm,
      @NonNull AppCompatButton actConfigSitefBtnLog,
      @NonNull ComponentLoggedUserBinding actConfigSitefCntLoggedUser,
      @NonNull EditText actConfigSitefEdtCnpj, @NonNull EditText actConfigSitefEdtHost,
      @NonNull EditText actConfigSitefEdtOtp, @NonNull EditText actConfigSitefEdtStoreId,
      @NonNull EditText actConfigSitefEdtTerminalId, @NonNull Guideline actConfigSitefGdl,
      @NonNull Group actConfigSitefGrpOtp, @NonNull ImageView actConfigSitefImgLogo,
      @NonNull Spinner actConfigSitefSpnTls, @NonNull Toolbar actConfigSitefTlb,
      @NonNull TextView actConfigSitefTxtCnpj, @NonNull TextView actConfigSitefTxtHost,
      @NonNull TextView actConfigSitefTxtLog, @NonNull TextView actConfigSitefTxtOtp,
      @NonNull TextView actConfigSitefTxtStoreId, @NonNull TextView actConfigSitefTxtTerminalId,
      @NonNull TextView actConfigSitefTxtTitle, @NonNull TextView actConfigSitefTxtTls) {
    this.rootView = rootView;
    this.actConfigSitefBtnBack = actConfigSitefBtnBack;
    this.actConfigSitefBtnCancel = actConfigSitefBtnCancel;
    this.actConfigSitefBtnConfirm = actConfigSitefBtnConfirm;
    this.actConfigSitefBtnLog = actConfigSitefBtnLog;
    this.actConfigSitefCntLoggedUser = actConfigSitefCntLoggedUser;
    this.actConfigSitefEdtCnpj = actConfigSitefEdtCnpj;
    this.actConfigSitefEdtHost = actConfigSitefEdtHost;
    this.actConfigSitefEdtOtp = actConfigSitefEdtOtp;
    this.actConfigSitefEdtStoreId = actConfigSitefEdtStoreId;
    this.actConfigSitefEdtTerminalId = actConfigSitefEdtTerminalId;
    this.actConfigSitefGdl = actConfigSitefGdl;
    this.actConfigSitefGrpOtp = actConfigSitefGrpOtp;
    this.actConfigSitefImgLogo = actConfigSitefImgLogo;
    this.actConfigSitefSpnTls = actConfigSitefSpnTls;
    this.actConfigSitefTlb = actConfigSitefTlb;
    this.actConfigSitefTxtCnpj = actConfigSitefTxtCnpj;
    this.actConfigSitefTxtHost = actConfigSitefTxtHost;
    this.actConfigSitefTxtLog = actConfigSitefTxtLog;
    this.actConfigSitefTxtOtp = actConfigSitefTxtOtp;
    this.actConfigSitefTxtStoreId = actConfigSitefTxtStoreId;
    this.actConfigSitefTxtTerminalId = actConfigSitefTxtTerminalId;
    this.actConfigSitefTxtTitle = actConfigSitefTxtTitle;
    this.actConfigSitefTxtTls = actConfigSitefTxtTls;
  }

  /**
   * Returns the ConstraintLayout stored by bind; the caller attaches it when inflate was not asked
   * to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes have no parent container to
   * produce LayoutParams.
   */
  @NonNull
  public static ActivityConfigSitefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigSitefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout's own root rather than
    // parent; a given parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_config_sitef, parent, false);
    // Attaching is manual: true with a null parent calls addView on null and throws
    // NullPointerException, so a parent must be given whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes this throw, so a failed inflate never returns a partly
    // filled binding.
    return bind(root);
  }

  /**
   * Works on any existing tree that carries the expected IDs; views are resolved in declaration
   * order, and the first lookup that returns null ends the search.
   */
  @NonNull
  public static ActivityConfigSitefBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the lookup that failed, and the code after the block turns it
    // into a resource name; the block can't simply fall through because it ends in a return.
    missingId: {
      id = R.id.act_config_sitef_btn_back;
      // findChildViewById returns null when no view below rootView has this ID; its result is cast
      // to ImageView on assignment, so a matching ID on another view class throws
      // ClassCastException instead of breaking out.
      ImageView actConfigSitefBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefBtnBack == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_btn_cancel;
      CustomButton actConfigSitefBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefBtnCancel == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_btn_confirm;
      CustomButton actConfigSitefBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefBtnConfirm == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_btn_log;
      AppCompatButton actConfigSitefBtnLog = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefBtnLog == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_cnt_logged_user;
      // Only the presence of this outer view is checked here; ComponentLoggedUserBinding.bind then
      // resolves the views inside it.
      View actConfigSitefCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefCntLoggedUser == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method at once, before the
      // EditText lookups below run.
      ComponentLoggedUserBinding binding_actConfigSitefCntLoggedUser = ComponentLoggedUserBinding.bind(actConfigSitefCntLoggedUser);

      id = R.id.act_config_sitef_edt_cnpj;
      EditText actConfigSitefEdtCnpj = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefEdtCnpj == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_edt_host;
      EditText actConfigSitefEdtHost = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefEdtHost == null) {
        break missingId;
      }

      // Example: if the layout has act_config_sitef_edt_host but not act_config_sitef_edt_otp, the
      // break below fires with id set to this ID and the message ends in act_config_sitef_edt_otp;
      // the views after it are never looked up.
      id = R.id.act_config_sitef_edt_otp;
      EditText actConfigSitefEdtOtp = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefEdtOtp == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_edt_store_id;
      EditText actConfigSitefEdtStoreId = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefEdtStoreId == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_edt_terminal_id;
      EditText actConfigSitefEdtTerminalId = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefEdtTerminalId == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_gdl;
      Guideline actConfigSitefGdl = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefGdl == null) {
        break missingId;
      }

      // Like the other lookups, this checks only that a Group with this ID exists, not which views
      // it references.
      id = R.id.act_config_sitef_grp_otp;
      Group actConfigSitefGrpOtp = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefGrpOtp == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_img_logo;
      ImageView actConfigSitefImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefImgLogo == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_spn_tls;
      Spinner actConfigSitefSpnTls = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefSpnTls == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_tlb;
      Toolbar actConfigSitefTlb = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefTlb == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_txt_cnpj;
      TextView actConfigSitefTxtCnpj = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefTxtCnpj == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_txt_host;
      TextView actConfigSitefTxtHost = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefTxtHost == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_txt_log;
      TextView actConfigSitefTxtLog = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefTxtLog == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_txt_otp;
      TextView actConfigSitefTxtOtp = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefTxtOtp == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_txt_store_id;
      TextView actConfigSitefTxtStoreId = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefTxtStoreId == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_txt_terminal_id;
      TextView actConfigSitefTxtTerminalId = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefTxtTerminalId == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_txt_title;
      TextView actConfigSitefTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefTxtTitle == null) {
        break missingId;
      }

      id = R.id.act_config_sitef_txt_tls;
      TextView actConfigSitefTxtTls = ViewBindings.findChildViewById(rootView, id);
      if (actConfigSitefTxtTls == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the arguments follow the
      // constructor's parameter order one for one.
      return new ActivityConfigSitefBinding((ConstraintLayout) rootView, actConfigSitefBtnBack,
          actConfigSitefBtnCancel, actConfigSitefBtnConfirm, actConfigSitefBtnLog,
          binding_actConfigSitefCntLoggedUser, actConfigSitefEdtCnpj, actConfigSitefEdtHost,
          actConfigSitefEdtOtp, actConfigSitefEdtStoreId, actConfigSitefEdtTerminalId,
          actConfigSitefGdl, actConfigSitefGrpOtp, actConfigSitefImgLogo, actConfigSitefSpnTls,
          actConfigSitefTlb, actConfigSitefTxtCnpj, actConfigSitefTxtHost, actConfigSitefTxtLog,
          actConfigSitefTxtOtp, actConfigSitefTxtStoreId, actConfigSitefTxtTerminalId,
          actConfigSitefTxtTitle, actConfigSitefTxtTls);
    }
    // Only reachable by a break. The text is package:type/entry, for example
    // "br.com.lanlezo.checkout_movel:id/act_config_sitef_edt_otp".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view, whatever its type, is reported as a NullPointerException whose message
    // carries the resource name of the first absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

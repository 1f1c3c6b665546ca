/*
 * Wraps a view tree inflated from the activity_config_server_manually layout in one object that
 * holds a typed, final reference to each of its named views, including a ToolbarConfigBinding for
 * the sub-tree at act_config_server_manually_tlb. Both inflate overloads end in bind, which finds
 * each view by its resource ID, stops at the first one that is absent, and otherwise passes them
 * all to the private constructor. The object holds nothing but these references, and each inflate
 * or bind call returns a new instance tied to the tree it was given.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

/**
 * Only bind creates instances, so every public field is set and non-null in any instance a caller
 * holds.
 */
public final class ActivityConfigServerManuallyBinding implements ViewBinding {
  /**
   * bind casts the passed root to ConstraintLayout, so a layout whose root is another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton actConfigServerManuallyBtnCancel;

  @NonNull
  public final CustomButton actConfigServerManuallyBtnConfirm;

  @NonNull
  public final CustomButton actConfigServerManuallyBtnNewServer;

  @NonNull
  public final EditText actConfigServerManuallyEdtDatabase;

  @NonNull
  public final EditText actConfigServerManuallyEdtHost;

  @NonNull
  public final EditText actConfigServerManuallyEdtPort;

  @NonNull
  public final EditText actConfigServerManuallyEdtStore;

  @NonNull
  public final EditText actConfigServerManuallyEdtTerminal;

  @NonNull
  public final Guideline actConfigServerManuallyGdl;

  @NonNull
  public final SwitchCompat actConfigServerManuallySwtMultibrand;

  /**
   * This is a second binding, not a view: bind builds it from the view with ID
   * act_config_server_manually_tlb, and the views inside that sub-tree are reached through its own
   * fields.
   */
  @NonNull
  public final ToolbarConfigBinding actConfigServerManuallyTlb;

  @NonNull
  public final TextView actConfigServerManuallyTxtDatabase;

  @NonNull
  public final TextView actConfigServerManuallyTxtHost;

  @NonNull
  public final TextView actConfigServerManuallyTxtMultibrand;

  @NonNull
  public final TextView actConfigServerManuallyTxtPort;

  @NonNull
  public final TextView actConfigServerManuallyTxtStore;

  @NonNull
  public final TextView actConfigServerManuallyTxtTerminal;

  /**
   * Private so that bind, which has already rejected null for each argument, is the only caller;
   * the argument order must match that call exactly, because many parameters share a type and a
   * swap would still compile.
   */
  private ActivityConfigServerManuallyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton actConfigServerManuallyBtnCancel,
      @NonNull CustomButton actConfigServerManuallyBtnConfirm,
      @NonNull CustomButton actConfigServerManuallyBtnNewServer,
      @NonNull EditText actConfigServerManuallyEdtDatabase,
      @NonNull EditText actConfigServerManuallyEdtHost,
      @NonNull EditText actConfigServerManuallyEdtPort,
      @NonNull EditText actConfigServerManuallyEdtStore,
      @NonNull EditText actConfigServerManuallyEdtTerminal, @NonNull Guideline actConfigServerManuallyGdl,
      @NonNull SwitchCompat actConfigServerManuallySwtMultibrand,
      @NonNull ToolbarConfigBinding actConfigServerManuallyTlb,
      @NonNull TextView actConfigServerManuallyTxtDatabase,
      @NonNull TextView actConfigServerManuallyTxtHost,
      @NonNull TextView actConfigServerManuallyTxtMultibrand,
      @NonNull TextView actConfigServerManuallyTxtPort,
      @NonNull TextView actConfigServerManuallyTxtStore,
      @NonNull TextView actConfigServerManuallyTxtTerminal) {
    this.rootView = rootView;
    this.actConfigServerManuallyBtnCancel = actConfigServerManuallyBtnCancel;
    this.actConfigServerManuallyBtnConfirm = actConfigServerManuallyBtnConfirm;
    this.actConfigServerManuallyBtnNewServer = actConfigServerManuallyBtnNewServer;
    this.actConfigServerManuallyEdtDatabase = actConfigServerManuallyEdtDatabase;
    this.actConfigServerManuallyEdtHost = actConfigServerManuallyEdtHost;
    this.actConfigServerManuallyEdtPort = actConfigServerManuallyEdtPort;
    this.actConfigServerManuallyEdtStore = actConfigServerManuallyEdtStore;
    this.actConfigServerManuallyEdtTerminal = actConfigServerManuallyEdtTerminal;
    this.actConfigServerManuallyGdl = actConfigServerManuallyGdl;
    this.actConfigServerManuallySwtMultibrand = actConfigServerManuallySwtMultibrand;
    this.actConfigServerManuallyTlb = actConfigServerManuallyTlb;
    this.actConfigServerManuallyTxtDatabase = actConfigServerManuallyTxtDatabase;
    this.actConfigServerManuallyTxtHost = actConfigServerManuallyTxtHost;
    this.actConfigServerManuallyTxtMultibrand = actConfigServerManuallyTxtMultibrand;
    this.actConfigServerManuallyTxtPort = actConfigServerManuallyTxtPort;
    this.actConfigServerManuallyTxtStore = actConfigServerManuallyTxtStore;
    this.actConfigServerManuallyTxtTerminal = actConfigServerManuallyTxtTerminal;
  }

  /**
   * Returns the root stored by bind, which the caller attaches itself when inflate was not asked
   * to attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_* attributes have no parent
   * container to produce LayoutParams.
   */
  @NonNull
  public static ActivityConfigServerManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigServerManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root rather than parent,
    // while a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_config_server_manually, parent, false);
    // Attaching is done by hand after inflation; true with a null parent reaches addView on null
    // and throws NullPointerException, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup is left to bind, so a layout that lacks any required view fails here rather than
    // at its first use.
    return bind(root);
  }

  /**
   * Accepts any existing tree that carries the expected IDs; it either returns a binding with
   * every field filled or throws, never a partial result.
   */
  @NonNull
  public static ActivityConfigServerManuallyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below; id always
    // holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.act_config_server_manually_btn_cancel;
      // findChildViewById returns null when no view below rootView has this ID; its generic result
      // is cast to CustomButton on assignment, so a view with the right ID but another class
      // throws ClassCastException instead of taking the break.
      CustomButton actConfigServerManuallyBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (actConfigServerManuallyBtnCancel == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first failure: if this button is present but
      // act_config_server_manually_btn_new_server is absent, the break comes in the next block and
      // the message names that new-server ID.
      id = R.id.act_config_server_manually_btn_confirm;
      CustomButton actConfigServerManuallyBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actConfigServerManuallyBtnConfirm == null) {
        break missingId;
      }

      id = R.id.act_config_server_manually_btn_new_server;
      CustomButton actConfigServerManuallyBtnNewServer = ViewBindings.findChildViewById(rootView, id);
      if (actConfigServerManuallyBtnNewServer == null) {
        break missingId;
      }

      id = R.id.act_config_server_manually_edt_database;
      EditText actConfigServerManuallyEdtDatabase = ViewBindings.findChildViewById(rootView, id);
      if (actConfigServerManuallyEdtDatabase == null) {
        break missingId;
      }

      id = R.id.act_config_server_manually_edt_host;
      EditText actConfigServerManuallyEdtHost = ViewBindings.findChildViewById(rootView, id);
      if (actConfigServerManuallyEdtHost == null) {
        break missingId;
      }

      id = R.id.act_config_server_manually_edt_port;
      EditText actConfigServerManuallyEdtPort = ViewBindings.findChildViewById(rootView, id);
      if (actConfigServerManuallyEdtPort == null) {
        break missingId;
      }

      id = R.id.act_config_server_manually_edt_store;
      EditText actConfigServerManuallyEdtStore = ViewBindings.findChildViewById(rootView, id);
      if (actConfigServerManuallyEdtStore == null) {
        break missingId;
      }

      id = R.id.act_config_server_manually_edt_terminal;
      EditText actConfigServerManuallyEdtTerminal = ViewBindings.findChildViewById(rootView, id);
      if (actConfigServerManuallyEdtTerminal == null) {
        break missingId;
      }

      id = R.id.act_config_server_manually_gdl;
      Guideline actConfigServerManuallyGdl = ViewBindings.findChildViewById(rootView, id);
      if (actConfigServerManuallyGdl == null) {
        break missingId;
      }

      id = R.id.act_config_server_manually_swt_multibrand;
      SwitchCompat actConfigServerManuallySwtMultibrand = ViewBindings.findChildViewById(rootView, id);
      if (actConfigServerManuallySwtMultibrand == null) {
        break missingId;
      }

      id = R.id.act_config_server_manually_tlb;
      // Held as a plain View because only the ID's presence is checked here; the types of the
      // views inside it are checked by the nested bind below.
      View actConfigServerManuallyTlb = ViewBindings.findChildViewById(rootView, id);
      if (actConfigServerManuallyTlb == null) {
        break missingId;
      }
      // An exception thrown by ToolbarConfigBinding.bind propagates out of this method at once,
      // before any of the later label lookups run.
      ToolbarConfigBinding binding_actConfigServerManuallyTlb = ToolbarConfigBinding.bind(actConfigServerManuallyTlb);

      id = R.id.act_config_server_manually_txt_database;
      TextView actConfigServerManuallyTxtDatabase = ViewBindings.findChildViewById(rootView, id);
      if (actConfigServerManuallyTxtDatabase == null) {
        break missingId;
      }

      id = R.id.act_config_server_manually_txt_host;
      TextView actConfigServerManuallyTxtHost = ViewBindings.findChildViewById(rootView, id);
      if (actConfigServerManuallyTxtHost == null) {
        break missingId;
      }

      id = R.id.act_config_server_manually_txt_multibrand;
      TextView actConfigServerManuallyTxtMultibrand = ViewBindings.findChildViewById(rootView, id);
      if (actConfigServerManuallyTxtMultibrand == null) {
        break missingId;
      }

      id = R.id.act_config_server_manually_txt_port;
      TextView actConfigServerManuallyTxtPort = ViewBindings.findChildViewById(rootView, id);
      if (actConfigServerManuallyTxtPort == null) {
        break missingId;
      }

      id = R.id.act_config_server_manually_txt_store;
      TextView actConfigServerManuallyTxtStore = ViewBindings.findChildViewById(rootView, id);
      if (actConfigServerManuallyTxtStore == null) {
        break missingId;
      }

      id = R.id.act_config_server_manually_txt_terminal;
      TextView actConfigServerManuallyTxtTerminal = ViewBindings.findChildViewById(rootView, id);
      if (actConfigServerManuallyTxtTerminal == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the arguments follow the constructor's
      // parameter order one for one.
      return new ActivityConfigServerManuallyBinding((ConstraintLayout) rootView,
          actConfigServerManuallyBtnCancel, actConfigServerManuallyBtnConfirm,
          actConfigServerManuallyBtnNewServer, actConfigServerManuallyEdtDatabase,
          actConfigServerManuallyEdtHost, actConfigServerManuallyEdtPort,
          actConfigServerManuallyEdtStore, actConfigServerManuallyEdtTerminal,
          actConfigServerManuallyGdl, actConfigServerManuallySwtMultibrand,
          binding_actConfigServerManuallyTlb, actConfigServerManuallyTxtDatabase,
          actConfigServerManuallyTxtHost, actConfigServerManuallyTxtMultibrand,
          actConfigServerManuallyTxtPort, actConfigServerManuallyTxtStore,
          actConfigServerManuallyTxtTerminal);
    }
    // Reached only through a break. The name has the form package:type/entry, for example
    // "br.com.lanlezo.checkout_movel:id/act_config_server_manually_edt_port".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view, whatever its type, is reported as a NullPointerException naming the
    // first absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the client-creation layout, so callers can use its text
 * fields, labels, switch, toolbar and buttons without doing their own id lookups. An instance can
 * only come from bind. Bind either finds every required view or throws, and both inflate overloads
 * just inflate R.layout.activity_create_client and pass the new root to bind. Each public field is
 * final and set once by the private constructor, so a binding always points at the one view tree
 * it was built from. getRoot hands back that tree's top LinearLayout, which the caller places on
 * screen.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

/**
 * Implements ViewBinding, so code that works on any binding can reach this layout's root through
 * getRoot without knowing the concrete type.
 */
public final class ActivityCreateClientBinding implements ViewBinding {
  /**
   * The top of the inflated tree. Bind only casts it to LinearLayout after every child lookup has
   * succeeded, so a layout whose root is another ViewGroup fails with a ClassCastException at that
   * cast, not with the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actCreateClientBtnBack;

  @NonNull
  public final CustomButton actCreateClientBtnCancel;

  @NonNull
  public final CustomButton actCreateClientBtnConfirm;

  @NonNull
  public final TextView actCreateClientBtnConsult;

  @NonNull
  public final TextView actCreateClientBtnSearch;

  /**
   * Holds a nested binding rather than a View. The views inside the included component are reached
   * through this object's own fields, not through fields of this class.
   */
  @NonNull
  public final ComponentLoggedUserBinding actCreateClientCntLoggedUser;

  /**
   * Typed as a plain View because bind only checks that a view with this id exists and needs no
   * narrower widget type.
   */
  @NonNull
  public final View actCreateClientDivider;

  @NonNull
  public final EditText actCreateClientEdtAddress;

  @NonNull
  public final EditText actCreateClientEdtBirthdayDay;

  @NonNull
  public final EditText actCreateClientEdtBirthdayMonth;

  @NonNull
  public final EditText actCreateClientEdtBirthdayYear;

  @NonNull
  public final EditText actCreateClientEdtCep;

  @NonNull
  public final EditText actCreateClientEdtCity;

  @NonNull
  public final EditText actCreateClientEdtComplement;

  @NonNull
  public final EditText actCreateClientEdtCountry;

  @NonNull
  public final EditText actCreateClientEdtCpf;

  @NonNull
  public final EditText actCreateClientEdtDocument;

  @NonNull
  public final EditText actCreateClientEdtEmail;

  @NonNull
  public final EditText actCreateClientEdtName;

  @NonNull
  public final EditText actCreateClientEdtNeighborhood;

  @NonNull
  public final EditText actCreateClientEdtNumber;

  @NonNull
  public final EditText actCreateClientEdtPhone;

  @NonNull
  public final EditText actCreateClientEdtPhoneArea;

  @NonNull
  public final EditText actCreateClientEdtState;

  @NonNull
  public final ImageView actCreateClientImgLogo;

  /**
   * Bind assigns the view under this id straight to a SwitchCompat variable, so the layout must
   * declare a SwitchCompat or a subclass here. A plain platform Switch would fail the cast.
   */
  @NonNull
  public final SwitchCompat actCreateClientSwtForeign;

  /**
   * This is the AndroidX Toolbar, not the platform android.widget.Toolbar. The view under this id
   * has to be the AndroidX class for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar actCreateClientTlb;

  @NonNull
  public final TextView actCreateClientTxtAddress;

  @NonNull
  public final TextView actCreateClientTxtBirthday;

  @NonNull
  public final TextView actCreateClientTxtCep;

  @NonNull
  public final TextView actCreateClientTxtCity;

  @NonNull
  public final TextView actCreateClientTxtComplement;

  @NonNull
  public final TextView actCreateClientTxtCountry;

  @NonNull
  public final TextView actCreateClientTxtCpf;

  @NonNull
  public final TextView actCreateClientTxtDocument;

  @NonNull
  public final TextView actCreateClientTxtEmail;

  @NonNull
  public final TextView actCreateClientTxtForeign;

  @NonNull
  public final TextView actCreateClientTxtName;

  @NonNull
  public final TextView actCreateClientTxtNeighborhood;

  @NonNull
  public final TextView actCreateClientTxtNumber;

  @NonNull
  public final TextView actCreateClientTxtPhone;

  @NonNull
  public final TextView actCreateClientTxtState;

  @NonNull
  public final TextView actCreateClientTxtTitle;

  /**
   * Private, so the only path to an instance is bind, which guarantees that no argument is null
   * before this runs.
   */
  private ActivityCreateClientBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actCreateClientBtnBack, @NonNull CustomButton actCreateClientBtnCancel,
      @NonNull CustomButton actCreateClientBtnConfirm, @NonNull TextView actCreateClientBtnConsult,
      @NonNull TextView actCreateClientBtnSearch,
      @NonNull ComponentLoggedUserBinding actCreateClientCntLoggedUser,
      @NonNull View actCreateClientDivider, @NonNull EditText actCreateClientEdtAddress,
      @NonNull EditText actCreateClientEdtBirthdayDay,
      @NonNull EditText actCreateClientEdtBirthdayMonth,
      @NonNull EditText actCreateClientEdtBirthdayYear, @NonNull EditText actCreateClientEdtCep,
      @NonNull EditText actCreateClientEdtCity, @NonNull EditText actCreateClientEdtComplement,
      @NonNull EditText actCreateClientEdtCountry, @NonNull EditText actCreateClientEdtCpf,
      @NonNull EditText actCreateClientEdtDocument, @NonNull EditText actCreateClientEdtEmail,
      @NonNull EditText actCreateClientEdtName, @NonNull EditText actCreateClientEdtNeighborhood,
      @NonNull EditText actCreateClientEdtNumber, @NonNull EditText actCreateClientEdtPhone,
      @NonNull EditText actCreateClientEdtPhoneArea, @NonNull EditText actCreateClientEdtState,
      @NonNull ImageView actCreateClientImgLogo,
      @NonNull SwitchCompat actCreateClientSwtForeign, @NonNull Toolbar actCreateClientTlb,
      @NonNull TextView actCreateClientTxtAddress, @NonNull TextView actCreateClientTxtBirthday,
      @NonNull TextView actCreateClientTxtCep, @NonNull TextView actCreateClientTxtCity,
      @NonNull TextView actCreateClientTxtComplement, @NonNull TextView actCreateClientTxtCountry,
      @NonNull TextView actCreateClientTxtCpf, @NonNull TextView actCreateClientTxtDocument,
      @NonNull TextView actCreateClientTxtEmail, @NonNull TextView actCreateClientTxtForeign,
      @NonNull TextView actCreateClientTxtName, @NonNull TextView actCreateClientTxtNeighborhood,
      @NonNull TextView actCreateClientTxtNumber, @NonNull TextView actCreateClientTxtPhone,
      @NonNull TextView actCreateClientTxtState, @NonNull TextView actCreateClientTxtTitle) {
    // Plain field copies with no checks. Every argument has already been found non-null by bind,
    // which matches the NonNull annotations on the fields.
    this.rootView = rootView;
    this.actCreateClientBtnBack = actCreateClientBtnBack;
    this.actCreateClientBtnCancel = actCreateClientBtnCancel;
    this.actCreateClientBtnConfirm = actCreateClientBtnConfirm;
    this.actCreateClientBtnConsult = actCreateClientBtnConsult;
    this.actCreateClientBtnSearch = actCreateClientBtnSearch;
    this.actCreateClientCntLoggedUser = actCreateClientCntLoggedUser;
    this.actCreateClientDivider = actCreateClientDivider;
    this.actCreateClientEdtAddress = actCreateClientEdtAddress;
    this.actCreateClientEdtBirthdayDay = actCreateClientEdtBirthdayDay;
    this.actCreateClientEdtBirthdayMonth = actCreateClientEdtBirthdayMonth;
    this.actCreateClientEdtBirthdayYear = actCreateClientEdtBirthdayYear;
    this.actCreateClientEdtCep = actCreateClientEdtCep;
    this.actCreateClientEdtCity = actCreateClientEdtCity;
    this.actCreateClientEdtComplement = actCreateClientEdtComplement;
    this.actCreateClientEdtCountry = actCreateClientEdtCountry;
    this.actCreateClientEdtCpf = actCreateClientEdtCpf;
    this.actCreateClientEdtDocument = actCreateClientEdtDocument;
    this.actCreateClientEdtEmail = actCreateClientEdtEmail;
    this.actCreateClientEdtName = actCreateClientEdtName;
    this.actCreateClientEdtNeighborhood = actCreateClientEdtNeighborhood;
    this.actCreateClientEdtNumber = actCreateClientEdtNumber;
    this.actCreateClientEdtPhone = actCreateClientEdtPhone;
    this.actCreateClientEdtPhoneArea = actCreateClientEdtPhoneArea;
    this.actCreateClientEdtState = actCreateClientEdtState;
    this.actCreateClientImgLogo = actCreateClientImgLogo;
    this.actCreateClientSwtForeign = actCreateClientSwtForeign;
    this.actCreateClientTlb = actCreateClientTlb;
    this.actCreateClientTxtAddress = actCreateClientTxtAddress;
    this.actCreateClientTxtBirthday = actCreateClientTxtBirthday;
    this.actCreateClientTxtCep = actCreateClientTxtCep;
    this.actCreateClientTxtCity = actCreateClientTxtCity;
    this.actCreateClientTxtComplement = actCreateClientTxtComplement;
    this.actCreateClientTxtCountry = actCreateClientTxtCountry;
    this.actCreateClientTxtCpf = actCreateClientTxtCpf;
    this.actCreateClientTxtDocument = actCreateClientTxtDocument;
    this.actCreateClientTxtEmail = actCreateClientTxtEmail;
    this.actCreateClientTxtForeign = actCreateClientTxtForeign;
    this.actCreateClientTxtName = actCreateClientTxtName;
    this.actCreateClientTxtNeighborhood = actCreateClientTxtNeighborhood;
    this.actCreateClientTxtNumber = actCreateClientTxtNumber;
    this.actCreateClientTxtPhone = actCreateClientTxtPhone;
    this.actCreateClientTxtState = actCreateClientTxtState;
    this.actCreateClientTxtTitle = actCreateClientTxtTitle;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the concrete
   * root type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when the caller will place the root itself, for example by passing
   * getRoot to setContentView. It supplies no parent, so the inflater has no parent to take layout
   * parameters from.
   */
  @NonNull
  public static ActivityCreateClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the code calls parent.addView on
   * it directly. With a null parent and true, the call fails on that line after the layout has
   * already been inflated.
   */
  @NonNull
  public static ActivityCreateClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when a parent is given. That way
    // LayoutInflater returns the layout's own root instead of the parent, and bind then searches
    // the right tree. The parent is still passed so the inflater can build layout parameters that
    // suit it.
    View root = inflater.inflate(R.layout.activity_create_client, parent, false);
    // Attaching is done by hand after inflation, so the result is the same as asking the inflater
    // to attach, while root keeps pointing at the layout itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every instance goes through bind, so a layout that lacks a required id fails here at
    // inflation rather than later when a field is used.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether it was inflated here or already exists
   * on screen. Each id is looked up inside rootView, in the order the fields are declared. If an
   * id is absent, the loop stops at the first missing one, and id holds that value when the throw
   * after the block runs.
   */
  @NonNull
  public static ActivityCreateClientBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // A labeled block used as a single exit point. Each break skips the constructor call at the
    // end of the block and jumps straight to the error path. A successful lookup of every view
    // returns from inside the block, so the code after it only runs on failure.
    missingId: {
      // Only the first missing view is reported. If both the back button and the title label were
      // absent, the message would name only the back button's id, because its check comes first.
      id = R.id.act_create_client_btn_back;
      // findChildViewById is generic in the return type, so the cast happens at this assignment. A
      // view with the right id but the wrong class throws ClassCastException here instead of being
      // treated as missing.
      ImageView actCreateClientBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientBtnBack == null) {
        break missingId;
      }

      id = R.id.act_create_client_btn_cancel;
      CustomButton actCreateClientBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientBtnCancel == null) {
        break missingId;
      }

      id = R.id.act_create_client_btn_confirm;
      CustomButton actCreateClientBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientBtnConfirm == null) {
        break missingId;
      }

      id = R.id.act_create_client_btn_consult;
      TextView actCreateClientBtnConsult = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientBtnConsult == null) {
        break missingId;
      }

      id = R.id.act_create_client_btn_search;
      TextView actCreateClientBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientBtnSearch == null) {
        break missingId;
      }

      // The included component is first looked up as a plain View, since bind only needs to know
      // that it is present before wrapping it.
      id = R.id.act_create_client_cnt_logged_user;
      View actCreateClientCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientCntLoggedUser == null) {
        break missingId;
      }
      // Hands the found view to ComponentLoggedUserBinding.bind, so whatever checks that binding
      // makes on its own child views run here, partway through this lookup sequence.
      ComponentLoggedUserBinding binding_actCreateClientCntLoggedUser = ComponentLoggedUserBinding.bind(actCreateClientCntLoggedUser);

      // From here on, the lookups follow the same pattern. A missing id breaks out with id already
      // set, so the error names the exact view that was not found.
      id = R.id.act_create_client_divider;
      View actCreateClientDivider = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientDivider == null) {
        break missingId;
      }

      id = R.id.act_create_client_edt_address;
      EditText actCreateClientEdtAddress = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientEdtAddress == null) {
        break missingId;
      }

      id = R.id.act_create_client_edt_birthday_day;
      EditText actCreateClientEdtBirthdayDay = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientEdtBirthdayDay == null) {
        break missingId;
      }

      id = R.id.act_create_client_edt_birthday_month;
      EditText actCreateClientEdtBirthdayMonth = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientEdtBirthdayMonth == null) {
        break missingId;
      }

      id = R.id.act_create_client_edt_birthday_year;
      EditText actCreateClientEdtBirthdayYear = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientEdtBirthdayYear == null) {
        break missingId;
      }

      id = R.id.act_create_client_edt_cep;
      EditText actCreateClientEdtCep = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientEdtCep == null) {
        break missingId;
      }

      id = R.id.act_create_client_edt_city;
      EditText actCreateClientEdtCity = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientEdtCity == null) {
        break missingId;
      }

      id = R.id.act_create_client_edt_complement;
      EditText actCreateClientEdtComplement = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientEdtComplement == null) {
        break missingId;
      }

      id = R.id.act_create_client_edt_country;
      EditText actCreateClientEdtCountry = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientEdtCountry == null) {
        break missingId;
      }

      id = R.id.act_create_client_edt_cpf;
      EditText actCreateClientEdtCpf = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientEdtCpf == null) {
        break missingId;
      }

      id = R.id.act_create_client_edt_document;
      EditText actCreateClientEdtDocument = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientEdtDocument == null) {
        break missingId;
      }

      id = R.id.act_create_client_edt_email;
      EditText actCreateClientEdtEmail = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientEdtEmail == null) {
        break missingId;
      }

      id = R.id.act_create_client_edt_name;
      EditText actCreateClientEdtName = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientEdtName == null) {
        break missingId;
      }

      id = R.id.act_create_client_edt_neighborhood;
      EditText actCreateClientEdtNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientEdtNeighborhood == null) {
        break missingId;
      }

      id = R.id.act_create_client_edt_number;
      EditText actCreateClientEdtNumber = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientEdtNumber == null) {
        break missingId;
      }

      id = R.id.act_create_client_edt_phone;
      EditText actCreateClientEdtPhone = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientEdtPhone == null) {
        break missingId;
      }

      id = R.id.act_create_client_edt_phone_area;
      EditText actCreateClientEdtPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientEdtPhoneArea == null) {
        break missingId;
      }

      id = R.id.act_create_client_edt_state;
      EditText actCreateClientEdtState = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientEdtState == null) {
        break missingId;
      }

      id = R.id.act_create_client_img_logo;
      ImageView actCreateClientImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientImgLogo == null) {
        break missingId;
      }

      // The layout must declare this id with a SwitchCompat-compatible class, for the same reason
      // given on its field.
      id = R.id.act_create_client_swt_foreign;
      SwitchCompat actCreateClientSwtForeign = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientSwtForeign == null) {
        break missingId;
      }

      // The layout must use the AndroidX Toolbar class under this id, otherwise this assignment
      // throws ClassCastException.
      id = R.id.act_create_client_tlb;
      Toolbar actCreateClientTlb = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientTlb == null) {
        break missingId;
      }

      id = R.id.act_create_client_txt_address;
      TextView actCreateClientTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientTxtAddress == null) {
        break missingId;
      }

      id = R.id.act_create_client_txt_birthday;
      TextView actCreateClientTxtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientTxtBirthday == null) {
        break missingId;
      }

      id = R.id.act_create_client_txt_cep;
      TextView actCreateClientTxtCep = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientTxtCep == null) {
        break missingId;
      }

      id = R.id.act_create_client_txt_city;
      TextView actCreateClientTxtCity = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientTxtCity == null) {
        break missingId;
      }

      id = R.id.act_create_client_txt_complement;
      TextView actCreateClientTxtComplement = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientTxtComplement == null) {
        break missingId;
      }

      id = R.id.act_create_client_txt_country;
      TextView actCreateClientTxtCountry = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientTxtCountry == null) {
        break missingId;
      }

      id = R.id.act_create_client_txt_cpf;
      TextView actCreateClientTxtCpf = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientTxtCpf == null) {
        break missingId;
      }

      id = R.id.act_create_client_txt_document;
      TextView actCreateClientTxtDocument = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientTxtDocument == null) {
        break missingId;
      }

      id = R.id.act_create_client_txt_email;
      TextView actCreateClientTxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientTxtEmail == null) {
        break missingId;
      }

      id = R.id.act_create_client_txt_foreign;
      TextView actCreateClientTxtForeign = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientTxtForeign == null) {
        break missingId;
      }

      id = R.id.act_create_client_txt_name;
      TextView actCreateClientTxtName = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientTxtName == null) {
        break missingId;
      }

      id = R.id.act_create_client_txt_neighborhood;
      TextView actCreateClientTxtNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientTxtNeighborhood == null) {
        break missingId;
      }

      id = R.id.act_create_client_txt_number;
      TextView actCreateClientTxtNumber = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientTxtNumber == null) {
        break missingId;
      }

      id = R.id.act_create_client_txt_phone;
      TextView actCreateClientTxtPhone = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientTxtPhone == null) {
        break missingId;
      }

      id = R.id.act_create_client_txt_state;
      TextView actCreateClientTxtState = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientTxtState == null) {
        break missingId;
      }

      // The last required view. Reaching this check means every earlier lookup found its view.
      id = R.id.act_create_client_txt_title;
      TextView actCreateClientTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (actCreateClientTxtTitle == null) {
        break missingId;
      }

      // Only reached when no lookup broke out. The rootView cast is the last point of failure, and
      // arguments are passed in the same order as the constructor's parameters, which matches the
      // field order.
      return new ActivityCreateClientBinding((LinearLayout) rootView, actCreateClientBtnBack,
          actCreateClientBtnCancel, actCreateClientBtnConfirm, actCreateClientBtnConsult,
          actCreateClientBtnSearch, binding_actCreateClientCntLoggedUser, actCreateClientDivider,
          actCreateClientEdtAddress, actCreateClientEdtBirthdayDay, actCreateClientEdtBirthdayMonth,
          actCreateClientEdtBirthdayYear, actCreateClientEdtCep, actCreateClientEdtCity,
          actCreateClientEdtComplement, actCreateClientEdtCountry, actCreateClientEdtCpf,
          actCreateClientEdtDocument, actCreateClientEdtEmail, actCreateClientEdtName,
          actCreateClientEdtNeighborhood, actCreateClientEdtNumber, actCreateClientEdtPhone,
          actCreateClientEdtPhoneArea, actCreateClientEdtState, actCreateClientImgLogo,
          actCreateClientSwtForeign, actCreateClientTlb, actCreateClientTxtAddress,
          actCreateClientTxtBirthday, actCreateClientTxtCep, actCreateClientTxtCity,
          actCreateClientTxtComplement, actCreateClientTxtCountry, actCreateClientTxtCpf,
          actCreateClientTxtDocument, actCreateClientTxtEmail, actCreateClientTxtForeign,
          actCreateClientTxtName, actCreateClientTxtNeighborhood, actCreateClientTxtNumber,
          actCreateClientTxtPhone, actCreateClientTxtState, actCreateClientTxtTitle);
    }
    // The name has the form package:type/entry, e.g.
    // br.com.lanlezo.checkout_movel:id/act_create_client_edt_cpf for the CPF field, which tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the full resource name,
    // not the raw integer id. getResourceName itself throws if id is not a known resource, but
    // every id here comes from R, so that case does not arise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the payment option form layout to typed fields, so callers reach each view without
 * repeated lookups. Either inflate overload builds the view tree from the layout resource and
 * hands its root to bind. bind finds every required child by id, wraps the included logged-user
 * view in its own binding, and only then calls the private constructor. If a required view is
 * absent, bind stops at the first one in its lookup order and throws a NullPointerException naming
 * that id, so a partial binding is never returned. Instances hold view references and nothing
 * else.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton;

public final class ActivityPayamentOptionFormPixAcitivtyBinding implements ViewBinding {

    /**
     * Root of the inflated tree, reached only through getRoot; it is the same object bind
     * received, cast to ConstraintLayout.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final CustomButton actPaymOptFormBtnCancel;

    @NonNull public final CustomButton actPaymOptFormBtnConfirm;

    /**
     * Holds a binding for the included logged-user component rather than a raw view, so that
     * component's own children are reached through this field.
     */
    @NonNull public final ComponentLoggedUserBinding actPaymOptFormCntLoggedUser;

    @NonNull public final EditText actPaymOptFormEdtValue;

    /**
     * Guidelines and groups are ConstraintLayout helpers: a guideline only positions other views,
     * and a group applies its visibility to every view it references, so toggling one of the two
     * groups below shows or hides several views at once.
     */
    @NonNull public final Guideline actPaymOptFormGdl;

    @NonNull public final Guideline actPaymOptFormGdl07;

    @NonNull public final Group actPaymOptFormGrpInstallmentType;

    @NonNull public final Group actPaymOptFormGrpType;

    @NonNull public final ImageView actPaymOptFormImgLogo;

    @NonNull public final Toolbar actPaymOptFormTlb;

    @NonNull public final TextView actPaymOptFormTxtCurrencySymbol;

    @NonNull public final TextView actPaymOptFormTxtMethod;

    @NonNull public final TextView actPaymOptFormTxtMethodLabel;

    @NonNull public final TextView actPaymOptFormTxtTitle;

    @NonNull public final TextView actPaymOptFormTxtToPay;

    @NonNull public final TextView actPaymOptFormTxtToPayLabel;

    @NonNull public final TextView actPaymOptFormTxtValue;

    @NonNull public final TextView textView6;

    /**
     * Private so instances come only from bind, which has already confirmed that every argument
     * was found; each reference is stored as given.
     */
    private ActivityPayamentOptionFormPixAcitivtyBinding(@NonNull ConstraintLayout rootView,
        @NonNull CustomButton actPaymOptFormBtnCancel, @NonNull CustomButton actPaymOptFormBtnConfirm,
        @NonNull ComponentLoggedUserBinding actPaymOptFormCntLoggedUser,
        @NonNull EditText actPaymOptFormEdtValue, @NonNull Guideline actPaymOptFormGdl,
        @NonNull Guideline actPaymOptFormGdl07, @NonNull Group actPaymOptFormGrpInstallmentType,
        @NonNull Group actPaymOptFormGrpType, @NonNull ImageView actPaymOptFormImgLogo,
        @NonNull Toolbar actPaymOptFormTlb, @NonNull TextView actPaymOptFormTxtCurrencySymbol,
        @NonNull TextView actPaymOptFormTxtMethod, @NonNull TextView actPaymOptFormTxtMethodLabel,
        @NonNull TextView actPaymOptFormTxtTitle, @NonNull TextView actPaymOptFormTxtToPay,
        @NonNull TextView actPaymOptFormTxtToPayLabel, @NonNull TextView actPaymOptFormTxtValue,
        @NonNull TextView textView6) {
        this.rootView = rootView;
        this.actPaymOptFormBtnCancel = actPaymOptFormBtnCancel;
        this.actPaymOptFormBtnConfirm = actPaymOptFormBtnConfirm;
        this.actPaymOptFormCntLoggedUser = actPaymOptFormCntLoggedUser;
        this.actPaymOptFormEdtValue = actPaymOptFormEdtValue;
        this.actPaymOptFormGdl = actPaymOptFormGdl;
        this.actPaymOptFormGdl07 = actPaymOptFormGdl07;
        this.actPaymOptFormGrpInstallmentType = actPaymOptFormGrpInstallmentType;
        this.actPaymOptFormGrpType = actPaymOptFormGrpType;
        this.actPaymOptFormImgLogo = actPaymOptFormImgLogo;
        this.actPaymOptFormTlb = actPaymOptFormTlb;
        this.actPaymOptFormTxtCurrencySymbol = actPaymOptFormTxtCurrencySymbol;
        this.actPaymOptFormTxtMethod = actPaymOptFormTxtMethod;
        this.actPaymOptFormTxtMethodLabel = actPaymOptFormTxtMethodLabel;
        this.actPaymOptFormTxtTitle = actPaymOptFormTxtTitle;
        this.actPaymOptFormTxtToPay = actPaymOptFormTxtToPay;
        this.actPaymOptFormTxtToPayLabel = actPaymOptFormTxtToPayLabel;
        this.actPaymOptFormTxtValue = actPaymOptFormTxtValue;
        this.textView6 = textView6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Typed as ConstraintLayout rather than View, so callers can use layout-specific methods
        // on the root without casting.
        return rootView;
    }

    @NonNull
    public static ActivityPayamentOptionFormPixAcitivtyBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayamentOptionFormPixAcitivtyBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while leaving attachment to the next step; when attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_payament_option_form_pix_acitivty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so if a view is missing the exception is thrown after the
        // root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityPayamentOptionFormPixAcitivtyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the id that failed,
        // so the code after the block runs only on failure. Example: if the confirm button is
        // absent, the cancel lookup passes, id is set to act_paym_opt_form_btn_confirm, the break
        // fires, and the exception names that id.
        missingId: {
            id = R.id.act_paym_opt_form_btn_cancel;
            CustomButton actPaymOptFormBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (actPaymOptFormBtnCancel == null) {
                break missingId;
            }

            id = R.id.act_paym_opt_form_btn_confirm;
            CustomButton actPaymOptFormBtnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (actPaymOptFormBtnConfirm == null) {
                break missingId;
            }

            id = R.id.act_paym_opt_form_cnt_logged_user;
            View actPaymOptFormCntLoggedUser = ViewBindings.findChildViewById(rootView, id);
            if (actPaymOptFormCntLoggedUser == null) {
                break missingId;
            }
            // The included view is wrapped as soon as it is found, before the remaining lookups
            // run.
            ComponentLoggedUserBinding binding_actPaymOptFormCntLoggedUser = ComponentLoggedUserBinding.bind(actPaymOptFormCntLoggedUser);

            id = R.id.act_paym_opt_form_edt_value;
            EditText actPaymOptFormEdtValue = ViewBindings.findChildViewById(rootView, id);
            if (actPaymOptFormEdtValue == null) {
                break missingId;
            }

            id = R.id.act_paym_opt_form_gdl;
            Guideline actPaymOptFormGdl = ViewBindings.findChildViewById(rootView, id);
            if (actPaymOptFormGdl == null) {
                break missingId;
            }

            id = R.id.act_paym_opt_form_gdl_07;
            Guideline actPaymOptFormGdl07 = ViewBindings.findChildViewById(rootView, id);
            if (actPaymOptFormGdl07 == null) {
                break missingId;
            }

            id = R.id.act_paym_opt_form_grp_installment_type;
            Group actPaymOptFormGrpInstallmentType = ViewBindings.findChildViewById(rootView, id);
            if (actPaymOptFormGrpInstallmentType == null) {
                break missingId;
            }

            id = R.id.act_paym_opt_form_grp_type;
            Group actPaymOptFormGrpType = ViewBindings.findChildViewById(rootView, id);
            if (actPaymOptFormGrpType == null) {
                break missingId;
            }

            id = R.id.act_paym_opt_form_img_logo;
            ImageView actPaymOptFormImgLogo = ViewBindings.findChildViewById(rootView, id);
            if (actPaymOptFormImgLogo == null) {
                break missingId;
            }

            id = R.id.act_paym_opt_form_tlb;
            Toolbar actPaymOptFormTlb = ViewBindings.findChildViewById(rootView, id);
            if (actPaymOptFormTlb == null) {
                break missingId;
            }

            id = R.id.act_paym_opt_form_txt_currency_symbol;
            TextView actPaymOptFormTxtCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
            if (actPaymOptFormTxtCurrencySymbol == null) {
                break missingId;
            }

            id = R.id.act_paym_opt_form_txt_method;
            TextView actPaymOptFormTxtMethod = ViewBindings.findChildViewById(rootView, id);
            if (actPaymOptFormTxtMethod == null) {
                break missingId;
            }

            id = R.id.act_paym_opt_form_txt_method_label;
            TextView actPaymOptFormTxtMethodLabel = ViewBindings.findChildViewById(rootView, id);
            if (actPaymOptFormTxtMethodLabel == null) {
                break missingId;
            }

            id = R.id.act_paym_opt_form_txt_title;
            TextView actPaymOptFormTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (actPaymOptFormTxtTitle == null) {
                break missingId;
            }

            id = R.id.act_paym_opt_form_txt_to_pay;
            TextView actPaymOptFormTxtToPay = ViewBindings.findChildViewById(rootView, id);
            if (actPaymOptFormTxtToPay == null) {
                break missingId;
            }

            id = R.id.act_paym_opt_form_txt_to_pay_label;
            TextView actPaymOptFormTxtToPayLabel = ViewBindings.findChildViewById(rootView, id);
            if (actPaymOptFormTxtToPayLabel == null) {
                break missingId;
            }

            id = R.id.act_paym_opt_form_txt_value;
            TextView actPaymOptFormTxtValue = ViewBindings.findChildViewById(rootView, id);
            if (actPaymOptFormTxtValue == null) {
                break missingId;
            }

            // Last check; reaching the constructor means all eighteen lookups succeeded.
            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup; a root that is not a
            // ConstraintLayout throws ClassCastException instead of the missing-view error.
            return new ActivityPayamentOptionFormPixAcitivtyBinding((ConstraintLayout) rootView,
                    actPaymOptFormBtnCancel, actPaymOptFormBtnConfirm,
                    binding_actPaymOptFormCntLoggedUser, actPaymOptFormEdtValue, actPaymOptFormGdl,
                    actPaymOptFormGdl07, actPaymOptFormGrpInstallmentType, actPaymOptFormGrpType,
                    actPaymOptFormImgLogo, actPaymOptFormTlb, actPaymOptFormTxtCurrencySymbol,
                    actPaymOptFormTxtMethod, actPaymOptFormTxtMethodLabel, actPaymOptFormTxtTitle,
                    actPaymOptFormTxtToPay, actPaymOptFormTxtToPayLabel, actPaymOptFormTxtValue,
                    textView6);
        }
        // getResourceName gives the full resource name, including package, type and entry, so the
        // message points at the exact layout id instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never hold a binding with empty
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the activity_main_lio layout so callers avoid repeated id
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind looks up each
 * required child by id, stops at the first one that is absent, and otherwise passes every
 * reference to the private constructor. The resulting object never changes, and getRoot returns
 * the inflated LinearLayoutCompat for use as content.
 */
package br.com.lanlezo.checkout_movel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlezo.checkout_movel.R;

public final class ActivityMainLioBinding implements ViewBinding {
  /**
   * Same object as activityMain; it is kept private and exposed through getRoot to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The layout's root itself, not a child: bind casts rootView to this type instead of looking it
   * up by id.
   */
  @NonNull
  public final LinearLayoutCompat activityMain;

  @NonNull
  public final Button cancelPaymentButton;

  @NonNull
  public final Button checkoutButton;

  @NonNull
  public final TextView deviceModelText;

  @NonNull
  public final TextView ecText;

  @NonNull
  public final Button listOrdersButton;

  @NonNull
  public final TextView logicNumberTxt;

  @NonNull
  public final TextView merchantCodeTxt;

  @NonNull
  public final TextView nlText;

  @NonNull
  public final Button printSampleButton;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView txtSecondError;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null as
   * annotated.
   */
  private ActivityMainLioBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat activityMain, @NonNull Button cancelPaymentButton,
      @NonNull Button checkoutButton, @NonNull TextView deviceModelText,
      @NonNull TextView ecText, @NonNull Button listOrdersButton, @NonNull TextView logicNumberTxt,
      @NonNull TextView merchantCodeTxt, @NonNull TextView nlText,
      @NonNull Button printSampleButton, @NonNull TextView textViewError,
      @NonNull TextView txtSecondError) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.cancelPaymentButton = cancelPaymentButton;
    this.checkoutButton = checkoutButton;
    this.deviceModelText = deviceModelText;
    this.ecText = ecText;
    this.listOrdersButton = listOrdersButton;
    this.logicNumberTxt = logicNumberTxt;
    this.merchantCodeTxt = merchantCodeTxt;
    this.nlText = nlText;
    this.printSampleButton = printSampleButton;
    this.textViewError = textViewError;
    this.txtSecondError = txtSecondError;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // done separately below, so bind always receives the layout root and not the parent, which
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_main_lio, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last identifier tried, so after a break out of this labeled block it
    // names the view that was missing. For example, if cancel_payment_button is found but
    // checkout_button is not, the exception reports checkout_button's resource name and no later
    // lookup runs.
    missingId: {
      // A root that is not a LinearLayoutCompat throws ClassCastException here, before any id
      // check.
      LinearLayoutCompat activityMain = (LinearLayoutCompat) rootView;

      id = R.id.cancel_payment_button;
      Button cancelPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelPaymentButton == null) {
        break missingId;
      }

      id = R.id.checkout_button;
      Button checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.device_model_text;
      TextView deviceModelText = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelText == null) {
        break missingId;
      }

      id = R.id.ec_text;
      TextView ecText = ViewBindings.findChildViewById(rootView, id);
      if (ecText == null) {
        break missingId;
      }

      id = R.id.list_orders_button;
      Button listOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (listOrdersButton == null) {
        break missingId;
      }

      id = R.id.logic_number_txt;
      TextView logicNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (logicNumberTxt == null) {
        break missingId;
      }

      id = R.id.merchant_code_txt;
      TextView merchantCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (merchantCodeTxt == null) {
        break missingId;
      }

      id = R.id.nl_text;
      TextView nlText = ViewBindings.findChildViewById(rootView, id);
      if (nlText == null) {
        break missingId;
      }

      id = R.id.print_sample_button;
      Button printSampleButton = ViewBindings.findChildViewById(rootView, id);
      if (printSampleButton == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.txtSecondError;
      TextView txtSecondError = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondError == null) {
        break missingId;
      }

      return new ActivityMainLioBinding((LinearLayoutCompat) rootView, activityMain,
          cancelPaymentButton, checkoutButton, deviceModelText, ecText, listOrdersButton,
          logicNumberTxt, merchantCodeTxt, nlText, printSampleButton, textViewError, txtSecondError);
    }
    // getResourceName returns the qualified package:type/entry form, so the message identifies the
    // missing id entry directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Activity that confirms the amount for a PIX payment option and returns the edited option to its
 * caller. It reads the option and the remaining amount from the intent. It closes with
 * RESULT_CANCELED when the option is missing or the amount is not above zero, and otherwise
 * prefills the value field with that amount. Confirming a positive value stores it as the option's
 * total, with condition "AVista" and method "PIX", and returns the option under the "option" extra
 * with RESULT_OK.
 */
package br.com.lanlezo.checkout_movel.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.data.models.PaymentOption;
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;
import br.com.lanlezo.checkout_movel.utils.CurrencyWatcher;

import java.math.BigDecimal;

public class PayamentOptionFormPixAcitivty extends BaseActivity implements View.OnClickListener {

    private PaymentOption paymentOption;
    private EditText edtValue;
    private String formPaymentLio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payament_option_form_pix_acitivty);

        paymentOption = getIntent().getParcelableExtra("option");
        String leftToPay = getIntent().getStringExtra("leftToPay");

        if (paymentOption != null) {
            paymentOption.setDescription("PIX");
        }

        // The remaining amount arrives as a decimal string, e.g. "150.00", and is parsed before
        // the guard below.
        BigDecimal leftToPayValue = new BigDecimal(leftToPay);

        // BigDecimal.compareTo returns -1, 0 or 1, so "!= 1" closes the screen for zero or
        // negative amounts. The return stops the rest of setup from touching views or a null
        // option.
        if (paymentOption == null || leftToPayValue.compareTo(new BigDecimal("0")) != 1) {
            onBackPressed();
            return;
        }

        ((TextView) findViewById(R.id.act_paym_opt_form_txt_to_pay)).setText(CurrencyUtils.getValueWithCurrency
                (PayamentOptionFormPixAcitivty.this, leftToPayValue));
        ((TextView) findViewById(R.id.act_paym_opt_form_txt_method)).setText(paymentOption.getDescription());

        edtValue = findViewById(R.id.act_paym_opt_form_edt_value);
        edtValue.setText(CurrencyUtils.formatValueToString(CurrencyUtils.DF_CURRENCY, leftToPayValue));
        // The watcher is attached after the initial text is set, so it is not notified of the
        // prefilled amount.
        edtValue.addTextChangedListener(new CurrencyWatcher(edtValue));

        paymentOption.setCondition("AVista");
        paymentOption.setPaymentMethod("PIX");

        findViewById(R.id.act_paym_opt_form_btn_confirm).setOnClickListener(this);
        findViewById(R.id.act_paym_opt_form_btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_paym_opt_form_btn_confirm:
                saveOption();
                break;

            case R.id.act_paym_opt_form_btn_cancel:
                onBackPressed();
                break;
        }
    }

    private void saveOption() {
        String valueText = edtValue.getText().toString();
        if (valueText.isEmpty()) {
            Toast.makeText(this, R.string.warning_no_value, Toast.LENGTH_SHORT).show();
            return;
        }

        // The typed text is turned back into a number by CurrencyUtils. Only a result above zero
        // is accepted, so an entry of zero shows the same warning as an empty field.
        BigDecimal value = CurrencyUtils.removeCurrencyAndFormat(this, valueText);
        if (value.compareTo(new BigDecimal("0")) == 1) {

            paymentOption.setTotal(value.toPlainString());

            Intent resultIntent = new Intent();
            formPaymentLio = "PIX";
            // Payment form and description are both set to "PIX" on the option right before it is
            // returned.
            paymentOption.setFormPaymentLio("PIX");
            paymentOption.setDescription("PIX");
            resultIntent.putExtra("option", paymentOption);
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            Toast.makeText(this, R.string.warning_no_value, Toast.LENGTH_SHORT).show();
        }
    }

}

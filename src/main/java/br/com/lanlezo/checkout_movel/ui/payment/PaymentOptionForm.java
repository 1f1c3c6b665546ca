/*
 * Activity that completes a payment option and returns it to its caller. It takes an amount and
 * installments and, depending on the option, an NSU, an authorization code and a cheque
 * expiration. onCreate checks the intent extras and shows or hides field groups based on the
 * option's type and its TEF, SiTef and POS flags. It also wires two spinners that write the
 * condition and the installment type straight into the option. saveOption checks the fields in
 * order and stops at the first problem with a toast. For "APrazo" it splits the total into equal
 * installment records, then returns the option under "option" with RESULT_OK.
 */
package br.com.lanlezo.checkout_movel.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.data.models.Installment;
import br.com.lanlezo.checkout_movel.data.models.PaymentOption;
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;
import br.com.lanlezo.checkout_movel.utils.CurrencyWatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class PaymentOptionForm extends BaseActivity implements View.OnClickListener {

    private PaymentOption paymentOption;
    private EditText edtNsu;
    private EditText edtValue;
    private EditText edtInstallmentsQtt;
    private EditText edtExpiration;
    private EditText edtAuthorization;
    Spinner spnType;
    Spinner spnInstallmentType;
    String installmentLio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_option_form);

        paymentOption = getIntent().getParcelableExtra("option");
        String leftToPay = getIntent().getStringExtra("leftToPay");
        // The remaining amount must be a decimal string; it serves both as the guard value and as
        // the initial amount.
        BigDecimal leftToPayValue = new BigDecimal(leftToPay);

        // compareTo returns 1 only when the amount is above zero, so a zero or negative amount
        // closes with RESULT_CANCELED before any view is looked up.
        if (paymentOption == null || leftToPayValue.compareTo(new BigDecimal("0")) != 1) {
            onBackPressed();
            return;
        }

        edtInstallmentsQtt = findViewById(R.id.act_paym_opt_form_edt_number_times);
        edtExpiration = findViewById(R.id.act_paym_opt_form_edt_expiration);
        edtNsu = findViewById(R.id.act_paym_opt_form_edt_check_number);
        edtAuthorization = findViewById(R.id.act_paym_opt_form_txt_input2);

        ((TextView) findViewById(R.id.act_paym_opt_form_txt_to_pay)).setText(CurrencyUtils.getValueWithCurrency(PaymentOptionForm.this, leftToPayValue));
        ((TextView) findViewById(R.id.act_paym_opt_form_txt_method)).setText(paymentOption.getDescription());
        ((Group) findViewById(R.id.act_paym_opt_form_grp_number_times)).setVisibility((paymentOption.getCondition().equals("APrazo") || paymentOption.isTef()) && !paymentOption.isSiTef() ? View.VISIBLE : View.GONE);
        ((Group) findViewById(R.id.act_paym_opt_form_grp_expiration)).setVisibility(paymentOption.getType().equals("Cheque") ? View.VISIBLE : View.GONE);
        ((Group) findViewById(R.id.act_paym_opt_form_grp_check_number)).setVisibility(paymentOption.isPos() ? View.VISIBLE : View.GONE);
        ((Group) findViewById(R.id.act_paym_opt_form_grp_type)).setVisibility(paymentOption.isTef() ? View.VISIBLE : View.GONE);
        ((Group) findViewById(R.id.act_paym_opt_form_grp_installment_type)).setVisibility(paymentOption.isTef() && !paymentOption.isSiTef() ? View.VISIBLE : View.GONE);
        // Cheque options label the shared number field as the cheque number, and all others as the
        // NSU. The same field's text is copied into every installment record.
        TextView label = findViewById(R.id.act_paym_opt_form_txt_check_number);
        if (paymentOption.getType().equals("Cheque")) {
            label.setText(getString(R.string.label_number_check));
        } else {
            label.setText(getString(R.string.label_nsu));
        }

        edtValue = findViewById(R.id.act_paym_opt_form_edt_value);
        edtValue.setText(CurrencyUtils.formatValueToString(CurrencyUtils.DF_CURRENCY, leftToPayValue));
        edtValue.addTextChangedListener(new CurrencyWatcher(edtValue));

        spnType = findViewById(R.id.act_paym_opt_form_spn_type);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_selected, getResources().getStringArray(R.array.payment_types_array));
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spnType.setAdapter(adapter);
        // Position 0 sets "AVista" and any other position sets "APrazo". The quantity field can be
        // edited only at position 1 and is reset to "1" on every selection, so changing the
        // condition discards a typed quantity.
        spnType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                paymentOption.setCondition(position == 0 ? "AVista" : "APrazo");
                edtInstallmentsQtt.setEnabled(position == 1);
                edtInstallmentsQtt.setText("1");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spnType.setSelection(0);

        spnInstallmentType = findViewById(R.id.act_paym_opt_form_spn_installment_type);
        ArrayAdapter<String> adapterInstallamentType = new ArrayAdapter<>(this, R.layout.spinner_item_selected, getResources().getStringArray(R.array.installment_types_array));
        adapterInstallamentType.setDropDownViewResource(R.layout.spinner_item);
        spnInstallmentType.setAdapter(adapterInstallamentType);
        spnInstallmentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The installment type is stored one-based, so position 0 gives type 1.
                paymentOption.setInstallmentType(position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The default is the second entry, which is installment type 2.
        spnInstallmentType.setSelection(1);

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
        String nsu = edtNsu.getText().toString();
        // POS options require an NSU of at most 20 characters; e.g. a 21-character entry is
        // rejected before the amount is checked.
        if (paymentOption.isPos()) {
            if (nsu.isEmpty() || nsu.length() > 20) {
                Toast.makeText(this, R.string.warning_no_nsu, Toast.LENGTH_SHORT).show();
                return;
            }
            paymentOption.setNsu(nsu);
        }

        String authorization = edtAuthorization.getText().toString();
        // The authorization code is stored as typed, even when it is empty.
        if (paymentOption.isPos()) {
            paymentOption.setAuthorizationCode(authorization);
        }

        String valueText = edtValue.getText().toString();
        if (valueText.isEmpty()) {
            Toast.makeText(this, R.string.warning_no_value, Toast.LENGTH_SHORT).show();
            return;
        }
        BigDecimal value = CurrencyUtils.removeCurrencyAndFormat(this, valueText);
        if (value.compareTo(new BigDecimal("0")) == 1) {
            paymentOption.setTotal(value.toPlainString());

            // The quantity must parse as an integer and must not be zero; non-numeric text and "0"
            // show the same toast.
            if (paymentOption.getCondition().equals("APrazo")) {
                String installmentsText = edtInstallmentsQtt.getText().toString();
                if (installmentsText.isEmpty()) {
                    Toast.makeText(this, R.string.warning_no_installment_qtt, Toast.LENGTH_SHORT).show();
                    return;
                }
                int installmentsQtt;
                try {
                    installmentsQtt = Integer.parseInt(installmentsText);
                } catch (NumberFormatException e) {
                    Toast.makeText(this, R.string.warning_no_installment_qtt, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (installmentsQtt == 0) {
                    Toast.makeText(this, R.string.warning_no_installment_qtt, Toast.LENGTH_SHORT).show();
                    return;
                }
                paymentOption.setInstallmentsQtt(installmentsQtt);

                // Each installment is the total divided by the quantity and truncated to two
                // decimals. E.g. 100.00 over 3 gives 33.33 per record, so the records add up to
                // 99.99 while the option total stays 100.00.
                BigDecimal installmentsValue = value.divide(new BigDecimal(installmentsQtt), 2, RoundingMode.DOWN);
                BigDecimal installmentsValueFinal = CurrencyUtils.formatValueFromString(CurrencyUtils.formatValueToString(CurrencyUtils.DF_CURRENCY, installmentsValue));
                // An option without an item list is replaced by a new PaymentOption built from the
                // current one and a new empty ArrayList before any records are added.
                if (paymentOption.getItems() == null) {
                    paymentOption = new PaymentOption(null, new ArrayList<>(), paymentOption);
                }
                // Records are numbered from 1, and each carries the same value plus the current
                // NSU and expiration text. Any items already present are kept, and the new records
                // are appended after them.
                for (int i = 0; i < installmentsQtt; i++) {
                    Installment installment = new Installment(i + 1, installmentsValueFinal.toPlainString(), edtNsu.getText().toString(), edtExpiration.getText().toString());
                    paymentOption.getItems().add(installment);
                }
            } else {
                // Any condition other than "APrazo" reports a single installment and creates no
                // records.
                paymentOption.setInstallmentsQtt(1);
            }

            Intent resultIntent = new Intent();
            resultIntent.putExtra("option", paymentOption);
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            Toast.makeText(this, R.string.warning_no_value, Toast.LENGTH_SHORT).show();
        }
    }

}

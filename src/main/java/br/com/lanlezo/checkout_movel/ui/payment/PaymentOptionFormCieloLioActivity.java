/*
 * Collects the details of a card payment for the amount still to pay and returns a filled
 * PaymentOption to the calling screen. onCreate reads the option and the "leftToPay" text from the
 * intent, and builds the form only when the option exists and the amount is above zero; otherwise
 * it cancels at once. The two spinners write condition, payment method and installment type
 * straight into the shared paymentOption as the user picks. Confirm runs saveOption, which checks
 * the value and count, writes total, quantity and, for "AVista", the installment items.
 * treatmentCodePaymentlio then maps the spinner labels and count to a form code and description
 * before the option is returned with RESULT_OK.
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

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.data.models.Installment;
import br.com.lanlezo.checkout_movel.data.models.PaymentOption;
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;
import br.com.lanlezo.checkout_movel.utils.CurrencyWatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class PaymentOptionFormCieloLioActivity extends BaseActivity implements View.OnClickListener {

    private EditText
            edtAuthorization,
            edtNsu,
            edtInstallmentsQtt,
            edtExpiration;
    private Spinner
            spnType,
            spnInstallmentType;
    private PaymentOption paymentOption;
    /**
     * Snapshots of the type label, installment-type label and count text taken at the start of
     * saveOption and passed to treatmentCodePaymentlio.
     */
    private String spinnerDebitoCredito;
    private String spinnerParcelamentoTaxa;
    private String installmentLio;

    private String itemValueLanlezoStringComPonto;
    private String itemValueLanlezoStringSemPonto;
    /**
     * Holds the last form code chosen by treatmentCodePaymentlio, which is also copied into
     * paymentOption.
     */
    private String formPaymentLio;
    private EditText edtValue;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_option_form_cielo_lio);

        paymentOption = getIntent().getParcelableExtra("option");
        // Must be a plain decimal string such as "12.50", since it is parsed with new BigDecimal
        // below.
        String leftToPay = getIntent().getStringExtra("leftToPay");
            // The description starts as "TEF", is shown in the method label, and is later replaced
            // by treatmentCodePaymentlio when a case matches.
            paymentOption.setDescription("TEF");

        Intent intent = getIntent();
        itemValueLanlezoStringSemPonto = intent.getStringExtra("netTotalSemPonto");
        itemValueLanlezoStringComPonto = intent.getStringExtra("netTotalComPonto");

        BigDecimal bigDecimalNetSemPonto = new BigDecimal(leftToPay);


        // compareTo returns 1 only when the amount is strictly greater than zero, so "0.00" or a
        // negative amount closes the screen as cancelled.
        if (paymentOption != null && bigDecimalNetSemPonto.compareTo(new BigDecimal("0")) == 1) {

            edtInstallmentsQtt = findViewById(R.id.act_paym_opt_form_edt_number_timess);
            edtExpiration = findViewById(R.id.act_paym_opt_form_edt_expiration);
            edtNsu = findViewById(R.id.act_paym_opt_form_edt_check_number);
            edtAuthorization = findViewById(R.id.act_paym_opt_form_txt_input2);

            ((TextView) findViewById(R.id.act_paym_opt_form_txt_to_pay)).setText(CurrencyUtils.getValueWithCurrency(this, bigDecimalNetSemPonto));

            ((TextView) findViewById(R.id.act_paym_opt_form_txt_method)).setText(paymentOption.getDescription());
            edtValue = findViewById(R.id.act_paym_opt_form_edt_value);
            // Prefills the value with the whole remaining amount; CurrencyWatcher keeps the text
            // in currency format as the user edits it.
            edtValue.setText(CurrencyUtils.formatValueToString(CurrencyUtils.DF_CURRENCY, bigDecimalNetSemPonto));
            edtValue.addTextChangedListener(new CurrencyWatcher(edtValue));

            spnType = findViewById(R.id.act_paym_opt_form_spn_type);
            ArrayAdapter<String> spnAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_selected, getResources().getStringArray(R.array.payment_types_array));
            spnAdapter.setDropDownViewResource(R.layout.spinner_item);
            spnType.setAdapter(spnAdapter);
            spnType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View v, int position, long arg3) {
                    // Position 0 means debit paid at once ("AVista"/"debit"); every other position
                    // means credit ("APrazo"/"credit").
                    PaymentOptionFormCieloLioActivity.this.paymentOption.setCondition(position == 0 ? "AVista" : "APrazo");
                    PaymentOptionFormCieloLioActivity.this.paymentOption.setPaymentMethod(position == 0 ? "debit" : "credit");
                    // The count is editable only for position 1, and each change resets it to "1",
                    // so debit always goes out as a single installment.
                    edtInstallmentsQtt.setEnabled(position == 1);
                    edtInstallmentsQtt.setText("1");

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
            // Starts on the first entry, debit.
            spnType.setSelection(0); // default type is DEBIT

            spnInstallmentType = findViewById(R.id.act_paym_opt_form_spn_installment_type_lio);
            // Disabled, so the user cannot change it and it keeps the position set just below.
            spnInstallmentType.setEnabled(false);
            ArrayAdapter<String> installmentTypeSpnAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_selected, getResources().getStringArray(R.array.installment_types_array_lio));
            installmentTypeSpnAdapter.setDropDownViewResource(R.layout.spinner_item);
            spnInstallmentType.setAdapter(installmentTypeSpnAdapter);
            spnInstallmentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View v, int position, long arg3) {
                    // Position is zero-based and the stored type is one-based: position 0 gives
                    // type 1, and the preset position 1 gives type 2.
                    PaymentOptionFormCieloLioActivity.this.paymentOption.setInstallmentType(position + 1);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
            spnInstallmentType.setSelection(1);

            findViewById(R.id.act_paym_opt_form_btn_confirm).setOnClickListener(this);
            findViewById(R.id.act_paym_opt_form_btn_cancel).setOnClickListener(this);
        } else {
            // Ends the activity with RESULT_CANCELED through the same path as the back button.
            onBackPressed();
        }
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

    /**
     * Reads the form in a fixed order and returns early, with a toast and the screen left open, on
     * the first failed check: count not numeric, value empty, or value not above zero. Only after
     * total, count and any items are written is the 1 to 10 range checked. Then the option is
     * mapped and returned.
     */
    private void saveOption() {
//        RECUPERANDO OS VALORES DO SPINNER DÉBITO/CRÉDITO E ADMINISTRADORA/LOJISTA
        spinnerDebitoCredito = spnType.getSelectedItem().toString();
        spinnerParcelamentoTaxa = spnInstallmentType.getSelectedItem().toString();
        installmentLio = edtInstallmentsQtt.getText().toString();

        // The count is parsed here once, and this parsed value is the one checked against the 1 to
        // 10 range at the end; empty text fails parseInt and stops here.
        String dp = edtInstallmentsQtt.getText().toString();
        int installmentsQttI;
        try {
            installmentsQttI = Integer.parseInt(dp);
        } catch (NumberFormatException nfe) {
            Toast.makeText(this, R.string.warning_no_installment_qtt, Toast.LENGTH_SHORT).show();
            return;
        }

        // These fixed NSU and authorization values are written on every confirmed option; the same
        // "7866" is used as the NSU of each installment item below.
        paymentOption.setNsu("7866");
        paymentOption.setAuthorizationCode("78545");

        String totalStr = edtValue.getText().toString();
        if (totalStr.isEmpty()) {
            Toast.makeText(this, R.string.warning_no_value, Toast.LENGTH_SHORT).show();
            return;
        }

        // Turns the displayed currency text back into a BigDecimal for the checks and the total.
        BigDecimal total = CurrencyUtils.removeCurrencyAndFormat(this, totalStr);

        // != 1 rejects zero as well as negative values.
        if (total.compareTo(new BigDecimal("0")) != 1) {
            Toast.makeText(this, R.string.warning_no_value, Toast.LENGTH_SHORT).show();
            return;
        }

        // Stored as plain text without exponent, for example "150.00".
        paymentOption.setTotal(total.toPlainString());

        // Only the debit choice sets "AVista". There the count field is disabled and reset to "1",
        // so normally one item holding the whole total is built.
        if (paymentOption.getCondition().equals("AVista")) {
            String installmentsQttS = edtInstallmentsQtt.getText().toString();

            if (installmentsQttS.isEmpty()) { //quantidade de parcelas
                Toast.makeText(this, R.string.warning_no_installment_qtt, Toast.LENGTH_SHORT).show();
                return;
            }

            int installmentsQtt;
            try {
                installmentsQtt = Integer.parseInt(installmentsQttS);
            } catch (NumberFormatException nfe) {
                Toast.makeText(this, R.string.warning_no_installment_qtt, Toast.LENGTH_SHORT).show();
                return;
            }

            if (installmentsQtt == 0) {
                Toast.makeText(this, R.string.warning_no_installment_qtt, Toast.LENGTH_SHORT).show();
                return;
            }

            paymentOption.setInstallmentsQtt(installmentsQtt);

            // Two decimals rounded down: a total of 100.00 over 3 gives 33.33, and each item below
            // gets that same value.
            BigDecimal installmentValue = total.divide(new  BigDecimal(installmentsQtt), 2, RoundingMode.DOWN);

            // Passes the value through the currency format and back to BigDecimal before it goes
            // into the items.
            BigDecimal formattedValue = CurrencyUtils.formatValueFromString(CurrencyUtils.formatValueToString(CurrencyUtils.DF_CURRENCY, installmentValue));
            BigDecimal lastInstallmentValue = formattedValue;

            // With no items list, paymentOption is replaced by a new PaymentOption built from
            // null, a fresh empty list and the current option, so the adds below have a list to
            // append to.
            if (paymentOption.getItems() == null) {
                paymentOption = new PaymentOption(null,
                        new ArrayList<Installment>(),
                        paymentOption);
            }

            // Builds one Installment per count, numbered from 1, each with the same value and the
            // fixed NSU.
            for (int i = 0; i < installmentsQtt; i++) {
                Installment installment = new Installment(
                        i + 1,
                        lastInstallmentValue.toPlainString(),
                        "7866", "");
                paymentOption.getItems().add(installment);
            }
        } else {
            // For credit only the count is stored; no installment items are built here.
            paymentOption.setInstallmentsQtt(Integer.parseInt(edtInstallmentsQtt.getText().toString()));
        }



        // Fewer than 1 or more than 10 installments is refused here, after total, quantity and items
        // have already been written to paymentOption. The screen stays open.
        if (dp.isEmpty() || installmentsQttI < 1 || installmentsQttI > 10) {
            Toast.makeText(this, "Número de parcelas não permitido", Toast.LENGTH_SHORT).show();
        } else {
            Intent returnIntent = new Intent();
            // Runs before the option is put into the result intent, so the form code and
            // description travel with it.
            treatmentCodePaymentlio(spinnerDebitoCredito,spinnerParcelamentoTaxa, installmentLio);
            returnIntent.putExtra("option", paymentOption);
            setResult(RESULT_OK, returnIntent);
            finish();

        }
    }

    /**
     * Matches on the exact spinner label texts. Labels outside these cases, or counts outside the
     * handled ranges, leave the form code and the "TEF" description unchanged. Debit gets a code
     * only for a count of 1. For example, "Crédito" with "Lojista" and 4 gives
     * "CREDITO_PARCELADO_LOJA" and "TEF CREDITO 2X A 6X".
     */
    private void treatmentCodePaymentlio(String DebitoCredito, String LojaAdministradora, String installmentLio) {
        // The same count text saveOption already parsed and range-checked, so it is numeric and
        // between 1 and 10 here.
        int inst = Integer.parseInt(installmentLio);
        switch (DebitoCredito) {
            case "Débito":
                switch (LojaAdministradora) {
                    case "Administradora":
                        if(inst == 1) {
                            this.formPaymentLio = "DEBITO_AVISTA";
                            this.paymentOption.setFormPaymentLio(formPaymentLio);
                            this.paymentOption.setDescription("TEF DEBITO A VISTA");
                        }
                        break;
                    case "Lojista":
                        if(inst == 1) {
                            this.formPaymentLio = "DEBITO_AVISTA";
                            this.paymentOption.setFormPaymentLio(formPaymentLio);
                            this.paymentOption.setDescription("TEF DEBITO A VISTA");
                        }
                        break;
                }
                break;
            case "Crédito":
                switch (LojaAdministradora) {
                    case "Administradora":
                        if(inst == 1) {
                            this.formPaymentLio = "CREDITO_AVISTA";
                            this.paymentOption.setFormPaymentLio(formPaymentLio);
                            this.paymentOption.setDescription("TEF CREDITO A VISTA");
                        }else if(inst >= 2 && inst <= 6) {
                            this.formPaymentLio = "CREDITO_PARCELADO_BNCO";
                            this.paymentOption.setFormPaymentLio(formPaymentLio);
                            this.paymentOption.setDescription("TEF CREDITO 2X A 6X");
                        }else if(inst >= 7 && inst <= 10){
                            this.formPaymentLio = "CREDITO_PARCELADO_BNCO";
                            this.paymentOption.setFormPaymentLio(formPaymentLio);
                            this.paymentOption.setDescription("TEF CREDITO 7X A 10X");
                        }
                        break;
                    case "Lojista":
                        if(inst == 1) {
                            this.formPaymentLio = "CREDITO_AVISTA";
                            this.paymentOption.setFormPaymentLio(formPaymentLio);
                            this.paymentOption.setDescription("TEF CREDITO A VISTA");
                        }else if(inst >= 2 && inst <= 6) {
                            // For the merchant option the installment code is the store variant,
                            // while the descriptions match the card-administrator branch.
                            this.formPaymentLio = "CREDITO_PARCELADO_LOJA";
                            this.paymentOption.setFormPaymentLio(formPaymentLio);
                            this.paymentOption.setDescription("TEF CREDITO 2X A 6X");
                        }else if (inst >= 7 && inst <= 10) {
                            this.formPaymentLio = "CREDITO_PARCELADO_LOJA";
                            this.paymentOption.setFormPaymentLio(formPaymentLio);
                            this.paymentOption.setDescription("TEF CREDITO 7X A 10X");

                        }
                        break;
                }
                break;
        }
    }
}

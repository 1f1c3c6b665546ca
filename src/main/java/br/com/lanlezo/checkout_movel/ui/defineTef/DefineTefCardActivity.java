/*
 * Screen that fills read-only fields from a captured card payment and lets the user choose one
 * payment option for it. onCreate reads the "params" and "options" extras, attaches
 * TefFormAdapter, and wires the confirm button. The adapter's row clicks and the confirm button
 * share the selected index: rows write it, onBindViewHolder draws the radio checks from it, and
 * the button reads it to pick the option it returns.
 */
package br.com.lanlezo.checkout_movel.ui.defineTef;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.data.models.CapptaResponseModel;
import br.com.lanlezo.checkout_movel.data.models.PaymentOption;
import br.com.lanlezo.checkout_movel.data.models.TefPaymentParams;
import br.com.lanlezo.checkout_movel.databinding.ActivityDefineTefCardBinding;
import br.com.lanlezo.checkout_movel.databinding.AdapterTefFormBinding;
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity;
import br.com.lanlezo.checkout_movel.utils.ListUtils;

import java.util.ArrayList;

/**
 * Shows a captured card payment ("params") and lets the user pick which of the unpaid TEF
 * options ("options") it pays. The chosen option goes back as the "tef" extra with RESULT_OK.
 */
public class DefineTefCardActivity extends BaseActivity {

    /**
     * Never null after onCreate; a missing extra becomes an empty list, so the adapter shows no
     * rows and nothing can be chosen.
     */
    private ArrayList<PaymentOption> options;
    /**
     * Position in options of the chosen row; -1 means none, which the confirm button answers with
     * a toast. It is not saved, so it returns to -1 if the activity is recreated.
     */
    private int selected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDefineTefCardBinding binding = ActivityDefineTefCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.actDefTefCardTlb);
        setTitle(null);

        TefPaymentParams params = getIntent().getParcelableExtra("params");
        // A missing extra or a missing capture skips the block, leaving the four fields as the
        // layout defines them.
        CapptaResponseModel capture = params != null ? params.getCapptaResponseModel() : null;
        if (capture != null) {
            binding.actDefTefCardEdtCard.setText(capture.getAcquirerName());
            binding.actDefTefCardEdtFlag.setText(capture.getCardBrandName());
            binding.actDefTefCardEdtInstallmentQtt.setText(capture.getInstallments());
            // The model code "1" shows as "Administradora", "2" as "Lojista"; any other code is
            // shown as it is.
            binding.actDefTefCardEdtInstallmentType.setText(installmentTypeText(capture.getInstallmentModel()));
        }

        options = getIntent().getParcelableArrayListExtra("options");
        if (options == null) {
            options = new ArrayList<>();
        }
        ListUtils.config(this, binding.actDefTefCardRcv);
        binding.actDefTefCardRcv.setAdapter(new TefFormAdapter());

        binding.actDefTefCardBtnConfirm.setOnClickListener(v -> {
            if (selected < 0) {
                Toast.makeText(this, R.string.label_select_option, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent result = new Intent();
            // selected is a valid index here because it only comes from a bound row's position and
            // options is never changed after onCreate.
            result.putExtra("tef", options.get(selected));
            setResult(RESULT_OK, result);
            finish();
        });
    }

    /**
     * "1" = installments by the card administrator, "2" = by the store; anything else as given.
     */
    private static String installmentTypeText(String model) {
        if ("1".equals(model)) return "Administradora";
        if ("2".equals(model)) return "Lojista";
        // A null model stays null, which setText shows as an empty field.
        return model;
    }

    private class TefFormAdapter extends RecyclerView.Adapter<TefFormAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(AdapterTefFormBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            PaymentOption option = options.get(position);
            String tax = option.getTaxPercent();
            holder.binding.adpTefFormRdo.setText(option.getDescription());
            // The check comes from selected and not from the RadioButton's own state, so a
            // recycled row does not keep an old check.
            holder.binding.adpTefFormRdo.setChecked(position == selected);
            // An installments count of 3 shows as "3x".
            holder.binding.adpTefFormTxtInstallments.setText(option.getInstallmentsQtt() + "x");
            // Swaps the decimal point for a comma, so "2.5" shows as "2,5%"; a null tax leaves the
            // cell empty.
            holder.binding.adpTefFormTxtTax.setText(tax != null ? tax.replace('.', ',') + "%" : "");
        }

        @Override
        public int getItemCount() {
            return options.size();
        }

        private class Holder extends RecyclerView.ViewHolder {
            private final AdapterTefFormBinding binding;

            Holder(AdapterTefFormBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                View.OnClickListener select = v -> {
                    // getAdapterPosition is NO_POSITION while the row is detached or pending
                    // layout; ignoring the click then keeps selected from becoming -1.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        selected = getAdapterPosition();
                        // Rebinds every row, so the previously checked row is unchecked as
                        // onBindViewHolder redraws each check from selected.
                        notifyDataSetChanged();
                    }
                };
                binding.getRoot().setOnClickListener(select);
                // The radio button takes its own clicks instead of passing them to the row, so it
                // needs the same handler.
                binding.adpTefFormRdo.setOnClickListener(select);
            }
        }
    }
}

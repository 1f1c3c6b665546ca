/*
 * RecyclerView adapter for the credits screen, one row per Credit with a checkbox for its
 * description, a date and a formatted value. It renders the list passed to its constructor, which
 * update clears and refills. A checkbox click stores the new state on the Credit and tells
 * CreditsAvailable to add or subtract that credit's value, so the context must be that activity.
 */
package br.com.lanlezo.checkout_movel.ui.credits.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.data.models.Credit;
import br.com.lanlezo.checkout_movel.ui.credits.CreditsAvailable;

import java.util.ArrayList;
import java.util.List;

public class CreditsAdapter extends RecyclerView.Adapter<CreditsAdapter.CreditsHolder> {

    private final Context context;
    /**
     * This is the caller's own list, not a copy, so update also changes the list the caller passed
     * in.
     */
    private final ArrayList<Credit> credits;

    public CreditsAdapter(Context context, ArrayList<Credit> credits){
        this.context = context;
        this.credits = credits;
    }

    @NonNull
    @Override
    public CreditsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                                .inflate(R.layout.adapter_credits, parent, false);
        return new CreditsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CreditsHolder holder, int position) {
        Credit credit = credits.get(position);
        // Checked state is restored from the model because rows are recycled and would otherwise
        // keep another credit's box state.
        holder.chkType.setChecked(credit.isChecked());
        holder.chkType.setText(credit.getDescription());
        holder.txtDate.setText(credit.getDate());
        holder.txtValue.setText(credit.getValueWithCurrency(context));
    }

    @Override
    public int getItemCount() {
        return credits.size();
    }

    /**
     * Replaces the contents in place and rebinds every row; an empty list clears the screen.
     */
    public void update(List<Credit> list){
        credits.clear();
        credits.addAll(list);
        notifyDataSetChanged();
    }

    public class CreditsHolder extends RecyclerView.ViewHolder{

        private final AppCompatCheckBox chkType;
        private final TextView txtDate, txtValue;

        public CreditsHolder(@NonNull View itemView) {
            super(itemView);
            chkType = itemView.findViewById(R.id.adp_credits_chk_credit);
            txtDate = itemView.findViewById(R.id.adp_credits_txt_date);
            txtValue = itemView.findViewById(R.id.adp_credits_txt_value);

            // A click listener rather than a change listener, so setChecked during binding never
            // changes the total.
            chkType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row has no current adapter position, so indexing the
                    // list would fail.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Read after the click has toggled the box. For example, checking a 10.00
                    // credit adds 10.00, and unchecking it subtracts 10.00.
                    boolean isChecked = chkType.isChecked();
                    credits.get(getAdapterPosition()).setChecked(isChecked);
                    ((CreditsAvailable)context).updateTotal(isChecked, credits.get(getAdapterPosition()).getValue());
                }
            });
        }
    }
}

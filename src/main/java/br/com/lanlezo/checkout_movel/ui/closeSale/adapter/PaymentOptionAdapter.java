/*
 * Shows a sale's payment options as an expandable list: each PaymentOption is a group row with its
 * description, an "Nx value" summary and its total, and its Installment items are child rows. A
 * child's layout is picked by the group's type id, but the fields it shows are picked by the
 * group's type string. Removing a group goes through the hosting activity, which must be a
 * CloseSale, CloseSaleLio or CloseSaleGpos. A TEF option that was already paid goes instead
 * through a confirmation dialog and the activity's reversal flow.
 */
package br.com.lanlezo.checkout_movel.ui.closeSale.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.data.models.Installment;
import br.com.lanlezo.checkout_movel.data.models.PaymentOption;
import br.com.lanlezo.checkout_movel.ui.closeSale.CloseSale;
import br.com.lanlezo.checkout_movel.ui.closeSale.gpos.CloseSaleGpos;
import br.com.lanlezo.checkout_movel.ui.closeSale.lio.CloseSaleLio;
import br.com.lanlezo.checkout_movel.ui.dialogs.RemovePayedTefDialog;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;

import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public class PaymentOptionAdapter extends MultiTypeExpandableRecyclerViewAdapter<PaymentOptionAdapter.PaymentOptionHolder, ChildViewHolder> {

    /**
     * Used to inflate rows and format currency, and cast to the hosting activity for the removal
     * and reversal callbacks.
     */
    private final Context context;

    public PaymentOptionAdapter(Context context, List<? extends ExpandableGroup> groups){
        super(groups);
        this.context = context;
    }

    /**
     * The double cast reinterprets the library's group list without copying it, so removing from
     * the result changes the adapter's groups. It holds only while every group given to the
     * constructor is a PaymentOption, which the binding methods also assume.
     */
    public List<PaymentOption> getPaymentOptions(){
        //noinspection unchecked
        return (List<PaymentOption>)(List<?>) getGroups();
    }

    @Override
    public PaymentOptionHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.adapter_payment_option_group, parent, false);

        return new PaymentOptionHolder(view);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any other child type, the money id included, falls to the credit card layout and an
        // InstallmentCc holder.
        if(viewType == PaymentOption.OPTION_ID_CHECK){
            view = LayoutInflater
                    .from(context)
                    .inflate(R.layout.adapter_payment_option_child_check, parent, false);
            return new InstallmentCheck(view);
        }else{
            view = LayoutInflater
                    .from(context)
                    .inflate(R.layout.adapter_payment_option_child_credit_card, parent, false);
            return new InstallmentCc(view);
        }
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        PaymentOption paymentOption = (PaymentOption) group;
        // childIndex indexes the group's own items, each of which is cast to Installment.
        Installment installment = ((Installment) paymentOption.getItems().get(childIndex));
        // The holder came from the type id but the fields are chosen by this string, so a "Cheque"
        // group must carry the check id or the cast below throws ClassCastException. Any other
        // string leaves the recycled row showing whatever it was last bound with.
        switch (paymentOption.getType()){
            case "Cheque":
                InstallmentCheck installmentCheck = (InstallmentCheck) holder;
                installmentCheck.txtCheckNumber.setText(installment.getCheckNumber());
                installmentCheck.txtExpiration.setText(installment.getExpiration());
                // The group's item count is passed as the maximum so the installment can show its
                // place among them.
                installmentCheck.txtInstallments.setText(installment.getWhichByMax(paymentOption.getItems().size()));
                installmentCheck.txtValue.setText(installment.getValueWithCurrency(context));
                break;

            case "Cartao":
                InstallmentCc installmentCc = (InstallmentCc) holder;
                installmentCc.txtNsu.setText(installment.getCheckNumber());
                installmentCc.txtInstallments.setText(installment.getWhichByMax(paymentOption.getItems().size()));
                installmentCc.txtValue.setText(installment.getValueWithCurrency(context));
                break;
        }
    }

    @Override
    public void onBindGroupViewHolder(PaymentOptionHolder holder, int flatPosition, ExpandableGroup group) {
        PaymentOption paymentOption = ((PaymentOption) group);
        holder.txtType.setText(paymentOption.getDescription());
        // Only the first installment's value appears in the summary. For example, three items
        // whose first value is 50.00 show "3x" followed by 50.00 in currency format.
        if(paymentOption.getItemCount() > 0){
            holder.txtInstallmentQtt.setVisibility(View.VISIBLE);
            String text = paymentOption.getItems().size() +
                    "x " + CurrencyUtils.getValueWithCurrency(context, ((Installment) paymentOption.getItems().get(0)).getValue());
            holder.txtInstallmentQtt.setText(text);
        }else holder.txtInstallmentQtt.setVisibility(View.GONE);
        holder.txtTotal.setText(paymentOption.getTotalWithCurrency(context));
    }

    @Override
    public int getChildViewType(int flatPosition, ExpandableGroup group, int childIndex) {
        // Every child of a group gets the group's type id, so all of a group's children share one
        // layout.
        return ((PaymentOption)group).getTypeId();
    }

    /**
     * Context must be a CloseSale, CloseSaleLio or CloseSaleGpos. The activity is told before the
     * group leaves the list, and the whole list is rebound afterwards.
     */
    public void removeOption(PaymentOption option){
        // The last branch casts without checking, so any host other than the three screens throws
        // ClassCastException.
        if (context instanceof CloseSaleLio) ((CloseSaleLio) context).removePaymentOption(option);
        else if (context instanceof CloseSaleGpos) ((CloseSaleGpos) context).removePaymentOption(option);
        else ((CloseSale)context).removePaymentOption(option);
        // getGroups is the list the adapter renders, so the option disappears on the next rebind.
        getGroups().remove(option);
        // A full refresh is used because removing one group shifts the flat position of every row
        // after it, expanded children included.
        notifyDataSetChanged();
    }

    @Override
    public boolean isChild(int viewType) {
        // Only these three option ids are reported as child view types, and getChildViewType
        // returns the group's type id.
        return viewType == PaymentOption.OPTION_ID_MONEY ||
               viewType == PaymentOption.OPTION_ID_CHECK ||
               viewType == PaymentOption.OPTION_ID_CC;
    }

    public class PaymentOptionHolder  extends GroupViewHolder {

        /**
         * Filled by onBindGroupViewHolder: the description, the formatted total and the
         * installment summary.
         */
        private final TextView txtType, txtTotal, txtInstallmentQtt;

        public PaymentOptionHolder(View view){
            super(view);
            txtType = view.findViewById(R.id.adp_paym_opt_grp_txt_name);
            txtInstallmentQtt = view.findViewById(R.id.adp_paym_opt_grp_txt_installment_qtt);
            txtTotal = view.findViewById(R.id.adp_paym_opt_grp_txt_total);
            view.findViewById(R.id.adp_paym_opt_grp_btn_remove).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is a flat position that counts expanded children, so it
                    // is mapped back to a group index before indexing the groups.
                    PaymentOption option = (PaymentOption) getGroups().get(expandableList.getUnflattenedPosition(getAdapterPosition()).groupPos);
                    // A paid TEF option is not removed here; after the confirmation dialog, the
                    // screen's own reversal flow takes over and removeOption is not called on this
                    // path.
                    if(option.isTef() && option.wasPayed()){
                        // The listener dismisses the dialog and passes the option to the
                        // activity's reversal step. The option stays in the list on this path.
                        new RemovePayedTefDialog(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                              dialog.dismiss();
                              // The host is dispatched the same way as in removeOption; the Lio
                              // screen gets an extra false argument.
                              if (context instanceof CloseSaleLio) ((CloseSaleLio) context).continueWithTefPaymentReversal(option, false);
                              else if (context instanceof CloseSaleGpos) ((CloseSaleGpos) context).continueWithTefPaymentReversal(option);
                              else ((CloseSale)context).continueWithTefPaymentReversal(option);
                            }
                        }).show();
                    }else removeOption(option);
                }
            });
        }
    }

    /**
     * Child row for check installments, bound with the check number, expiration, position among
     * installments and value.
     */
    public class InstallmentCheck extends ChildViewHolder{

        private final TextView txtCheckNumber, txtExpiration, txtInstallments, txtValue;

        public InstallmentCheck(View view){
            super(view);
            txtCheckNumber = view.findViewById(R.id.adp_paym_opt_chk_txt_check_number);
            txtExpiration = view.findViewById(R.id.adp_paym_opt_chk_txt_expiration);
            txtInstallments = view.findViewById(R.id.adp_paym_opt_chk_txt_installments);
            txtValue = view.findViewById(R.id.adp_paym_opt_chk_txt_value);
        }

    }

    /**
     * Child row for card installments. The NSU field is filled from the installment's check
     * number.
     */
    public class InstallmentCc extends ChildViewHolder{

        private final TextView txtNsu, txtInstallments, txtValue;

        public InstallmentCc(View view){
            super(view);
            txtNsu = view.findViewById(R.id.adp_paym_opt_cc_txt_nsu);
            txtInstallments = view.findViewById(R.id.adp_paym_opt_cc_txt_installments);
            txtValue = view.findViewById(R.id.adp_paym_opt_cc_txt_value);
        }

    }

}

/*
 * Packages a card payment for the backend as a request part and a response part. Each part is
 * built from one of three sources: SiTefTransaction, PagSeguroTransaction or PaymentOption. Each
 * source constructor fills both parts from the same transaction, while the no-arg constructor
 * leaves both null for Gson or the setters. toString serializes the object with Gson under the
 * annotated keys; the nested Requisition fields have no annotations, so their own names become
 * JSON keys. Both parts travel through a Parcel as nested Parcelables.
 */
package br.com.lanlezo.checkout_movel.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class TefPaymentParams implements Parcelable {

    @SerializedName("requisicao")
    private Requisition requisition;

    @SerializedName("resposta")
    private CapptaResponseModel capptaResponseModel;

    public TefPaymentParams() { }

    /**
     * CapptaResponseModel receives the same transaction, so request and response describe one
     * payment.
     */
    public TefPaymentParams(SiTefTransaction siTefData) {
        this.requisition = new Requisition(siTefData);
        this.capptaResponseModel = new CapptaResponseModel(siTefData);
    }

    public TefPaymentParams(PagSeguroTransaction pagSeguroData) {
        this.requisition = new Requisition(pagSeguroData);
        this.capptaResponseModel = new CapptaResponseModel(pagSeguroData);
    }

    public TefPaymentParams(PaymentOption lioData) {
        this.requisition = new Requisition(lioData);
        this.capptaResponseModel = new CapptaResponseModel(lioData);
    }

    protected TefPaymentParams(Parcel in) {
        // Reads the parts in the order they were written. Each read uses its own class's loader so
        // the nested CREATOR can be found, and a part written as null reads back as null.
        requisition = in.readParcelable(Requisition.class.getClassLoader());
        capptaResponseModel = in.readParcelable(CapptaResponseModel.class.getClassLoader());
    }

    public static final Creator<TefPaymentParams> CREATOR = new Creator<TefPaymentParams>() {
        @Override
        public TefPaymentParams createFromParcel(Parcel in) {
            return new TefPaymentParams(in);
        }

        @Override
        public TefPaymentParams[] newArray(int size) {
            return new TefPaymentParams[size];
        }
    };

    public Requisition getRequisition() {
        return requisition;
    }

    public void setRequisition(Requisition requisition) {
        this.requisition = requisition;
    }

    public CapptaResponseModel getCapptaResponseModel() {
        return capptaResponseModel;
    }

    public void setCapptaResponseModel(CapptaResponseModel capptaResponseModel) {
        this.capptaResponseModel = capptaResponseModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.requisition, flags);
        dest.writeParcelable(this.capptaResponseModel, flags);
    }

    /**
     * Builds a new Gson on each call and reflects the fields as they are at that moment; Gson's
     * default settings leave out null fields.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds the request part: amount, payment id, payment type, installment count and installment
     * type, all as strings. Scheme and authKey are empty strings at creation and change only
     * through their setters.
     */
    public static class Requisition implements Parcelable {

        private String scheme;

        private String authKey;

        private String amount;

        private String paymentId;

        private String paymentType;

        private String installments;

        private String installmentType;

        /**
         * Takes amount, payment type and installment type from the transaction's own conversion
         * methods, and uses the invoice number as payment id.
         */
        public Requisition(SiTefTransaction siTefData) {
            this.scheme = "";
            this.authKey = "";
            this.amount = siTefData.convertAmountToCents();
            this.paymentId = siTefData.getInvoiceNumber();
            this.paymentType = siTefData.convertPaymentType();
            this.installments = siTefData.getInstallmentQtt();
            this.installmentType = siTefData.convertInstallmentType();
        }

        public Requisition(PagSeguroTransaction pagSeguroTransaction) {
            this.scheme = "";
            this.authKey = "";
            this.amount = String.valueOf(pagSeguroTransaction.getAmount());
            this.paymentId = pagSeguroTransaction.getUserReference();
            // Only type 1 maps to "credit"; every other value, such as 0 or 2, becomes "debit".
            this.paymentType = pagSeguroTransaction.getPaymentType() == 1 ? "credit" : "debit";
            this.installments = String.valueOf(pagSeguroTransaction.getInstallment());
            // Shifts the source installment type down by one, so 1 becomes "0" and 2 becomes "1".
            this.installmentType = String.valueOf(pagSeguroTransaction.getInstallmentType() - 1);
        }

        public Requisition(PaymentOption lioData) {
            // Drops the decimal point from the total's text, so a total printed as "12.50" gives
            // "1250"; the result depends on how many decimal digits that text carries.
            String amount = lioData.getTotal().toString().replace(".", "");
            this.scheme = "";
            this.authKey = "";
            this.amount = amount;
            this.paymentId = lioData.getAdministrativeCode();
            this.paymentType = lioData.getPaymentMethod();
            this.installments = String.valueOf(lioData.getInstallmentsQtt());
            // Applies the same one-step shift as the PagSeguro constructor.
            this.installmentType = String.valueOf(lioData.getInstallmentType() - 1);
        }

        /**
         * Field order must match writeToParcel: scheme, authKey, amount, paymentId, paymentType,
         * installments, installmentType.
         */
        protected Requisition(Parcel in) {
            scheme = in.readString();
            authKey = in.readString();
            amount = in.readString();
            paymentId = in.readString();
            paymentType = in.readString();
            installments = in.readString();
            installmentType = in.readString();
        }

        public static final Creator<Requisition> CREATOR = new Creator<Requisition>() {
            @Override
            public Requisition createFromParcel(Parcel in) {
                return new Requisition(in);
            }

            @Override
            public Requisition[] newArray(int size) {
                return new Requisition[size];
            }
        };

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public String getAuthKey() {
            return authKey;
        }

        public void setAuthKey(String authKey) {
            this.authKey = authKey;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getInstallments() {
            return installments;
        }

        public void setInstallments(String installments) {
            this.installments = installments;
        }

        public String getInstallmentType() {
            return installmentType;
        }

        public void setInstallmentType(String installmentType) {
            this.installmentType = installmentType;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(scheme);
            dest.writeString(authKey);
            dest.writeString(amount);
            dest.writeString(paymentId);
            dest.writeString(paymentType);
            dest.writeString(installments);
            dest.writeString(installmentType);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

}

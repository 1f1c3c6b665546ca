/*
 * Packages the reversal of a card payment for the backend: a budget number, a reversal flag that
 * starts true, a request part naming the payment to undo, and a response part. Unlike
 * TefPaymentParams, it is built empty and filled through setters, one per source. The request and
 * the response are therefore set independently, in separate calls. toString serializes it with
 * Gson, and all four fields travel through a Parcel in a fixed order.
 */
package br.com.lanlezo.checkout_movel.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class TefPaymentReversalParams implements Parcelable {

    @SerializedName("orcamento")
    private int budget;

    /**
     * Starts true for every new instance, including those Gson builds through the no-arg
     * constructor, unless the JSON sets it.
     */
    @SerializedName("estorno")
    private boolean reversal = true;

    /**
     * Qualified to point at this class's own nested Requisition, which shares its simple name with
     * TefPaymentParams.Requisition but carries only an administrative code.
     */
    @SerializedName("requisicao")
    private TefPaymentReversalParams.Requisition requisition;

    @SerializedName("resposta")
    private CapptaResponseModel capptaResponseModel;


    public TefPaymentReversalParams() { }

    /**
     * Mirrors writeToParcel: budget, reversal as a byte, request, response.
     */
    protected TefPaymentReversalParams(Parcel in) {
        budget = in.readInt();
        reversal = in.readByte() != 0;
        requisition = in.readParcelable(Requisition.class.getClassLoader());
        capptaResponseModel = in.readParcelable(CapptaResponseModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(budget);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the read side treats
        // any non-zero byte as true.
        dest.writeByte((byte) (reversal ? 1 : 0));
        dest.writeParcelable(requisition, flags);
        dest.writeParcelable(capptaResponseModel, flags);
    }

    public static final Creator<TefPaymentReversalParams> CREATOR = new Creator<TefPaymentReversalParams>() {
        @Override
        public TefPaymentReversalParams createFromParcel(Parcel in) {
            return new TefPaymentReversalParams(in);
        }

        @Override
        public TefPaymentReversalParams[] newArray(int size) {
            return new TefPaymentReversalParams[size];
        }
    };

    public int getBudget() {
        return budget;
    }

    public void setBudget(int budget) {
        this.budget = budget;
    }

    public boolean isReversal() {
        return reversal;
    }

    public void setReversal(boolean reversal) {
        this.reversal = reversal;
    }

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

    /**
     * Replaces only the request part; the response part keeps its previous value until its own
     * setter runs.
     */
    public void setRequisitionFromSiTef(SiTefTransaction data) {
        this.requisition = new Requisition(data);
    }

    public void setCapptaResponseModelFromSiTef(SiTefTransaction data) {
        this.capptaResponseModel = new CapptaResponseModel(data);
    }

    public void setRequisitionFromPagSeguro(PagSeguroTransaction data) {
        this.requisition = new Requisition(data);
    }

    public void setCapptaResponseModelFromPagSeguro(PagSeguroTransaction data) {
        this.capptaResponseModel = new CapptaResponseModel(data);
    }


    /**
     * For a PaymentOption, the response part is set only through setCapptaResponseModel.
     */
    public void setRequisitionFromLio(PaymentOption data) {
        this.requisition = new Requisition(data);
    }



    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Identifies the payment to undo through administrativeCode. Scheme and authKey start empty in
     * every constructor and change only through their setters.
     */
    public static class Requisition implements Parcelable {

        private String scheme;

        private String authKey;

        private String administrativeCode;

        public Requisition(SiTefTransaction siTefData) {
            this.scheme = "";
            this.authKey = "";
            // Uses the transaction's getNsuAcquirer value as the code.
            this.administrativeCode = siTefData.getNsuAcquirer();
        }

        public Requisition(PagSeguroTransaction pagSeguroData) {
            this.scheme = "";
            this.authKey = "";
            // Joins the two PagSeguro identifiers with a pipe, so id "abc" and code "123" give
            // "abc|123"; a null part becomes the text "null".
            this.administrativeCode = pagSeguroData.getTransactionId()
                                      + "|"
                                      + pagSeguroData.getTransactionCode();
        }

        public Requisition(PaymentOption lioData) {
            this.scheme = "";
            this.authKey = "";
            this.administrativeCode = lioData.getAuthorizationCode();
        }

        /**
         * Order matches writeToParcel: scheme, authKey, administrativeCode.
         */
        protected Requisition(Parcel in) {
            scheme = in.readString();
            authKey = in.readString();
            administrativeCode = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(scheme);
            dest.writeString(authKey);
            dest.writeString(administrativeCode);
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

        public String getAdministrativeCode() {
            return administrativeCode;
        }

        public void setAdministrativeCode(String administrativeCode) {
            this.administrativeCode = administrativeCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}

/*
 * Puts the results of card transactions from SiTef, PagSeguro or a PaymentOption into one set of
 * twelve string fields, so later code reads a single shape. Each constructor maps its source's
 * getters onto these fields and fills the ones it cannot supply with "". The type is Parcelable,
 * so it can be passed between Android components. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, and adding or moving a field means changing both
 * methods together.
 */
package br.com.lanlezo.checkout_movel.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CapptaResponseModel implements Parcelable {

    private String acquirerAffiliationKey;

    private String acquirerAuthorizationCode;

    private String authorizationDateTime;

    private String acquirerName;

    private String acquirerUniqueSequentialNumber;

    private String administrativeCode;

    private String cardBrandName;

    private String customerReceipt;

    private String installments;

    private String installmentModel;

    private String merchantReceipt;

    private String uniqueSequentialNumber;

    /**
     * The SiTef mapping reuses sources: the acquirer name fills both acquirerName and
     * cardBrandName, and the acquirer NSU fills both acquirerUniqueSequentialNumber and
     * administrativeCode. The affiliation key is always "".
     */
    public CapptaResponseModel(SiTefTransaction transaction) {
        this.acquirerAffiliationKey = "";
        this.acquirerAuthorizationCode = transaction.getAcquirerAuthCode();
        // The date time and installment model come from the transaction's convert methods, not
        // from its raw fields.
        this.authorizationDateTime = transaction.convertTransactionDateTime();
        this.acquirerName = transaction.getAcquirerName();
        this.acquirerUniqueSequentialNumber = transaction.getNsuAcquirer();
        this.administrativeCode = transaction.getNsuAcquirer();
        this.cardBrandName = transaction.getAcquirerName();
        this.customerReceipt = transaction.getReceiptClient();
        this.installments = transaction.getInstallmentQtt();
        this.installmentModel = transaction.convertInstallmentType();
        this.merchantReceipt = transaction.getReceiptStore();
        this.uniqueSequentialNumber = transaction.getNsuSitef();
    }

    /**
     * PagSeguro maps almost one to one, but it supplies no receipts here, so both receipt fields
     * are "".
     */
    public CapptaResponseModel(PagSeguroTransaction transaction) {
        this.acquirerAffiliationKey = "";
        this.acquirerAuthorizationCode = transaction.getAcquirerAuthorizationCode();
        this.authorizationDateTime = transaction.getAuthorizationDateTime();
        this.acquirerName = transaction.getAcquirerName();
        this.acquirerUniqueSequentialNumber = transaction.getAcquirerUniqueSequentialNumber();
        this.administrativeCode = transaction.getAdministrativeCode();
        this.cardBrandName = transaction.getCardBrandName();
        this.customerReceipt = "";
        this.installments = transaction.getInstallments();
        this.installmentModel = transaction.getInstallmentModel();
        this.merchantReceipt = "";
        this.uniqueSequentialNumber = transaction.getUniqueSequentialNumber();
    }

    public CapptaResponseModel(PaymentOption paymentOption){
        // There is no transaction time in this source, so the authorization time is the moment
        // this object is built, formatted with the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = dateFormat.format(Calendar.getInstance().getTime());

        this.acquirerAffiliationKey    = "";
        this.acquirerAuthorizationCode = paymentOption.getAuthorizationCode();
        this.authorizationDateTime     = date;
        this.acquirerName              = paymentOption.getAcquirerName();
        // The authorization code also fills the acquirer sequential number, and the NSU below
        // fills both customerReceipt and uniqueSequentialNumber.
        this.acquirerUniqueSequentialNumber = paymentOption.getAuthorizationCode();
        this.administrativeCode        = paymentOption.getAdministrativeCode();
        this.cardBrandName             = paymentOption.getCreditCardTypeDesc();
        this.customerReceipt           = paymentOption.getNsu();
        // installments and installmentModel both hold the same installment count as text.
        this.installments              = String.valueOf(paymentOption.getInstallmentsQtt());
        this.installmentModel          = String.valueOf(paymentOption.getInstallmentsQtt());
        this.merchantReceipt           = "";
        this.uniqueSequentialNumber    = paymentOption.getNsu();
    }

    /**
     * Reads in the same order as writeToParcel. Reading out of order would put values into the
     * wrong fields without any error.
     */
    protected CapptaResponseModel(Parcel in) {
        this.acquirerAffiliationKey = in.readString();
        this.acquirerAuthorizationCode = in.readString();
        this.authorizationDateTime = in.readString();
        this.acquirerName = in.readString();
        this.acquirerUniqueSequentialNumber = in.readString();
        this.administrativeCode = in.readString();
        this.cardBrandName = in.readString();
        this.customerReceipt = in.readString();
        this.installments = in.readString();
        this.installmentModel = in.readString();
        this.merchantReceipt = in.readString();
        this.uniqueSequentialNumber = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<CapptaResponseModel> CREATOR = new Creator<CapptaResponseModel>() {
        @Override
        public CapptaResponseModel createFromParcel(Parcel in) {
            return new CapptaResponseModel(in);
        }

        @Override
        public CapptaResponseModel[] newArray(int size) {
            return new CapptaResponseModel[size];
        }
    };

    public String getAcquirerAffiliationKey() {
        return acquirerAffiliationKey;
    }

    public void setAcquirerAffiliationKey(String acquirerAffiliationKey) {
        this.acquirerAffiliationKey = acquirerAffiliationKey;
    }

    public String getAcquirerAuthorizationCode() {
        return acquirerAuthorizationCode;
    }

    public void setAcquirerAuthorizationCode(String acquirerAuthorizationCode) {
        this.acquirerAuthorizationCode = acquirerAuthorizationCode;
    }

    public String getAuthorizationDateTime() {
        return authorizationDateTime;
    }

    public void setAuthorizationDateTime(String authorizationDateTime) {
        this.authorizationDateTime = authorizationDateTime;
    }

    public String getAcquirerName() {
        return acquirerName;
    }

    public void setAcquirerName(String acquirerName) {
        this.acquirerName = acquirerName;
    }

    public String getAcquirerUniqueSequentialNumber() {
        return acquirerUniqueSequentialNumber;
    }

    public void setAcquirerUniqueSequentialNumber(String acquirerUniqueSequentialNumber) {
        this.acquirerUniqueSequentialNumber = acquirerUniqueSequentialNumber;
    }

    public String getAdministrativeCode() {
        return administrativeCode;
    }

    public void setAdministrativeCode(String administrativeCode) {
        this.administrativeCode = administrativeCode;
    }

    public String getCardBrandName() {
        return cardBrandName;
    }

    public void setCardBrandName(String cardBrandName) {
        this.cardBrandName = cardBrandName;
    }

    public String getCustomerReceipt() {
        return customerReceipt;
    }

    public void setCustomerReceipt(String customerReceipt) {
        this.customerReceipt = customerReceipt;
    }

    public String getInstallments() {
        return installments;
    }

    public void setInstallments(String installments) {
        this.installments = installments;
    }

    public String getInstallmentModel() {
        return installmentModel;
    }

    public void setInstallmentModel(String installmentModel) {
        this.installmentModel = installmentModel;
    }

    public String getMerchantReceipt() {
        return merchantReceipt;
    }

    public void setMerchantReceipt(String merchantReceipt) {
        this.merchantReceipt = merchantReceipt;
    }

    public String getUniqueSequentialNumber() {
        return uniqueSequentialNumber;
    }

    public void setUniqueSequentialNumber(String uniqueSequentialNumber) {
        this.uniqueSequentialNumber = uniqueSequentialNumber;
    }

    @Override
    public int describeContents() {
        // 0 means the parceled content has no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a field that is null, for example one filled from a null
        // getter, comes back as null after a round trip.
        dest.writeString(this.acquirerAffiliationKey);
        dest.writeString(this.acquirerAuthorizationCode);
        dest.writeString(this.authorizationDateTime);
        dest.writeString(this.acquirerName);
        dest.writeString(this.acquirerUniqueSequentialNumber);
        dest.writeString(this.administrativeCode);
        dest.writeString(this.cardBrandName);
        dest.writeString(this.customerReceipt);
        dest.writeString(this.installments);
        dest.writeString(this.installmentModel);
        dest.writeString(this.merchantReceipt);
        dest.writeString(this.uniqueSequentialNumber);
    }
}

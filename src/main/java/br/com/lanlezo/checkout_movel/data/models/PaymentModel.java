/*
 * Holds the payment summary of a checkout, with Portuguese JSON keys mapped onto English-named
 * fields for Gson, and passes between Android components as a Parcelable. Monetary totals are kept
 * as decimal strings and parsed to BigDecimal on each read, so a missing or malformed value shows
 * up as an exception at the getter rather than when the model is built. The list of PaymentOption
 * entries is the working state of the payment flow. updateTef and replaceTef both act on the first
 * TEF entry not yet paid, and replaceTef marks that entry paid, so successive TEF responses fill
 * the TEF entries in list order.
 */
package br.com.lanlezo.checkout_movel.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PaymentModel implements Parcelable {

    /**
     * Gson reads and writes these annotation keys rather than the field names, so a field can be
     * renamed in Java but its key must stay the same.
     */
    @SerializedName("orcamento")
    private int budged = 0;

    /**
     * Totals are kept as decimal strings. Their BigDecimal getters parse on every call and keep
     * the exact scale ("10.50" stays 10.50), but throw NullPointerException for null and
     * NumberFormatException for a non-numeric string.
     */
    @SerializedName("totalBruto")
    private String grossTotal;

    @SerializedName("totalLiquido")
    private String netTotal;

    @SerializedName("totalDesconto")
    private String discountTotal;

    @SerializedName("totalCredito")
    private String creditsTotal;

    @SerializedName("meiosPagamento")
    private List<PaymentOption> paymentOptions;

    @SerializedName("chavePromocao")
    private String promotionKey;

    @SerializedName("promocoesCruzadas")
    private ArrayList<PromotionModel> overlappingPromotions;

    @SerializedName("documentoDestinatario")
    private String recipientDocument;

    @SerializedName("emailDestinatario")
    private String receiverEmail;

    @SerializedName("solicitarEmail")
    private boolean askEmail = false;

    @SerializedName("integrarCrmBonus")
    private boolean integrateCrmBonus;

    @SerializedName("totalBonusCRM")
    private String bonusCrm;

    public PaymentModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving or adding a field in
     * only one of the two methods shifts every later read. Booleans travel as one byte, with any
     * nonzero value meaning true.
     */
    protected PaymentModel(Parcel in) {
        budged = in.readInt();
        grossTotal = in.readString();
        netTotal = in.readString();
        discountTotal = in.readString();
        creditsTotal = in.readString();
        // Yields null when the writer had a null list; getPaymentOptions then substitutes an empty
        // list.
        paymentOptions = in.createTypedArrayList(PaymentOption.CREATOR);
        promotionKey = in.readString();
        overlappingPromotions = in.createTypedArrayList(PromotionModel.CREATOR);
        recipientDocument = in.readString();
        receiverEmail = in.readString();
        askEmail = in.readByte() != 0;
        integrateCrmBonus = in.readByte() != 0;
        bonusCrm = in.readString();
    }

    public static final Creator<PaymentModel> CREATOR = new Creator<PaymentModel>() {
        @Override
        public PaymentModel createFromParcel(Parcel in) {
            return new PaymentModel(in);
        }

        @Override
        public PaymentModel[] newArray(int size) {
            return new PaymentModel[size];
        }
    };

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(budged);
        dest.writeString(grossTotal);
        dest.writeString(netTotal);
        dest.writeString(discountTotal);
        dest.writeString(creditsTotal);
        dest.writeTypedList(paymentOptions);
        dest.writeString(promotionKey);
        dest.writeTypedList(overlappingPromotions);
        dest.writeString(recipientDocument);
        dest.writeString(receiverEmail);
        dest.writeByte((byte) (askEmail ? 1 : 0));
        dest.writeByte((byte) (integrateCrmBonus ? 1 : 0));
        dest.writeString(bonusCrm);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBudged() {
        return budged;
    }

    public void setBudged(int budged) {
        this.budged = budged;
    }

    public BigDecimal getGrossTotal() {
        return new BigDecimal(grossTotal);
    }

    public void setGrossTotal(String grossTotal) {
        this.grossTotal = grossTotal;
    }

    /**
     * Returned as the raw string, unparsed and possibly null, unlike the other totals.
     */
    public String getNetTotal() {
        return netTotal;
    }

    public void setNetTotal(String netTotal) {
        this.netTotal = netTotal;
    }

    public BigDecimal getDiscountTotal() {
        return new BigDecimal(discountTotal);
    }

    public void setDiscountTotal(String discountTotal) {
        this.discountTotal = discountTotal;
    }

    public BigDecimal getCreditsTotal() {
        return new BigDecimal(creditsTotal);
    }

    public void setCreditsTotal(String creditsTotal) {
        this.creditsTotal = creditsTotal;
    }

    /**
     * A null list is replaced by an empty one that is stored in the field, so the result is never
     * null and items added to it stay in this model.
     */
    @NonNull
    public List<PaymentOption> getPaymentOptions() {
        if (this.paymentOptions == null)
            this.paymentOptions = new ArrayList<>();
        return this.paymentOptions;
    }

    public void setPaymentOptions(List<PaymentOption> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    /**
     * Keeps TEF entries whose payed flag is not 1, in list order. The result is empty when every
     * TEF entry is paid or there are none.
     */
    public List<PaymentOption> getUnpayedTefs() {
        List<PaymentOption> tefs = new ArrayList<>();
        for (PaymentOption pay : this.getPaymentOptions()) {
            if (pay.isTef() && !pay.wasPayed())
                tefs.add(pay);
        }

        return tefs;
    }

    /**
     * Returns the first unpaid TEF entry, which is the one updateTef and replaceTef would change,
     * or null when there is none.
     */
    public PaymentOption getUnpayedTef() {
        for (PaymentOption pay : this.getPaymentOptions()) {
            if (pay.isTef() && !pay.wasPayed())
                return pay;
        }
        return null;
    }

    public List<PaymentOption> getPayedTefs() {
        List<PaymentOption> tefs = new ArrayList<>();
        for (PaymentOption pay : this.getPaymentOptions()) {
            if (pay.isTef() && pay.wasPayed())
                tefs.add(pay);
        }

        return tefs;
    }

    public PaymentOption getPayedTef() {
        for (PaymentOption pay : this.getPaymentOptions()) {
            if (pay.isTef() && pay.wasPayed())
                return pay;
        }
        return null;
    }

    /**
     * Linear search where the first match wins. Every entry checked before the match must have a
     * non-null administrative code, because equals is called on the entry's value.
     */
    public PaymentOption getOption(String administrativeCode) {
        for (PaymentOption pay : this.getPaymentOptions()) {
            if (pay.getAdministrativeCode().equals(administrativeCode))
                return pay;
        }
        return null;
    }

    /**
     * Sets the code on the first unpaid TEF entry and stops, doing nothing if there is no such
     * entry. replaceTef keeps administrativeCode, so calling this first leaves the code on the
     * entry that replaceTef then completes.
     */
    public void updateTef(String administrativeCode) {
        for (int i = 0; i < this.getPaymentOptions().size(); i++) {
            if (this.getPaymentOptions().get(i).isTef() && !this.getPaymentOptions().get(i).wasPayed()) {
                this.getPaymentOptions().get(i).setAdministrativeCode(administrativeCode);
                return;
            }
        }
    }

    /**
     * Copies card brand, installment bounds and count, rate, description, code, receipt, both NSU
     * values and authorization code from the response into the first unpaid TEF entry. It then
     * sets payed to 1, so the next call targets the following unpaid TEF entry. Total, TEF flag
     * and administrative code stay as they were, and with no unpaid TEF entry the response is
     * ignored.
     */
    public void replaceTef(PaymentOption respondedPayment) {
        for (int i = 0; i < this.getPaymentOptions().size(); i++) {
            PaymentOption currentOption = this.getPaymentOptions().get(i);

            if (currentOption.isTef() && !currentOption.wasPayed()) {
                currentOption.setPayed(1);
                currentOption.setCreditCardTypeCode(respondedPayment.getCreditCardTypeCode());
                currentOption.setCreditCardTypeDesc(respondedPayment.getCreditCardTypeDesc());
                currentOption.setMinInstallmentQtt(respondedPayment.getMinInstallmentQtt());
                currentOption.setMaxInstallmentQtt(respondedPayment.getMaxInstallmentQtt());
                currentOption.setInstallmentsQtt(respondedPayment.getInstallmentsQtt());
                currentOption.setTaxPercent(respondedPayment.getTaxPercent());
                currentOption.setDescription(respondedPayment.getDescription());
                currentOption.setCode(respondedPayment.getCode());
                currentOption.setReceipt(respondedPayment.getReceipt());
                currentOption.setNsu(respondedPayment.getNsu());
                currentOption.setNsuHost(respondedPayment.getNsuHost());
                currentOption.setAuthorizationCode(respondedPayment.getAuthorizationCode());

                this.getPaymentOptions().set(i, currentOption);

                return;
            }
        }
    }

    /**
     * Takes every TEF entry, paid or not, so an entry whose receipt was never set adds null.
     */
    public ArrayList<String> getTefReceipts() {
        ArrayList<String> receipts = new ArrayList<>();
        for (PaymentOption option : this.getPaymentOptions()) {
            if (option.isTef())
                receipts.add(option.getReceipt());
        }

        return receipts;
    }

    public String getPromotionKey() {
        return promotionKey;
    }

    public void setPromotionKey(String promotionKey) {
        this.promotionKey = promotionKey;
    }

    /**
     * Follows the same lazy empty-list rule as getPaymentOptions.
     */
    public ArrayList<PromotionModel> getOverlappingPromotions() {
        if(this.overlappingPromotions == null)
            this.overlappingPromotions = new ArrayList<>();

        return this.overlappingPromotions;
    }

    public void setOverlappingPromotions(ArrayList<PromotionModel> overlappingPromotions) {
        this.overlappingPromotions = overlappingPromotions;
    }

    public String getRecipientDocument() {
        return recipientDocument;
    }

    public void setRecipientDocument(String recipientDocument) {
        this.recipientDocument = recipientDocument;
    }

    public String getReceiverEmail() {
        return receiverEmail;
    }

    public void setReceiverEmail(String receiverEmail) {
        this.receiverEmail = receiverEmail;
    }

    public boolean isAskEmail() {
        return askEmail;
    }

    public void setAskEmail(boolean askEmail) {
        this.askEmail = askEmail;
    }

    /**
     * True for any non-empty key, even one made only of spaces.
     */
    public boolean hasPromotions() {
        return this.promotionKey != null && !this.promotionKey.isEmpty();
    }

    /**
     * The null check avoids parsing null. signum ignores scale, so "0.00" gives false and "-1.50"
     * gives true, while a non-numeric string still throws.
     */
    public boolean hasCredits() {
        return this.creditsTotal != null && getCreditsTotal().signum() != 0;
    }

    public boolean hasDiscounts() {
        return this.discountTotal != null && getDiscountTotal().signum() != 0;
    }

    public boolean isIntegrateCrmBonus() {
        return integrateCrmBonus;
    }

    public void setIntegrateCrmBonus(boolean integrateCrmBonus) {
        this.integrateCrmBonus = integrateCrmBonus;
    }

    public BigDecimal getBonusCrm() {
        return new BigDecimal(bonusCrm);
    }

    public void setBonusCrm(String bonusCrm) {
        this.bonusCrm = bonusCrm;
    }

    /**
     * Applies the same null and zero rule as hasCredits to the CRM bonus.
     */
    public boolean hasBonusCrm() {
        return this.bonusCrm != null && getBonusCrm().signum() != 0;
    }

    /**
     * Gson writes every field under its JSON key, nested options and promotions included, so the
     * text has the model's JSON shape.
     */
    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

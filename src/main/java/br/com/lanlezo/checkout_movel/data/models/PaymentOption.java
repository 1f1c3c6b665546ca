/*
 * Describes one payment method of a checkout as an expandable group whose children are Installment
 * items for list display. It also carries the method's JSON fields and the TEF transaction data
 * filled in after a card payment. Values arrive through Gson under the Portuguese keys, and fields
 * without an annotation use their Java names. Monetary values stay as strings and are parsed on
 * demand, and the paid state is an int where only 1 counts as paid. PaymentModel reads isTef and
 * wasPayed to choose which entry a TEF response updates, and the copying constructor rebuilds an
 * option with a new title and installments while keeping its data.
 */
package br.com.lanlezo.checkout_movel.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringDef;

import br.com.lanlezo.checkout_movel.core.enums.TefOperator;
import br.com.lanlezo.checkout_movel.core.singletons.UserSession;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;

import com.google.gson.annotations.SerializedName;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.List;

public class PaymentOption extends ExpandableGroup<Installment> implements Parcelable {

    /**
     * Accepted values of the type field, as listed in the Type annotation; getTypeId maps each one
     * to the numeric id declared below it.
     */
    public static final String OPTION_MONEY = "Dinheiro";
    public static final String OPTION_CC = "Cartao";
    public static final String OPTION_CHECK = "Cheque";
    public static final int OPTION_ID_MONEY = 5;
    public static final int OPTION_ID_CC = 7;
    public static final int OPTION_ID_CHECK = 6;
    public static final int GROUP_NOT_EMPTY = 4;
    public static final int GROUP_EMPTY = 3;
    /**
     * Accepted values of the condition field, as listed in the Condition annotation.
     */
    public static final String CONDITION_CASH = "AVista";
    public static final String CONDITION_TIME = "APrazo";

    /**
     * Has no JSON annotation and is not copied by the copying constructor, so a copy keeps this
     * initial value of 2.
     */
    private int installmentType = 2;

    @SerializedName("codigo")
    private int code;

    @SerializedName("descricao")
    private String description;

    /**
     * These StringDef annotations have source retention, so they only drive lint checks on Java
     * assignments. Strings set by Gson or setters are not checked at runtime.
     */
    @Condition
    @SerializedName("condicao")
    private String condition;

    @Type
    @SerializedName("classificacao")
    private String type;

    @SerializedName("tef")
    private boolean isTef;

    @SerializedName("pix")
    private boolean isPix;

    /**
     * Boxed so that a missing order stays null, which is why the Parcel code writes a presence
     * byte before it.
     */
    @SerializedName("ordem")
    private Integer order;

    @SerializedName("outras")
    private boolean others;

    @SerializedName("codBandeiraCartao")
    private int creditCardTypeCode;

    @SerializedName("descricaoBandeiraCartao")
    private String creditCardTypeDesc;

    @SerializedName("valorTotal")
    private String total;

    @SerializedName("quantidadeParcelas")
    private int installmentsQtt;

    @SerializedName("numeroMaximoParcelas")
    private int maxInstallmentQtt;

    @SerializedName("numeroMinimaParcelas")
    private int minInstallmentQtt;

    @SerializedName("percentualTaxa")
    private String taxPercent;

    /**
     * wasPayed treats only 1 as paid, so the default 0 and any other value count as unpaid.
     */
    private int payed = 0;
    /**
     * These fields have no annotation, so Gson uses the field names themselves as JSON keys.
     */
    private String administrativeCode;
    private String authorizationCode;
    private String nsuHost;
    private String receipt;
    private String nsu;
    private boolean pos;

    @SerializedName("formaPagamentoLio")
    private String formPaymentLio;

    private String acquirerName;

    private String paymentMethod;

    /**
     * The super constructor reads the group title and items first, matching writeToParcel, which
     * writes the group part first. After that, every field must be read in the exact write order.
     */
    protected PaymentOption(Parcel in) {
        super(in);
        code = in.readInt();
        description = in.readString();
        condition = in.readString();
        type = in.readString();
        isTef = in.readByte() != 0;
        isPix = in.readByte() != 0;
        // A byte of 0 means order was null and no int follows; anything else means an int follows.
        if (in.readByte() == 0) {
            order = null;
        } else {
            order = in.readInt();
        }
        others = in.readByte() != 0;
        installmentsQtt = in.readInt();
        nsu = in.readString();
        pos = in.readByte() != 0;
        creditCardTypeCode = in.readInt();
        creditCardTypeDesc = in.readString();
        total = in.readString();
        minInstallmentQtt = in.readInt();
        maxInstallmentQtt = in.readInt();
        taxPercent = in.readString();
        installmentType = in.readInt();
        payed = in.readInt();
        administrativeCode = in.readString();
        authorizationCode = in.readString();
        nsuHost = in.readString();
        receipt = in.readString();
        formPaymentLio = in.readString();
        acquirerName = in.readString();
        paymentMethod = in.readString();
    }

    public static final Creator<PaymentOption> CREATOR = new Creator<PaymentOption>() {
        @Override
        public PaymentOption createFromParcel(Parcel in) {
            return new PaymentOption(in);
        }

        @Override
        public PaymentOption[] newArray(int size) {
            return new PaymentOption[size];
        }
    };

    /**
     * Sets only the title and items, so every other field keeps its Java default. Because total is
     * null, getTotal, getTotalWithCurrency and getTotalInCents throw until setTotal is called.
     */
    public PaymentOption(String title, List<Installment> items) {
        super(title, items);
    }

    /**
     * Copies every data field from the given option except installmentType. total is parsed and
     * rewritten with toPlainString, so "1E+2" becomes "100", and a null or non-numeric total in
     * the source throws here.
     */
    public PaymentOption(String title, List<Installment> items, PaymentOption option) {
        super(title, items);

        this.code = option.getCode();
        this.description = option.getDescription();
        this.condition = option.getCondition();
        this.type = option.getType();
        this.isTef = option.isTef();
        this.isPix = option.isPix();
        this.order = option.getOrder();
        this.others = option.isOthers();
        this.installmentsQtt = option.getInstallmentsQtt();
        this.total = option.getTotal().toPlainString();
        this.nsu = option.getNsu();
        this.pos = option.isPos();
        this.creditCardTypeCode = option.getCreditCardTypeCode();
        this.creditCardTypeDesc = option.getCreditCardTypeDesc();
        this.taxPercent = option.getTaxPercent();
        this.minInstallmentQtt = option.getMinInstallmentQtt();
        this.maxInstallmentQtt = option.getMaxInstallmentQtt();
        this.payed = option.getPayed();
        this.administrativeCode = option.getAdministrativeCode();
        this.authorizationCode = option.getAuthorizationCode();
        this.nsuHost = option.getNsuHost();
        this.receipt = option.getReceipt();
        this.formPaymentLio = option.getFormPaymentLio();
        this.acquirerName = option.getAcquirerName();
        this.paymentMethod = option.getPaymentMethod();
    }

    /**
     * This write order is the layout the Parcel constructor reads back, so both must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(code);
        dest.writeString(description);
        dest.writeString(condition);
        dest.writeString(type);
        dest.writeByte((byte) (isTef ? 1 : 0));
        dest.writeByte((byte) (isPix ? 1 : 0));
        if (order == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(order);
        }
        dest.writeByte((byte) (others ? 1 : 0));
        dest.writeInt(installmentsQtt);
        dest.writeString(nsu);
        dest.writeByte((byte) (pos ? 1 : 0));
        dest.writeInt(creditCardTypeCode);
        dest.writeString(creditCardTypeDesc);
        dest.writeString(total);
        dest.writeInt(minInstallmentQtt);
        dest.writeInt(maxInstallmentQtt);
        dest.writeString(taxPercent);
        dest.writeInt(installmentType);
        dest.writeInt(payed);
        dest.writeString(administrativeCode);
        dest.writeString(authorizationCode);
        dest.writeString(nsuHost);
        dest.writeString(receipt);
        dest.writeString(formPaymentLio);
        dest.writeString(acquirerName);
        dest.writeString(paymentMethod);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Maps the type string to a numeric id: "Cartao" gives 7 and an unknown string gives -1. A
     * null type throws NullPointerException, because a String switch calls hashCode on it.
     */
    public int getTypeId() {
        switch (this.getType()) {
            case OPTION_MONEY:
                return OPTION_ID_MONEY;

            case OPTION_CC:
                return OPTION_ID_CC;

            case OPTION_CHECK:
                return OPTION_ID_CHECK;

            default:
                return -1;
        }
    }

    public boolean isTef() {
        return isTef;
    }

    public boolean isPix() { return isPix; }

    public void setTef(boolean tef) {
        isTef = tef;
    }

    /**
     * True only when this option is TEF and the operator stored in the UserSession singleton is
     * SITEF, so the answer follows the session's current operator.
     */
    public boolean isSiTef() {
        return this.isTef && UserSession.getInstance().getTefOperator() == TefOperator.SITEF;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public boolean isOthers() {
        return others;
    }

    public void setOthers(boolean others) {
        this.others = others;
    }

    /**
     * Parses on every call and throws when total is null or not numeric; getTotalWithCurrency and
     * getTotalInCents share that condition.
     */
    public BigDecimal getTotal() {
        return new BigDecimal(total);
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalWithCurrency(Context context) {
        return CurrencyUtils.getValueWithCurrency(context, new BigDecimal(this.total));
    }

    /**
     * Multiplies by 100 and truncates toward zero with intValue, so "19.90" gives 1990 and
     * "12.345" gives 1234. The int result covers totals up to 21474836.47.
     */
    public int getTotalInCents() {
        return new BigDecimal(total)
                .multiply(new BigDecimal("100"))
                .intValue();
    }

    public int getInstallmentsQtt() {
        return installmentsQtt;
    }

    public void setInstallmentsQtt(int installmentsQtt) {
        this.installmentsQtt = installmentsQtt;
    }

    public String getNsu() {
        return nsu;
    }

    public void setNsu(String nsu) {
        this.nsu = nsu;
    }

    public boolean isPos() {
        return pos;
    }

    public void setPos(boolean pos) {
        this.pos = pos;
    }

    public void setPix(boolean pix) { isPix = pix; }

    public int getCreditCardTypeCode() {
        return creditCardTypeCode;
    }

    public void setCreditCardTypeCode(int creditCardTypeCode) {
        this.creditCardTypeCode = creditCardTypeCode;
    }

    public String getCreditCardTypeDesc() {
        return creditCardTypeDesc;
    }

    public void setCreditCardTypeDesc(String creditCardTypeDesc) {
        this.creditCardTypeDesc = creditCardTypeDesc;
    }

    public String getTaxPercent() {
        return taxPercent;
    }

    public void setTaxPercent(String taxPercent) {
        this.taxPercent = taxPercent;
    }

    public int getMinInstallmentQtt() {
        return minInstallmentQtt;
    }

    public void setMinInstallmentQtt(int minInstallmentQtt) {
        this.minInstallmentQtt = minInstallmentQtt;
    }

    public int getMaxInstallmentQtt() {
        return maxInstallmentQtt;
    }

    public void setMaxInstallmentQtt(int maxInstallmentQtt) {
        this.maxInstallmentQtt = maxInstallmentQtt;
    }

    public int getInstallmentType() {
        return installmentType;
    }

    public void setInstallmentType(int installmentType) {
        this.installmentType = installmentType;
    }

    public int getPayed() {
        return payed;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    /**
     * Uses strict equality with 1, so a payed value of 2 still reads as unpaid.
     */
    public boolean wasPayed() {
        return this.payed == 1;
    }

    public String getAdministrativeCode() {
        return administrativeCode;
    }

    public void setAdministrativeCode(String administrativeCode) {
        this.administrativeCode = administrativeCode;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getNsuHost() {
        return nsuHost;
    }

    public void setNsuHost(String nsuHost) {
        this.nsuHost = nsuHost;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getFormPaymentLio() {
        return formPaymentLio;
    }

    public void setFormPaymentLio(String formPaymentLio) {
        this.formPaymentLio = formPaymentLio;
    }

    public String getAcquirerName() {
        return acquirerName;
    }

    public void setAcquirerName(String acquirerName) {
        this.acquirerName = acquirerName;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef(
            {
                    OPTION_MONEY,
                    OPTION_CC,
                    OPTION_CHECK
            }
    )
    public @interface Type {
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef(
            {
                    CONDITION_CASH,
                    CONDITION_TIME
            }
    )
    public @interface Condition {
    }
}

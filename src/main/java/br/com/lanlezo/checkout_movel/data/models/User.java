/*
 * Holds a user's profile and permission flags as Gson reads them from the annotated JSON keys,
 * with email and token matched by their field names. Getters turn text flags into booleans, where
 * only "S" means true. They also replace a null code or token with 0 or an empty string, so
 * callers need no null checks for those. The TEF operator is stored as a raw id and resolved on
 * each read.
 */
package br.com.lanlezo.checkout_movel.data.models;

import br.com.lanlezo.checkout_movel.core.enums.TefOperator;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("codigo")
    private Integer code;

    @SerializedName("demitido")
    private String fired;

    @SerializedName("nome")
    private String name;

    @SerializedName("senha")
    private String password;

    @SerializedName("flgCupomTroca")
    private Boolean flgExchangeCoupon;

    @SerializedName("flgModalidadeVenda")
    private String flgSaleModality;

    @SerializedName("flgCodigoPreVendaManual")
    private String flgPreSaleManualCode;

    @SerializedName("contingenciaOffLineAtivada")
    private boolean offlineContingency;

    @SerializedName("sat")
    private boolean satMode;

    @SerializedName("operadoraTefId")
    private Integer tefOperatorId;

    private String email;

    private String token;

    /**
     * Returns 0 when the JSON had no code.
     */
    public Integer getCode() {
        return code != null ? code : 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public String getPassword() {
        return password;
    }

    public String getFired() { return fired; }

    /**
     * True only for exactly "S"; null, lowercase "s" or any other text gives false.
     */
    public boolean getFlgPreSaleManualCode() {
        return flgPreSaleManualCode != null && flgPreSaleManualCode.equals("S");
    }

    /**
     * Applies the same rule with the constant first, so null needs no separate check.
     */
    public boolean getFlgSaleModality() {
        return "S".equals(flgSaleModality);
    }

    public boolean isOfflineContingency() {
        return offlineContingency;
    }

    public void setOfflineContingency(boolean offlineContingency) {
        this.offlineContingency = offlineContingency;
    }

    public boolean isSatMode() {
        return satMode;
    }

    public void setSatMode(boolean satMode) {
        this.satMode = satMode;
    }

    /**
     * Looks the id up on every call through TefOperator's companion; what a null or unknown id
     * yields depends on loadById.
     */
    public TefOperator getTefOperator() {
        return TefOperator.Companion.loadById(tefOperatorId);
    }

    public void setTefOperatorId(Integer tefOperatorId) {
        this.tefOperatorId = tefOperatorId;
    }

    public Boolean getFlgExchangeCoupon() {
        return flgExchangeCoupon;
    }

    public void setFlgExchangeCoupon(Boolean flgExchangeCoupon) {
        this.flgExchangeCoupon = flgExchangeCoupon;
    }
}

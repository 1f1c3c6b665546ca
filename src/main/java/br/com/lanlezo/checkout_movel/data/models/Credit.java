/*
 * Gson model of a client credit: value, description and date come from the JSON keys, while the
 * checked flag is transient, so Gson neither reads nor writes it and the user's choice stays on
 * the device.
 */
package br.com.lanlezo.checkout_movel.data.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;

/**
 * One store credit of a client. Every credit starts checked, so the screen opens with all of them
 * applied.
 */
public class Credit {

    @SerializedName("valor")
    private BigDecimal value;

    @SerializedName("descricao")
    private String description;

    @SerializedName("data")
    private String date;

    private transient boolean checked = true;

    public BigDecimal getValue() {
        return value;
    }

    /**
     * Passes the caller's context and the raw value to CurrencyUtils unchanged, even when the JSON
     * had no valor and value is null.
     */
    public String getValueWithCurrency(Context context) {
        return CurrencyUtils.getValueWithCurrency(context, value);
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

/*
 * Holds one sale modality, a read-only numeric code and name filled by Gson from the annotated
 * JSON keys.
 */
package br.com.lanlezo.checkout_movel.data.models;

import com.google.gson.annotations.SerializedName;

public class SaleModality {

    @SerializedName("codModalidadeVenda")
    private int code;

    @SerializedName("nomModalidadeVenda")
    private String name;

    public int getCode() { return code; }

    public String getName() { return name; }
}

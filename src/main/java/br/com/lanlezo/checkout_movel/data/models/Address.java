/*
 * Maps an address from JSON with Portuguese keys, and its getters return "" or 0 in place of
 * fields that are absent, so callers never get null.
 */
package br.com.lanlezo.checkout_movel.data.models;

import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName("bairro")
    private String neighborhood;

    @SerializedName("cidade")
    private String city;

    @SerializedName("logradouro")
    private String street;

    private String cep;

    @SerializedName("estado")
    private String state;

    @SerializedName("pais")
    private String country;

    @SerializedName("codCidade")
    private Integer codCity;

    public String getNeighborhood() {
        return ((neighborhood == null) ? "" : neighborhood);
    }

    public String getCity() {
        return ((city == null) ? "" : city);
    }

    public String getStreet() {
        return ((street == null) ? "" : street);
    }

    public String getCep() {
        return ((cep == null) ? "" : cep);
    }

    public String getState() {
        return ((state == null) ? "" : state);
    }

    /**
     * A missing city code comes back as 0, not null.
     */
    public Integer getCodCity() {
        return ((codCity == null) ? 0 : codCity);
    }

    public String getCountry() {
        return ((country == null) ? "" : country);
    }

}

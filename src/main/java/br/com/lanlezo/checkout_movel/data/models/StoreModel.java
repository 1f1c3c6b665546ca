package br.com.lanlezo.checkout_movel.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * Store of a stock entry. The id is text because it is shown as it is.
 */
public class StoreModel {

    private String id;

    @SerializedName("nome")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

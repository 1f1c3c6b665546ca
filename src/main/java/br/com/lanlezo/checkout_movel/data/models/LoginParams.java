/*
 * Holds the login request body, and Gson writes the two fields under the keys login and senha.
 */
package br.com.lanlezo.checkout_movel.data.models;

import com.google.gson.annotations.SerializedName;

public class LoginParams {

    @SerializedName("login")
    private final String username;

    @SerializedName("senha")
    private final String password;

    /**
     * @param username User username
     * @param password User password
     */
    public LoginParams(String username, String password) {
        this.username = username;
        this.password = password;
    }
}

package br.com.lanlezo.checkout_movel.data.models;

/**
 * Terminal configuration from api/configuracao/{numeroTerminal}. authKey is the Cappta key put into
 * the TEF deep links; checkoutMovel allows closing sales on this device.
 */
public class TerminalConfig {

    private String authKey;

    private boolean checkoutMovel;

    public String getAuthKey() {
        return authKey;
    }

    public boolean isCheckoutMovel() {
        return checkoutMovel;
    }
}

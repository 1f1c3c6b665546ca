/*
 * Carries one public text field, motivo, which callers read and write directly.
 */
package br.com.lanlezo.checkout_movel.data.models;

public class ContingencyModel {
    public String motivo;
}

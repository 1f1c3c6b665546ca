/*
 * Carries one public text field, descricao, which callers read and write directly.
 */
package br.com.lanlezo.checkout_movel.data.models;

public class ContingencyModelBad {
    public String descricao;
}

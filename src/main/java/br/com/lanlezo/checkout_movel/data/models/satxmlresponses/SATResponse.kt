/*
 * Top-level holder whose one and only field is a non-null CFe value.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class SATResponse(val CFe: CFe)

/*
 * Carries one Double field, vTroco, with data-class equals, hashCode and copy.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class Pgto(val vTroco: Double)

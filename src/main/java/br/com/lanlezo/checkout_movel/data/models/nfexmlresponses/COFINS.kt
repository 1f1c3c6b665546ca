/*
 * Wraps a single COFINSOutr value and holds no other fields.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class COFINS(val COFINSOutr: COFINSOutr)

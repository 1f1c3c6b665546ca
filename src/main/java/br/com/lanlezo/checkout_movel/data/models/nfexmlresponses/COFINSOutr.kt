/*
 * Holds four required Double fields, CST included, with no defaults or checks.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class COFINSOutr(val CST: Double, val qBCProd: Double, val vAliqProd: Double, val vCOFINS: Double)

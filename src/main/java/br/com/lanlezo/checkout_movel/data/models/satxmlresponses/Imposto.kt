/*
 * Nests the COFINS, ICMS and PIS blocks beside the Double vItem12741.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class Imposto(
    val COFINS: COFINS,
    val ICMS: ICMS,
    val PIS: PIS,
    val vItem12741: Double
)

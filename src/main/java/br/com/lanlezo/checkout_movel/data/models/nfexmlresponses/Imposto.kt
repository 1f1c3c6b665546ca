/*
 * Groups the COFINS, ICMS and PIS objects with the Double vTotTrib; none may be null.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class Imposto(
    val COFINS: COFINS,
    val ICMS: ICMS,
    val PIS: PIS,
    val vTotTrib: Double
)

/*
 * modFrete is typed Double, so a whole number such as 1 is held as 1.0.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class Transp(
    val modFrete: Double
)

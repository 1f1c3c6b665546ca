/*
 * Holds one non-null xTexto String, reached through InfAdic.obsFisco.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class ObsFisco(
    val xTexto: String
)

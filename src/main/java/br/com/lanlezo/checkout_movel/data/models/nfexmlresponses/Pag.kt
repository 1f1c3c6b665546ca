/*
 * Holds the detPag list; an empty list is still a valid Pag.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class Pag(
    val detPag: List<DetPag>
)

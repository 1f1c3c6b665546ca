/*
 * Keeps transforms in an ordered List, which may be empty or contain duplicates.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class Transforms(
    val Transform: List<Transform>
)

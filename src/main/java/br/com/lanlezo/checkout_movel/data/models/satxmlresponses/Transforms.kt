/*
 * Holds one Transform as a single String, not as a list.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class Transforms(val Transform: String)

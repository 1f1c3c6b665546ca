/*
 * Wraps exactly one Reference, so it cannot hold a list of references.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class SignedInfo(val Reference: Reference)

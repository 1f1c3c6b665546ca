/*
 * Holds one Algorithm string, the same shape as CanonicalizationMethod.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class DigestMethod(val Algorithm: String)

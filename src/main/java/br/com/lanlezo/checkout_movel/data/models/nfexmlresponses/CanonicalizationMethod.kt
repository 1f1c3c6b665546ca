/*
 * Holds one Algorithm string, the same shape as DigestMethod.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class CanonicalizationMethod(val Algorithm: String)

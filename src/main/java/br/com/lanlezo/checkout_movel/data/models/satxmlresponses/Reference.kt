/*
 * Pairs a URI string with its DigestValue string; both fields are non-null.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class Reference(val URI: String,
                      val DigestValue: String)

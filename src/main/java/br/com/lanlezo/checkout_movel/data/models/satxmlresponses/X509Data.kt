/*
 * Keeps X509Certificate as one String, so each value holds one certificate.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class X509Data(val X509Certificate: String)

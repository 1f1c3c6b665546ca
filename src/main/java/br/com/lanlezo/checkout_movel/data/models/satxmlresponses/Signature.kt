/*
 * Groups KeyInfo, SignedInfo and the SignatureValue string into one immutable value.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class Signature(val KeyInfo: KeyInfo,
                      val SignatureValue: String,
                      val SignedInfo: SignedInfo)

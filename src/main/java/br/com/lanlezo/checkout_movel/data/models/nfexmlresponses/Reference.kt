/*
 * Groups a DigestMethod and Transforms with the DigestValue and URI strings.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class Reference(
    val DigestMethod: DigestMethod,
    val DigestValue: String,
    val Transforms: Transforms,
    val URI: String
)

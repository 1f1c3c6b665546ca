/*
 * Wraps a single PISAliq value as the only, non-null field of PIS.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class PIS(val PISAliq: PISAliq)

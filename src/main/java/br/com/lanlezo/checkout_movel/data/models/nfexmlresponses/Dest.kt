/*
 * CNPJ and CPF may be null, while indIEDest and xNome are required.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class Dest(val CNPJ: String?, val CPF: String?, val indIEDest: Int, val xNome: String)

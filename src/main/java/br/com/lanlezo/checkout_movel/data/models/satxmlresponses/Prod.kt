/*
 * Holds one item's values as non-null fields; CFOP and NCM are Double and cEAN is Long, so leading
 * zeros are not kept, and qCom as Int holds only whole quantities.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class Prod(val CFOP: Double, val NCM: Double,
                val cEAN: Long, val cProd: String,
                val indRegra: String, val qCom: Int,
                val uCom: String, val vDesc: Double,
                val vItem: Double, val vProd: Double,
                val vUnCom: Double, val xProd: String)

/*
 * Groups thirteen non-null fields: CNPJ as a Long, four Strings including dEmi and hEmi, and eight
 * Double fields.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class Ide(
    val CNPJ: Long,
    val assinaturaQRCODE: String,
    val cDV: Double,
    val cNF: Double,
    val cUF: Double,
    val dEmi: String,
    val hEmi: String,
    val mod: Double,
    val nCFe: Double,
    val nserieSAT: Double,
    val numeroCaixa: Double,
    val signAC: String,
    val tpAmb: Double
)

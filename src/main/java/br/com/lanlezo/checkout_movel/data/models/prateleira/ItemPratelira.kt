/*
 * A pre-sale line item with seller, barcode, quantity and original versus realized price, marked
 * Serializable so it can be passed through Java serialization.
 */
package br.com.lanlezo.checkout_movel.data.models.prateleira

import java.io.Serializable
import java.math.BigDecimal

data class ItemPratelira(
    val id: Int,
    val loja: String,
    val numSeqPreVenda: Int,
    val numSeqPreVendaItem: Int?,
    var codVendedor: Int,
    var nomeVendedor: String,
    val codBarra: String,
    var qtdItem: Int,
    val valOriginal: BigDecimal,
    val valRealizado: BigDecimal,
    val descricao: String
): Serializable

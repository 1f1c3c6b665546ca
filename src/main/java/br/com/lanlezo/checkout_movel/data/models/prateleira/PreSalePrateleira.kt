/*
 * A pre-sale header that carries its item list; valTotal is a Double, while the item prices use
 * BigDecimal.
 */
package br.com.lanlezo.checkout_movel.data.models.prateleira

data class PreSalePrateleira(
    val loja: String,
    val codCliente: Int,
    val valTotal: Double,
    val numSeqPreVenda: Int,
    val numPreVenda: Int,
    val codModalidadeVenda: Int,
    val itens: List<ItemPratelira>
)

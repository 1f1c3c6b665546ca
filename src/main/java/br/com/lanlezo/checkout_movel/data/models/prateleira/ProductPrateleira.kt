/*
 * A product with stock and current versus original price; mensagem, descricao and endereco may be
 * null, but sku may not.
 */
package br.com.lanlezo.checkout_movel.data.models.prateleira

import java.math.BigDecimal

data class ProductPrateleira(
    val id: Int,
    val estoque: Int,
    val precoAtual: BigDecimal,
    val precoOriginal: BigDecimal,
    val mensagem: String?,
    val descricao: String?,
    val endereco: String?,
    val sku:String
)

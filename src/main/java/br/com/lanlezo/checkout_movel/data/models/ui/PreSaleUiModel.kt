/*
 * Defines the two shapes a pre-sale line item can take in the UI. Both variants carry sequence
 * number, price, quantity, total, barcode and seller, so code can handle them through one sealed
 * type.
 */
package br.com.lanlezo.checkout_movel.data.models.ui

import java.math.BigDecimal

sealed class PreSaleUiModel {
    data class PreSaleItemPrateleiraUiModel(
        val numSeqItem: Int,
        val price: BigDecimal,
        val quantity: Int,
        val total: BigDecimal,
        val barCode: String,
        val sellerName: String,
        val description: String
    ) : PreSaleUiModel()

    /**
     * Unlike the Prateleira variant, this one also holds a discount, a reference and a size.
     */
    data class PreSaleItemUiModel(
        val numSeqItem: Int,
        val name: String,
        val desc: String,
        val price: BigDecimal,
        val quantity: Int,
        val discount: BigDecimal,
        val total: BigDecimal,
        val reference: String,
        val barCode: String,
        val size: String,
        val sellerName: String
    ) : PreSaleUiModel()
}

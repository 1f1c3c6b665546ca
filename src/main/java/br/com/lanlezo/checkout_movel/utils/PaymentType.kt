/*
 * Payment means with a numeric code and a label. fromTPag maps a code back to its constant.
 */
package br.com.lanlezo.checkout_movel.utils

/**
 * Payment means of an NF-e/SAT receipt, by its tPag/cMP code.
 */
enum class PaymentType(val code: Int, val description: String) {
    CASH(1, "Dinheiro"),
    CHECK(2, "Cheque"),
    CREDIT_CARD(3, "Cartão de Crédito"),
    DEBIT_CARD(4, "Cartão de Débito"),
    STORE_CREDIT(5, "Crédito Loja"),
    FOOD_VOUCHER(10, "Vale Alimentação"),
    MEAL_VOUCHER(11, "Vale Refeição"),
    GIFT_VOUCHER(12, "Vale Presente"),
    FUEL_VOUCHER(13, "Vale Combustível"),
    BANK_SLIP(15, "Boleto Bancário"),
    DEPOSIT(16, "Depósito Bancário"),
    PIX(17, "PIX"),
    OTHERS(99, "Outros");

    companion object {
        /**
         * The lookup is a linear search over the constants. A code that is not listed, such as 6,
         * gives null.
         */
        fun fromTPag(code: Int): PaymentType? = values().find { it.code == code }
    }
}

/*
 * Pairs card payment kinds with two-character string codes; loadByCode matches exactly and returns
 * null otherwise.
 */
package br.com.lanlezo.checkout_movel.core.enums

enum class SiTefPaymentType(val code: String) {

    DEBIT_CARD(
        code = "01"
    ),

    CREDIT_CARD(
        code = "02"
    );

    companion object {

        fun loadByCode(code: String): SiTefPaymentType? =
            values().find { it.code == code }

    }

}

/*
 * Pairs installment kinds with two-character string codes; loadByCode matches exactly, so "2"
 * returns null.
 */
package br.com.lanlezo.checkout_movel.core.enums

enum class SiTefInstallmentType(val code: String) {

    BY_STORE(
        code = "02"
    ),

    BY_AUTORIZER(
        code = "03"
    );

    companion object {

        fun loadByCode(code: String): SiTefInstallmentType? =
            values().find { it.code == code }

    }

}

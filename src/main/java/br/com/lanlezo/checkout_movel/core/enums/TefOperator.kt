/*
 * Maps TEF operators to numeric ids; loadById returns CAPPTA for null or unknown ids.
 */
package br.com.lanlezo.checkout_movel.core.enums

enum class TefOperator(val id: Int) {

    CAPPTA(1),
    SITEF(3),
    PAG_SEGURO(5),
    CIELO(4);

    companion object {

        @JvmStatic
        fun loadById(id: Int?) =
            values().find { id != null && it.id == id } ?: CAPPTA

    }

}

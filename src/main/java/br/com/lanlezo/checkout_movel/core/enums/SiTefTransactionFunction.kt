/*
 * Lists transaction functions with integer ids and picks one from a condition string plus a
 * payment flag. The extension properties isPayment and isCancellation classify functions by these
 * same ids.
 */
package br.com.lanlezo.checkout_movel.core.enums

enum class SiTefTransactionFunction(val id: Int) {

    PAYMENT_GENERIC(
        id = 0
    ),

    PAYMENT_DEBIT_CARD(
        id = 2
    ),

    PAYMENT_CREDIT_CARD(
        id = 3
    ),

    CANCELLATION_GENERIC(
        id = 200
    ),

    CANCELLATION_CREDIT_CARD(
        id = 210
    ),

    CANCELLATION_DEBIT_CARD(
        id = 211
    ),

    SEND_TRACE_FILES_TO_SITEF_SERVER(
        id = 121
    );

    companion object {

        @JvmStatic
        fun getByCondition(condition: String, isPayment: Boolean): SiTefTransactionFunction {
            return when {

                condition == "AVista" -> when {
                    isPayment -> PAYMENT_DEBIT_CARD
                    else -> CANCELLATION_DEBIT_CARD
                }

                condition == "APrazo" -> when {
                    isPayment -> PAYMENT_CREDIT_CARD
                    else -> CANCELLATION_CREDIT_CARD
                }

                else -> when {
                    isPayment -> PAYMENT_GENERIC
                    else -> CANCELLATION_GENERIC
                }

            }
        }

    }

}

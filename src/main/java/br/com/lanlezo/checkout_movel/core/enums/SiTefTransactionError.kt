/*
 * Turns integer transaction result codes into error constants that carry a message resource.
 * Unlike the other lookups here, loadByCode never returns null: an unmatched code falls back to a
 * constant chosen by its sign.
 */
package br.com.lanlezo.checkout_movel.core.enums

import androidx.annotation.StringRes
import br.com.lanlezo.checkout_movel.R

enum class SiTefTransactionError(val code: Int, @StringRes val messageRes: Int) {

    /**
     * Reached for any positive code that is not listed, since its own code Int.MAX_VALUE only
     * matches exactly.
     */
    DENIED_BY_AUTHORIZER(
        Int.MAX_VALUE,
        R.string.error_sitef_transaction_denied_by_authorizer
    ),

    MODULE_NOT_INITIALIZED(
        -1,
        R.string.error_sitef_transaction_module_not_initialized
    ),

    CANCELED_BY_OPERATOR(
        -2,
        R.string.error_sitef_transaction_canceled_by_operator
    ),

    INVALID_FUNCTION(
        -3,
        R.string.error_sitef_transaction_invalid_function
    ),

    LOW_MEMORY(
        -4,
        R.string.error_sitef_transaction_low_memory
    ),

    NO_COMMUNICATION_WITH_SITEF(
        -5,
        R.string.error_sitef_transaction_no_communication
    ),

    CANCEL_BY_USER_PP(
        -6,
        R.string.error_sitef_transaction_canceled_by_user_pp
    ),

    DENIED_BY_SITEF(
        -40,
        R.string.error_sitef_transaction_denied
    ),

    PINPAD_COMMUNICATION(
        -43,
        R.string.error_sitef_pinpad_communication
    ),

    INTERNAL_ERROR(
        Int.MIN_VALUE,
        R.string.error_sitef_transaction_internal_error
    );

    companion object {

        /**
         * Example: -40 matches DENIED_BY_SITEF; 12 matches nothing and is positive, giving
         * DENIED_BY_AUTHORIZER; 0 or -7 give INTERNAL_ERROR.
         */
        fun loadByCode(code: Int): SiTefTransactionError =
            values().find { it.code == code } ?: if (code > 0) DENIED_BY_AUTHORIZER else INTERNAL_ERROR

    }

}

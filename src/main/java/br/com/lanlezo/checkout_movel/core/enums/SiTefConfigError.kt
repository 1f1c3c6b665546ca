/*
 * Maps integer SiTef configuration result codes to string resources the UI can show. loadByCode
 * turns a raw code into its constant by linear search over all values and returns null when no
 * constant matches, so callers must handle unknown codes themselves.
 */
package br.com.lanlezo.checkout_movel.core.enums

import androidx.annotation.StringRes
import br.com.lanlezo.checkout_movel.R

enum class SiTefConfigError(val code: Int, @StringRes val messageRes: Int) {

    INVALID_IP(
        1,
        R.string.error_sitef_config_invalid_ip
    ),

    INVALID_STORE_ID(
        2,
        R.string.error_sitef_config_invalid_store_id
    ),

    INVALID_TERMINAL_ID(
        3,
        R.string.error_sitef_config_invalid_terminal_id
    ),

    TCPIP_INITIALIZATION_ERROR(
        6,
        R.string.error_sitef_config_tcpip_initialization
    ),

    LOW_MEMORY(
        7,
        R.string.error_sitef_config_low_memory
    ),

    CLISITEF_LIB(
        8,
        R.string.error_sitef_config_lib
    ),

    GSURF_CERTIFICATE_INSTALLATION(
        4091,
        R.string.error_sitef_config_gsurf_certificate_installation
    ),

    GSURF_CERTIFICATE_COMMUNICATION(
        4092,
        R.string.error_sitef_config_gsurf_communication
    );

    companion object {

        /**
         * Example: loadByCode(7) gives LOW_MEMORY, while loadByCode(5) gives null.
         */
        fun loadByCode(code: Int): SiTefConfigError? =
            values().find { it.code == code }

    }

}

/*
 * Parses a raw menu option written as id:description into two strings, giving two empty strings
 * when there is no separator.
 */
package br.com.lanlezo.checkout_movel.data.models

data class SiTefMenuOption(val id: String = "", val description: String = "") {

    companion object {
        private const val SEPARATOR = ":"

        fun create(rawOption: String): SiTefMenuOption {
            val list = rawOption.split(SEPARATOR)
            // Parts after a second colon are dropped, so "1:A:B" gives id "1" and description "A".
            return if (list.size >= 2) {
                SiTefMenuOption(list[0], list[1])
            } else {
                SiTefMenuOption()
            }
        }
    }
}

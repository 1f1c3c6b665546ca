/*
 * Gson-mapped version numbers, checked against the fixed 2.8.3 in systemVersion2 to tell whether a
 * version is older.
 */
package br.com.lanlezo.checkout_movel.data.models

import com.google.gson.annotations.SerializedName
import kotlin.math.sign

private const val NEGATIVE = -1
private const val POSITIVE = 1

internal val systemVersion2 = Version(2, 8, 3, "2.8.3")

data class Version(
    @SerializedName("major") val major: Int?,
    @SerializedName("minor") val minor: Int?,
    @SerializedName("release") val release: Int?,
    @SerializedName("version") val version: String?,
) {
    // Compares major, then minor, then release, moving on only on ties: 2.7.9 gives true, 2.8.3
    // false; a null part counts as lower.
    fun isV1(): Boolean {
        return when (compareValues(major, systemVersion2.major).sign) {
            NEGATIVE -> true
            POSITIVE -> false
            else -> when (compareValues(minor, systemVersion2.minor).sign) {
                NEGATIVE -> true
                POSITIVE -> false
                else -> compareValues(release, systemVersion2.release).sign == NEGATIVE
            }
        }
    }
}

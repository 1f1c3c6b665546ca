/*
 * Names the two system versions, V1 and V2, with no attached data.
 */
package br.com.lanlezo.checkout_movel.core.enums

enum class SystemVersion {

    V1, V2;

}

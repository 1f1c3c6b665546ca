/*
 * Names the two mask kinds, CPF and CNPJ, with no other data.
 */
package br.com.lanlezo.checkout_movel.utils

enum class MaskType { CPF, CNPJ }

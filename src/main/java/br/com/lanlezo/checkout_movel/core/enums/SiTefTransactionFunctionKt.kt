/*
 * Classifies a function as payment or cancellation by checking its id against fixed lists.
 * SEND_TRACE_FILES_TO_SITEF_SERVER is in neither list, so both properties return false for it.
 */
@file:JvmName("SiTefTransactionFunctionKt")

package br.com.lanlezo.checkout_movel.core.enums

val SiTefTransactionFunction.isPayment: Boolean
    get() = listOf(
        SiTefTransactionFunction.PAYMENT_GENERIC.id,
        SiTefTransactionFunction.PAYMENT_CREDIT_CARD.id,
        SiTefTransactionFunction.PAYMENT_DEBIT_CARD.id
    ).contains(id)

val SiTefTransactionFunction.isCancellation: Boolean
    get() = listOf(
        SiTefTransactionFunction.CANCELLATION_GENERIC.id,
        SiTefTransactionFunction.CANCELLATION_CREDIT_CARD.id,
        SiTefTransactionFunction.CANCELLATION_DEBIT_CARD.id
    ).contains(id)

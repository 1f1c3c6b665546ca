/*
 * Declares string constants: three dotted names grouped as activity actions and six keys grouped
 * as extras.
 */
package br.com.lanlezo.checkout_movel.utils

const val ACTIVITY_ACTION_RECEIPT = "br.com.lanlezo.checkout_movel.ui.print.lio.PrintReceiptActivity"
const val ACTIVITY_ACTION_PAG_SEGURO = "br.com.uol.pagseguro.PAYMENT"
const val ACTIVITY_ACTION_PAG_SEGURO_RECEIPT =
    "br.com.lanlezo.cigamprevenda_android_unificado.PagSeguroReceiptActivity"

/**
 * Each extra key has the same text as its constant's name.
 */
const val EXTRA_PAG_SEGURO_PAYMENT = "EXTRA_PAG_SEGURO_PAYMENT"
const val EXTRA_PRE_SALE_ITEMS = "EXTRA_PRE_SALE_ITEMS"
const val EXTRA_RECEIPTS = "EXTRA_RECEIPTS"
const val EXTRA_CHNFECODE = "EXTRA_CHNFECODE"
const val EXTRA_ADMINISTRATIVE_CODE = "EXTRA_ADMINISTRATIVE_CODE"
const val EXTRA_IS_REVERSAL = "EXTRA_IS_REVERSAL"

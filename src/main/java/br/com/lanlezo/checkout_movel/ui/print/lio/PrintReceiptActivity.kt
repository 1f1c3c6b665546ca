package br.com.lanlezo.checkout_movel.ui.print.lio

/**
 * Keys for the NF-e and pre-sale item extras.
 */
const val KEY_EXTRA_NFE = "nfe"
const val KEY_EXTRA_PRE_SALE_ITEMS = "preSaleItems"

/*
 * Extra key under which SelectKitItemActivity expects its PreSaleItemParams.
 */
package br.com.lanlezo.checkout_movel.ui.addItem

const val EXTRA_PRE_SALE_ITEM_PARAMS = "EXTRA_PRE_SALE_ITEM_PARAMS"

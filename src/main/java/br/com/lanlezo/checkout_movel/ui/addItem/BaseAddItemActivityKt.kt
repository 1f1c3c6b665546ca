/*
 * Request code that BaseAddItemActivity checks to finish after a successful kit selection.
 */
package br.com.lanlezo.checkout_movel.ui.addItem

const val REQUEST_CODE_SELECT_KIT = 0

/*
 * Names the extras under which the bonus screen reads inputs and returns results.
 */
@file:JvmName("CrmBonusActivityKt")

package br.com.lanlezo.checkout_movel.features.crmBonusLio.ui

const val KEY_EXTRA_PAYMENT_MODEL = "paymentModel"

const val KEY_EXTRA_CHECKOUT_MODEL = "checkoutModel"

const val KEY_EXTRA_CRM_CHECKUP = "crmCheckup"

const val KEY_EXTRA_CRM_INFO = "crmInfo"

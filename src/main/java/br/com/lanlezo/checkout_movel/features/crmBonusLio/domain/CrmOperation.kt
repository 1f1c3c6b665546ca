/*
 * Two states: toUiModel picks INFORM_PIN on an invalid PIN, otherwise USE_BONUS.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.domain

enum class CrmOperation {
    INFORM_PIN,
    USE_BONUS
}

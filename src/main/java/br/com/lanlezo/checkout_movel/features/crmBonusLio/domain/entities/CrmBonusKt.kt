/*
 * Maps a bonus onto its UI model. An invalid PIN sets INFORM_PIN and shows the error, otherwise
 * USE_BONUS is set, and the bonus itself is carried along.
 */
@file:JvmName("CrmBonusKt")

package br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities

import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.CrmOperation
import br.com.lanlezo.checkout_movel.features.crmBonusLio.ui.CrmBonusUiModel

fun CrmBonus.toUiModel(): CrmBonusUiModel{
    return CrmBonusUiModel(
        operation = if(invalidPIN) CrmOperation.INFORM_PIN else CrmOperation.USE_BONUS,
        showInvalidPIN = invalidPIN,
        crmBonus = this
    )
}

/*
 * Data for the bonus screen: the operation, whether to show the invalid-PIN notice, and the bonus
 * itself.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.ui

import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.CrmOperation
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmBonus

data class CrmBonusUiModel(
    val operation: CrmOperation,
    val showInvalidPIN: Boolean,
    val crmBonus: CrmBonus
)

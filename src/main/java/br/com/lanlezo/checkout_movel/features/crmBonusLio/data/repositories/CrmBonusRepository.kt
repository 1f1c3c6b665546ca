/*
 * Declares the single suspend operation that turns a CRM PIN request, together with payment and
 * checkout data, into a CrmBonus result.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.data.repositories

import br.com.lanlezo.checkout_movel.data.models.CheckoutModel
import br.com.lanlezo.checkout_movel.data.models.PaymentModel
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmPinRequest
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmBonus

interface CrmBonusRepository {
    suspend fun processCrmBonus(
        pinRequestDTO: CrmPinRequest,
        paymentModel: PaymentModel,
        checkoutModel: CheckoutModel
    ): CrmBonus
}

/*
 * Defines the two sides of the CRM bonus screen: the presenter receives a PIN plus payment and
 * checkout data, and reports back only through the view's callbacks for the validated PIN, the
 * bonus balance, the accumulate-bonus question and the error cases.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.ui

import br.com.lanlezo.checkout_movel.data.models.CheckoutModel
import br.com.lanlezo.checkout_movel.data.models.PaymentModel
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response.CRMBonusDTOResponse
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.models.ValidatePinDTO
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response.ValidatePinDTOResponse

interface BonusCRMContract {

    interface View {
        fun updatePinDTO(validate: ValidatePinDTOResponse)
        fun updateCRMBonusSaldo(body: CRMBonusDTOResponse?)
        fun showBonusQuestion(perguntaAcumularBonus: String?, saldoBonus: Float?)
        fun showRequestError()
        fun showError()
        fun showSuccess()
    }

    interface Presenter {
        /**
         * paymentModel may be null; the presenter then validates the PIN but skips the bonus
         * lookup.
         */
        fun validatePinCode(enteredPinCode: ValidatePinDTO, paymentModel: PaymentModel?, checkoutModel: CheckoutModel)
    }
}

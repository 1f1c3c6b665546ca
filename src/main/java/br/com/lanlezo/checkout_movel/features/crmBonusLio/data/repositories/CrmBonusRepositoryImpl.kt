/*
 * Checks a CRM PIN with the service and, if it passes, fetches bonus data for the sale, then folds
 * both answers into one CrmBonus. processCrmBonus calls validatePin first and getCrmBonus second.
 * The bonus request is built from the PIN response, with the checkout id set as the pre-sale code.
 * Errors from either call propagate to the caller instead of becoming a CrmBonus.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.data.repositories

import br.com.lanlezo.checkout_movel.data.models.CheckoutModel
import br.com.lanlezo.checkout_movel.data.models.PaymentModel
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmBonusRequest
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmPinRequest
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.response.CrmBonusResponse
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.response.CrmPinResponse
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.response.toCrmBonusRequest
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmBonus
import br.com.lanlezo.checkout_movel.features.crmBonusLio.ui.CrmBonusService
import java.util.Objects
import retrofit2.HttpException
import retrofit2.Response

class CrmBonusRepositoryImpl(
    private val service: CrmBonusService,
) : CrmBonusRepository {

    override suspend fun processCrmBonus(
        pinRequestDTO: CrmPinRequest,
        paymentModel: PaymentModel,
        checkoutModel: CheckoutModel,
    ): CrmBonus {
        // Validar PIN
        val pinResponse = validatePin(pinRequestDTO)

        // A master PIN passes even when validPin is false. Only when both flags are false does the
        // flow stop early, and the bonus endpoint is never called.
        if (!pinResponse.validPin && !pinResponse.pinMaster) {
            // PIN inválido
            return CrmBonus(isPinMaster = false, idsBonus = null, balance = null, invalidPIN = true)
        }

        // Obter bônus
        val crmRequest = pinResponse.toCrmBonusRequest().apply {
            codPreSale = checkoutModel.id
        }
        val bonusResponse = getCrmBonus(paymentModel, crmRequest)

        // isPinMaster reports pinMaster, not validPin, so a regular valid PIN gives isPinMaster = false
        // alongside invalidPIN = false.
        return CrmBonus(
            isPinMaster = pinResponse.pinMaster,
            idsBonus = bonusResponse.idsBonus,
            balance = bonusResponse.bonusBalance,
            invalidPIN = false
        )
    }

    private suspend fun validatePin(crmPinRequest: CrmPinRequest): CrmPinResponse {
        val apiCall = service.validatePin(crmPinRequest)
        val response = apiCall

        // A non-success status is thrown as HttpException. A successful response with a null body
        // makes requireNonNull throw NullPointerException.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return Objects.requireNonNull<CrmPinResponse>(response.body(), "Response body is null")
    }

    private suspend fun getCrmBonus(
        paymentModel: PaymentModel,
        crmBonusRequest: CrmBonusRequest,
    ): CrmBonusResponse {
        // The three BigDecimal totals from PaymentModel are passed as Double values alongside the
        // bonus request.
        val apiCall = service.getCrmBonus(
            totalSale = paymentModel.grossTotal.toDouble(),
            totalCredits = paymentModel.creditsTotal.toDouble(),
            totalDiscount = paymentModel.discountTotal.toDouble(),
            crmBonusRequest = crmBonusRequest
        )
        val response = apiCall

        // The same error handling as validatePin applies: non-success statuses throw
        // HttpException, and a missing body throws NullPointerException.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return Objects.requireNonNull<CrmBonusResponse>(response.body(), "Response body is null")
    }

}

/*
 * Runs two chained asynchronous Retrofit calls: validatePinCode sends the PIN, and a successful
 * reply with a body goes to the view, while its customer and store ids plus the checkout id form
 * the request for the client's bonus on the sale totals. Each call builds its API proxy through
 * getBonusCRMApi. PIN-step failures reach showError and bonus-step failures reach
 * showRequestError.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.ui

import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient
import br.com.lanlezo.checkout_movel.data.models.CheckoutModel
import br.com.lanlezo.checkout_movel.data.models.PaymentModel
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmBonusRequest
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response.CRMBonusDTOResponse
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.models.ValidatePinDTO
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.request.BonusCRMRequests
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response.ValidatePinDTOResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BonusCRMPresenter(private val view: BonusCRMContract.View): BonusCRMContract.Presenter {

    override fun validatePinCode(enteredPinCode: ValidatePinDTO, paymentModel: PaymentModel?, checkoutModel: CheckoutModel){
        val api = getBonusCRMApi().validatePin(enteredPinCode)

        api.enqueue(object: Callback<ValidatePinDTOResponse>{
                        override fun onResponse(
                            call: Call<ValidatePinDTOResponse>,
                            response: Response<ValidatePinDTOResponse>
                        ) {
                            if(response.isSuccessful){

                                // A successful response with a null body ends the flow silently,
                                // with no view callback and no bonus request.
                                response.body()?.let {
                                    // Arguments are positional, so their order must match
                                    // CrmBonusRequest's constructor.
                                    val crmBonusDTO = CrmBonusRequest(
                                        it.customerId,
                                        it.lojaId,
                                        checkoutModel.id
                                    )
                                    // updatePinDTO runs before the bonus request is sent, so the
                                    // view gets the PIN result before any balance.
                                    view.updatePinDTO(it)
                                    getClientBonus(crmBonusDTO, paymentModel)
                                }

                            } else { view.showError() }
                        }

                        override fun onFailure(call: Call<ValidatePinDTOResponse>, t: Throwable) {
                            view.showError()
                        }
                    })

    }

    private fun getClientBonus(crmBonusDTO: CrmBonusRequest, paymentModel: PaymentModel?){
        // Without a payment model the bonus lookup is skipped and the view hears nothing more.
        if(paymentModel != null){
            // Gross total, credits and discount are each converted to Double before being sent.
            val totalBruto = paymentModel.grossTotal.toDouble()
            val creditosLojaTrocas = paymentModel.creditsTotal.toDouble()
            val descontosPorProdutos = paymentModel.discountTotal.toDouble()

            getBonusCRMApi().getBonusCRM(
                valTotalVenda = totalBruto,
                totalCreditos = creditosLojaTrocas,
                totalDesconto = descontosPorProdutos,
                getBonusCRM = crmBonusDTO).enqueue(object : Callback<CRMBonusDTOResponse>{
                override fun onResponse(
                    call: Call<CRMBonusDTOResponse>,
                    response: Response<CRMBonusDTOResponse>
                ) {
                    if(response.isSuccessful) {
                        // body() may be null here; both view calls then receive nulls instead of
                        // an error.
                        view.updateCRMBonusSaldo(response.body())
                        view.showBonusQuestion(
                            response.body()?.perguntaAcumularBonus,
                            response.body()?.saldoBonus)
                    } else { view.showRequestError() }
                }

                override fun onFailure(call: Call<CRMBonusDTOResponse>, t: Throwable) {
                    view.showRequestError()
                }
            })
        }

    }

    /**
     * Creates a new service proxy on every call from RetrofitClient.getInstanceWithAuth().
     */
    private fun getBonusCRMApi() : BonusCRMRequests {
        return RetrofitClient.getInstanceWithAuth().create(BonusCRMRequests::class.java)
    }
}

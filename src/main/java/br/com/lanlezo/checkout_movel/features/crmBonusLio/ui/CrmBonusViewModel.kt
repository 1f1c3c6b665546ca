/*
 * Exposes the state of CRM bonus PIN validation as a StateFlow of Result, which starts at Idle.
 * validatePinCode sets the state to Loading and then runs the repository's processCrmBonus on the
 * IO dispatcher. It then publishes either Success with the mapped UI model or Error with the
 * exception.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.lanlezo.checkout_movel.data.models.CheckoutModel
import br.com.lanlezo.checkout_movel.data.models.PaymentModel
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.repositories.CrmBonusRepository
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmPinRequest
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.toUiModel
import br.com.lanlezo.checkout_movel.utils.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CrmBonusViewModel(
    private val repository: CrmBonusRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow<Result<CrmBonusUiModel>>(Result.Idle)
    val uiState: StateFlow<Result<CrmBonusUiModel>> = _uiState

    fun validatePinCode(
        pinRequestDTO: CrmPinRequest?,
        paymentModel: PaymentModel?,
        checkoutModel: CheckoutModel?
    ) {
        // Loading is set before the null check, so if any argument is null the state stays Loading
        // and no request is made.
        _uiState.update { Result.Loading }

        if (pinRequestDTO != null && paymentModel != null && checkoutModel != null) {
            // The job is tied to viewModelScope and is cancelled when the view model is cleared. A
            // StateFlow may be updated from an IO thread.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val crmBonus = repository.processCrmBonus(
                        pinRequestDTO = pinRequestDTO,
                        paymentModel = paymentModel,
                        checkoutModel = checkoutModel
                    )

                    _uiState.update { Result.Success(crmBonus.toUiModel()) }
                } catch (e: Exception) {
                    // If e.message is null, the string template prints it as null after the
                    // Portuguese API-error prefix.
                    _uiState.update { Result.Error("Erro na chamada da API: ${e.message}", e) }
                }
            }
        }
    }
}

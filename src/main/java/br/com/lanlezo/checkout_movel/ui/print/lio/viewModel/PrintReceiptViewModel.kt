/*
 * Keeps the print screen's state and reports it on one Result<PrintModel> stream. The caller sets
 * the nfe and runs getSaleReceipt, which loads the sale receipt in the background. A print call
 * then packs the cached receipts and a PrintStrategy into a PrintModel, and the overload with
 * items first fetches the exchange receipt. Failures and refused calls arrive as Result.Error on
 * the same stream.
 */
package br.com.lanlezo.checkout_movel.ui.print.lio.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.lanlezo.checkout_movel.data.models.PreSaleItem
import br.com.lanlezo.checkout_movel.data.models.PrintModel
import br.com.lanlezo.checkout_movel.data.models.exchangeImpressao.ExchangeReceipt
import br.com.lanlezo.checkout_movel.ui.print.lio.PrintStrategy
import br.com.lanlezo.checkout_movel.ui.print.lio.repository.PrintReceiptRepository
import br.com.lanlezo.checkout_movel.utils.Result
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PrintReceiptViewModel(
    val repository: PrintReceiptRepository,
) : ViewModel() {

    /**
     * Stays null until getSaleReceipt finishes, so a print issued before then packs null in its
     * place.
     */
    private val _saleReceipt = MutableStateFlow<String?>(null)
    private val _exchangeReceipt = MutableStateFlow<ExchangeReceipt?>(null)
    private val _nfe = MutableStateFlow<String?>(null)
    /**
     * Each accepted print sets this, and it is cleared here only after a failed exchange fetch.
     * After a Success the caller must reset it with setIsPrinting, or every later print is
     * refused.
     */
    private val _isPrinting = MutableStateFlow(false)
    private val _preSaleItems =
        MutableStateFlow<List<PreSaleItem>?>(null)
    val preSaleItems: StateFlow<List<PreSaleItem>?> = _preSaleItems

    private val _printModel = MutableStateFlow<Result<PrintModel>>(Result.Idle)
    val printModel: StateFlow<Result<PrintModel>> = _printModel

    private val crashlytics = FirebaseCrashlytics.getInstance()

    fun getSaleReceipt() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // With no nfe set, the request is skipped and null is stored.
                val response = _nfe.value?.let { repository.getSaleReceipt(it) }

                _saleReceipt.value = response

            } catch (ex: Exception) {
                // An exception with no message is only recorded, so the screen gets no Error.
                ex.message?.let {
                    showError(message = it, ex)
                }
                crashlytics.recordException(ex)
            }
        }
    }

    private suspend fun getExchangeReceipt(preSaleItems: List<PreSaleItem>) {
        withContext(Dispatchers.IO) {
            try {
                // An empty selection is refused before any request, and the previous exchange
                // receipt stays in place.
                if (preSaleItems.isEmpty()) {
                    showError("Por favor, adicione no mínimo um item para impressão.")
                    return@withContext
                }

                val response = _nfe.value?.let {
                    repository.getExchangeReceipt(
                        it, preSaleItems
                    )
                }

                _exchangeReceipt.value = response

            } catch (ex: Exception) {
                showError(message = ex.message ?: "Erro ao obter o comprovante de troca.", ex)
                crashlytics.recordException(ex)
            }
        }
    }

    fun printReceipt(
        printStrategy: PrintStrategy
    ) {
        if (_isPrinting.value) {
            showError("Operação de impressão em andamento. Aguarde sua conclusão.")
            return
        }

        _isPrinting.value = true
        _printModel.value = Result.Idle

        val saleReceipt = _saleReceipt.value
        val exchangeReceipt = _exchangeReceipt.value

        val printModel = PrintModel(
            saleReceipt,
            exchangeReceipt,
            printStrategy,
        )

        _printModel.value = Result.Success(printModel)
    }

    fun printReceipt(printStrategy: PrintStrategy, itemsToPrint: List<PreSaleItem>) {
        if (_isPrinting.value) {
            showError("Operação de impressão em andamento. Aguarde sua conclusão.")
            return
        }

        _isPrinting.value = true
        // Reset to Idle so the check below reacts only to errors raised afterwards. These are the
        // fetch's own errors, or the refusal of another print made while this one waits.
        _printModel.value = Result.Idle
        // viewModelScope runs on the main thread and is cancelled with the ViewModel; the request
        // itself moves to IO inside getExchangeReceipt.
        viewModelScope.launch {
            getExchangeReceipt(itemsToPrint)
            // A failed fetch leaves its error as the model; a Success set now would replace it
            // before the screen shows it.
            if (_printModel.value is Result.Error) {
                _isPrinting.value = false
                return@launch
            }

            val saleReceipt = _saleReceipt.value
            val exchangeReceipt = _exchangeReceipt.value

            val printModel = PrintModel(
                saleReceipt = saleReceipt,
                exchangeReceipt = exchangeReceipt,
                printStrategy = printStrategy,
            )

            _printModel.value = Result.Success(printModel)
        }
    }

    fun setPreSaleItems(preSaleItems: List<PreSaleItem>) {
        _preSaleItems.value = preSaleItems
    }

    /**
     * Must come before getSaleReceipt and any exchange print, since both read the nfe when they
     * run.
     */
    fun setNfe(nfe: String) {
        _nfe.value = nfe

    }

    fun setIsPrinting(isPrinting: Boolean) {
        _isPrinting.value = isPrinting
    }

    /**
     * The default Exception has no message or cause, and the ViewModel's own checks use it.
     */
    private fun showError(message: String, exception: Exception = Exception()) {
        _printModel.value = Result.Error(message, exception)
    }

}

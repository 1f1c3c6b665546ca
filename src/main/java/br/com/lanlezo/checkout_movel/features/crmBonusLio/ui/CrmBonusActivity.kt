/*
 * Runs a screen where the user enters a PIN to unlock a CRM bonus, then either applies that bonus
 * to a payment or cancels. Payment, checkout and checkup models come from the launching intent.
 * The PIN request goes through the view model, and the view model's uiState flow drives the
 * screen: loading shows a dialog, and success switches between the PIN step and the bonus
 * confirmation step. Confirming returns the payment, checkup and last received bonus with
 * RESULT_OK. Cancelling clears the payment's bonus flag and returns RESULT_CANCELED.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import br.com.lanlezo.checkout_movel.data.models.CheckoutModel
import br.com.lanlezo.checkout_movel.data.models.PaymentModel
import br.com.lanlezo.checkout_movel.databinding.ActivityCrmBonusBinding
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmPinRequest
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.CrmOperation
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmBonus
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmCheckup
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity
import br.com.lanlezo.checkout_movel.utils.Result
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.math.BigDecimal

class CrmBonusActivity : BaseActivity() {

    private lateinit var viewModel: CrmBonusViewModel
    private lateinit var binding: ActivityCrmBonusBinding

    private var paymentModel: PaymentModel? = null
    private var checkoutModel: CheckoutModel? = null
    private var crmCheckup: CrmCheckup? = null
    /**
     * Stays null until the first Success state, so confirming before that returns no bonus.
     */
    private var crmBonus: CrmBonus? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCrmBonusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = getViewModel()

        // initUi reads crmCheckup, so initExtras must run before it. The listeners only fire
        // later, so they can be set first.
        initListener()
        initExtras()
        initUi()

        // The collection lives as long as lifecycleScope and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is Result.Loading -> showLoadingDialog()
                    is Result.Idle -> dismissLoadingDialog()
                    is Result.Success -> updateUi(state.data)
                    is Result.Error -> showError(state.message)
                }
            }
        }
    }

    /**
     * The dialog is dismissed first so it does not stay over the error.
     */
    private fun showError(message: String) {
        dismissLoadingDialog()
        onError(message)
    }

    private fun updateUi(uiModel: CrmBonusUiModel) {
        dismissLoadingDialog()

        // INFORM_PIN shows only the inform button, and USE_BONUS shows the confirm button and
        // bonus texts. Any other operation hides both buttons.
        binding.buttonInformCrmBonus.visibility = if (uiModel.operation == CrmOperation.INFORM_PIN) View.VISIBLE else View.GONE
        binding.buttonConfirmCrmBonus.visibility = if (uiModel.operation == CrmOperation.USE_BONUS) View.VISIBLE else View.GONE
        binding.textViewBonusAvailableCrmBonus.visibility = if (uiModel.operation == CrmOperation.USE_BONUS) View.VISIBLE else View.GONE
        binding.textViewBonusValueCrmBonus.visibility = if (uiModel.operation == CrmOperation.USE_BONUS) View.VISIBLE else View.GONE
        binding.textViewUseQuestionCrmBonus.visibility = if (uiModel.operation == CrmOperation.USE_BONUS) View.VISIBLE else View.GONE
        binding.textViewInvalidPinCodeCrmBonus.visibility = if (uiModel.showInvalidPIN) View.VISIBLE else View.GONE
        // Written even while hidden, so the value is already set when USE_BONUS reveals it.
        binding.textViewBonusValueCrmBonus.text = uiModel.crmBonus.balance.toString()

        // Kept so that useBonus can return the bonus as a result extra.
        this.crmBonus = uiModel.crmBonus
    }

    private fun initExtras() {
        val intent = intent
        // API 33 and later use the typed overload. Older versions use the deprecated call with a
        // safe cast, which gives null when the extra is missing or of another type.
        paymentModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(KEY_EXTRA_PAYMENT_MODEL, PaymentModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(KEY_EXTRA_PAYMENT_MODEL) as? PaymentModel
        }
        checkoutModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(KEY_EXTRA_CHECKOUT_MODEL, CheckoutModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(KEY_EXTRA_CHECKOUT_MODEL) as? CheckoutModel
        }
        crmCheckup = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(KEY_EXTRA_CRM_CHECKUP, CrmCheckup::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(KEY_EXTRA_CRM_CHECKUP) as? CrmCheckup
        }
    }

    private fun initListener() {
        binding.buttonInformCrmBonus.setOnClickListener { informPinCode() }
        binding.buttonConfirmCrmBonus.setOnClickListener { useBonus() }
        binding.buttonCancelCrmBonus.setOnClickListener { cancelCrmBonus() }
        binding.imageViewBackButtonCrmBonus.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Returns true for any editor action, so the action is consumed after submitting the PIN.
        binding.editTextPinCodeCrmBonus.setOnEditorActionListener { _, _, _ ->
            informPinCode()
            true
        }
    }

    private fun initUi() {
        // With no checkup, interpolating the nulls shows "(null) null".
        val clientPhone = "(${crmCheckup?.clientDDD}) ${crmCheckup?.clientPhone}"
        binding.textViewClientPhoneCrmBonus.text = clientPhone
    }

    private fun informPinCode() {
        val pin = binding.editTextPinCodeCrmBonus.text.toString()
        // Without a checkup the body is null and still passed on to validatePinCode.
        val body = crmCheckup?.run {
            CrmPinRequest(
                customerId,
                storeId,
                pin
            )
        }
        viewModel.validatePinCode(body, paymentModel, checkoutModel)
    }

    private fun useBonus() {
        // Round-tripping through BigDecimal gives a plain decimal string: text like "1.0E7"
        // becomes "10000000". A null balance gives null.
        val bonusValue = crmBonus?.balance?.toString()?.toBigDecimal()?.toPlainString()

        paymentModel?.setBonusCrm(bonusValue)

        val intent = Intent()
        intent.putExtra(KEY_EXTRA_PAYMENT_MODEL, paymentModel)
        intent.putExtra(KEY_EXTRA_CRM_CHECKUP, crmCheckup)
        intent.putExtra(KEY_EXTRA_CRM_INFO, crmBonus)
        // The caller reads these extras under the same keys used for its inputs.
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun cancelCrmBonus() {
        // The flag is cleared before the model is returned, so the caller gets the payment without
        // the CRM bonus integration.
        paymentModel?.isIntegrateCrmBonus = false
        val intent = Intent()
        intent.putExtra(KEY_EXTRA_PAYMENT_MODEL, paymentModel)
        setResult(RESULT_CANCELED, intent)
        finish()
    }
}

/*
 * Runs the screen where the customer's PIN is typed in and the CRM bonus balance is either
 * accepted or declined. A click on the inform button reads ids and parcelables from the launching
 * intent and passes them to a presenter. The presenter answers through the View callbacks, which
 * switch the dialog's widgets and store the balance and responses. Confirm and cancel both finish
 * the activity and hand a result intent back to the caller. Confirm reads pinDTOResponse and
 * crmBonusSaldo, so updatePinDTO and updateCRMBonusSaldo must have run first, or reading those
 * lateinit fields throws.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.data.models.CheckoutModel
import br.com.lanlezo.checkout_movel.data.models.PaymentModel
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response.CRMBonusDTOResponse
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.models.ValidatePinDTO
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response.CheckupRequestDTOResponse
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response.ValidatePinDTOResponse
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton
import br.com.lanlezo.checkout_movel.utils.PreferencesManager
import java.math.BigDecimal

class BonusCRMView : AppCompatActivity(), BonusCRMContract.View {

    /**
     * Built in onCreate with this activity as its view, so its callbacks land on the methods
     * below.
     */
    private lateinit var presenter: BonusCRMContract.Presenter

    private lateinit var btnInform: CustomButton
    private lateinit var btnConfirm: CustomButton
    private lateinit var btnCancel: CustomButton

    /**
     * Balance from showBonusQuestion, null until that callback runs, then converted in
     * confirmUseBonus.
     */
    private var bonus: Float? = null
    private lateinit var edtPINCode: EditText
    private lateinit var pinDTOResponse: ValidatePinDTOResponse
    /**
     * Assigned only when updateCRMBonusSaldo receives a non-null body.
     */
    private lateinit var crmBonusSaldo: CRMBonusDTOResponse
    private lateinit var dlgPhoneNumber: TextView
    private lateinit var dlgInvalidPIN: View
    private lateinit var dlgAvailableValueText: View
    private lateinit var dlgAvailableValue: TextView
    private lateinit var dlgUseBonus: TextView
    private lateinit var tvSellerName: TextView
    private lateinit var tvTerminal: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setupUI runs after setContentView because findViewById needs the inflated layout.
        presenter = BonusCRMPresenter(this)
        setContentView(R.layout.activity_bonus_crm)

        setupUI()
    }

    private fun setupUI() {

        edtPINCode = this.findViewById(R.id.act_inf_pin_code_insert_pin_code);
        dlgPhoneNumber =
            this.findViewById(R.id.dlg_inf_pin_code_phone_number) // Celular do Cliente na dialog
        dlgInvalidPIN = this.findViewById(R.id.dlg_inf_invalid_pin_code) // PIN Inválido na Dialog
        dlgAvailableValueText =
            this.findViewById(R.id.dlg_inf_available_value_text) // Texto "Valor Disponível" na Dialog
        dlgAvailableValue =
            this.findViewById(R.id.dlg_inf_available_value) // Valor Disponível na Dialog
        tvSellerName = this.findViewById(R.id.cmp_logged_user_txt_user) // Nome do Vendedor na Dialog
        tvTerminal = this.findViewById(R.id.cmp_logged_user_txt_terminal) // Terminal na Dialog


        dlgUseBonus =
            this.findViewById(R.id.dlg_use_bonus_crm) // Texto de uso do BonusCRM na Dialog

        btnInform = this.findViewById(R.id.act_inf_pin_code_confirm) // Informar PIN Code
        btnConfirm = this.findViewById(R.id.act_inf_confirm_crm_bonus) // Confirmar uso do BonusCRM
        btnCancel = this.findViewById(R.id.act_inf_cancel_crm_bonus) // Cancelar uso do BonusCRM


        //INJETA DADOS NA DIALOG
        dlgPhoneNumber.postDelayed({
            // Runs 200 ms later on the phone view's queue. A missing extra is concatenated as the
            // text "null". Example: "11" and "98765-4321" give "(11) 98765-4321".
            val dddCliente = intent.extras?.getString("dddCliente")
            val celularCliente = intent.extras?.getString("celularCliente")
            val celNumber = "(" + dddCliente + ") " + celularCliente
            // let only passes the activity as the context for PreferencesManager.
            val sellerName = this.let { PreferencesManager.getSeller(it).name }
            val terminal =
                this.let { PreferencesManager.getServerConfigData(it).terminal }

            dlgPhoneNumber.text = celNumber
            tvSellerName.text = sellerName
            tvTerminal.text = terminal
        }, 200)


        // Events OnClick
        findViewById<ImageView>(R.id.ac_bonus_crm_btn_back).setOnClickListener {
            onBackPressed()
        }

        btnInform.setOnClickListener {
            verifyPINCode()
        }

        btnConfirm.setOnClickListener {
            confirmUseBonus()
        }

        btnCancel.setOnClickListener {
            // Returns the caller's paymentModel with isIntegrateCrmBonus cleared; if the extra is
            // absent, null is put instead.
            var paymentModel = intent.extras?.getParcelable<PaymentModel>("paymentModel")
            paymentModel?.isIntegrateCrmBonus = false
            val intentback = Intent()
            intentback.putExtra("paymentModel", paymentModel)
            setResult(RESULT_CANCELED, intentback)
            finish()
        }
    }

    private fun verifyPINCode() {
        // Bundle.getInt yields 0 for a missing key, so the !! here and below only throws when the
        // intent has no extras at all.
        val customerId = intent.extras?.getInt("customerId")!!
        val lojaId = intent.extras?.getInt("lojaId")!!
        // The typed PIN text goes into ValidatePinDTO as its third argument.
        val cpfCliente = edtPINCode.text.toString()

        val validatePinDTO = ValidatePinDTO(customerId, lojaId, cpfCliente)
        // Payment Model
        var paymentModel = intent.extras?.getParcelable<PaymentModel>("paymentModel")

        // Venda / CheckoutModel
        var checkoutModel = intent.extras?.getParcelable<CheckoutModel>("checkoutModel")

        // Without a checkoutModel extra, the click sends nothing to the presenter and the screen
        // stays unchanged.
        if (checkoutModel != null) {
            presenter.validatePinCode(validatePinDTO, paymentModel, checkoutModel)
        }
    }

    /**
     * Keeps the balance for confirmUseBonus and swaps the inform button for the confirm button.
     */
    override fun showBonusQuestion(perguntaAcumularBonus: String?, saldoBonus: Float?) {
        bonus = saldoBonus

        dlgAvailableValue.visibility = View.VISIBLE
        dlgAvailableValue.text = valueFormatter(saldoBonus)

        dlgAvailableValueText.visibility = View.VISIBLE
        dlgUseBonus.visibility = View.VISIBLE
        btnConfirm.visibility = View.VISIBLE
        btnInform.visibility = View.GONE

        dlgInvalidPIN.visibility = View.INVISIBLE
    }

    /**
     * Example: 12.5f formats to "R$ 12.50", then becomes "R$ 12,50"; null gives "R$ 0,00".
     * String.format uses the default locale, so where it already writes a comma the replace
     * changes nothing.
     */
    private fun valueFormatter(value: Float?): String {
        val valueFormated =
            value?.let { String.format("R$ %.2f", it).replace('.', ',') } ?: "R$ 0,00"
        return valueFormated
    }

    override fun showRequestError() {
        Toast.makeText(this, "Erro ao comunicar com o servidor", Toast.LENGTH_SHORT).show()
    }

    override fun showError() {
        dlgInvalidPIN.visibility = View.VISIBLE
    }

    /**
     * Unlike showBonusQuestion, this neither fills nor shows the value field, and it makes the
     * cancel button visible.
     */
    override fun showSuccess() {
        dlgInvalidPIN.visibility = View.INVISIBLE
        dlgAvailableValueText.visibility = View.VISIBLE
        dlgUseBonus.visibility = View.VISIBLE
        btnInform.visibility = View.GONE
        btnConfirm.visibility = View.VISIBLE
        btnCancel.visibility = View.VISIBLE
    }

    override fun updatePinDTO(validate: ValidatePinDTOResponse) {
        pinDTOResponse = validate
    }

    /**
     * A null body keeps whatever balance was stored before.
     */
    override fun updateCRMBonusSaldo(body: CRMBonusDTOResponse?) {
        if (body != null) {
            crmBonusSaldo = body
        }
    }

    private fun confirmUseBonus() {
        // This local intent is the result, so the launching intent is reached through this.intent.
        val intent = Intent()
        // Payment Model
        var paymentModel = this.intent.extras?.getParcelable<PaymentModel>("paymentModel")

        // Checkup Model
        var checkupModel = this.intent.extras?.getParcelable<CheckupRequestDTOResponse>("checkupModel")
        // Float.toBigDecimal goes through the float's string, so 12.5f becomes 12.5; toPlainString
        // below keeps exponent notation out of bonusCrm.
        val saldoBonus = bonus?.toBigDecimal()

        paymentModel?.setBonusCrm(saldoBonus?.toPlainString())
        intent.putExtra("paymentModel", paymentModel)
        intent.putExtra("checkupModel", checkupModel)
        // Reads the response stored by updatePinDTO; the presenter must have delivered it before
        // this click.
        intent.putExtra("pinMaster", pinDTOResponse.pinMaster)
        intent.putExtra("idsBonus", crmBonusSaldo.idsBonus)
        // This balance comes from the stored CRMBonusDTOResponse, not from the value shown in the dialog
        // and put into bonusCrm above.
        intent.putExtra("saldoBonus", crmBonusSaldo.saldoBonus)
        setResult(RESULT_OK, intent)
        finish()
    }
}

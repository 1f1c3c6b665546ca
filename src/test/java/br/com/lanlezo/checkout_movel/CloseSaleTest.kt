/*
 * Drives the close-sale screen end to end under Robolectric. Each test logs in, opens a pre-sale,
 * adds payment options through their form screens and finalizes the sale, then checks screen text,
 * the adapter's payment list and the requests the server log recorded. The helpers build on one
 * another: form picks an option from the "Others" dialog and returns the started form with its
 * request intent, and pay types the value, lets a lambda fill extra fields, confirms and hands the
 * result back. Card payments go through an external app: capptaRequest reads the deep link
 * CloseSale starts, and capptaAnswers feeds a reply link back through the screen the manifest maps
 * it to.
 */
package br.com.lanlezo.checkout_movel

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.lanlezo.checkout_movel.data.models.PaymentModel
import br.com.lanlezo.checkout_movel.features.crmBonusLio.ui.CrmBonusActivity
import br.com.lanlezo.checkout_movel.features.crmBonusLio.ui.dialog.CampaignDialog
import br.com.lanlezo.checkout_movel.ui.ExternalCallReceivedActivity
import br.com.lanlezo.checkout_movel.ui.cappta.CapptaCancelledActivity
import br.com.lanlezo.checkout_movel.ui.cappta.CapptaResultActivity
import br.com.lanlezo.checkout_movel.ui.closeSale.CloseSale
import br.com.lanlezo.checkout_movel.ui.closeSale.adapter.PaymentOptionAdapter
import br.com.lanlezo.checkout_movel.ui.credits.CreditsAvailable
import br.com.lanlezo.checkout_movel.ui.defineTef.DefineTefCardActivity
import br.com.lanlezo.checkout_movel.ui.dialogs.InformReasonDialog
import br.com.lanlezo.checkout_movel.ui.payment.PaymentOptionForm
import br.com.lanlezo.checkout_movel.ui.preSale.PreSaleItems
import br.com.lanlezo.checkout_movel.ui.preSale.PreSalesList
import br.com.lanlezo.checkout_movel.ui.print.alvonia.SiTefReceiptActivity
import br.com.lanlezo.checkout_movel.ui.promotions.Promotions
import br.com.lanlezo.checkout_movel.utils.ACTIVITY_ACTION_PAG_SEGURO_RECEIPT
import br.com.lanlezo.checkout_movel.utils.PreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

class CloseSaleTest : AppTest() {

    /**
     * Records the requests the server answers as lines such as "POST /api/checkout/900 -> 200",
     * which has() matches; it runs from setUp to restore, so each test sees only its own requests.
     */
    private val log = ServerLog()

    @Before
    fun setUp() {
        // A spinner tells its selection once laid out, as on a device (not at once, even hidden).
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        log.start()
    }

    @After
    fun restore() {
        log.stop()
        // The property is JVM-wide, so clearing it keeps the spinner behaviour from leaking into
        // later test classes run in the same process.
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    // Payment options of the stand-in, in the order of the "Others" list.
    private val cash = 0
    private val cheque = 1
    private val pos = 2
    /**
     * Unlike pos, whose NSU is typed into the form, a tef option is only charged at finalize,
     * through the external card app.
     */
    private val tef = 3
    private val onAccount = 4

    /** Pre-sale 900 of the seed (Joao da Silva, R$ 279,70) at its close-sale screen. */
    private fun sale900(): ActivityController<CloseSale> {
        val items = openPreSale(login())
        // A controller rather than the bare activity is returned, so tests can later deliver
        // onNewIntent to this same CloseSale or recreate it.
        click(items, R.id.act_pre_sale_items_btn_close_sale)
        return awaitController(items, CloseSale::class.java)
    }

    /** Opens the form of payment option [option] from the "Others" list. */
    private fun form(sale: CloseSale, option: Int): Pair<Intent, PaymentOptionForm> {
        // The "Others" button opens a list dialog, and row [option] is clicked by index, so the
        // constants above must follow that dialog's order.
        optionButton(sale, str(R.string.others)).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, option, option.toLong())
        // The request intent is returned along with the form, because pay needs it to hand the
        // form's result back to CloseSale.
        return forResult(sale, PaymentOptionForm::class.java)
    }

    /** Adds payment option [option] with [value] through its form; [fill] fills the other fields. */
    private fun pay(sale: CloseSale, option: Int, value: String, fill: (PaymentOptionForm) -> Unit = {}) {
        val (request, form) = form(sale, option)
        type(form, R.id.act_paym_opt_form_edt_value, value)
        // fill runs after the value is typed and before confirm, so it can set the remaining
        // fields or assert on the form; its default does nothing.
        fill(form)
        click(form, R.id.act_paym_opt_form_btn_confirm)
        // Robolectric does not deliver activity results by itself; until this runs, CloseSale's
        // payment list is unchanged.
        handBack(sale, request, form)
    }

    /** Answers the client-document and e-mail dialogs with what they propose. */
    private fun informClient() {
        // The document dialog is answered first, then the e-mail one; waitFor polls until the
        // latest dialog holds that button, so the second click only happens once the e-mail dialog
        // has replaced the first.
        for (button in listOf(R.id.dlg_inf_doc_btn_inform, R.id.dlg_inf_email_btn_inform)) {
            waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(button) != null }
            ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        }
    }

    /** Confirms the success dialog: back to the pre-sale list. */
    private fun confirmSuccess(sale: CloseSale) {
        waitFor { dialogText() == str(R.string.message_sale_closed) }
        press(DialogInterface.BUTTON_POSITIVE)
        // next asserts that the pre-sale list is the screen started after the positive button.
        next(sale, PreSalesList::class.java)
    }

    /**
     * Reads the adapter's list directly; index 0 is the first option added.
     */
    private fun options(sale: CloseSale) =
        (sale.findViewById<RecyclerView>(R.id.act_close_sale_rcv_installments).adapter as PaymentOptionAdapter).paymentOptions

    private fun choose(spinner: Spinner, position: Int) {
        // With real spinner selection, setSelection alone does not call the listener. The measure
        // and layout pass at an exact 2000 by 2000 and the looper idle below make onItemSelected
        // fire as it would on a device.
        spinner.setSelection(position)
        val spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        spinner.rootView.measure(spec, spec)
        spinner.rootView.layout(0, 0, 2000, 2000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Adds the TEF card option for [value]: debit, or credit in [installments]. */
    private fun payTef(sale: CloseSale, value: String, installments: String? = null) =
        pay(sale, tef, value) { form ->
            if (installments != null) {
                // Position 1 of the type spinner selects credit; left at its default the option
                // stays debit, which the refused-card test checks as paymentType=debit.
                choose(form.findViewById(R.id.act_paym_opt_form_spn_type), 1)
                type(form, R.id.act_paym_opt_form_edt_number_times, installments)
            }
        }

    /** The request CloseSale sent to the Cappta app (a deep link). */
    private fun capptaRequest(sale: CloseSale): Uri {
        var request: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call takes exactly one
        // request; two TEF options need two calls.
        waitFor { request = shadowOf(sale).nextStartedActivity; request != null }
        assertEquals("cappta", request!!.data!!.scheme)
        return request!!.data!!
    }

    /**
     * Plays the Cappta app: its answer deep link goes to the screen the manifest gives it, which
     * hands the answer on to the close-sale screen (brought to front: onNewIntent).
     */
    private fun capptaAnswers(sale: ActivityController<CloseSale>, link: String) {
        val answer = Intent(Intent.ACTION_VIEW, Uri.parse("br.com.lanlezo.checkout_movel://$link"))
        // resolveActivity uses the manifest's intent filters; the !! fails the test if no screen
        // claims the link.
        val handler = app.packageManager.resolveActivity(answer, 0)!!.activityInfo.name
        // Reversal answers (host payment-reversal) must land on the cancel screen, and every other
        // answer on the result screen.
        val expected = if (link.startsWith("payment-reversal")) CapptaCancelledActivity::class.java else CapptaResultActivity::class.java
        assertEquals(expected.name, handler)
        val screen = Robolectric.buildActivity(expected, answer).setup().get()
        val back = shadowOf(screen).nextStartedActivity
        // The answer screen must forward to CloseSale; without that hop the close-sale screen
        // would never see the card result.
        assertEquals(CloseSale::class.java.name, back.component?.className)
        // Delivered as a new intent to the same controller, so the payments added before finalize
        // are still in place.
        sale.newIntent(back)
    }

    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * A successful answer (responseCode=0). Tests derive variants with replace: installments=2 for
     * a two-installment credit, or no cardBrandName to force a manual card choice.
     */
    private val paidVisa = "payment?responseCode=0&administrativeCode=ADM-1&cardBrandName=VISA&acquirerName=REDE" +
        "&uniqueSequentialNumber=123456&acquirerUniqueSequentialNumber=654321&acquirerAuthorizationCode=AUT-77" +
        "&installments=1&customerReceipt=VIA%20DO%20CLIENTE"

    @Test
    fun cashChequeAndOnAccountPayTheSaleAndCloseIt() {
        val sale = sale900().get()
        // Nothing is paid yet, so finalize starts disabled.
        assertFalse(sale.findViewById<View>(R.id.act_close_sale_btn_finalize).isEnabled)

        pay(sale, cash, "50,00")
        pay(sale, cheque, "50,00") {
            assertEquals(str(R.string.label_number_check), text(it, R.id.act_paym_opt_form_txt_check_number))
            type(it, R.id.act_paym_opt_form_edt_expiration, "10/10/2030")
        }
        // 279,70 minus 50,00 in cash minus 50,00 by cheque leaves 179,70.
        assertEquals("Falta pagar: R$ 179,70", text(sale, R.id.act_close_sale_txt_left))
        pay(sale, onAccount, "179,70") { type(it, R.id.act_paym_opt_form_edt_number_times, "3") }
        assertEquals("R$ 279,70", text(sale, R.id.act_close_sale_edt_total_installments))
        val rows: RecyclerView = sale.findViewById(R.id.act_close_sale_rcv_installments)
        // Row 2 is the third option added; 179,70 split in 3 gives 59,90 each.
        assertEquals("3x R$ 59,90", text(row(rows, 2), R.id.adp_paym_opt_grp_txt_installment_qtt))

        click(sale, R.id.act_close_sale_btn_finalize)
        informClient()
        confirmSuccess(sale)
        // The sale is validated before it is closed, and each step must answer 200.
        assertTrue(log.has("POST /api/checkout/validafinalizar/900 -> 200"))
        assertTrue(log.has("POST /api/checkout/900 -> 200"))
    }

    @Test
    fun anOptionOutsideOthersHasItsOwnButton() {
        val sale = sale900().get()
        optionButton(sale, "Cartao Credito/Debito").performClick()
        // forResult fails unless that button started the payment form.
        forResult(sale, PaymentOptionForm::class.java)
    }

    @Test
    fun aSaleOpenedByAnotherAppClosesAndHandsBackToIt() {
        login()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("br.com.lanlezo.checkout_movel://pre-sale?preSaleNumSeq=900"))
        // The deep link names pre-sale 900; ExternalCallReceivedActivity opens its items screen.
        val items = awaitController(Robolectric.buildActivity(ExternalCallReceivedActivity::class.java, link).setup().get(), PreSaleItems::class.java)
        waitFor { text(items.get(), R.id.act_pre_sale_items_txt_total) == "R$ 279,70" }
        val sale = closeSale(items.get())
        // One cash payment of 279,70 covers the whole sale.
        pay(sale, cash, "279,70")
        click(sale, R.id.act_close_sale_btn_finalize)
        informClient()
        waitFor { dialogText() == str(R.string.message_sale_closed) }
        press(DialogInterface.BUTTON_POSITIVE)

        var exit: Intent? = null
        // Started intents other than PreSaleItems are consumed and skipped until the one aimed at
        // the items screen arrives.
        waitFor { exit = shadowOf(sale).nextStartedActivity; exit?.component?.className == PreSaleItems::class.java.name }
        // As the framework does: a CLEAR_TOP intent reaches the running screen only when it is singleTop, else a new one is created.
        val singleTop = app.packageManager.getActivityInfo(ComponentName(app, PreSaleItems::class.java), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
        val screen = if (singleTop) items.newIntent(exit).get() else Robolectric.buildActivity(PreSaleItems::class.java, exit).setup().get()
        // The items screen, reached again with this intent, finishes itself.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aPosCardNeedsItsNsuAndFormsRefuseMissingFields() {
        val sale = sale900().get()
        val (request, posForm) = form(sale, pos)
        // Nothing has been typed yet, and the missing NSU is the error reported.
        click(posForm, R.id.act_paym_opt_form_btn_confirm)
        assertEquals(str(R.string.warning_no_nsu), ShadowToast.getTextOfLatestToast())
        type(posForm, R.id.act_paym_opt_form_edt_check_number, "123456")
        // The value is emptied only once an NSU is set, so this toast comes from the value check
        // alone.
        type(posForm, R.id.act_paym_opt_form_edt_value, "")
        click(posForm, R.id.act_paym_opt_form_btn_confirm)
        assertEquals(str(R.string.warning_no_value), ShadowToast.getTextOfLatestToast())
        type(posForm, R.id.act_paym_opt_form_edt_value, "10,00")
        click(posForm, R.id.act_paym_opt_form_btn_confirm)
        handBack(sale, request, posForm)
        // The number typed into the check-number field is stored as the option's nsu.
        assertEquals("123456", options(sale).single().nsu)

        val (_, onAccountForm) = form(sale, onAccount)
        // Both an empty count and zero are refused with the same toast; it is reset each round so
        // that a toast left from the previous round cannot pass the assertion.
        for (installments in listOf("", "0")) {
            ShadowToast.reset()
            type(onAccountForm, R.id.act_paym_opt_form_edt_number_times, installments)
            click(onAccountForm, R.id.act_paym_opt_form_btn_confirm)
            assertEquals(str(R.string.warning_no_installment_qtt), ShadowToast.getTextOfLatestToast())
        }
        // Refused input keeps the form open.
        assertFalse(onAccountForm.isFinishing)
    }

    @Test
    fun uncheckingAStoreCreditLeavesItOut() {
        val items = newPreSale(login(), "Pedro Santos", "7891230100010" to 1)
        val sale = closeSale(items)
        // 50,00 of credit is applied on entry, leaving 9,90, so this sale's total is 59,90.
        assertEquals("50,00", text(sale, R.id.act_close_sale_edt_credit))
        assertEquals("R$ 9,90", text(sale, R.id.act_close_sale_edt_total_with_discount))

        click(sale, R.id.act_close_sale_btn_credit)
        val (request, credits) = forResult(sale, CreditsAvailable::class.java)
        waitFor { text(credits, R.id.act_credits_available_txt_total) == "R$ 50,00" }
        row(credits.findViewById(R.id.act_credits_available_rcv), 0).findViewById<View>(R.id.adp_credits_chk_credit).performClick()
        // Unchecking the first credit drops 30,00, leaving 20,00.
        assertEquals("R$ 20,00", text(credits, R.id.act_credits_available_txt_total))
        click(credits, R.id.act_credits_available_btn_confirm)
        handBack(sale, request, credits)

        assertEquals("20,00", text(sale, R.id.act_close_sale_edt_credit))
        // 59,90 minus 20,00 of credit gives 39,90.
        assertEquals("R$ 39,90", text(sale, R.id.act_close_sale_edt_total_with_discount))
    }

    @Test
    fun withoutCreditsOrBonusCreditIsOffAndATypedDiscountClosesTheSale() {
        val sale = sale900().get()
        // Pre-sale 900 has no credit to offer, so its button is off.
        assertFalse(sale.findViewById<View>(R.id.act_close_sale_btn_credit).isEnabled)
        assertTrue(sale.findViewById<View>(R.id.act_close_sale_edt_discount).isEnabled)
        type(sale, R.id.act_close_sale_edt_discount, "29,70")
        // 279,70 minus a typed discount of 29,70 gives 250,00.
        assertEquals("R$ 250,00", text(sale, R.id.act_close_sale_edt_total_with_discount))
        pay(sale, cash, "250,00")
        // Once a payment exists, the discount can no longer be changed.
        assertFalse(sale.findViewById<View>(R.id.act_close_sale_edt_discount).isEnabled)

        click(sale, R.id.act_close_sale_btn_finalize)
        informClient()
        confirmSuccess(sale)
    }

    @Test
    fun appliedPromotionsExpandToTheirItems() {
        val sale = closeSale(newPreSale(login(), "Joao da Silva", "7891230700012" to 1))
        assertTrue(sale.findViewById<View>(R.id.act_close_sale_btn_promotion).isEnabled)
        click(sale, R.id.act_close_sale_btn_promotion)
        val promotions = awaitNext(sale, Promotions::class.java)

        val list: RecyclerView = promotions.findViewById(R.id.act_promotions_rcv)
        val group = row(list, 0)
        assertEquals("Bone com 20% de desconto", text(group, R.id.adp_prm_grp_txt_description))
        // Clicking the group row expands it, so its item appears as row 1 directly below.
        group.performClick()
        assertEquals("Bone Aba Curva", text(row(list, 1), R.id.adp_promo_child_txt_description))
    }

    @Test
    fun offlineContingencyIsSwitchedOnWithAReasonAndOff() {
        val sale = sale900().get()
        val switch = sale.findViewById<SwitchCompat>(R.id.switchOnline)
        // Switching on does not act at once; it opens the reason dialog.
        switch.isChecked = true
        val dialog = ShadowDialog.getLatestDialog() as InformReasonDialog
        val inform = dialog.findViewById<View>(R.id.dlg_inf_reason_btn_inform)
        dialog.findViewById<EditText>(R.id.dlg_inf_reason_edt_email).setText("Sem internet")
        // The shorter reason keeps the inform button hidden, and the longer one typed next shows
        // it.
        assertFalse(inform.visibility == View.VISIBLE)
        dialog.findViewById<EditText>(R.id.dlg_inf_reason_edt_email).setText("Sem internet na loja")
        inform.performClick()
        waitFor { log.has("POST /api/contingencia-offline/ativar -> 200") }
        // Activation sets the payment model's receiverEmail to "-".
        assertEquals("-", ReflectionHelpers.getField<PaymentModel>(sale, "paymentModel").receiverEmail)
        // The default passed is the opposite of the expected value, so only a stored true passes;
        // the check at the end mirrors this with default true.
        assertTrue(PreferencesManager.getContingencyOffline(sale, false))

        switch.isChecked = false
        waitFor { log.has("POST /api/contingencia-offline/desativar -> 200") }
        assertFalse(PreferencesManager.getContingencyOffline(sale, true))
    }

    @Test
    fun aTefCreditCardIsPaidThroughCapptaAndTheSaleClosed() {
        val controller = sale900()
        val sale = controller.get()
        payTef(sale, "279,70", installments = "2")
        click(sale, R.id.act_close_sale_btn_finalize)

        val request = capptaRequest(sale)
        assertEquals("payment", request.host)
        // The value 279,70 is sent in cents without a separator: 27970.
        assertEquals("27970", request.getQueryParameter("amount"))
        assertEquals("credit", request.getQueryParameter("paymentType"))
        assertEquals("2", request.getQueryParameter("installments"))
        assertEquals("AK-0001-CENTRO", request.getQueryParameter("authKey"))
        // The answer reports two installments, matching the request.
        capptaAnswers(controller, paidVisa.replace("installments=1", "installments=2"))
        informClient()
        assertTrue(options(sale)[0].wasPayed())
        // The card brand from the answer is written into the option's description.
        assertEquals("Cartao TEF VISA", options(sale)[0].description)
        confirmSuccess(sale)
        assertTrue(log.has("POST /api/meiopagamento/traduzirtef/900 -> 200"))
        assertTrue(log.has("POST /api/checkout/900 -> 200"))
    }

    @Test
    fun aRefusedCardShowsItsReasonAndAnUnnamedCardIsPickedAmongSeveral() {
        val controller = sale900()
        val sale = controller.get()
        payTef(sale, "279,70")
        click(sale, R.id.act_close_sale_btn_finalize)
        assertEquals("debit", capptaRequest(sale).getQueryParameter("paymentType"))
        // responseCode=5 is a refusal; its URL-encoded reason is decoded and shown as the dialog
        // text.
        capptaAnswers(controller, "payment?responseCode=5&reason=Cart%C3%A3o%20recusado")
        waitFor { dialogText() == "Cartão recusado" }
        assertFalse(options(sale)[0].wasPayed())

        click(sale, R.id.act_close_sale_btn_finalize)
        // A second finalize sends a fresh request for the still-unpaid option.
        capptaRequest(sale)
        // With no brand in the answer, CloseSale asks which card was used.
        capptaAnswers(controller, paidVisa.replace("&cardBrandName=VISA", ""))
        val (request, cards) = forResult(sale, DefineTefCardActivity::class.java)
        val list: RecyclerView = cards.findViewById(R.id.act_def_tef_card_rcv)
        assertEquals(4, list.adapter!!.itemCount)
        row(list, 1).performClick()
        click(cards, R.id.act_def_tef_card_btn_confirm)
        handBack(sale, request, cards)
        assertEquals("Cartao TEF MASTERCARD", options(sale)[0].description)
        assertTrue(options(sale)[0].wasPayed())
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dlg_inf_doc_btn_inform) != null }
    }

    @Test
    fun withoutTheCapptaAppTheTefPaymentSaysSo() {
        val sale = sale900().get()
        payTef(sale, "279,70")
        // A device without the Cappta app: nothing answers the cappta:// link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        click(sale, R.id.act_close_sale_btn_finalize)
        waitFor { dialogText() == str(R.string.warning_no_app) }
    }

    /** Two TEF debit cards: the first paid (ADM-1), the second refused. */
    private fun paidAndRefusedTef(): ActivityController<CloseSale> {
        val controller = sale900()
        val sale = controller.get()
        // 100,00 plus 179,70 make up the 279,70 total; each option gets its own request and
        // answer, in order.
        payTef(sale, "100,00")
        payTef(sale, "179,70")
        click(sale, R.id.act_close_sale_btn_finalize)
        capptaRequest(sale)
        capptaAnswers(controller, paidVisa)
        capptaRequest(sale)
        capptaAnswers(controller, "payment?responseCode=5&reason=Saldo%20insuficiente")
        waitFor { dialogText() == "Saldo insuficiente" }
        // The task the app then has: pre-sale list, pre-sale items, close sale, Cappta's answer.
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The activity manager is made to report that single task of four activities.
        shadowOf(am).setTasks(listOf(ActivityManager.RunningTaskInfo().apply { numActivities = 4 }))
        return controller
    }

    /** Plays the Cappta reversal of the paid TEF and waits for the app to report it. */
    private fun reverse(controller: ActivityController<CloseSale>) {
        val request = capptaRequest(controller.get())
        assertEquals("payment-reversal", request.host)
        // The reversal names the paid payment by the administrativeCode from paidVisa.
        assertEquals("ADM-1", request.getQueryParameter("administrativeCode"))
        capptaAnswers(controller, "payment-reversal?responseCode=0&administrativeCode=ADM-1")
        waitFor { dialogText() == str(R.string.tef_cancelled_with_success) }
        assertTrue(log.has("POST /api/tef -> 200"))
    }

    @Test
    fun removingAPaidTefReversesIt() {
        val controller = paidAndRefusedTef()
        val sale = controller.get()
        // Row 0 is the paid TEF, and removing it needs a confirmation first.
        row(sale.findViewById(R.id.act_close_sale_rcv_installments), 0)
            .findViewById<View>(R.id.adp_paym_opt_grp_btn_remove).performClick()
        assertEquals(str(R.string.warning_remove_payed_tef), dialogText())
        press(DialogInterface.BUTTON_POSITIVE)
        reverse(controller)
        // Only the refused 179,70 option remains after the reversal.
        assertEquals(1, options(sale).size)
        assertEquals("R$ 179,70", text(sale, R.id.act_close_sale_edt_total_installments))
    }

    @Test
    fun leavingWithAPaidTefReversesItFirst() {
        val controller = paidAndRefusedTef()
        val sale = controller.get()
        click(sale, R.id.act_close_sale_btn_back)
        // Back with a paid TEF asks first instead of leaving.
        assertFalse(sale.isFinishing)
        press(DialogInterface.BUTTON_POSITIVE)
        reverse(controller)
        // The second positive press dismisses the reversal-success dialog and only then does the
        // screen finish.
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(sale.isFinishing)
    }

    @Test
    fun aCrmCampaignIsPickedAndTheBonusSaleRegistered() {
        val items = newPreSale(login(), "Maria Oliveira", "7891230100010" to 2)
        click(items, R.id.act_pre_sale_items_btn_close_sale)
        // For this client the close-sale button leads to the bonus screen before CloseSale.
        val (request, crm) = forResult(items, CrmBonusActivity::class.java)
        informPin(crm, "1234")
        waitFor { visible(crm, R.id.button_confirm_crm_bonus) }
        click(crm, R.id.button_confirm_crm_bonus)
        handBack(items, request, crm)
        var opened: Intent? = null
        waitFor { opened = shadowOf(items).nextStartedActivity; opened != null }
        // The intent the items screen started after the bonus step is built into a CloseSale
        // controller, so it can be recreated below.
        val controller = Robolectric.buildActivity(CloseSale::class.java, opened).setup()
        val sale = controller.get()

        pay(sale, cash, "94,80")
        click(sale, R.id.act_close_sale_btn_finalize)
        informClient()
        // The campaign choice is shown as a fragment only after the client dialogs are answered.
        waitFor { sale.supportFragmentManager.fragments.firstOrNull() is CampaignDialog }
        // Turning the device recreates the screen, and its campaign list with it.
        val turned = controller.recreate().get()
        // The dialog survives recreation as a restored fragment, and its list must still show the
        // campaigns.
        val campaigns = turned.supportFragmentManager.fragments.first() as CampaignDialog
        row(campaigns.requireView().findViewById(R.id.recycler_view_campaigns), 1).performClick()
        confirmSuccess(turned)
        assertTrue(log.has("POST /api/CrmBonus/obtercampanhas -> 200"))
        assertTrue(log.has("POST /api/CrmBonus/finalizarcompracrm -> 200"))
        assertTrue(log.has("POST /api/CrmBonus/vendastotais -> 200"))

        // The receipt screen of the bonus sale (PagSeguro variant) answers its action.
        val receipt = app.packageManager.resolveActivity(Intent(ACTIVITY_ACTION_PAG_SEGURO_RECEIPT), 0)
        // The receipt action must resolve to SiTefReceiptActivity through the manifest.
        assertEquals(SiTefReceiptActivity::class.java.name, receipt!!.activityInfo.name)
    }
}

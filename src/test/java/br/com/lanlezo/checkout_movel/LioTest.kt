/*
 * Drives the LIO checkout end to end under Robolectric against the test server that AppTest
 * provides. TerminalTest configures a terminal by QR code and logs in. It then walks the store's
 * seed pre-sale from the list, through seller choice and items, to a close-sale screen, and hands
 * each payment form's result back to that screen. LioTest builds on these steps to pay by card,
 * PIX or the "Outros" list, finalize, and check three things: the receipt screen's intent, the XML
 * the server returns and the printed text. Printing lands in a per-test temporary file whose path
 * is published in the stub.printer.file system property, set before each test and cleared after
 * it.
 */
package br.com.lanlezo.checkout_movel

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import br.com.lanlezo.checkout_movel.core.requests.ReceiptRequests
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient
import br.com.lanlezo.checkout_movel.ui.chooseSeller.ChooseSeller
import br.com.lanlezo.checkout_movel.ui.closeSale.lio.CloseSaleLio
import br.com.lanlezo.checkout_movel.ui.payment.PayamentOptionFormPixAcitivty
import br.com.lanlezo.checkout_movel.ui.payment.PaymentOptionForm
import br.com.lanlezo.checkout_movel.ui.payment.PaymentOptionFormCieloLioActivity
import br.com.lanlezo.checkout_movel.ui.preSale.PreSaleItems
import br.com.lanlezo.checkout_movel.ui.preSale.PreSalesList
import br.com.lanlezo.checkout_movel.ui.print.lio.PrintReceiptActivity
import br.com.lanlezo.checkout_movel.utils.PreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Shared by the LIO and GPOS jobs: opening a seed pre-sale's close-sale screen, paying, reading the printer. */
abstract class TerminalTest : AppTest() {

    /**
     * JUnit creates this folder before each test and deletes it afterwards, so every test starts
     * with a new, empty printer file.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * Assigned in printer() before each test; it is lateinit, so printed() throws if called before
     * that.
     */
    private lateinit var printerFile: File
    /**
     * A getter rather than a stored value, so every access reads the application of the test that
     * is currently running.
     */
    protected val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun printer() {
        printerFile = tmp.newFile("printer.txt")
        // The path travels only through this system property; printed() reads the same file back.
        System.setProperty("stub.printer.file", printerFile.path)
    }

    @After
    fun noPrinter() {
        // Cleared after each test so the property never points into a folder that TemporaryFolder
        // has already deleted.
        System.clearProperty("stub.printer.file")
    }

    /** What the terminal's printer has printed so far. */
    protected fun printed(): String = printerFile.readText()

    /**
     * Logs in on a store's terminal and opens its seed pre-sale (900 store 1, 901 store 2, 902 store 3) up to the
     * close-sale screen; [loggedIn] runs once the user is logged in.
     */
    protected fun <T : Activity> closeSale(user: String, type: Class<T>, store: String = "1", terminal: String = "1", loggedIn: () -> Unit = {}): T {
        val login = start()
        configureByQr(login, "#LANLEZO|$store|127.0.0.1|${server.port}|base|$terminal|false")
        // Login is attempted only once the QR configuration can be read back from the preferences.
        waitFor { PreferencesManager.getServerConfigData(login) != null }
        type(login, R.id.act_login_edt_username, user)
        type(login, R.id.act_login_edt_password, "1234")
        click(login, R.id.act_login_btn_login)
        // loggedIn runs once the list screen exists and before any row is tapped, so a caller can
        // act in the logged-in state first.
        val list = awaitNext(login, PreSalesList::class.java)
        loggedIn()
        val sales = list.findViewById<RecyclerView>(R.id.act_pre_sales_list_rcv_sales)
        // Row views exist only after the adapter has items and the list is laid out, which row()
        // forces; row 0 is the store's seed pre-sale.
        waitFor { (sales.adapter?.itemCount ?: 0) > 0 }
        row(sales, 0).findViewById<View>(R.id.adp_pre_sale_rlt_surface_view).performClick()
        val sellers = next(list, ChooseSeller::class.java)
        val rcv = sellers.findViewById<RecyclerView>(R.id.act_choose_seller_rcv)
        waitFor { (rcv.adapter?.itemCount ?: 0) > 0 }
        row(rcv, 0).findViewById<View>(R.id.adp_seller_container).performClick()
        val items = next(sellers, PreSaleItems::class.java)
        val close = items.findViewById<View>(R.id.act_pre_sale_items_btn_close_sale)
        // The close-sale button becomes visible later than the screen opens, so it is clicked only
        // after that.
        waitFor { close.visibility == View.VISIBLE }
        close.performClick()
        // The caller's class decides which close-sale activity is awaited, for example
        // CloseSaleLio in LioTest.
        return awaitNext(items, type)
    }

    /**
     * Robolectric does not lay views out by itself, so the list is measured and laid out at
     * 1080x1920 first. A position that has no bound holder at that size makes the !! throw.
     */
    protected fun row(rv: RecyclerView, position: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The options container holds rows of buttons; this flattens them into one list in row order.
     * Any row child that is not a TextView makes the cast throw.
     */
    private fun buttons(cs: Activity): List<TextView> {
        val cnt = cs.findViewById<ViewGroup>(R.id.act_close_sale_cnt_options)
        return (0 until cnt.childCount).flatMap { i ->
            val line = cnt.getChildAt(i) as ViewGroup
            (0 until line.childCount).map { line.getChildAt(it) as TextView }
        }
    }

    /** Presses a payment button ("Outros" then [other] picks from its list) and opens the form it starts. */
    protected fun <F : Activity> openForm(cs: Activity, button: String, form: Class<F>, other: String? = null): Pair<F, android.content.Intent> {
        // Waits for an enabled button with exactly that text, then clicks the first button with
        // that text.
        waitFor { buttons(cs).any { it.text == button && it.isEnabled } }
        buttons(cs).first { it.text == button }.performClick()
        // For "Outros" a list dialog opens; the entry equal to other is clicked by its index, and
        // first() throws when no entry matches.
        if (other != null) {
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            val index = (0 until list.adapter.count).first { list.adapter.getItem(it) == other }
            list.performItemClick(null, index, index.toLong())
        }
        // The form was started for a result, which Robolectric records in both queues. Draining
        // the plain queue as well keeps later next-activity checks from seeing it again.
        val started = shadowOf(cs).nextStartedActivityForResult
        shadowOf(cs).nextStartedActivity
        // Robolectric does not launch the started activity, so the form is built from the same
        // intent. That intent is returned so pay() can deliver the result against it.
        return Robolectric.buildActivity(form, started.intent).setup().get() to started.intent
    }

    /** Fills a payment form with [fill] and hands its result back to the close-sale screen. */
    protected fun <F : Activity> pay(cs: Activity, button: String, form: Class<F>, other: String? = null, fill: (F) -> Unit = {}) {
        val (f, intent) = openForm(cs, button, form, other)
        fill(f)
        click(f, R.id.act_paym_opt_form_btn_confirm)
        // A valid confirm must finish the form; the form's result code and data are then replayed
        // into the close-sale screen.
        assertTrue(f.isFinishing)
        shadowOf(cs).receiveResult(intent, shadowOf(f).resultCode, shadowOf(f).resultIntent)
    }

    /** Confirms the client's document and, where the store asks for it (store 1), the e-mail that finalizing asks for. */
    protected fun confirmDocumentAndEmail(email: Boolean) {
        // The document dialog is always handled first. The e-mail dialog is expected only when
        // email is true, and each dialog is polled for because it may open later.
        for (button in listOfNotNull(R.id.dlg_inf_doc_btn_inform, R.id.dlg_inf_email_btn_inform.takeIf { email })) {
            waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(button) != null }
            ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        }
    }
}

/**
 * Runs CloseSaleLio payments and the receipt screen's printing for stores 1, 2 and 3.
 */
class LioTest : TerminalTest() {

    /** The close-sale screen's LIO connection dialog closes after 2.5 s; then Finalize. */
    private fun finalize(cs: Activity, email: Boolean = true) {
        // Advances the paused main looper 2.5 s of virtual time so the dialog's delayed close runs
        // before Finalize is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        click(cs, R.id.act_close_sale_btn_finalize)
        confirmDocumentAndEmail(email)
    }

    private fun credit(f: Activity, installments: String) {
        // Selecting spinner entry 1 posts its listener to the main looper; idle() runs it so the
        // form has reacted to the type before the installments are typed.
        f.findViewById<Spinner>(R.id.act_paym_opt_form_spn_type).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        type(f, R.id.act_paym_opt_form_edt_number_timess, installments)
    }

    /** Closes the store's seed pre-sale in cash and opens the receipt screen. */
    private fun closeInCash(store: String = "1", terminal: String = "1"): PrintReceiptActivity {
        val cs = closeSale("carla", CloseSaleLio::class.java, store, terminal)
        pay(cs, "Outros", PaymentOptionForm::class.java, "Dinheiro")
        // E-mail is confirmed only for store 1, matching the rule in confirmDocumentAndEmail.
        finalize(cs, store == "1")
        return awaitNext(cs, PrintReceiptActivity::class.java)
    }

    /**
     * Prints the sale receipt and waits until [last], a line near its end, is printed. Print does nothing
     * until the receipt's XML has arrived, so it is pressed until printing starts.
     */
    private fun printSaleReceipt(print: PrintReceiptActivity, last: String): String {
        // The run block clicks Print and yields false, so each poll that still finds nothing
        // printed presses again. Once anything is printed, || short-circuits and no further click
        // is made.
        waitFor { printed().isNotEmpty() || run { click(print, R.id.button_print_print_receipt); false } }
        // Waiting for a line near the end keeps the returned text from being a partly printed
        // receipt.
        waitFor { printed().contains(last) }
        return printed()
    }

    @Test
    fun cardPaymentIsChargedOnTheLioAndTheReceiptScreenOpens() {
        val cs = closeSale("carla", CloseSaleLio::class.java)
        // Three installments are entered after switching the spinner with credit().
        pay(cs, "Cartao Credito/Debito", PaymentOptionFormCieloLioActivity::class.java) { credit(it, "3") }
        finalize(cs)

        val print = awaitNext(cs, PrintReceiptActivity::class.java)
        val key = print.intent.getStringExtra("nfe")!!
        // The receipt screen receives the sale's key as the nfe extra, which must be exactly 44
        // digits.
        assertTrue(key.matches(Regex("\\d{44}")))
        assertEquals(2, print.intent.getParcelableArrayListExtra<android.os.Parcelable>("preSaleItems")!!.size)
        // The XML is fetched by that key through RetrofitClient's authenticated instance, so the
        // check covers what the server holds for the sale.
        val xml = RetrofitClient.getInstanceWithAuth().create(ReceiptRequests::class.java).getCumpomXml(key).execute().body()!!
        // The whole 279.70 must sit in one payment group with a six-digit authorization code; xml
        // is the failure message, so a mismatch shows the document.
        assertTrue(xml, Regex("<tPag>03</tPag><vPag>279.70</vPag><card><tpIntegra>1</tpIntegra>.*<cAut>\\d{6}</cAut>").containsMatchIn(xml))
    }

    @Test
    fun cardFormRefusesAMissingValueAndBadInstallments() {
        val cs = closeSale("carla", CloseSaleLio::class.java)
        val (f, _) = openForm(cs, "Cartao Credito/Debito", PaymentOptionFormCieloLioActivity::class.java)
        fun confirm(): String? {
            click(f, R.id.act_paym_opt_form_btn_confirm)
            return ShadowToast.getTextOfLatestToast()
        }
        // The value field starts filled, so installments 0 triggers the installment warning.
        type(f, R.id.act_paym_opt_form_edt_number_timess, "0")
        assertEquals(app.getString(R.string.warning_no_installment_qtt), confirm())
        // With the value cleared and installments still 0, the value warning wins, so the value is
        // checked before the installments.
        type(f, R.id.act_paym_opt_form_edt_value, "")
        assertEquals(app.getString(R.string.warning_no_value), confirm())
        type(f, R.id.act_paym_opt_form_edt_value, "279,70")
        // A non-numeric count gets the same warning as 0 did before the spinner change.
        credit(f, "x")
        assertEquals(app.getString(R.string.warning_no_installment_qtt), confirm())
        // With spinner entry 1 selected, 0 and 11 are both rejected with the "not allowed" message
        // instead.
        for (installments in listOf("0", "11")) {
            credit(f, installments)
            assertEquals("Número de parcelas não permitido", confirm())
        }
        // None of the refused confirms finished the form.
        assertFalse(f.isFinishing)
    }

    @Test
    fun pixAndCardAreBothChargedOnTheLio() {
        val cs = closeSale("carla", CloseSaleLio::class.java)
        val (pix, _) = openForm(cs, "PIX", PayamentOptionFormPixAcitivty::class.java)
        // A zero amount is treated like a missing one and gets the no-value warning.
        type(pix, R.id.act_paym_opt_form_edt_value, "0,00")
        click(pix, R.id.act_paym_opt_form_btn_confirm)
        assertEquals(app.getString(R.string.warning_no_value), ShadowToast.getTextOfLatestToast())
        // R$ 2,00 is less than the draft order's item total, which still shows the card's share as pending.
        pay(cs, "PIX", PayamentOptionFormPixAcitivty::class.java) { type(it, R.id.act_paym_opt_form_edt_value, "2,00") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        // No fill, so the card form keeps the amount it opens with; the receipt shows it as 279.70
        // - 2.00 = 277.70.
        pay(cs, "Cartao Credito/Debito", PaymentOptionFormCieloLioActivity::class.java)
        finalize(cs)

        val text = printSaleReceipt(awaitNext(cs, PrintReceiptActivity::class.java), "Trib aprox")
        // The payment lines follow a heading and a rule of 60 dashes, PIX first, in the order
        // paid.
        assertTrue(text, text.contains("FORMAS DE PAGAMENTO\n" + "-".repeat(60) + "\nPIX 2.00\nCartão de Débito 277.70\n"))
    }

    @Test
    fun removingAnUnpaidRowGivesItsAmountBackToPay() {
        val cs = closeSale("carla", CloseSaleLio::class.java)
        // A 50,00 cheque leaves 279,70 - 50,00 = 229,70 to pay.
        pay(cs, "Outros", PaymentOptionForm::class.java, "Cheque") { type(it, R.id.act_paym_opt_form_edt_value, "50,00") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        val left = cs.findViewById<TextView>(R.id.act_close_sale_txt_left)
        assertEquals("Falta pagar: R$ 229,70", left.text.toString())

        val rows = cs.findViewById<RecyclerView>(R.id.act_close_sale_rcv_installments)
        row(rows, 0).findViewById<View>(R.id.adp_paym_opt_grp_btn_remove).performClick()
        // Removing the only row empties the list and gives back the full 279,70.
        assertEquals(0, rows.adapter!!.itemCount)
        assertEquals("Falta pagar: R$ 279,70", left.text.toString())
    }

    @Test
    fun printsTheNfceWithItsItemsTotalsAndPayments() {
        val print = closeInCash()
        // A second press while the first one prints (once the XML has arrived) is refused.
        waitFor {
            // Two clicks per poll: once the XML has arrived, the first starts printing and the
            // second finds it busy. Earlier polls do nothing, because Print waits for the XML.
            click(print, R.id.button_print_print_receipt)
            click(print, R.id.button_print_print_receipt)
            dialogText() == "Operação de impressão em andamento. Aguarde sua conclusão."
        }
        waitFor { printed().contains("Trib aprox") }

        // Lines are compared whole, so each expected line must match exactly. For example 2 x
        // 59.90 = 119.80 and 119.80 + 159.90 = 279.70 over 3 items.
        val lines = printed().lines()
        for (line in listOf("Modas Exemplo Centro", "001 7891230100027 Camiseta Basica Algodao M", "2 UN X 59.90 119.80",
                "002 7891230200024 Calca Jeans Slim 40", "1 UN X 159.90 159.90", "QTD. TOTAL DE ITENS 3",
                "VALOR TOTAL R$ 279.70", "Dinheiro 279.70", "NOME: Joao da Silva", "NFC-e nª: 101 Serie: 001"))
            assertTrue(line, lines.contains(line))
    }

    @Test
    fun printsTheSatCouponForAStoreWithSat() {
        // Store 2 on terminal 3; the store is not "1", so no e-mail is confirmed.
        val text = printSaleReceipt(closeInCash("2", "3"), "[QRCODE]")
        for (line in listOf("CUPOM FISCAL ELETRONICO - SAT", "Extrato No. 501", "1 UN X 59.90 59.90", "TOTAL R$ 219.80", "Dinheiro 219.80"))
            assertTrue(line, text.contains(line))
        // Key, date and time, total, consumer's CPF and signature, as the SAT QR code reads.
        assertTrue(text, Regex("\\[QRCODE] \\d{44}\\|\\d{14}\\|219\\.80\\|52998224725\\|\\S+\n").containsMatchIn(text))
    }

    @Test
    fun printsTheContingencyNfceForAStoreInContingency() {
        // Store 3 on terminal 4 prints its pre-sale's NFC-e in contingency with series 002.
        val text = printSaleReceipt(closeInCash("3", "4"), "Trib aprox")
        for (line in listOf("EMITIDA EM CONTIGENCIA", "1 UN X 159.90 159.90", "VALOR TOTAL R$ 219.80", "Dinheiro 219.80", "NFC-e nª: 1 Serie: 002"))
            assertTrue(line, text.contains(line))
    }

    @Test
    fun printsExchangeCouponsOfTheChosenItems() {
        val print = closeInCash()
        // Next switches to the exchange page; idle() lets that settle before printing exchanges.
        click(print, R.id.button_next_print_receipt)
        shadowOf(Looper.getMainLooper()).idle()
        click(print, R.id.button_print_print_exchange)
        // Printing with nothing chosen is refused with a dialog.
        waitFor { dialogText() == "Por favor, adicione no mínimo um item para impressão." }

        val rv = print.findViewById<RecyclerView>(R.id.recycler_view_print_exchange)
        // Two shirts were bought: up to two coupons for them.
        repeat(3) { row(rv, 0).findViewById<View>(R.id.ib_add_item_view_exchange_receipt).performClick() }
        assertEquals("2", row(rv, 0).findViewById<TextView>(R.id.tv_quantity_item_view_exchange_receipt).text.toString())
        repeat(2) { row(rv, 0).findViewById<View>(R.id.ib_remove_item_view_exchange_receipt).performClick() }
        row(rv, 1).findViewById<View>(R.id.ib_add_item_view_exchange_receipt).performClick()
        click(print, R.id.button_print_print_exchange)
        // The coupon's QR line marks the exchange coupon as printed.
        waitFor { printed().contains("[QRCODE] TROCA|") }

        val text = printed()
        for (line in listOf("CUPOM DE TROCA", "Num. cupom: 101", "Cliente: Joao da Silva", "7891230200024 Azul 40", "Calca Jeans Slim"))
            assertTrue(line, text.contains(line))
        assertFalse(text.contains("7891230100027"))
    }
}

/*
 * Drives the GPOS checkout flows under Robolectric: configuring SiTef from the login screen,
 * validating that form, sending its logs, paying a sale through SiTefActivity's terminal dialogue,
 * and printing the fiscal document, the TEF receipts and the exchange coupons. Activities are not
 * launched by the framework; each helper takes the intent a screen started for a result, builds
 * the target activity from it, and later hands the child's result code and intent back with
 * receiveResult. cardViaSiTef prepares a close-sale screen with a card payment, finalizeWithSiTef
 * walks the SiTef dialogue and returns its result, and confirmDocumentAndEmail plus awaitNext
 * reach SiTefReceiptActivity. SiTef settings are shared through PreferencesManager, and on a fresh
 * run they are absent, which is why every TEF sale first passes through the configuration form.
 */
package br.com.lanlezo.checkout_movel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import br.com.lanlezo.checkout_movel.core.enums.SiTefTlsOptions
import br.com.lanlezo.checkout_movel.core.requests.AddPreSaleItemRequest
import br.com.lanlezo.checkout_movel.core.requests.ReceiptRequests
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient
import br.com.lanlezo.checkout_movel.data.models.PreSaleItemParams
import br.com.lanlezo.checkout_movel.data.models.Receipt
import br.com.lanlezo.checkout_movel.data.models.SiTefTransaction
import br.com.lanlezo.checkout_movel.ui.SiTefActivity
import br.com.lanlezo.checkout_movel.ui.closeSale.gpos.CloseSaleGpos
import br.com.lanlezo.checkout_movel.ui.fragments.SiTefInputFragment
import br.com.lanlezo.checkout_movel.ui.fragments.SiTefMenuFragment
import br.com.lanlezo.checkout_movel.ui.fragments.SiTefYesNoFragment
import br.com.lanlezo.checkout_movel.ui.login.configServer.ConfigSitefActivity
import br.com.lanlezo.checkout_movel.ui.payment.PaymentOptionForm
import br.com.lanlezo.checkout_movel.ui.preSale.PreSalesList
import br.com.lanlezo.checkout_movel.ui.print.alvonia.SiTefReceiptActivity
import br.com.lanlezo.checkout_movel.utils.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class GposTest : TerminalTest() {

    /** Login's SiTef button opens the SiTef configuration form (for a result). */
    private fun openSiTefForm(login: Activity = start()): ConfigSitefActivity {
        click(login, R.id.act_login_btn_sitef)
        // Consumes the for-result entry; the next line drops the same launch from the plain
        // started queue so a later nextStartedActivity does not return it again.
        val started = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).nextStartedActivity
        // setup() runs create, start and resume, so the form's views exist before any typing.
        return Robolectric.buildActivity(ConfigSitefActivity::class.java, started.intent).setup().get()
    }

    /**
     * With a null otp the TLS spinner is left alone and no code is typed. Any non-null value,
     * including "", selects GSURF by the enum's ordinal, which relies on the spinner listing
     * entries in enum order.
     */
    private fun fillSiTef(form: ConfigSitefActivity, otp: String?) {
        type(form, R.id.act_config_sitef_edt_host, "10.0.0.5")
        type(form, R.id.act_config_sitef_edt_store_id, "00000001")
        type(form, R.id.act_config_sitef_edt_terminal_id, "SE000001")
        if (otp != null) {
            form.findViewById<Spinner>(R.id.act_config_sitef_spn_tls).setSelection(SiTefTlsOptions.GSURF.ordinal)
            type(form, R.id.act_config_sitef_edt_otp, otp)
        }
        // Raw 14 digits are typed; the field shows them masked, but the saved config keeps only
        // the digits, as the next test checks.
        type(form, R.id.act_config_sitef_edt_cnpj, "11222333000181")
    }

    /**
     * Null when the field carries no error.
     */
    private fun error(a: Activity, field: Int) = a.findViewById<EditText>(field).error?.toString()

    @Test
    fun siTefIsConfiguredFromLogin() {
        val login = start()
        val form = openSiTefForm(login)
        fillSiTef(form, "987654")
        assertEquals("11.222.333/0001-81", form.findViewById<EditText>(R.id.act_config_sitef_edt_cnpj).text.toString())
        click(form, R.id.act_config_sitef_btn_confirm)

        // A valid form finishes itself and persists the config; the !! fails the test if nothing
        // was saved.
        assertTrue(form.isFinishing)
        val config = PreferencesManager.getSiTefConfig(form)!!
        assertEquals(listOf("10.0.0.5", "00000001", "SE000001", "987654", "11222333000181"),
            listOf(config.siTefIP, config.storeID, config.terminalID, config.gsurfOtp, config.cnpj))
        assertEquals(SiTefTlsOptions.GSURF, config.tlsOption)
        // Delivering the form's result to login is what makes login show the success dialog.
        shadowOf(login).receiveResult(form.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        assertEquals(app.getString(R.string.sitef_config_success), dialogText())
    }

    @Test
    fun siTefFormNamesEachMissingField() {
        val form = openSiTefForm()
        click(form, R.id.act_config_sitef_btn_confirm)
        // An empty form flags each required field at once, not only the first missing one.
        assertEquals(app.getString(R.string.error_sitef_config_validation_ip), error(form, R.id.act_config_sitef_edt_host))
        assertEquals(app.getString(R.string.error_sitef_config_validation_store), error(form, R.id.act_config_sitef_edt_store_id))
        assertEquals(app.getString(R.string.error_sitef_config_validation_terminal), error(form, R.id.act_config_sitef_edt_terminal_id))
        assertEquals(app.getString(R.string.error_sitef_config_validation_cnpj), error(form, R.id.act_config_sitef_edt_cnpj))

        // An empty OTP reaches the second round because filling with "" selects GSURF; the OTP is
        // flagged only then.
        fillSiTef(form, "")
        click(form, R.id.act_config_sitef_btn_confirm)
        assertEquals(app.getString(R.string.error_sitef_config_validation_otp), error(form, R.id.act_config_sitef_edt_otp))
        // While any error remains, the form stays open and nothing reaches PreferencesManager.
        assertFalse(form.isFinishing)
        assertNull(PreferencesManager.getSiTefConfig(form))
    }

    @Test
    fun sendingTheSiTefLogsSaysSoAndSchedulesTheExit() {
        val form = openSiTefForm()
        click(form, R.id.act_config_sitef_btn_log)

        // The log button answers with a dialog whose message announces a restart and whose title
        // reports the send.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Sua aplicação será reiniciada.", dialogText(dialog))
        assertEquals("Dados enviados com sucesso", shadowOf(dialog as android.app.AlertDialog).title)
        // The exit (exitProcess) is left queued on the main looper, 3 s ahead; the clock is not moved past it.
        assertEquals(SystemClock.uptimeMillis() + 3000, shadowOf(Looper.getMainLooper()).lastScheduledTaskTime.toMillis())
    }

    /** The SiTef fragment on screen, once its view exists. */
    private fun shown(sitef: SiTefActivity, type: Class<out Fragment>): View {
        // Fragment changes land asynchronously, so this polls until the container holds a fragment
        // of the wanted type whose view is already created.
        waitFor { sitef.supportFragmentManager.findFragmentById(R.id.act_sitef_cl_fragment)?.let { type.isInstance(it) && it.view != null } == true }
        return sitef.supportFragmentManager.findFragmentById(R.id.act_sitef_cl_fragment)!!.requireView()
    }

    /**
     * Finalizes a sale paid with one TEF: SiTefActivity opens (storage permission granted), asks for the
     * SiTef configuration since there is none yet, and the user answers the terminal's menu (2 Credito, with
     * [installments]; else 1 Debito) and confirms; its result goes back to the close-sale screen.
     */
    private fun finalizeWithSiTef(cs: CloseSaleGpos, installments: String?): Intent {
        click(cs, R.id.act_close_sale_btn_finalize)
        var started: Intent? = null
        // Finalizing may start other screens first; this polls until a for-result launch of
        // SiTefActivity appears and keeps its intent.
        waitFor { started = shadowOf(cs).nextStartedActivityForResult?.intent; started?.component?.className == SiTefActivity::class.java.name }
        // Drains the plain started queue up to and including the SiTef launch, so it does not leak
        // into later lookups.
        do { val i = shadowOf(cs).nextStartedActivity } while (i != null && i.component?.className != SiTefActivity::class.java.name)
        // The permission is granted before the activity is built, so it goes straight on instead
        // of waiting on a permission request.
        shadowOf(app as Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val sitef = Robolectric.buildActivity(SiTefActivity::class.java, started).setup().get()
        val config = shadowOf(sitef).nextStartedActivityForResult
        // With no SiTef settings stored yet, SiTefActivity first asks for the configuration form.
        assertEquals(ConfigSitefActivity::class.java.name, config.intent.component!!.className)
        shadowOf(sitef).nextStartedActivity
        val form = Robolectric.buildActivity(ConfigSitefActivity::class.java, config.intent).setup().get()
        fillSiTef(form, null)
        click(form, R.id.act_config_sitef_btn_confirm)
        // Returning the form's result is what lets SiTefActivity reach the terminal menu.
        shadowOf(sitef).receiveResult(config.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        // Menu row 0 is debit and row 1 is credit, and only credit goes on to ask for the number
        // of installments.
        row(shown(sitef, SiTefMenuFragment::class.java).findViewById(R.id.rv_options), if (installments == null) 0 else 1).performClick()
        if (installments != null) {
            val input = shown(sitef, SiTefInputFragment::class.java)
            assertEquals("Forneca o numero de parcelas", input.findViewById<TextView>(R.id.tv_message).text.toString())
            input.findViewById<EditText>(R.id.et_input).setText(installments)
            input.findViewById<View>(R.id.cb_ok).performClick()
        }
        // The final yes/no step confirms the transaction; after it the activity finishes with its
        // result.
        shown(sitef, SiTefYesNoFragment::class.java).findViewById<View>(R.id.cb_yes).performClick()
        waitFor { sitef.isFinishing }
        val result = shadowOf(sitef).resultIntent
        // The close-sale screen gets the same result intent this helper returns, so callers can
        // read EXTRA_SITEF_TRANSACTION from it.
        shadowOf(cs).receiveResult(started, shadowOf(sitef).resultCode, result)
        return result
    }

    /** Opens pre-sale 900's close-sale screen and adds a TEF card payment of the whole sale, debit or credit. */
    private fun cardViaSiTef(user: String, credit: Boolean): CloseSaleGpos {
        val cs = closeSale(user, CloseSaleGpos::class.java)
        pay(cs, "Cartao Credito/Debito", PaymentOptionForm::class.java) {
            // Spinner position 1 is credit and 0 is debit. Idling the looper lets the selection
            // listener run before the form is confirmed.
            it.findViewById<Spinner>(R.id.act_paym_opt_form_spn_type).setSelection(if (credit) 1 else 0)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return cs
    }

    /** Prints the NF-e page once its XML has arrived (Print does nothing before): the printed lines, spaces collapsed. */
    private fun printDocument(receipt: SiTefReceiptActivity): List<String> {
        // Print does nothing until the XML has arrived, so each poll presses it again until some
        // output exists.
        waitFor { click(receipt, R.id.cb_print); printed().isNotEmpty() }
        // Lines are trimmed and inner whitespace runs collapse to one space, so column padding
        // does not affect the comparisons.
        return printed().lines().map { it.trim().replace(Regex("\\s+"), " ") }
    }

    @Test
    fun closesTheSaleOnTheGposWithASiTefTransaction() {
        val cs = cardViaSiTef("diego", true)
        // Credit in 2 installments; the transaction is kept to match its authorisation code
        // against the document's XML.
        val transaction = finalizeWithSiTef(cs, "2").getParcelableExtra<SiTefTransaction>("EXTRA_SITEF_TRANSACTION")!!
        confirmDocumentAndEmail(true)

        val receipt = awaitNext(cs, SiTefReceiptActivity::class.java)
        val key = receipt.intent.getStringExtra("EXTRA_CHNFECODE")!!
        val kept = receipt.intent.getParcelableArrayListExtra<Receipt>("EXTRA_RECEIPTS")!!.single()
        // Only one receipt pair is kept. Its store copy names the two-installment credit for the
        // whole sale of 279,70.
        assertTrue(kept.store!!, kept.store!!.startsWith("VIA ESTABELECIMENTO") && kept.store!!.contains("CREDITO PARCELADO 2X\nVALOR: R$ 279,70"))
        assertTrue(kept.client!!, kept.client!!.startsWith("VIA CLIENTE"))
        // Fetches the issued document's XML from the server by the access key the receipt screen
        // received.
        val xml = RetrofitClient.getInstanceWithAuth().create(ReceiptRequests::class.java).getCumpomXml(key).execute().body()!!
        // The XML must record the full 279.70 payment and carry the same acquirer authorisation
        // code as the SiTef transaction.
        assertTrue(xml, xml.contains("<tPag>03</tPag><vPag>279.70</vPag>") && xml.contains("<cAut>${transaction.acquirerAuthCode}</cAut>"))
    }

    @Test
    fun printsTheNfceTheTefReceiptsAndExchangeCouponsOnTheGpos() {
        val cs = cardViaSiTef("elisa", false)
        finalizeWithSiTef(cs, null)
        confirmDocumentAndEmail(true)
        val receipt = awaitNext(cs, SiTefReceiptActivity::class.java)

        // The first page printed is the NFC-e, which must list the item with its barcode, the 2 x
        // 59,90 line and the debit payment of the total.
        val nfce = printDocument(receipt)
        assertTrue(nfce.any { it.endsWith(" 7891230100027 Camiseta Basica Algodao M") })
        for (line in listOf("Modas Exemplo Centro", "Avenida Paulista,1500, 1058, Bela Vista, Sao Paulo, SP", "2 UN X 59,90 119,80",
                "Valor a Pagar R$ 279,70", "Cartão de Débito 279.70", "CONSUMIDOR CPF: 52998224725 Joao da Silva"))
            assertTrue(line, nfce.contains(line))
        assertTrue(nfce.any { it.startsWith("NFC-e n. 101 Serie 1 ") })
        // Back with an idle moves to the TEF receipts page; print is then pressed twice.
        click(receipt, R.id.ib_back)
        shadowOf(Looper.getMainLooper()).idle()
        click(receipt, R.id.cb_print)
        click(receipt, R.id.cb_print)
        // printed() still holds the NFC-e, so only the text after its tax line is checked: the
        // store copy comes before the client copy, and the debit line appears exactly twice.
        val receipts = printed().substringAfter("Trib aprox")
        assertTrue(receipts, receipts.indexOf("VIA ESTABELECIMENTO\n") in 0 until receipts.indexOf("VIA CLIENTE\n"))
        assertEquals(receipts, 2, receipts.split("DEBITO A VISTA\nVALOR: R$ 279,70\n").size - 1)

        // The next page holds the exchange coupons, and printing with none selected only shows a
        // warning.
        click(receipt, R.id.ib_back)
        shadowOf(Looper.getMainLooper()).idle()
        click(receipt, R.id.cb_print)
        assertEquals(app.getString(R.string.warning_exchange_coupon_no_coupon_selected), dialogText())
        // Selects the second item row for a coupon.
        row(receipt.findViewById(R.id.rv_items), 1).findViewById<View>(R.id.ib_add).performClick()
        click(receipt, R.id.cb_print)
        // The coupon is printed once its QR line appears.
        waitFor { printed().contains("[QRCODE] TROCA|") }
        val coupon = printed().substringAfter("CUPOM DE TROCA").lines().map { it.replace(Regex("\\s+"), " ") }
        for (line in listOf("Num. cupom: 101", "Cliente: Joao da Silva", "7891230200024 Azul 40", "Calca Jeans Slim"))
            assertTrue(line, coupon.contains(line))
        // Only the selected item is printed; the unselected item's barcode must not show up.
        assertFalse(coupon.any { it.contains("7891230100027") })
        click(receipt, R.id.ib_back)
        // Back from the coupon page leaves the receipt screen for the pre-sale list.
        assertEquals(PreSalesList::class.java.name, shadowOf(receipt).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachTefIsChargedOnceForItsOwnAmount() {
        val cs = closeSale("diego", CloseSaleGpos::class.java)
        pay(cs, "Cartao Credito/Debito", PaymentOptionForm::class.java) {
            // Splits the 279,70 sale: 150,00 on a credit card, 100,00 on a second card, and the
            // remaining 29,70 in cash.
            type(it, R.id.act_paym_opt_form_edt_value, "150,00")
            it.findViewById<Spinner>(R.id.act_paym_opt_form_spn_type).setSelection(1)
            shadowOf(Looper.getMainLooper()).idle()
        }
        pay(cs, "Cartao Credito/Debito", PaymentOptionForm::class.java) { type(it, R.id.act_paym_opt_form_edt_value, "100,00") }
        pay(cs, "Outros", PaymentOptionForm::class.java, "Dinheiro")
        // Only the first TEF is walked through; the helper answers 2 installments.
        finalizeWithSiTef(cs, "2")

        var second: Intent? = null
        // After the first TEF returns, the screen starts another SiTefActivity for the second
        // card.
        waitFor { second = shadowOf(cs).nextStartedActivityForResult?.intent; second?.component?.className == SiTefActivity::class.java.name }
        // The second launch charges only its own 100,00, not the remaining total.
        assertEquals("100,00", second!!.getParcelableExtra<SiTefTransaction>("EXTRA_SITEF_TRANSACTION")!!.amount)
        // The installments field still shows the whole sale, 279,70.
        assertEquals("R$ 279,70", cs.findViewById<TextView>(R.id.act_close_sale_edt_total_installments).text.toString())
    }

    @Test
    fun aSaleFromOneThousandReaisIsChargedAndClosed() {
        val cs = closeSale("diego", CloseSaleGpos::class.java) {
            val add = RetrofitClient.getInstanceWithAuth().create(AddPreSaleItemRequest::class.java)
            // Before the close-sale screen opens, 3 and 2 units of two more products are added to
            // pre-sale 900 on the server.
            for ((code, qtt) in listOf("7891230200017" to 3, "7891230200031" to 2))
                add.addPreSaleItem(PreSaleItemParams().apply { barCode = code; this.qtt = qtt; numSeqPreSale = 900 }).execute()
        }
        pay(cs, "Cartao Credito/Debito", PaymentOptionForm::class.java)
        val transaction = finalizeWithSiTef(cs, null).getParcelableExtra<SiTefTransaction>("EXTRA_SITEF_TRANSACTION")!!
        // With those items added, the single card payment carries the larger total, 1.079,20, in
        // thousands format.
        assertEquals("1.079,20", transaction.amount)
        confirmDocumentAndEmail(true)
        awaitNext(cs, SiTefReceiptActivity::class.java)
    }

    /** Closes the store's seed pre-sale in cash on the GPOS and opens its receipt screen. */
    private fun closeInCash(store: String, terminal: String): SiTefReceiptActivity {
        // The store and terminal passed to closeSale pick which seed setup is used, and that
        // decides the document the receipt screen prints.
        val cs = closeSale("diego", CloseSaleGpos::class.java, store, terminal)
        pay(cs, "Outros", PaymentOptionForm::class.java, "Dinheiro")
        click(cs, R.id.act_close_sale_btn_finalize)
        // Cash needs no TEF, so finalizing goes straight to the document and email confirmation,
        // answered with false here.
        confirmDocumentAndEmail(false)
        return awaitNext(cs, SiTefReceiptActivity::class.java)
    }

    @Test
    fun printsTheSatCouponOnTheGpos() {
        // Store 2 on terminal 3 issues a SAT extract instead of an NFC-e.
        val receipt = closeInCash("2", "3")
        val sat = printDocument(receipt)
        for (line in listOf("CUPOM FISCAL ELETRONICO - SAT", "Avenida das Nacoes Unidas, 4777", "CPF/CNPJ do Consumidor: 52998224725", "TOTAL R$ 219.80", "Dinheiro 219.80"))
            assertTrue(line, sat.contains(line))
        assertTrue(sat.any { it.startsWith("Extrato No. 501") })
        assertTrue(sat.any { it.startsWith("IE:") })
        // The SAT QR line is a 44-digit key, a 14-digit field, the total 219.80, the consumer's
        // CPF and a final non-blank field, joined by "|".
        assertTrue(sat.any { it.matches(Regex("\\[QRCODE] \\d{44}\\|\\d{14}\\|219\\.80\\|52998224725\\|\\S+")) })
        assertTrue(sat.any { it.endsWith(" 7891230200024 Calca Jeans Slim 40") })
        // Here two back presses leave the receipt screen for the pre-sale list.
        click(receipt, R.id.ib_back)
        shadowOf(Looper.getMainLooper()).idle()
        click(receipt, R.id.ib_back)
        assertEquals(PreSalesList::class.java.name, shadowOf(receipt).nextStartedActivity.component!!.className)
    }

    @Test
    fun printsTheContingencyNfceOnTheGpos() {
        // Store 3 on terminal 4 issues an NFC-e marked as issued in contingency.
        val receipt = closeInCash("3", "4")
        val nfce = printDocument(receipt)
        for (line in listOf("EMITIDA EM CONTIGENCIA", "002 7891230200024 Calca Jeans Slim 40", "VALOR TOTAL R$ 219.80",
                "Dinheiro 219.80", "NFC-e nª: 1 Serie: 002"))
            assertTrue(line, nfce.contains(line))
    }
}

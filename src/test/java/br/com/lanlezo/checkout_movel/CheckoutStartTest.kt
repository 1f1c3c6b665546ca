/*
 * These helpers drive the checkout through the app's own screens: opening or creating a pre-sale,
 * choosing a seller and client, and adding items by barcode. Activity results are handed back as
 * parceled copies, the way a device delivers them. CheckoutStartTest uses the helpers to check
 * where pressing close-sale leads: the v2 or v1 checkout depending on the server version property,
 * refusal warnings, mandatory and optional promotions, gifts, cashback and CRM bonus. ServerLog
 * captures the request lines the server prints, so a test can assert which endpoints were called.
 */
package br.com.lanlezo.checkout_movel

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.lanlezo.checkout_movel.features.crmBonusLio.ui.CrmBonusActivity
import br.com.lanlezo.checkout_movel.ui.addItem.AddItemManually
import br.com.lanlezo.checkout_movel.ui.chooseGift.ChooseGiftActivity
import br.com.lanlezo.checkout_movel.ui.chooseSeller.ChooseSeller
import br.com.lanlezo.checkout_movel.ui.client.SearchClient
import br.com.lanlezo.checkout_movel.ui.closeSale.CloseSale
import br.com.lanlezo.checkout_movel.ui.dialogs.CashbackDialog
import br.com.lanlezo.checkout_movel.ui.preSale.PreSaleItems
import br.com.lanlezo.checkout_movel.ui.preSale.PreSalesList
import br.com.lanlezo.checkout_movel.ui.promotions.OverlappingPromotionsActivity
import br.com.lanlezo.checkout_movel.utils.PreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.PrintStream
import java.time.Duration

// Helpers shared by the checkout tests (this file and CloseSaleTest).

/** Row [position] of a list, laid out so that it can be tapped. */
internal fun AppTest.row(list: RecyclerView, position: Int): View {
    // Polls until the adapter has more rows than position. For example, position 2 needs an
    // itemCount of at least 3.
    waitFor { (list.adapter?.itemCount ?: 0) > position }
    // Measuring and laying the list out over a fixed 4000 px square makes it bind its rows, so the
    // holder can be found. A row that does not fit in that area stays unbound, and the !! throws.
    val spec = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
    list.measure(spec, spec)
    list.layout(0, 0, 4000, 4000)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** Lets the debounced searches (2 s) run. */
internal fun idle2s() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

/** Picks the first seller of the seller screen that [from] opened: the screen that follows. */
internal fun <T : Activity> AppTest.pickSeller(from: Activity, then: Class<T>): T {
    // next asserts that the seller screen was the last activity started and builds it from that
    // intent.
    val sellers = next(from, ChooseSeller::class.java)
    row(sellers.findViewById(R.id.act_choose_seller_rcv), 0).findViewById<View>(R.id.adp_seller_container).performClick()
    // The screen that the seller tap starts must be of class then, or next's assertion fails.
    return next(sellers, then)
}

/** Opens the listed pre-sale at [position]: its items screen, loaded. */
internal fun AppTest.openPreSale(list: PreSalesList, position: Int = 0): PreSaleItems {
    row(list.findViewById(R.id.act_pre_sales_list_rcv_sales), position)
        .findViewById<View>(R.id.adp_pre_sale_rlt_surface_view).performClick()
    // A tapped pre-sale goes through seller choice before its items screen. A non-empty item list
    // means its items have been loaded.
    val items = pickSeller(list, PreSaleItems::class.java)
    waitFor { items.findViewById<RecyclerView>(R.id.act_pre_sale_items_rlt).adapter!!.itemCount > 0 }
    return items
}

/** A new pre-sale for [client] with the given barcodes and quantities: its items screen. */
internal fun AppTest.newPreSale(list: PreSalesList, client: String, vararg items: Pair<String, Int>): PreSaleItems {
    click(list, R.id.act_pre_sales_list_btn_new_sale)
    val search = pickSeller(list, SearchClient::class.java)
    type(search, R.id.act_search_client_edt_client, client)
    // The client search is debounced, so the clock is advanced 2 s before rows can appear.
    idle2s()
    val clients: RecyclerView = search.findViewById(R.id.act_search_client_rcv)
    // Waits until the first row shows exactly this name, so the tap cannot land on a row for
    // another client.
    waitFor { row(clients, 0).findViewById<TextView>(R.id.adp_client_txt_name).text.toString() == client }
    row(clients, 0).findViewById<View>(R.id.adp_client_txt_name).performClick()
    val preSale = awaitNext(search, PreSaleItems::class.java)
    // Each pair is a barcode and its quantity, added one after another through addItem.
    for ((barcode, qtt) in items) addItem(preSale, barcode, qtt)
    return preSale
}

/** Adds an item through the add-item screen, found by its barcode. */
internal fun AppTest.addItem(preSale: PreSaleItems, barcode: String, qtt: Int) {
    val rows = preSale.findViewById<RecyclerView>(R.id.act_pre_sale_items_rlt).adapter!!
    // The count taken before adding lets the last wait see the new row arrive.
    val before = rows.itemCount
    click(preSale, R.id.act_pre_sale_items_btn_addWithoutPrateleira)
    val (request, add) = forResult(preSale, AddItemManually::class.java)
    type(add, R.id.act_add_item_manually_edt_qtt, qtt.toString())
    add.findViewById<EditText>(R.id.act_add_item_manually_edt_reference).apply {
        setText(barcode)
        // The search action on the reference field starts the product lookup, which is debounced
        // like the client search.
        onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }
    idle2s()
    row(add.findViewById(R.id.act_add_item_manually_rcv), 0).findViewById<View>(R.id.adp_product_lnr_container).performClick()
    // The add-item screen's result is delivered to the items screen against the original request.
    handBack(preSale, request, add)
    // The new row appears asynchronously, so the count is polled until it grows past the count
    // taken before.
    waitFor { rows.itemCount > before }
}

/** Waits until [from] starts an activity of [type] and creates it, keeping its controller. */
internal fun <T : Activity> AppTest.awaitController(from: Activity, type: Class<T>): ActivityController<T> {
    var intent: Intent? = null
    waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
    assertEquals(type.name, intent!!.component?.className)
    // Unlike awaitNext, this returns the controller, so a test can drive later lifecycle steps of
    // the created activity.
    return Robolectric.buildActivity(type, intent).setup()
}

internal fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

internal fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

/** Every line the stand-in server logs ("POST /api/... -> 200"), kept while a test runs. */
internal class ServerLog {
    // A StringBuffer is synchronized, so lines written to System.out from other threads can be
    // appended while the test thread reads them.
    private val lines = StringBuffer()
    // The original stream, restored by stop. Every captured line is also passed on to it.
    private val out = System.out

    fun start() = System.setOut(object : PrintStream(out, true) {
        // Only println(String) is recorded. Output sent through print or the other println
        // overloads reaches the console without being kept.
        override fun println(x: String?) {
            lines.append(x).append('\n')
            super.println(x)
        }
    })

    fun stop() = System.setOut(out)

    // This is a substring match over all captured text, so a prefix such as "POST
    // /api/CrmBonus/obterbonuscrm?" matches whatever query follows.
    fun has(line: String) = lines.contains(line)
}

/**
 * Waits until [from] starts an activity of [type] for a result: the request and the activity.
 * (Robolectric also queues every plain start as one "for result", so the plain queue is read.)
 */
internal fun <T : Activity> AppTest.forResult(from: Activity, type: Class<T>): Pair<Intent, T> {
    var request: Intent? = null
    waitFor { request = shadowOf(from).nextStartedActivity; request != null }
    assertEquals(type.name, request!!.component?.className)
    // The activity is built from a parceled copy, while the original request is returned so that
    // handBack can match the result to it.
    return request!! to Robolectric.buildActivity(type, parceled(request!!)).setup().get()
}

/**
 * [intent] as another activity gets it on a device: its extras are copies (written to a parcel
 * and read back), not the sender's own objects.
 */
internal fun parceled(intent: Intent): Intent {
    val parcel = Parcel.obtain()
    try {
        // Writing the intent to a Parcel and reading it back drops object identity, so extras the
        // receiver changes are not the sender's objects.
        intent.writeToParcel(parcel, 0)
        // The position is rewound to 0 first; otherwise reading would start after the written
        // data.
        parcel.setDataPosition(0)
        // The class loader lets Parcelable and Serializable extras of app classes be unmarshalled.
        return Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(AppTest::class.java.classLoader) }
    } finally {
        // Recycled in finally, so the pooled parcel is returned even if unparceling throws.
        parcel.recycle()
    }
}

/** Hands the result of [target], once it finished, back to [from]. */
internal fun AppTest.handBack(from: Activity, request: Intent, target: Activity) {
    // Waits for the target to call finish. Its result code and a parceled copy of its result
    // intent (null stays null) are then delivered for the original request.
    waitFor { target.isFinishing }
    shadowOf(from).receiveResult(request, shadowOf(target).resultCode, shadowOf(target).resultIntent?.let(::parceled))
}

/** The close-sale screen's payment button labelled [label], once the options are shown. */
internal fun AppTest.optionButton(sale: Activity, label: String): TextView {
    val lines = sale.findViewById<LinearLayout>(R.id.act_close_sale_cnt_options)
    // The options are LinearLayout lines of TextView buttons. This flattens them in order, so the
    // first button with an exact matching label is returned.
    fun buttons() = (0 until lines.childCount).map { lines.getChildAt(it) as LinearLayout }
        .flatMap { line -> (0 until line.childCount).map { line.getChildAt(it) as TextView } }
    waitFor { buttons().any { it.text == label } }
    return buttons().first { it.text == label }
}

/** Presses the close-sale button: the close-sale screen that opens at once (no other step). */
internal fun AppTest.closeSale(items: PreSaleItems): CloseSale {
    // Only valid when no promotion, gift, cashback or CRM step comes first. Otherwise another
    // activity or a dialog appears, and awaitNext fails its class check or times out.
    click(items, R.id.act_pre_sale_items_btn_close_sale)
    return awaitNext(items, CloseSale::class.java)
}

/** The CRM bonus screen of a checkout: the PIN typed and sent. */
internal fun AppTest.informPin(crm: CrmBonusActivity, pin: String) {
    type(crm, R.id.edit_text_pin_code_crm_bonus, pin)
    click(crm, R.id.button_inform_crm_bonus)
}

/**
 * Only VISIBLE counts; INVISIBLE and GONE both give false.
 */
internal fun visible(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

/**
 * Resolves a string resource from the Robolectric application, so expected texts follow the app's
 * own resources.
 */
internal fun str(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

class CheckoutStartTest : AppTest() {

    private val log = ServerLog()

    @Before
    fun setUp() {
        // Capture starts before login, so every request of the test is recorded.
        log.start()
    }

    @After
    fun restore() {
        log.stop()
        // Clearing the version property keeps a test that sets "2.8.0" from sending the next test
        // down the v1 path.
        System.clearProperty("stub.server.version")
    }

    private val bermuda = "7891230400011"

    @Test
    fun closeSaleStartsTheV2CheckoutOrTheV1One() {
        // Without the version property the server takes the v2 path, and close-sale posts to
        // /api/v2/checkout/pagamento.
        val items = openPreSale(login())
        val v2 = closeSale(items)
        assertEquals("R$ 279,70", text(v2, R.id.act_close_sale_edt_total_sale))
        assertEquals("R$ 279,70", text(v2, R.id.act_close_sale_edt_total_with_discount))
        assertTrue(log.has("POST /api/v2/checkout/pagamento -> 200"))

        // With "2.8.0" set, the same pre-sale closes through the v1 GET endpoint and still totals
        // R$ 279,70.
        System.setProperty("stub.server.version", "2.8.0")
        val v1 = closeSale(items)
        assertEquals("R$ 279,70", text(v1, R.id.act_close_sale_edt_total_with_discount))
        assertTrue(log.has("GET /api/checkout/pagamento/900 -> 200"))
    }

    /** Starts the app, configures it for [terminal] of [store] by QR code and logs in. */
    private fun loginAt(terminal: String, store: String = "1", user: String = "ana"): PreSalesList {
        val login = start()
        configureByQr(login, "#LANLEZO|$store|127.0.0.1|${server.port}|base|$terminal|false")
        // Waits for this exact terminal in the saved configuration, not just for any configuration
        // to exist.
        waitFor { PreferencesManager.getServerConfigData(login)?.terminal == terminal }
        type(login, R.id.act_login_edt_username, user)
        type(login, R.id.act_login_edt_password, "1234")
        click(login, R.id.act_login_btn_login)
        return awaitNext(login, PreSalesList::class.java)
    }

    @Test
    fun checkoutRefusalsShowTheirWarning() {
        // Each case maps a (terminal, store, barcode) to the warning that close-sale must show.
        // The store and terminal go into the QR text.
        val cases = listOf(
            Triple("7", "1", "7891230100010") to R.string.warning_set_standard_series_model_65,
            Triple("5", "4", "7891230100010") to R.string.warning_no_certificate_found,
            Triple("1", "1", "7891231100019") to R.string.warning_invalid_ncm
        )
        for ((where, warning) in cases) {
            val (terminal, store, barcode) = where
            val items = newPreSale(loginAt(terminal, store), "Joao da Silva", barcode to 1)
            click(items, R.id.act_pre_sale_items_btn_close_sale)
            waitFor { dialogText() == str(warning) }
            // The warning appears and no screen is started, so close-sale stops at the refusal.
            assertNull(shadowOf(items).nextStartedActivity)
        }
    }

    @Test
    fun aMandatoryPromotionMustBeChosen() {
        val items = newPreSale(login(), "Joao da Silva", bermuda to 2)
        click(items, R.id.act_pre_sale_items_btn_close_sale)
        val (request, promotions) = forResult(items, OverlappingPromotionsActivity::class.java)
        // Cancel is hidden when a promotion is mandatory, so the only way on is to confirm one.
        assertFalse(visible(promotions, R.id.btn_cancel))

        click(promotions, R.id.btn_confirm)
        // Confirming with nothing selected shows a warning and leaves the promotions screen open.
        assertEquals(str(R.string.warning_no_promotion_selected), dialogText())
        // Selects the radio button of the third row (position 2).
        row(promotions.findViewById(R.id.act_choose_promotion_rcv), 2).findViewById<View>(R.id.adp_chs_promo_rdo).performClick()
        click(promotions, R.id.btn_confirm)
        handBack(items, request, promotions)

        val sale = awaitNext(items, CloseSale::class.java)
        // Two units at 89,90 come to 179,80, and 179,80 − 35,96 = 143,84, the total asserted next.
        assertEquals("35,96", text(sale, R.id.act_close_sale_edt_discount))
        assertEquals("R$ 143,84", text(sale, R.id.act_close_sale_edt_total_with_discount))
    }

    @Test
    fun v1OffersOverlappingPromotionsAndGoesOnWithout() {
        System.setProperty("stub.server.version", "2.8.0")
        val items = newPreSale(login(), "Joao da Silva", bermuda to 1)
        click(items, R.id.act_pre_sale_items_btn_close_sale)
        val (request, promotions) = forResult(items, OverlappingPromotionsActivity::class.java)
        // On v1 the promotions are offered but may be skipped; one bermuda lists two of them.
        assertEquals(2, promotions.findViewById<RecyclerView>(R.id.act_choose_promotion_rcv).adapter!!.itemCount)

        click(promotions, R.id.btn_cancel)
        handBack(items, request, promotions)

        val sale = awaitNext(items, CloseSale::class.java)
        assertEquals("R$ 89,90", text(sale, R.id.act_close_sale_edt_total_with_discount))
        // Checks the exact v1 request path, including its empty segment, after cancelling the
        // promotions.
        assertTrue(log.has("/api/checkout/pagamento/1001//0 -> 200"))
    }

    @Test
    fun giftsAreChosenUpToTheAllowedCount() {
        val items = newPreSale(login(), "Joao da Silva", "7891230500025" to 1)
        click(items, R.id.act_pre_sale_items_btn_close_sale)
        val (request, gifts) = forResult(items, ChooseGiftActivity::class.java)
        click(gifts, R.id.btn_confirm)
        // Confirming before choosing a gift shows a warning instead of finishing.
        assertEquals(str(R.string.select_gift_to_validate_promotion), dialogText())

        val list: RecyclerView = gifts.findViewById(R.id.rv_gifts)
        row(list, 0).findViewById<View>(R.id.btn_plus).performClick()
        // After one gift is added on row 0, row 1's plus is disabled, so one gift is the limit
        // here. Removing it lets row 1 take the gift instead.
        assertFalse(row(list, 1).findViewById<View>(R.id.btn_plus).isEnabled)
        row(list, 0).findViewById<View>(R.id.btn_minus).performClick()
        row(list, 1).findViewById<View>(R.id.btn_plus).performClick()
        assertEquals("1", text(gifts, R.id.tv_selected))
        click(gifts, R.id.btn_confirm)
        handBack(items, request, gifts)

        val sale = awaitNext(items, CloseSale::class.java)
        assertEquals("R$ 264,80", text(sale, R.id.act_close_sale_edt_total_sale))
        // The two totals differ by 14,90: 264,80 − 249,90.
        assertEquals("R$ 249,90", text(sale, R.id.act_close_sale_edt_total_with_discount))
    }

    @Test
    fun aCashbackOfferIsDeclinedOrGivenItsCode() {
        val items = newPreSale(login(), "Joao da Silva", "7891230600015" to 1)
        click(items, R.id.act_pre_sale_items_btn_close_sale)
        waitFor { ShadowDialog.getLatestDialog() is CashbackDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dlg_cashback_btn_not_inform).performClick()
        val declined = awaitNext(items, CloseSale::class.java)
        // Declining the cashback dialog opens the sale with the promotion button disabled.
        assertFalse(declined.findViewById<View>(R.id.act_close_sale_btn_promotion).isEnabled)

        click(items, R.id.act_pre_sale_items_btn_close_sale)
        // Also checks isShowing, because getLatestDialog can still return the first, dismissed
        // dialog until the second one is shown.
        waitFor { ShadowDialog.getLatestDialog() is CashbackDialog && ShadowDialog.getLatestDialog().isShowing }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.dlg_cashback_edt_activation_code).setText("CB-2024")
        dialog.findViewById<View>(R.id.dlg_cashback_btn_inform).performClick()
        val informed = awaitNext(items, CloseSale::class.java)
        // Giving a code is what enables the promotion button that stayed disabled after declining.
        assertTrue(informed.findViewById<View>(R.id.act_close_sale_btn_promotion).isEnabled)
        assertEquals("R$ 299,90", text(informed, R.id.act_close_sale_edt_total_with_discount))
    }

    @Test
    fun crmBonusIsUsedAfterAValidPinOrLeftOut() {
        val items = newPreSale(login(), "Maria Oliveira", "7891230100010" to 2)
        // Each call presses close-sale and waits for the CRM bonus screen started for a result,
        // once for each branch.
        fun bonusScreen(): Pair<Intent, CrmBonusActivity> {
            click(items, R.id.act_pre_sale_items_btn_close_sale)
            return forResult(items, CrmBonusActivity::class.java)
        }

        val (declined, declinedCrm) = bonusScreen()
        // The client's phone is shown before any PIN is typed.
        assertEquals("(11) 912345678", text(declinedCrm, R.id.text_view_client_phone_crm_bonus))
        click(declinedCrm, R.id.button_cancel_crm_bonus)
        handBack(items, declined, declinedCrm)
        val withoutBonus = awaitNext(items, CloseSale::class.java)
        // Without the bonus, the two units come to R$ 119,80.
        assertEquals("R$ 119,80", text(withoutBonus, R.id.act_close_sale_edt_total_with_discount))

        val (request, crm) = bonusScreen()
        informPin(crm, "0000")
        // A wrong PIN shows the invalid-PIN text and keeps the screen. The valid one then reveals
        // the confirm button and the bonus value.
        waitFor { visible(crm, R.id.text_view_invalid_pin_code_crm_bonus) }
        informPin(crm, "1234")
        waitFor { visible(crm, R.id.button_confirm_crm_bonus) }
        assertEquals("25.0", text(crm, R.id.text_view_bonus_value_crm_bonus))
        click(crm, R.id.button_confirm_crm_bonus)
        handBack(items, request, crm)

        val sale = awaitNext(items, CloseSale::class.java)
        assertEquals("25,00", text(sale, R.id.act_close_sale_edt_discount))
        // The 25,00 bonus becomes the discount: 119,80 − 25,00 = 94,80.
        assertEquals("R$ 94,80", text(sale, R.id.act_close_sale_edt_total_with_discount))
        // This is a prefix match on the logged request line, whatever its query string.
        assertTrue(log.has("POST /api/CrmBonus/obterbonuscrm?"))
    }
}

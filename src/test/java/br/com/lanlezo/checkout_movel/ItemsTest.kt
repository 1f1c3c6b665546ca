/*
 * Covers a pre-sale's items (listing, adding by reference, barcode, shelf and kit, the stock and
 * discount refusals, editing, removal) and the stock query screens, all against a local HTTP
 * server. Every test logs in by QR configuration, reaches the pre-sale list and usually opens seed
 * pre-sale 900, whose total of 279,70 is the base that each expected total adds to or subtracts
 * from. Child screens are built from the intent their parent started for a result, and their
 * result is handed back with returnResult, innermost first when screens nest. Shelf mode is a
 * system property the server reads on each request; a loopback proxy can delay the shelf
 * pre-sale's answer, and both are undone after each test.
 */
package br.com.lanlezo.checkout_movel

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.lanlezo.checkout_movel.ui.addItem.AddItemManually
import br.com.lanlezo.checkout_movel.ui.addItem.AddItemPrateleiraActivity
import br.com.lanlezo.checkout_movel.ui.addItem.SelectKitItemActivity
import br.com.lanlezo.checkout_movel.ui.beepBarCode.BeepBarCode
import br.com.lanlezo.checkout_movel.ui.chooseSeller.ChooseSeller
import br.com.lanlezo.checkout_movel.ui.dialogs.AuthorizationDialog
import br.com.lanlezo.checkout_movel.ui.editItem.EditItem
import br.com.lanlezo.checkout_movel.ui.editItem.EditItemPrateleiraActivity
import br.com.lanlezo.checkout_movel.ui.preSale.PreSaleItems
import br.com.lanlezo.checkout_movel.ui.preSale.PreSalesList
import br.com.lanlezo.checkout_movel.ui.stock.ProductDetailsActivity
import br.com.lanlezo.checkout_movel.ui.stock.StockQueryActivity
import br.com.lanlezo.checkout_movel.ui.stock.StoresStockActivity
import br.com.lanlezo.checkout_movel.utils.PreferencesManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import java.util.concurrent.Executors

/** Items of a pre-sale (view, add, kit, refusals, edit, remove) and the stock queries. A tall screen lays out every row. */
@Config(qualifiers = "h1000dp")
class ItemsTest : AppTest() {

    /**
     * The Robolectric application, used for resource strings and permission grants.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The size last tapped in a stock search is a static that would outlive the test. */
    @Before
    fun setUp() {
        PreferencesManager.lastProductSizeClicked = null
    }

    /**
     * Set only by slowShelfProxy; stopped after each test so its port and threads are released.
     */
    private var proxy: HttpServer? = null

    @After
    fun leaveShelfMode() {
        // Cleared so shelf mode does not carry over into the next test.
        System.clearProperty("stub.server.shelf")
        proxy?.stop(0)
    }

    // ------------------------------------------------------------------ helpers

    /** Logs ana in on [terminal] through the server at [port] and reaches the pre-sale list. */
    private fun list(terminal: Int = 1, port: Int = server.port): PreSalesList {
        val login = start()
        // The QR text carries the loopback host, the server port and the terminal number.
        configureByQr(login, "#LANLEZO|1|127.0.0.1|$port|base|$terminal|false")
        // Login is attempted only once the scanned server config has been stored.
        waitFor { PreferencesManager.getServerConfigData(login) != null }
        type(login, R.id.act_login_edt_username, "ana")
        type(login, R.id.act_login_edt_password, "1234")
        click(login, R.id.act_login_btn_login)
        return awaitNext(login, PreSalesList::class.java).also { list ->
            waitFor { PreferencesManager.getIsCallPrateleira(list) != null }
        }
    }

    /** Taps the seed's open pre-sale (900, Joao da Silva: 2 x CAM001 M, 1 x CAL001 40), keeping the logged seller. */
    private fun openPreSale(terminal: Int = 1, port: Int = server.port): PreSaleItems {
        val list = list(terminal, port)
        // Opening the first pre-sale goes through seller choice; the first seller is taken.
        rowAt(list, R.id.act_pre_sales_list_rcv_sales, 0).findViewById<View>(R.id.adp_pre_sale_rlt_surface_view).performClick()
        val sellers = next(list, ChooseSeller::class.java)
        rowAt(sellers, R.id.act_choose_seller_rcv, 0).findViewById<View>(R.id.adp_seller_container).performClick()
        // Pre-sale 900 has two item rows, so this waits until both are bound.
        return next(sellers, PreSaleItems::class.java).also { items -> waitFor { descriptions(items).size >= 2 } }
    }

    private fun rowAt(screen: Activity, list: Int, index: Int): View {
        val rows = screen.findViewById<RecyclerView>(list)
        // Holders are bound lazily after layout, so this polls until the row at that index exists.
        waitFor { rows.findViewHolderForAdapterPosition(index) != null }
        return rows.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** The item rows of the pre-sale screen, by description. */
    private fun rows(items: Activity): Map<String, View> {
        val rv = items.findViewById<RecyclerView>(R.id.act_pre_sale_items_rlt)
        // Only attached children are read, which is why the class asks for a tall screen. Rows
        // with the same description collapse, and the last one wins.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .associateBy { text(it, R.id.adp_pre_sale_item_txt_desc) }
    }

    private fun descriptions(items: Activity) = rows(items).keys

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    private fun total(items: Activity) = text(items, R.id.act_pre_sale_items_txt_total)

    /** Waits until [from] starts a [type] for a result, then creates it. */
    private fun <T : Activity> child(from: Activity, type: Class<T>): T {
        // Peeking leaves the queue untouched until the wanted screen shows up; then both the
        // for-result and the plain entry are consumed.
        waitFor { shadowOf(from).peekNextStartedActivityForResult()?.intent?.component?.className == type.name }
        val started = shadowOf(from).nextStartedActivityForResult
        shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(type, started.intent).setup().get()
    }

    /** Waits for [child] to finish and hands its result back to [from]. */
    private fun returnResult(from: Activity, child: Activity) {
        // The result is read only after the child finishes, so the code and data it set are final.
        waitFor { child.isFinishing }
        shadowOf(from).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** Types [text] in [field] and presses the keyboard's search key; the screen searches 2 s later. */
    private fun search(screen: Activity, field: Int, text: String) {
        type(screen, field, text)
        screen.findViewById<EditText>(field).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The screen runs its search after a 2 s delay, so the main looper's clock is moved past
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** AddItemManually with quantity and discount, showing the products found for [reference]. */
    private fun addManually(items: PreSaleItems, reference: String, qtt: String = "1", disc: String = "0"): AddItemManually {
        // Quantity and discount are typed before the search, so they are already in place when a
        // found product is tapped.
        click(items, R.id.act_pre_sale_items_btn_addWithoutPrateleira)
        val add = child(items, AddItemManually::class.java)
        type(add, R.id.act_add_item_manually_edt_qtt, qtt)
        type(add, R.id.act_add_item_manually_edt_disc, disc)
        search(add, R.id.act_add_item_manually_edt_reference, reference)
        return add
    }

    private fun tapProduct(screen: Activity, list: Int, index: Int) =
        rowAt(screen, list, index).findViewById<View>(R.id.adp_product_lnr_container).performClick()

    /** Plays the camera: hands [code], as zxing decodes it, to the callback the screen gave its scanner view. */
    private fun scan(screen: Activity, code: String) {
        val view = screen.findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner)
        // Reads BarcodeView's private callback field by reflection, since no camera runs in the
        // test; this breaks if the library renames that field.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
        (callback.get(view.barcodeView) as BarcodeCallback)
            .barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.EAN_13), null))
    }

    /** Opens the stock query from [from] (its stock button [button]) and scans [code]: the product details, once loaded. */
    private fun scanStock(from: Activity, button: Int, code: String): ProductDetailsActivity {
        click(from, button)
        val stock = next(from, StockQueryActivity::class.java)
        waitFor { stock.findViewById<View>(R.id.zxing_barcode_scanner) != null }
        scan(stock, code)
        return awaitNext(stock, ProductDetailsActivity::class.java)
            .also { details -> waitFor { text(details, R.id.act_prd_dtls_txt_desc).startsWith(code) } }
    }

    /** Opens AddItemPrateleiraActivity, finds shelf sku [sku] and taps it with quantity [qtt]: the screen. */
    private fun addShelfItem(items: PreSaleItems, sku: String, qtt: String): AddItemPrateleiraActivity {
        click(items, R.id.act_pre_sale_items_btn_prateleira)
        val add = child(items, AddItemPrateleiraActivity::class.java)
        search(add, R.id.act_add_item_manually_edt_reference, sku)
        // The find button appears only after the sku search succeeds.
        waitFor { add.findViewById<View>(R.id.item_find).visibility == View.VISIBLE }
        type(add, R.id.act_add_item_manually_edt_qtt, qtt)
        click(add, R.id.item_find)
        return add
    }

    /** Turns the server's shelf mode on (read per request) and opens the pre-sale. */
    private fun shelfMode(port: Int = server.port): PreSaleItems {
        // Set before login so the shelf flag stored after login already reflects it.
        System.setProperty("stub.server.shelf", "true")
        return openPreSale(port = port)
    }

    /** A loopback proxy to the stand-in server that answers the shelf pre-sale half a second late: its port. */
    private fun slowShelfProxy(): Int {
        // Port 0 lets the system pick a free loopback port; the chosen one is returned.
        val p = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A cached pool keeps the delayed request from holding up the others.
        p.executor = Executors.newCachedThreadPool()
        p.createContext("/") { ex ->
            if ("vndecommerce/getbyid" in ex.requestURI.path) Thread.sleep(500)
            val c = URL("http://127.0.0.1:${server.port}${ex.requestURI}").openConnection() as HttpURLConnection
            c.requestMethod = ex.requestMethod
            // Headers are copied with their first value only.
            ex.requestHeaders.forEach { (k, v) -> c.setRequestProperty(k, v.first()) }
            val body = ex.requestBody.readBytes()
            // The body is written only when present, because setting doOutput on an
            // HttpURLConnection turns a GET into a POST.
            if (body.isNotEmpty()) c.apply { doOutput = true }.outputStream.use { it.write(body) }
            // Error statuses are read from the error stream; a null stream becomes an empty reply.
            val reply = (if (c.responseCode < 400) c.inputStream else c.errorStream)?.readBytes() ?: ByteArray(0)
            c.contentType?.let { ex.responseHeaders.set("Content-Type", it) }
            // A length of -1 tells HttpServer there is no body, while 0 would mean a chunked
            // reply.
            ex.sendResponseHeaders(c.responseCode, if (reply.isEmpty()) -1 else reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        proxy = p.also { it.start() }
        return p.address.port
    }

    // ------------------------------------------------------------------ view

    @Test
    fun preSaleShowsItsItemsAndTotal() {
        val items = openPreSale()
        // The total loads asynchronously, so this waits for the seed value before reading the
        // other fields.
        waitFor { total(items) == "R$ 279,70" }

        assertEquals("900", text(items, R.id.act_pre_sale_items_txt_num))
        assertEquals("Joao da Silva", text(items, R.id.act_pre_sale_items_txt_client))
        val camiseta = rows(items).getValue("Camiseta Basica Algodao")
        assertEquals("2", text(camiseta, R.id.adp_pre_sale_item_txt_qtt))
        // 2 x 59,90 gives the 119,80 row total.
        assertEquals("R$ 119,80", text(camiseta, R.id.adp_pre_sale_item_txt_total_value))
        assertEquals(setOf("Camiseta Basica Algodao", "Calca Jeans Slim"), descriptions(items))
        assertEquals(View.VISIBLE, items.findViewById<View>(R.id.act_pre_sale_items_btn_close_sale).visibility)
    }

    @Test
    fun closeSaleIsOfferedOnlyWhereTheTerminalClosesSales() {
        val items = openPreSale(terminal = 6)
        waitFor { total(items) == "R$ 279,70" }
        // Terminal 6's configuration hides close sale even for the same pre-sale.
        assertEquals(View.GONE, items.findViewById<View>(R.id.act_pre_sale_items_btn_close_sale).visibility)
    }

    // ------------------------------------------------------------------ add

    @Test
    fun itemAddedByReferenceReloadsTheList() {
        val items = openPreSale()
        val add = addManually(items, "BER001", qtt = "2", disc = "10")
        tapProduct(add, R.id.act_add_item_manually_rcv, 0)
        returnResult(items, add)

        // 279,70 plus 2 x 89,90 with 10% off, which is 161,82, gives 441,52.
        waitFor { total(items) == "R$ 441,52" }
        val bermuda = rows(items).getValue("Bermuda Sarja")
        assertEquals("2", text(bermuda, R.id.adp_pre_sale_item_txt_qtt))
        assertEquals("10%", text(bermuda, R.id.adp_pre_sale_item_txt_disc))
    }

    @Test
    fun itemAddedByScanningItsBarcode() {
        val items = openPreSale()
        click(items, R.id.act_pre_sale_items_btn_beepWithoutPrateleira)
        val beep = child(items, BeepBarCode::class.java)
        // The screen must ask for the camera. Robolectric shows no prompt, so the grant and the
        // callback are delivered by hand.
        assertTrue(Manifest.permission.CAMERA in shadowOf(beep).lastRequestedPermission.requestedPermissions)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        beep.onRequestPermissionsResult(0, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))

        scan(beep, "7890000000000")
        // An unknown code shows not found; once it is dismissed the screen keeps scanning.
        waitFor { dialogText() == "Produto não encontrado" }
        press(DialogInterface.BUTTON_POSITIVE)
        scan(beep, "7891230700012")
        returnResult(items, beep)

        // The bonnet adds 49,90: 279,70 becomes 329,60.
        waitFor { total(items) == "R$ 329,60" }
        assertTrue("Bone Aba Curva" in descriptions(items))
    }

    @Test
    fun shelfItemsAreCheckedAgainstStockAndTheFirstCreatesTheShelfPreSale() {
        val items = shelfMode()
        var add = addShelfItem(items, "EC-1001", "0")
        // A zero quantity is refused before any stock check.
        assertEquals("A quantidade não pode ser zero.", dialogText())
        type(add, R.id.act_add_item_manually_edt_qtt, "6")
        click(add, R.id.item_find)
        // 6 exceeds the shelf stock for this sku.
        assertEquals("Quantidade maior que o estoque.", dialogText())
        type(add, R.id.act_add_item_manually_edt_qtt, "2")
        click(add, R.id.item_find)
        returnResult(items, add)
        // 2 x 49,90 adds 99,80 to reach 379,50; this first shelf item also creates the shelf
        // pre-sale.
        waitFor { total(items) == "R$ 379,50" }

        add = addShelfItem(items, "EC-1001", "4")
        // After 2 units were taken, 4 more is refused with the zero-stock message.
        assertEquals("Este tamanho está com o estoque zerado.", dialogText())
        type(add, R.id.act_add_item_manually_edt_qtt, "3")
        click(add, R.id.item_find)
        returnResult(items, add)
        // 3 more units, 149,70, bring the total to 529,20. Close sale stays hidden while shelf
        // items are present.
        waitFor { total(items) == "R$ 529,20" }
        assertEquals(View.GONE, items.findViewById<View>(R.id.act_pre_sale_items_btn_close_sale).visibility)
    }

    @Test
    fun kitVariationIsChosenAndTheKitItemCannotBeEdited() {
        val items = openPreSale()
        val add = addManually(items, "KIT001")
        tapProduct(add, R.id.act_add_item_manually_rcv, 0)
        val kit = child(add, SelectKitItemActivity::class.java)
        // KIT001 opens a picker with three variations; the second is chosen.
        assertEquals(3, kit.findViewById<RecyclerView>(R.id.act_slt_kit_item_rcv).adapter!!.itemCount)
        tapProduct(kit, R.id.act_slt_kit_item_rcv, 1)
        // Results go back innermost first: picker to add screen, then add screen to the pre-sale.
        returnResult(add, kit)
        returnResult(items, add)
        // The chosen variation adds 129,90.
        waitFor { total(items) == "R$ 409,60" }

        rows(items).getValue("Kit Verao M / Bermuda 42").findViewById<View>(R.id.adp_pre_sale_item_surface_view).performClick()
        // Tapping a kit row refuses editing with a dialog instead of opening EditItem.
        assertEquals(app.getString(R.string.error_edit_kit_message), dialogText())
    }

    // ------------------------------------------------------------------ refusals

    @Test
    fun itemWithoutStockIsRefusedOrConfirmedWhereNegativeStockIsAllowed() {
        val items = openPreSale()
        val add = addManually(items, "VES001")
        tapProduct(add, R.id.act_add_item_manually_rcv, 0)
        // A product without stock where negative stock is not allowed is refused, showing 0
        // available.
        waitFor { dialogText() == "Produto Vestido Midi Floral (P) sem estoque suficiente. Disponível: 0" }
        press(DialogInterface.BUTTON_POSITIVE)

        search(add, R.id.act_add_item_manually_edt_reference, "CAL001")
        // The fourth CAL001 result asks for confirmation to sell with negative stock; accepting
        // adds 159,90 to reach 439,60.
        tapProduct(add, R.id.act_add_item_manually_rcv, 3)
        waitFor { dialogText().endsWith("Deseja vender com estoque negativo?") }
        press(DialogInterface.BUTTON_POSITIVE)
        returnResult(items, add)
        waitFor { total(items) == "R$ 439,60" }
    }

    @Test
    fun discountAboveTheLimitIsAuthorisedByASupervisor() {
        val items = openPreSale()
        val add = addManually(items, "BON001", disc = "20")
        tapProduct(add, R.id.act_add_item_manually_rcv, 0)
        // 20% is above the 10% limit, so a supervisor must authorise it.
        waitFor { dialogText() == "Desconto de 20% acima do permitido (10%). Solicite a autorização de um supervisor." }
        press(DialogInterface.BUTTON_POSITIVE)

        val authorization = ShadowDialog.getLatestDialog() as AuthorizationDialog
        fun authorize(user: String, password: String) {
            authorization.findViewById<EditText>(R.id.dlg_authorization_edt_user).setText(user)
            authorization.findViewById<EditText>(R.id.dlg_authorization_edt_password).setText(password)
            authorization.findViewById<View>(R.id.dlg_authorization_btn_authorize).performClick()
        }
        authorize("marta", "errada")
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_not_authorized) }
        // A wrong password only shows a toast; the dialog stays open for another try.
        assertTrue(authorization.isShowing)
        authorize("marta", "9999")
        returnResult(items, add)

        // 49,90 with 20% off is 39,92, and 279,70 + 39,92 = 319,62.
        waitFor { total(items) == "R$ 319,62" }
        assertEquals("20%", text(rows(items).getValue("Bone Aba Curva"), R.id.adp_pre_sale_item_txt_disc))
    }

    // ------------------------------------------------------------------ edit and remove

    @Test
    fun itemEditChangesQuantityDiscountAndSeller() {
        val items = openPreSale()
        rows(items).getValue("Camiseta Basica Algodao").findViewById<View>(R.id.adp_pre_sale_item_surface_view).performClick()
        val edit = child(items, EditItem::class.java)
        type(edit, R.id.act_edit_item_edt_qtt, "3")
        type(edit, R.id.act_edit_item_edt_disc, "10")
        click(edit, R.id.act_edit_item_txt_seller)
        // The seller field opens ChooseSeller as a nested child; its result must reach EditItem
        // before confirming.
        val sellers = child(edit, ChooseSeller::class.java)
        rowAt(sellers, R.id.act_choose_seller_rcv, 1).findViewById<View>(R.id.adp_seller_container).performClick()
        returnResult(edit, sellers)
        assertEquals("Bruno Lima", text(edit, R.id.act_edit_item_txt_seller))
        click(edit, R.id.act_edit_item_btn_confirm)
        returnResult(items, edit)

        // 3 x 59,90 with 10% off is 161,73, which replaces 119,80: 279,70 - 119,80 + 161,73 =
        // 321,63.
        waitFor { total(items) == "R$ 321,63" }
        val camiseta = rows(items).getValue("Camiseta Basica Algodao")
        assertEquals("3", text(camiseta, R.id.adp_pre_sale_item_txt_qtt))
        assertEquals("Bruno Lima", text(camiseta, R.id.adp_pre_sale_item_txt_seller))
    }

    @Test
    fun shelfItemEditIsCheckedAgainstTheStock() {
        val items = shelfMode()
        returnResult(items, addShelfItem(items, "EC-1001", "1"))
        // One shelf unit adds 49,90.
        waitFor { total(items) == "R$ 329,60" }

        rows(items).getValue("Camiseta Basica Algodao M (e-commerce)")
            .findViewById<View>(R.id.adp_pre_sale_item_surface_view).performClick()
        val edit = child(items, EditItemPrateleiraActivity::class.java)
        type(edit, R.id.act_edit_item_edt_qtt, "0")
        click(edit, R.id.act_edit_item_btn_confirm)
        assertEquals("A quantidade não pode ser zero.", dialogText())
        type(edit, R.id.act_edit_item_edt_qtt, "6")
        click(edit, R.id.act_edit_item_btn_confirm)
        // 6 units hit the zero-stock message and stay unsaved.
        waitFor { dialogText() == "Este tamanho está com o estoque zerado." }
        type(edit, R.id.act_edit_item_edt_qtt, "5")
        click(edit, R.id.act_edit_item_btn_confirm)
        returnResult(items, edit)

        // 5 units, 249,50, give 279,70 + 249,50 = 529,20.
        waitFor { total(items) == "R$ 529,20" }
    }

    @Test
    fun removedStockAndShelfItemsLeaveThePreSale() {
        val items = shelfMode()
        returnResult(items, addShelfItem(items, "EC-1002", "1"))
        // The EC-1002 shelf item adds 229,90.
        waitFor { total(items) == "R$ 509,60" }

        // Each removal asks for confirmation: dropping the shelf item returns to 279,70, then
        // dropping the trousers leaves only the shirt's 119,80.
        for ((desc, left) in listOf("Tenis Casual Couro 41 (e-commerce)" to "R$ 279,70", "Calca Jeans Slim" to "R$ 119,80")) {
            rows(items).getValue(desc).findViewById<View>(R.id.adp_pre_sale_item_btn_remove).performClick()
            assertEquals("Deseja realmente remover?", dialogText())
            press(DialogInterface.BUTTON_POSITIVE)
            waitFor { total(items) == left }
        }
        assertEquals(setOf("Camiseta Basica Algodao"), descriptions(items))
        // With no shelf item left, close sale is offered again.
        assertEquals(View.VISIBLE, items.findViewById<View>(R.id.act_pre_sale_items_btn_close_sale).visibility)
    }

    @Test
    fun closeSaleShowsAgainOnceNoShelfItemIsLeftWhenTheShelfAnswerComesLast() {
        // The shelf pre-sale's answer arrives 500 ms late, after the item list.
        val items = shelfMode(slowShelfProxy())
        returnResult(items, addShelfItem(items, "EC-1002", "1"))
        waitFor { total(items) == "R$ 509,60" }
        val close = items.findViewById<View>(R.id.act_pre_sale_items_btn_close_sale)
        assertEquals(View.GONE, close.visibility)

        rows(items).getValue("Tenis Casual Couro 41 (e-commerce)").findViewById<View>(R.id.adp_pre_sale_item_btn_remove).performClick()
        press(DialogInterface.BUTTON_POSITIVE)
        // Close sale must still come back once the last shelf item is gone.
        waitFor { close.visibility == View.VISIBLE }
    }

    // ------------------------------------------------------------------ stock

    @Test
    fun stockQueryByScanOpensTheProductDetails() {
        val list = list()
        // Registers a camera, so the scanner has one to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        click(list, R.id.act_pre_sales_list_btn_query_stock)
        // Built through a controller so the test can pause and resume the screen.
        val controller = Robolectric.buildActivity(StockQueryActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        val stock = controller.get()
        waitFor { stock.findViewById<View>(R.id.zxing_barcode_scanner) != null }
        scan(stock, "7890000000000")
        // The answer comes while the screen is left: the camera stays closed until it is back in front.
        controller.pause()
        waitFor { dialogText() == "Produto não encontrado" }
        press(DialogInterface.BUTTON_POSITIVE)
        // Dismissing the dialog while paused must not reopen the camera.
        assertNull(stock.findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner).barcodeView.cameraInstance)
        controller.resume()
        assertNotNull(stock.findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner).barcodeView.cameraInstance)

        scan(stock, "7891230400028")
        val details = awaitNext(stock, ProductDetailsActivity::class.java)
        waitFor { text(details, R.id.act_prd_dtls_txt_desc) == "7891230400028 - Bermuda Sarja" }
        // Opened from the list, with no pre-sale, the details hide the cart button.
        assertEquals(View.GONE, details.findViewById<View>(R.id.act_prd_dtls_btn_shopping_cart).visibility)
    }

    @Test
    fun stockQueryByReferenceOpensTheChosenSize() {
        val list = list()
        click(list, R.id.act_pre_sales_list_btn_query_stock)
        val stock = next(list, StockQueryActivity::class.java)
        // The mode button swaps in the manual reference search.
        click(stock, R.id.act_stk_qur_btn_mode)
        waitFor { stock.findViewById<View>(R.id.frg_stk_qur_mnl_edt_reference) != null }
        type(stock, R.id.frg_stk_qur_mnl_edt_reference, "TEN001")
        // Enter on the reference field starts the search, which runs 2 s later.
        stock.findViewById<View>(R.id.frg_stk_qur_mnl_edt_reference).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The third result is the size whose barcode the details must show.
        tapProduct(stock, R.id.frg_stk_qur_mnl_rcv, 2)

        val details = awaitNext(stock, ProductDetailsActivity::class.java)
        waitFor { text(details, R.id.act_prd_dtls_txt_desc) == "7891230500032 - Tenis Casual Couro" }
    }

    @Test
    fun productDetailsShowSizesAndAddTheChosenOneToThePreSale() {
        val items = openPreSale()
        val details = scanStock(items, R.id.act_pre_sale_items_btn_query_stockWithoutPrateleira, "7891230400011")
        val sizes = details.findViewById<ViewGroup>(R.id.act_prd_dtls_cnt_sizes)
        waitFor { sizes.childCount > 0 }
        // Size chips sit in rows; flattening them gives size and quantity in display order.
        val chips = (0 until sizes.childCount).map { sizes.getChildAt(it) as ViewGroup }
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }
        assertEquals(listOf("40" to "6", "42" to "6", "44" to "4"),
            chips.map { text(it, R.id.cmp_prd_size_txt_desc) to text(it, R.id.cmp_prd_size_txt_qtt) })
        // Choosing size 44 shows 89,90, 10% off and the discounted 80,91.
        chips[2].performClick()
        assertEquals("R$ 89,90", text(details, R.id.act_prd_dtls_txt_unt_prc))
        assertEquals("10%", text(details, R.id.act_prd_dtls_txt_disc_percent))
        assertEquals("R$ 80,91", text(details, R.id.act_prd_dtls_txt_prc_disc))

        click(details, R.id.act_prd_dtls_btn_shopping_cart)
        var back: Intent? = null
        waitFor { back = shadowOf(details).nextStartedActivity; back != null }
        assertEquals(PreSaleItems::class.java.name, back!!.component?.className)
        // The cart goes back to PreSaleItems with CLEAR_TOP.
        assertTrue(back!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // PreSaleItems is singleTop: the running screen gets the intent.
        ReflectionHelpers.callInstanceMethod<Unit>(items, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, back))
        // The item adds 89,90 to reach 369,60.
        waitFor { total(items) == "R$ 369,60" }
        assertTrue("Bermuda Sarja" in descriptions(items))
    }

    @Test
    fun scannedSizeIsSelectedAndGoesToTheCart() {
        val items = openPreSale()
        val details = scanStock(items, R.id.act_pre_sale_items_btn_query_stockWithoutPrateleira, "7891230400028")
        // Scanning a size's own barcode preselects that size, so the cart adds size 42.
        waitFor { text(details, R.id.act_prd_dtls_txt_desc) == "7891230400028 - Bermuda Sarja" }
        click(details, R.id.act_prd_dtls_btn_shopping_cart)
        var back: Intent? = null
        waitFor { back = shadowOf(details).nextStartedActivity; back != null }
        ReflectionHelpers.callInstanceMethod<Unit>(items, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, back))
        waitFor { "Bermuda Sarja" in descriptions(items) }
        assertEquals("42", text(rows(items).getValue("Bermuda Sarja"), R.id.adp_pre_sale_item_txt_size))
    }

    @Test
    fun kitCartShowsTheServersMessageAndAddsNothing() {
        val items = openPreSale()
        val details = scanStock(items, R.id.act_pre_sale_items_btn_query_stockWithoutPrateleira, "7891231000012")
        click(details, R.id.act_prd_dtls_btn_shopping_cart)
        waitFor { dialogText() == "Selecione a variação do kit Kit Verao Camiseta e Bermuda" }
        // For a kit, the cart only shows the server's message and starts no screen.
        assertEquals(null, shadowOf(details).nextStartedActivity)
    }

    @Test
    fun storesStockListsOnlyStoresHoldingTheSize() {
        val list = list()
        val details = scanStock(list, R.id.act_pre_sales_list_btn_query_stock, "7891230300014")
        click(details, R.id.act_prd_dtls_btn_stock)
        val stores = next(details, StoresStockActivity::class.java)
        val row = rowAt(stores, R.id.act_str_stk_rcv, 0)
        assertEquals(listOf("2", "Loja Shopping", "2"),
            listOf(R.id.adp_str_stk_txt_id, R.id.adp_str_stk_txt_desc, R.id.adp_str_stk_txt_qtt).map { text(row, it) })
        // Only stores holding the scanned size are listed, here exactly one.
        assertEquals(1, stores.findViewById<RecyclerView>(R.id.act_str_stk_rcv).adapter!!.itemCount)

        val soldOut = scanStock(list, R.id.act_pre_sales_list_btn_query_stock, "7891231200016")
        click(soldOut, R.id.act_prd_dtls_btn_stock)
        val none = next(soldOut, StoresStockActivity::class.java)
        // A size no store holds shows the empty message and hides the list.
        waitFor { none.findViewById<View>(R.id.act_str_stk_txt_empty).visibility == View.VISIBLE }
        assertEquals(View.GONE, none.findViewById<View>(R.id.act_str_stk_rcv).visibility)
    }
}

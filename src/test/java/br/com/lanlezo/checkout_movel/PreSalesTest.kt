/*
 * Exercises the pre-sale list, seller choice, client search and registration, parking a pre-sale,
 * and opening one from a view intent, all driven through real activities under Robolectric against
 * AppTest's server. Screens are chained with next and awaitNext, and RecyclerViews are laid out by
 * hand before their rows are read or tapped. A second client, remote(), logs in as marta over
 * HttpURLConnection to set up server data the app must show and to check what the app sent. The
 * stub.server.shelf property turns the server's shelf flag on or off and is cleared after every
 * test.
 */
package br.com.lanlezo.checkout_movel

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.lanlezo.checkout_movel.core.singletons.UserSession
import br.com.lanlezo.checkout_movel.ui.ExternalCallReceivedActivity
import br.com.lanlezo.checkout_movel.ui.chooseSeller.ChooseSeller
import br.com.lanlezo.checkout_movel.ui.client.CreateClient
import br.com.lanlezo.checkout_movel.ui.client.SearchClient
import br.com.lanlezo.checkout_movel.ui.preSale.PreSaleItems
import br.com.lanlezo.checkout_movel.ui.preSale.PreSalesList
import br.com.lanlezo.checkout_movel.utils.PreferencesManager
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

class PreSalesTest : AppTest() {

    /**
     * A getter, so each access reads the current test's application.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun shelfOff() {
        // Cleared after every test so a shelf setting never leaks into the next one.
        System.clearProperty("stub.server.shelf")
    }

    // ------------------------------------------------------------ helpers

    /** The rows a RecyclerView shows once laid out. */
    private fun rows(a: Activity, list: Int): List<View> {
        // Laid out 20000 px tall so every row of these short lists gets a child view. Rows come
        // from the children, so they are in screen order.
        val rv = a.findViewById<RecyclerView>(list)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * One string per row, taken from the TextView with id text; a row lacking that view throws.
     */
    private fun texts(a: Activity, list: Int, text: Int) = rows(a, list).map { it.findViewById<TextView>(text).text.toString() }

    /**
     * Re-lays out the list on every call, so the row index refers to the current contents.
     */
    private fun tap(a: Activity, list: Int, row: Int, view: Int) = rows(a, list)[row].findViewById<View>(view).performClick()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Pull to refresh: what the swipe gesture hands to the screen's listener. */
    private fun pull(a: Activity, id: Int) {
        val swipe = a.findViewById<SwipeRefreshLayout>(id)
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
        // reflection and calling onRefresh, with isRefreshing set, reproduces the gesture without
        // touch events.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        swipe.isRefreshing = true
        (field.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun sellers(a: Activity) = texts(a, R.id.act_choose_seller_rcv, R.id.adp_seller_txt_name)
    private fun clients(a: Activity) = texts(a, R.id.act_search_client_rcv, R.id.adp_client_txt_name)
    private fun itemRows(a: Activity) = rows(a, R.id.act_pre_sale_items_rlt).size

    /** List → tap a pre-sale → ChooseSeller (type 1) → first seller → its PreSaleItems. */
    private fun openPreSale(list: PreSalesList, row: Int): PreSaleItems {
        // Waits until the list has more than row rows, so the index exists.
        waitFor { rows(list, R.id.act_pre_sales_list_rcv_sales).size > row }
        tap(list, R.id.act_pre_sales_list_rcv_sales, row, R.id.adp_pre_sale_rlt_surface_view)
        val chooser = next(list, ChooseSeller::class.java)
        waitFor { sellers(chooser).isNotEmpty() }
        tap(chooser, R.id.act_choose_seller_rcv, 0, R.id.adp_seller_container)
        return next(chooser, PreSaleItems::class.java)
    }

    /** List → New sale → ChooseSeller (type 0) → first seller → SearchClient, first search done. */
    private fun openSearchClient(list: PreSalesList): SearchClient {
        click(list, R.id.act_pre_sales_list_btn_new_sale)
        val chooser = next(list, ChooseSeller::class.java)
        waitFor { sellers(chooser).isNotEmpty() }
        tap(chooser, R.id.act_choose_seller_rcv, 0, R.id.adp_seller_container)
        val search = next(chooser, SearchClient::class.java)
        waitFor { clients(search) == listOf("CONSUMIDOR") }
        return search
    }

    /** Types into SearchClient and lets the 2 s debounce pass. */
    private fun search(search: SearchClient, name: String) {
        type(search, R.id.act_search_client_edt_client, name)
        // The main looper is paused, so the debounce fires only once 2 s of virtual time are
        // advanced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Null until the first remote() call; JUnit makes a new instance per test, so each test logs
     * in once.
     */
    private var remoteToken: String? = null

    /** Another terminal of the store (Marta's), talking to the stand-in server directly. */
    private fun remote(method: String, path: String, body: String? = null): String {
        if (remoteToken == null)
            // The login request goes through http() while the token is still null, so it is sent
            // without a token header.
            remoteToken = JSONObject(http("POST", "api/Usuario", """{"login":"marta","senha":"9999"}""")).getString("token")
        return http(method, path, body)
    }

    private fun http(method: String, path: String, body: String?): String {
        // Every request claims terminal 1 and carries the token once one is held.
        val c = URL("http://127.0.0.1:${server.port}/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("terminal", "1")
        remoteToken?.let { c.setRequestProperty("token", it) }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // HttpURLConnection throws when the input stream is read on a 400-or-higher response, so
        // those bodies are read from the error stream and returned.
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    /**
     * The server's open pre-sales as JSON objects, fetched as marta.
     */
    private fun openPreSales() = JSONArray(remote("GET", "api/Venda/prevendas")).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    // ------------------------------------------------------------ 11. list

    @Test
    fun listShowsTheOpenPreSalesAndPullRefreshes() {
        val list = login()
        // The seed pre-sale is Joao da Silva's, with 3 items totalling R$ 279,70.
        waitFor { rows(list, R.id.act_pre_sales_list_rcv_sales).size == 1 }
        assertEquals(listOf("Joao da Silva"), texts(list, R.id.act_pre_sales_list_rcv_sales, R.id.adp_pre_sale_txt_client))
        assertEquals(listOf("3"), texts(list, R.id.act_pre_sales_list_rcv_sales, R.id.adp_pre_sale_txt_qtt))
        assertEquals(listOf("R$ 279,70"), texts(list, R.id.act_pre_sales_list_rcv_sales, R.id.adp_pre_sale_txt_total))

        // Creates a second pre-sale on the server behind the list's back; only the pull makes it
        // appear, as Maria Oliveira's.
        remote("POST", "api/Venda/3")
        pull(list, R.id.acr_pre_sales_list_swr)
        waitFor { rows(list, R.id.act_pre_sales_list_rcv_sales).size == 2 }
        assertEquals("Maria Oliveira", texts(list, R.id.act_pre_sales_list_rcv_sales, R.id.adp_pre_sale_txt_client)[1])
    }

    @Test
    fun shelfFlagIsReadOncePerLogin() {
        System.setProperty("stub.server.shelf", "true")
        val list = login()
        // The first login reads the shelf flag as true and stores it.
        waitFor { PreferencesManager.getPrateleira(list) }

        System.setProperty("stub.server.shelf", "false")
        // A new list screen, while the server now says false, leaves the stored flag true, so the
        // list does not re-read it.
        val again = Robolectric.buildActivity(PreSalesList::class.java).setup().get()
        waitFor { rows(again, R.id.act_pre_sales_list_rcv_sales).size == 1 }
        assertTrue(PreferencesManager.getPrateleira(list))

        login()
        // Only the next login re-reads the flag; getIsCallPrateleira turning non-null is waited on
        // before the false value is checked.
        waitFor { PreferencesManager.getIsCallPrateleira(list) != null }
        assertFalse(PreferencesManager.getPrateleira(list))
    }

    // ------------------------------------------------------------ 12. delete

    @Test
    fun longPressRemovesThePreSale() {
        val list = login()
        waitFor { rows(list, R.id.act_pre_sales_list_rcv_sales).size == 1 }
        // A long press asks for confirmation, and the positive button removes the row locally at
        // once.
        rows(list, R.id.act_pre_sales_list_rcv_sales)[0].findViewById<View>(R.id.adp_pre_sale_rlt_surface_view).performLongClick()
        assertEquals("Deseja realmente remover?", dialogText())
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, rows(list, R.id.act_pre_sales_list_rcv_sales).size)

        // After a refresh the empty view shows, and marta sees no open pre-sales on the server.
        pull(list, R.id.acr_pre_sales_list_swr)
        waitFor { list.findViewById<View>(R.id.act_pre_sales_list_txt_empty).visibility == View.VISIBLE }
        assertTrue(openPreSales().isEmpty())
    }

    // ------------------------------------------------------------ 13, 14. open, choose the seller

    @Test
    fun tappingAPreSaleOpensItsItemsWithTheChosenSeller() {
        // Row 0 is pre-sale 900, whose items screen lists its two product lines.
        val items = openPreSale(login(), 0)
        waitFor { itemRows(items) == 2 }
        assertEquals("900", text(items, R.id.act_pre_sale_items_txt_num))
        assertEquals("Joao da Silva", text(items, R.id.act_pre_sale_items_txt_client))
        assertEquals("R$ 279,70", text(items, R.id.act_pre_sale_items_txt_total))
    }

    @Test
    fun chooseSellerShowsTheShownSellersLoggedUserFirstWithPhotos() {
        // Carla is logged in, so her name leads the list of five sellers.
        val list = login("carla", "1234")
        click(list, R.id.act_pre_sales_list_btn_new_sale)
        val chooser = next(list, ChooseSeller::class.java)
        waitFor { sellers(chooser).isNotEmpty() }
        assertEquals(listOf("Carla Dias", "Bruno Lima", "Ana Souza", "Diego Rocha", "Marta Gerente"), sellers(chooser))

        val photos = { app.cacheDir.listFiles { f -> f.name.startsWith("image") }.orEmpty() }
        waitFor { photos().size == 5 }
        // Each seller photo is cached under a name starting with "image"; bytes 1 to 3 of a PNG
        // file read "PNG".
        assertTrue(photos().all { it.readBytes().copyOfRange(1, 4).decodeToString() == "PNG" })
    }

    // ------------------------------------------------------------ 15. search a client, new pre-sale

    @Test
    fun searchingAClientStartsANewPreSale() {
        val search = openSearchClient(login())
        type(search, R.id.act_search_client_edt_client, "olive")
        // After 1.9 s of virtual time, plus real time for any background reply, the list must
        // still show only CONSUMIDOR. That proves nothing was searched before the 2 s mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        Thread.sleep(300)
        waitFor { true }
        assertEquals(listOf("CONSUMIDOR"), clients(search))
        // 100 ms more crosses the 2 s debounce and the search returns Maria Oliveira.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitFor { clients(search) == listOf("Maria Oliveira") }

        // Tapping the client creates pre-sale 1001 with client code 3, and the search screen
        // finishes.
        tap(search, R.id.act_search_client_rcv, 0, R.id.adp_client_txt_name)
        val items = awaitNext(search, PreSaleItems::class.java)
        assertTrue(search.isFinishing)
        assertEquals("1001", text(items, R.id.act_pre_sale_items_txt_num))
        assertEquals("Maria Oliveira", text(items, R.id.act_pre_sale_items_txt_client))
        assertEquals(3, openPreSales().single { it.getInt("numSeqPreVenda") == 1001 }.getInt("codCliente"))
    }

    @Test
    fun aUserWithSaleModalityPicksItBeforeThePreSaleIsCreated() {
        // bruno is asked for a sale modality before the pre-sale is created, here for the
        // CONSUMIDOR row.
        val search = openSearchClient(login("bruno", "1234"))
        tap(search, R.id.act_search_client_rcv, 0, R.id.adp_client_txt_name)
        waitFor { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // List position 2 is stored on the server as modality code 3.
        dialog.listView.performItemClick(null, 2, 2)

        val items = awaitNext(search, PreSaleItems::class.java)
        assertEquals("CONSUMIDOR", text(items, R.id.act_pre_sale_items_txt_client))
        assertEquals(3, openPreSales().single { it.getInt("numSeqPreVenda") == 1001 }.getInt("codModalidadeVenda"))
    }

    @Test
    fun searchClientWithoutASellerSaysSo() {
        login()
        // Started with an intent that has no extras, the screen toasts error_no_seller and
        // finishes at once.
        val search = Robolectric.buildActivity(SearchClient::class.java, Intent(app, SearchClient::class.java)).setup().get()
        assertEquals(app.getString(R.string.error_no_seller), ShadowToast.getTextOfLatestToast())
        assertTrue(search.isFinishing)
    }

    // ------------------------------------------------------------ 16. create or edit a client

    private fun openCreateClient(search: SearchClient, row: Int? = null): Pair<Intent, CreateClient> {
        // With no row, New client opens an empty form; otherwise the row's info icon opens that
        // client for editing.
        if (row == null) click(search, R.id.act_search_client_btn_new_client)
        else tap(search, R.id.act_search_client_rcv, row, R.id.adp_client_img_info)
        // Both started-activity queues are drained, as in TerminalTest.openForm, so the later
        // check for a next activity starts empty.
        val started = shadowOf(search).nextStartedActivityForResult
        shadowOf(search).nextStartedActivity
        return started.intent to Robolectric.buildActivity(CreateClient::class.java, started.intent).setup().get()
    }

    @Test
    fun aNewClientIsSavedWithItsAddressAndStartsItsPreSale() {
        val search = openSearchClient(login())
        val (intent, form) = openCreateClient(search)
        // An unknown CPF enables the name field for typing once its lookup returns.
        type(form, R.id.act_create_client_edt_cpf, "12345678909")
        click(form, R.id.act_create_client_btn_search)
        waitFor { form.findViewById<EditText>(R.id.act_create_client_edt_name).isEnabled }
        type(form, R.id.act_create_client_edt_name, "Lucas Pereira")
        type(form, R.id.act_create_client_edt_cep, "80010000")
        // The postal-code lookup fills the address and city.
        click(form, R.id.act_create_client_btn_consult)
        waitFor { text(form, R.id.act_create_client_edt_address) == "Rua XV de Novembro" }
        assertEquals("Curitiba", text(form, R.id.act_create_client_edt_city))
        type(form, R.id.act_create_client_edt_number, "15")
        click(form, R.id.act_create_client_btn_confirm)
        waitFor { form.isFinishing }
        assertEquals("Cliente salvo com sucesso", ShadowToast.getTextOfLatestToast())

        shadowOf(search).receiveResult(intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        val items = awaitNext(search, PreSaleItems::class.java)
        assertEquals("Lucas Pereira", text(items, R.id.act_pre_sale_items_txt_client))
        val saved = JSONObject(remote("GET", "api/Cliente/cpf/12345678909"))
        // The saved client carries the city code that the postal-code lookup produced.
        assertEquals(4106902, saved.getJSONObject("dadosCliente").getInt("codCidade"))
        // The newest open pre-sale belongs to the new client's code.
        assertEquals(saved.getInt("codigo"), openPreSales().last().getInt("codCliente"))
    }

    @Test
    fun editingAClientSavesItWithPut() {
        val search = openSearchClient(login())
        search(search, "silva")
        waitFor { clients(search) == listOf("Joao da Silva") }
        val (intent, form) = openCreateClient(search, 0)
        assertEquals("52998224725", text(form, R.id.act_create_client_edt_cpf))
        type(form, R.id.act_create_client_edt_email, "joao@novo.com.br")
        click(form, R.id.act_create_client_btn_confirm)
        waitFor { form.isFinishing }

        shadowOf(search).receiveResult(intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        waitFor { true }
        // Returning from an edit must not open a pre-sale.
        assertNull(shadowOf(search).nextStartedActivity)
        // The edited e-mail is stored on the server for client 2.
        assertEquals("joao@novo.com.br", JSONObject(remote("GET", "api/Cliente/2")).getJSONObject("dadosCliente").getString("email"))
    }

    @Test
    fun aKnownCpfFillsTheFormAndEmptyCpfAndNameAreRefused() {
        val (_, form) = openCreateClient(openSearchClient(login()))
        // A known CPF fills the name and city from the server.
        type(form, R.id.act_create_client_edt_cpf, "11144477735")
        click(form, R.id.act_create_client_btn_search)
        waitFor { text(form, R.id.act_create_client_edt_name) == "Maria Oliveira" }
        assertEquals("Rio de Janeiro", text(form, R.id.act_create_client_edt_city))

        // Clearing CPF and name sets an error on each field, and the form stays open.
        type(form, R.id.act_create_client_edt_cpf, "")
        type(form, R.id.act_create_client_edt_name, "")
        click(form, R.id.act_create_client_btn_confirm)
        assertEquals(app.getString(R.string.error_field_cpf), form.findViewById<EditText>(R.id.act_create_client_edt_cpf).error)
        assertEquals(app.getString(R.string.error_field_name), form.findViewById<EditText>(R.id.act_create_client_edt_name).error)
        assertFalse(form.isFinishing)
    }

    // ------------------------------------------------------------ 26. save (park)

    private fun dialogTitle(): String? =
        ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    @Test
    fun savingWithAManualCodeSendsItAndClosesThePreSale() {
        val items = openPreSale(login("bruno", "1234"), 0)
        waitFor { itemRows(items) == 2 }
        // bruno's login asks for a manual code when saving; 4321 is sent with the pre-sale.
        click(items, R.id.act_pre_sale_items_btn_ready)
        val codeDialog = ShadowDialog.getLatestDialog()
        codeDialog.findViewById<EditText>(R.id.dlg_pre_sale_code_edt_code).setText("4321")
        codeDialog.findViewById<View>(R.id.dlg_pre_sale_code_btn_confirm).performClick()
        waitFor { dialogTitle() == app.getString(R.string.msg_save_preSale) }
        // The neutral button of the save dialog closes the items screen.
        press(DialogInterface.BUTTON_NEUTRAL)

        assertTrue(items.isFinishing)
        // The only open pre-sale left on the server now has numPreVenda 4321.
        assertEquals(4321, openPreSales().single().getInt("numPreVenda"))
    }

    @Test
    fun savingWithoutTheManualCodeFlagOnlyConfirms() {
        val items = openPreSale(login(), 0)
        waitFor { itemRows(items) == 2 }
        // Without the manual-code step, back goes straight to the save dialog.
        items.onBackPressed()
        assertEquals(app.getString(R.string.msg_save_preSale), dialogTitle())
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(items.isFinishing)
    }

    @Test
    fun shelfItemsWithoutStockItemsCannotBeSaved() {
        System.setProperty("stub.server.shelf", "true")
        // With the shelf flag on, marta creates a pre-sale holding only one item given by barcode
        // EC-1001; it becomes row 1.
        val numSeq = JSONObject(remote("POST", "api/Venda/3")).getInt("codigo")
        remote("POST", "api/vndecommerce/salvarvndecommerce",
            """{"numSeqPreVenda":$numSeq,"itens":[{"codBarra":"EC-1001","qtdItem":1,"codVendedor":5}]}""")
        val list = login()
        val items = openPreSale(list, 1)
        waitFor { itemRows(items) == 1 }
        click(items, R.id.act_pre_sale_items_btn_ready)
        // Ready is refused until a stock item is added, and the screen stays open.
        assertEquals("É necessário adicionar um item do estoque para salvar a pré-venda.", dialogText())
        assertFalse(items.isFinishing)
    }

    // ------------------------------------------------------------ 27. pre-sale sent by another app

    private val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("br.com.lanlezo.checkout_movel://pre-sale?preSaleNumSeq=900"))

    @Test
    fun anotherAppOpensAPreSaleWithoutLogin() {
        // No user is in session; only the server configuration is saved before the view intent
        // arrives.
        UserSession.setUser(null)
        val login = start()
        configureByQr(login)
        waitFor { PreferencesManager.getServerConfigData(login) != null }

        // The manifest must route this view intent to ExternalCallReceivedActivity.
        assertEquals(ExternalCallReceivedActivity::class.java.name, app.packageManager.resolveActivity(viewIntent, 0)!!.activityInfo.name)
        val receiver = Robolectric.buildActivity(ExternalCallReceivedActivity::class.java, viewIntent).setup().get()
        // Pre-sale 900, named in the URI, opens directly in its items screen.
        val items = next(receiver, PreSaleItems::class.java)
        waitFor { itemRows(items) == 2 }
        assertEquals("900", text(items, R.id.act_pre_sale_items_txt_num))
        assertEquals("Joao da Silva", text(items, R.id.act_pre_sale_items_txt_client))
    }

    @Test
    fun anotherAppsCallWithoutASavedServerIsRefused() {
        // No server configuration is saved in this test, so the receiver shows the toast and
        // starts nothing.
        val receiver = Robolectric.buildActivity(ExternalCallReceivedActivity::class.java, viewIntent).setup().get()
        assertEquals("Não foi possível iniciar o aplicativo Lanlezo PDV.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(receiver).nextStartedActivity)
    }
}

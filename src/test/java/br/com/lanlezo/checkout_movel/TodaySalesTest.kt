/*
 * Drives the today's-sales screen end to end under Robolectric, using helpers such as login,
 * click, waitFor, dialogText and press alongside the private ones here. closeSale walks the real
 * screens from the pre-sales list to a closed sale. started and forResult chain the screens by
 * taking the intents each activity recorded on its shadow and building the next activity from
 * them. The Cappta app is played by opening the deep-link activities with an ACTION_VIEW intent
 * and delivering what they start through newIntent. Each test then opens today's sales and pulls
 * to refresh, or swipes rows to cancel or reprint, and checks the rows and dialogs.
 */
package br.com.lanlezo.checkout_movel

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.lanlezo.checkout_movel.ui.addItem.AddItemManually
import br.com.lanlezo.checkout_movel.ui.cappta.CapptaCancelledActivity
import br.com.lanlezo.checkout_movel.ui.cappta.CapptaResultActivity
import br.com.lanlezo.checkout_movel.ui.chooseSeller.ChooseSeller
import br.com.lanlezo.checkout_movel.ui.client.SearchClient
import br.com.lanlezo.checkout_movel.ui.closeSale.CloseSale
import br.com.lanlezo.checkout_movel.ui.payment.PaymentOptionForm
import br.com.lanlezo.checkout_movel.ui.preSale.PreSaleItems
import br.com.lanlezo.checkout_movel.ui.preSale.PreSalesList
import br.com.lanlezo.checkout_movel.ui.todaySales.TodaySalesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class TodaySalesTest : AppTest() {

    /**
     * A getter rather than a stored value, so each access reads the application of the test
     * currently running.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /** Lets the main looper's clock run on by [ms] (debounced searches, layout frames). */
    private fun later(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Polls until from records a start, then takes that intent off the queue, so each call
     * consumes exactly one start. It checks the target class and runs the new activity through
     * setup, which takes it to resumed and visible.
     */
    private fun <T : Activity> started(from: Activity, type: Class<T>): ActivityController<T> {
        var intent: Intent? = null
        waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
        assertEquals(type.name, intent!!.component?.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Opens the activity [from] started for a result, then hands its result back. */
    private fun <T : Activity> forResult(from: Activity, type: Class<T>, use: (T) -> Unit) {
        // The request keeps the intent together with its request code, which receiveResult needs
        // later.
        val request = shadowOf(from).nextStartedActivityForResult
        // A for-result start is also recorded in the plain started queue. It is dropped there so
        // that a later started() waits for a new intent instead of returning this one.
        shadowOf(from).nextStartedActivity
        val target = Robolectric.buildActivity(type, request.intent).setup().get()
        use(target)
        // The result code and result intent are final only once the target has called finish.
        waitFor { target.isFinishing }
        // Delivers the result to from's onActivityResult, matched to the request made earlier.
        shadowOf(from).receiveResult(request.intent, shadowOf(target).resultCode, shadowOf(target).resultIntent)
    }

    /** The rows shown once the list holds [count] of them (any, when null). */
    private fun rows(activity: Activity, list: Int, count: Int? = null): List<View> {
        val rv = activity.findViewById<RecyclerView>(list)
        // Each poll advances the clock so that layout and delayed work can run. When count is
        // null, the item count is compared with itself, so any non-empty list passes. With count =
        // 2, it waits until the adapter holds two items and at least one row is laid out.
        waitFor { later(); rv.childCount > 0 && rv.adapter!!.itemCount == (count ?: rv.adapter!!.itemCount) }
        // childCount counts only the rows laid out on screen, not every adapter item.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** Plays the Cappta app: its answer deep link opens [into], which starts the screen it hands the answer to. */
    private fun cappta(into: Class<out Activity>, answer: String): Intent =
        shadowOf(Robolectric.buildActivity(into, Intent(Intent.ACTION_VIEW, Uri.parse(answer))).setup().get()).nextStartedActivity

    /**
     * Closes a sale of one CAM001 to CONSUMIDOR through the app's screens, paid in full with the
     * "Others" option [method]; a TEF card is paid through Cappta, which answers [adm].
     */
    private fun closeSale(list: PreSalesList, method: String, adm: String = "") {
        // Each step below waits for the next screen through started, so the screens must open in
        // exactly this order.
        click(list, R.id.act_pre_sales_list_btn_new_sale)
        val seller = started(list, ChooseSeller::class.java).get()
        rows(seller, R.id.act_choose_seller_rcv)[0].findViewById<View>(R.id.adp_seller_container).performClick()
        val search = started(seller, SearchClient::class.java).get()
        rows(search, R.id.act_search_client_rcv)[0].findViewById<View>(R.id.adp_client_txt_name).performClick()
        val items = started(search, PreSaleItems::class.java).get()
        click(items, R.id.act_pre_sale_items_btn_addWithoutPrateleira)
        forResult(items, AddItemManually::class.java) {
            type(it, R.id.act_add_item_manually_edt_reference, "CAM001")
            // The search action starts the product lookup, and later(2_000) gives any delayed
            // search time to finish before the rows are read.
            it.findViewById<EditText>(R.id.act_add_item_manually_edt_reference).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            later(2_000)
            rows(it, R.id.act_add_item_manually_rcv)[0].findViewById<View>(R.id.adp_product_lnr_container).performClick()
        }
        // The total showing 59,90 shows that the item added through forResult was taken in.
        waitFor { items.findViewById<TextView>(R.id.act_pre_sale_items_txt_total).text.contains("59,90") }
        click(items, R.id.act_pre_sale_items_btn_close_sale)
        val close = started(items, CloseSale::class.java)
        val sale = close.get()
        optionButton(sale, str(R.string.others)).performClick()
        // The Others option opens an AlertDialog list. The row whose text equals method is found
        // and clicked by its position.
        val choices = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        val at = (0 until choices.count).first { choices.getItemAtPosition(it) == method }
        choices.performItemClick(null, at, at.toLong())
        forResult(sale, PaymentOptionForm::class.java) { click(it, R.id.act_paym_opt_form_btn_confirm) }
        click(sale, R.id.act_close_sale_btn_finalize)
        if (adm.isNotEmpty()) {
            waitFor { shadowOf(sale).peekNextStartedActivityForResult()?.intent?.scheme == "cappta" }
            shadowOf(sale).nextStartedActivityForResult; shadowOf(sale).nextStartedActivity
            // The deep-link answer becomes the intent CapptaResultActivity starts, which reaches
            // the running CloseSale through onNewIntent.
            close.newIntent(cappta(CapptaResultActivity::class.java,
                "br.com.lanlezo.checkout_movel://payment?responseCode=0&administrativeCode=$adm&cardBrandName=VISA" +
                    "&acquirerAuthorizationCode=A$adm&uniqueSequentialNumber=N$adm&installments=1"))
        }
        // The document prompt can appear after a delay. The email prompt is pressed right after
        // it, so it must be the latest dialog by then.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dlg_inf_doc_btn_not_inform) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dlg_inf_doc_btn_not_inform).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dlg_inf_email_btn_not_inform).performClick()
        waitFor { dialogText() == app.getString(R.string.message_sale_closed) }
        press(DialogInterface.BUTTON_POSITIVE)
        // Consumes the start that follows the closing dialog, so it does not stay queued on the
        // sale.
        shadowOf(sale).nextStartedActivity
    }

    private fun openTodaySales(list: PreSalesList): ActivityController<TodaySalesActivity> {
        click(list, R.id.act_pre_sales_list_btn_today_sales)
        return started(list, TodaySalesActivity::class.java)
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** A finger's drag on [view] from (x0, y0) to (x1, y1). */
    private fun drag(view: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        // Fractions of the path: down at the start, moves at 10%, 50% and 100%, and up at the end.
        // For example, from y 10 to 810 the middle move is at 10 + 800 × 0.5 = 410.
        val steps = listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 0.1f, MotionEvent.ACTION_MOVE to 0.5f,
            MotionEvent.ACTION_MOVE to 1f, MotionEvent.ACTION_UP to 1f)
        // Down time and event time are both 0 and there is no meta state. The events go straight
        // to the view, not through the window.
        for ((action, f) in steps) view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x0 + (x1 - x0) * f, y0 + (y1 - y0) * f, 0))
    }

    /**
     * Pulls the list down as a finger does. The layout calls its listener when the spinner's
     * animation ends, on frames Robolectric doesn't draw: two drawn past its end.
     */
    private fun pull(refresh: SwipeRefreshLayout) {
        // From near the top edge to the full height of the layout, far enough for a refresh.
        drag(refresh, 10f, 10f, 10f, refresh.height.toFloat())
        val spinner = refresh.getChildAt(1) // the circle the layout adds after the list
        // Setting the start time in the past makes the next drawn frame find the animation already
        // over.
        spinner.animation.startTime = -1_000
        // An offscreen canvas the size of the layout, used only to make the layout draw frames.
        val frame = Canvas(Bitmap.createBitmap(refresh.width, refresh.height, Bitmap.Config.ARGB_8888))
        repeat(2) { refresh.draw(frame) }
    }

    /** Swipes the row to the left; true when its actions show. */
    private fun swipe(row: View): Boolean {
        // From 5 px inside the right edge to 5 px from the left, at the row's vertical middle.
        drag(row, row.width - 5f, row.height / 2f, 5f, row.height / 2f)
        // The row's actions live in ll_bottom_view, which is visible only while the row is swiped
        // open.
        return row.findViewById<View>(R.id.ll_bottom_view).visibility == View.VISIBLE
    }

    @Test
    fun todaysSalesListsTheSalesClosedAndRefreshesOnPull() {
        val list = login()
        // Opened before any sale, so the empty state shows first and later rows can come only from
        // the pull.
        val today = openTodaySales(list).get()
        waitFor { today.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }

        closeSale(list, "Dinheiro")
        closeSale(list, "Cartao TEF", "ADM1")
        val refresh = today.findViewById<SwipeRefreshLayout>(R.id.srl_sales)
        pull(refresh)
        // Waits for exactly the two sales closed above, as loaded by the refresh.
        val rows = rows(today, R.id.rv_sales, 2)

        // The first row is the cash sale: number 101, serial 1, receiver CONSUMIDOR, status
        // AUTORIZADA and the item's price.
        assertEquals(listOf("101", "1", "CONSUMIDOR", "AUTORIZADA", "R$ 59,90"),
            listOf(R.id.tv_number, R.id.tv_serial, R.id.tv_receiver, R.id.tv_status, R.id.tv_value).map { text(rows[0], it) })
        assertEquals("102", text(rows[1], R.id.tv_number))
        // The date must be in dd/MM/yyyy HH:mm:ss form, for example 05/03/2024 14:07:09.
        assertTrue(text(rows[1], R.id.tv_date).matches(Regex("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d")))
        assertEquals(View.GONE, today.findViewById<View>(R.id.tv_empty).visibility)
        // The spinner must have stopped once the reload finished.
        assertEquals(false, refresh.isRefreshing)
    }

    /** Swipes the row open, presses Cancelar and confirms. */
    private fun cancel(row: View) {
        assertTrue(swipe(row))
        row.findViewById<View>(R.id.tv_cancel).performClick()
        assertEquals(app.getString(R.string.warning_cancel_sale), dialogText())
        press(DialogInterface.BUTTON_POSITIVE)
    }

    /** Types a justification into the open dialog (at 14 characters it can't be informed yet) and informs it. */
    private fun justify(reason: String = "Cliente desistiu da compra"): Dialog {
        val dialog = ShadowDialog.getLatestDialog()
        val inform = dialog.findViewById<View>(R.id.btn_inform)
        // Fourteen characters is short enough that the inform button must stay disabled; the full
        // reason then enables it.
        dialog.findViewById<EditText>(R.id.et_reason).setText(reason.take(14))
        assertFalse(inform.isEnabled)
        dialog.findViewById<EditText>(R.id.et_reason).setText(reason)
        inform.performClick()
        return dialog
    }

    @Test
    fun cancellingASaleWithoutCardPaymentTakesAJustification() {
        val list = login()
        closeSale(list, "Dinheiro")
        closeSale(list, "PIX")
        val today = openTodaySales(list).get()

        cancel(rows(today, R.id.rv_sales, 2)[0])
        // For a cash sale, the justification dialog keeps its cancel button visible.
        assertEquals(View.VISIBLE, justify().findViewById<View>(R.id.btn_cancel).visibility)
        waitFor { dialogText() == app.getString(R.string.sale_cancelled_successfully) }
        press(DialogInterface.BUTTON_POSITIVE)
        waitFor { text(rows(today, R.id.rv_sales, 2)[0], R.id.tv_status) == "CANCELADO" }
        // A cancelled row no longer opens its actions when swiped.
        assertFalse(swipe(rows(today, R.id.rv_sales, 2)[0]))

        // The second row is the PIX sale. Its success message differs, but the dialog title stays
        // the generic success text.
        cancel(rows(today, R.id.rv_sales, 2)[1])
        justify()
        waitFor { dialogText() == app.getString(R.string.sale_pix_cancelled_successfully) }
        assertEquals(app.getString(R.string.sale_cancelled_successfully),
            ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
    }

    @Test
    fun cancellingACapptaCardSaleReversesThePaymentFirst() {
        val list = login()
        closeSale(list, "Cartao TEF", "ADM7")
        val todayCtl = openTodaySales(list)
        val today = todayCtl.get()
        // The task the reversal answer lands in: PreSalesList, TodaySalesActivity, CapptaCancelledActivity.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(ActivityManager.RunningTaskInfo().apply {
            numActivities = 3
            baseActivity = ComponentName(app, PreSalesList::class.java)
            topActivity = ComponentName(app, CapptaCancelledActivity::class.java)
        }))
        // Cancelling the card sale must start a payment reversal with the stored key and the
        // sale's administrative code. The answer is played back, must be routed to
        // TodaySalesActivity, and is then delivered to the running screen through newIntent.
        fun reversal(answer: String) {
            cancel(rows(today, R.id.rv_sales, 1)[0])
            val request = shadowOf(today).nextStartedActivityForResult.intent.data!!
            shadowOf(today).nextStartedActivity
            assertEquals("cappta://payment-reversal", "${request.scheme}://${request.authority}")
            assertEquals(listOf("AK-0001-CENTRO", "ADM7"), listOf(request.getQueryParameter("authKey"), request.getQueryParameter("administrativeCode")))
            val back = cappta(CapptaCancelledActivity::class.java, "br.com.lanlezo.checkout_movel://payment-reversal?$answer")
            assertEquals(TodaySalesActivity::class.java.name, back.component?.className)
            todayCtl.newIntent(back)
        }

        // A non-zero responseCode is a failure, and its reason, URL-decoded, is shown as the
        // dialog text.
        reversal("responseCode=3&reason=Senha%20administrativa%20incorreta")
        assertEquals("Senha administrativa incorreta", dialogText())
        press(DialogInterface.BUTTON_POSITIVE)

        // A successful reversal leads to the justification dialog. Here, unlike the cash case, the
        // cancel button is hidden.
        reversal("responseCode=0&administrativeCode=ADM7&acquirerAuthorizationCode=AADM7&uniqueSequentialNumber=NADM7&cardBrandName=VISA")
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.et_reason) != null }
        assertEquals(View.INVISIBLE, justify().findViewById<View>(R.id.btn_cancel).visibility)
        waitFor { dialogText() == app.getString(R.string.sale_cancelled_successfully) }
        press(DialogInterface.BUTTON_POSITIVE)
        waitFor { text(rows(today, R.id.rv_sales, 1)[0], R.id.tv_status) == "CANCELADO" }
    }

    @Test
    fun reprintingInThisBuildSaysThereIsNoPaymentApp() {
        val list = login()
        closeSale(list, "Dinheiro")
        val row = rows(openTodaySales(list).get(), R.id.rv_sales, 1)[0]

        assertTrue(swipe(row))
        row.findViewById<View>(R.id.tv_print).performClick()
        // Printing shows the no-payment-app warning instead of printing.
        assertEquals(app.getString(R.string.warning_no_app), dialogText())
    }
}

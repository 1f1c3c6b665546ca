package br.com.lanlezo.checkout_movel

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import br.com.lanlezo.checkout_movel.ui.login.Login
import br.com.lanlezo.checkout_movel.ui.preSale.PreSalesList
import br.com.lanlezo.checkout_movel.ui.splash.SplashScreen
import br.com.lanlezo.checkout_movel.utils.PreferencesManager
import com.google.zxing.client.android.Intents
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer

/**
 * Runs the app under Robolectric against the stand-in server, started on a free loopback port for
 * each test. Screens are opened the way the app opens them: each started intent is handed to the
 * next activity.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected lateinit var server: StubServer

    companion object {
        init {
            // Retrofit delivers its callbacks on the main looper only on Android, which it tells by
            // the VM's name.
            System.setProperty("java.vm.name", "Dalvik")
        }
    }

    @Before
    fun startServer() {
        server = StubServer.start(0)
        // A device creates the manifest's content providers at start (Picasso takes its context
        // there); Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun stopServer() {
        server.stop()
        stopKoin()
    }

    /** Idles the main looper (where Retrofit and the stand-ins deliver) until [done] holds. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The activity that [from] started last, created from its intent. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Waits until [from] starts an activity of [type], then creates it. */
    fun <T : Activity> awaitNext(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
        assertEquals(type.name, intent!!.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun dialogText(dialog: Dialog? = ShadowDialog.getLatestDialog()): String =
        dialog?.findViewById<TextView>(android.R.id.message)?.text.toString()

    /** Presses a button of the latest dialog, framework or AppCompat. */
    fun press(which: Int, dialog: Dialog = ShadowDialog.getLatestDialog()) {
        val button = (dialog as? android.app.AlertDialog)?.getButton(which)
            ?: (dialog as androidx.appcompat.app.AlertDialog).getButton(which)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(activity: Activity, id: Int, text: String) =
        activity.findViewById<EditText>(id).setText(text)

    fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /** The app's start: SplashScreen opens Login. */
    fun start(): Login = next(Robolectric.buildActivity(SplashScreen::class.java).setup().get(), Login::class.java)

    /** Configures the server through Login's QR code job, the scan answered as zxing answers. */
    fun configureByQr(login: Login, text: String = "#LANLEZO|1|127.0.0.1|${server.port}|base|1|false") {
        click(login, R.id.act_login_btn_qrcode)
        press(DialogInterface.BUTTON_POSITIVE)
        val scan = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).nextStartedActivity
        shadowOf(login).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, text))
    }

    /** Starts the app, configures the server and logs in: the pre-sale list that opens. */
    fun login(user: String = "ana", password: String = "1234"): PreSalesList {
        val login = start()
        configureByQr(login)
        waitFor { PreferencesManager.getServerConfigData(login) != null }
        type(login, R.id.act_login_edt_username, user)
        type(login, R.id.act_login_edt_password, password)
        click(login, R.id.act_login_btn_login)
        return awaitNext(login, PreSalesList::class.java)
    }
}

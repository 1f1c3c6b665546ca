/*
 * Checks the startup path under Robolectric: a device id is read first and a username is saved,
 * then the splash screen is built, expected to start Login and finish itself. The intent it
 * started is used to build Login, which must show version 3.0.0 and the saved username. The device
 * id must be the same after both screens ran.
 */
package br.com.lanlezo.checkout_movel

import android.widget.EditText
import android.widget.TextView
import br.com.lanlezo.checkout_movel.ui.login.Login
import br.com.lanlezo.checkout_movel.ui.splash.SplashScreen
import br.com.lanlezo.checkout_movel.utils.PreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() {
        // Koin keeps one global context per process, so it is stopped after each test so that the
        // next test's application can start a fresh one.
        stopKoin()
    }

    @Test
    fun splashOpensLoginWithVersionAndSavedUser() {
        val context = RuntimeEnvironment.getApplication()
        val deviceId = PreferencesManager.getDeviceId(context)
        assertTrue(deviceId!!.isNotEmpty())
        // Saved before the splash is built, so Login can only have prefilled the field from
        // preferences.
        PreferencesManager.setUsername(context, "maria")

        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // nextStartedActivity removes the recorded intent from Robolectric's queue and returns it,
        // so it can be read only once.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(Login::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // Built from the splash's own intent, so Login receives whatever extras the splash put on
        // it.
        val login = Robolectric.buildActivity(Login::class.java, next).setup().get()
        assertEquals("3.0.0", login.findViewById<TextView>(R.id.act_login_txt_version).text.toString())
        assertEquals("maria", login.findViewById<EditText>(R.id.act_login_edt_username).text.toString())
        assertEquals(deviceId, PreferencesManager.getDeviceId(context))
    }
}

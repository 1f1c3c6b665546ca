/*
 * Covers terminal setup and login from the Login screen. The QR code, the manual form, the network
 * scan and the activation-code form each save settings that the tests read back through
 * PreferencesManager, and login relies on the saved server. Each test starts from a fresh Login
 * via start(). The shared server's port gives an address that answers, while freePort gives one
 * where nothing listens, for the failure paths.
 */
package br.com.lanlezo.checkout_movel

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.wifi.WifiManager
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import br.com.lanlezo.checkout_movel.core.singletons.UserSession
import br.com.lanlezo.checkout_movel.data.models.ServerConfigData
import br.com.lanlezo.checkout_movel.ui.login.Login
import br.com.lanlezo.checkout_movel.ui.login.configServer.ConfigPagSeguroActivity
import br.com.lanlezo.checkout_movel.ui.login.configServer.ConfigServerManuallyActivity
import br.com.lanlezo.checkout_movel.utils.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress
import java.net.ServerSocket

class ConfigAndLoginTest : AppTest() {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun qrCodeActivatesTheTerminalAndSavesTheServer() {
        val login = start()
        configureByQr(login)
        waitFor { PreferencesManager.getServerConfigData(login) != null }

        assertEquals("http://127.0.0.1:${server.port}/", PreferencesManager.getBaseUrl(login))
        assertEquals(app.getString(R.string.message_server_saved), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun qrCodeOfAnotherKindIsRefused() {
        val login = start()
        // A code that is not of the kind configureByQr sends by default is refused, and nothing is
        // saved.
        configureByQr(login, "#LANLEZO|1|127.0.0.1|${server.port}|base|1")

        assertEquals(app.getString(R.string.error_read_qr_code), dialogText())
        assertNull(PreferencesManager.getServerConfigData(login))
    }

    private fun openManualForm(): ConfigServerManuallyActivity {
        val login = start()
        click(login, R.id.act_login_btn_qrcode)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView.performItemClick(null, 1, 1)
        press(DialogInterface.BUTTON_POSITIVE)
        return next(login, ConfigServerManuallyActivity::class.java)
    }

    private fun fillForm(form: ConfigServerManuallyActivity, host: String, port: String) {
        type(form, R.id.act_config_server_manually_edt_host, host)
        type(form, R.id.act_config_server_manually_edt_port, port)
        type(form, R.id.act_config_server_manually_edt_store, "1")
        type(form, R.id.act_config_server_manually_edt_terminal, "2")
        type(form, R.id.act_config_server_manually_edt_database, "base")
    }

    @Test
    fun manualFormActivatesTheTerminal() {
        val form = openManualForm()
        fillForm(form, "127.0.0.1", server.port.toString())
        // The switch state is saved as config.multibrand.
        form.findViewById<SwitchCompat>(R.id.act_config_server_manually_swt_multibrand).isChecked = true
        click(form, R.id.act_config_server_manually_btn_confirm)
        waitFor { dialogText() == "Servidor configurado com sucesso" }
        press(DialogInterface.BUTTON_POSITIVE)

        assertTrue(form.isFinishing)
        val config = PreferencesManager.getServerConfigData(form)!!
        assertEquals("2", config.terminal)
        assertTrue(config.multibrand)
        assertEquals("http://127.0.0.1:${server.port}/", PreferencesManager.getBaseUrl(form))
    }

    @Test
    fun manualFormNamesTheFirstEmptyFieldInOrder() {
        val form = openManualForm()
        val fields = listOf(
            R.id.act_config_server_manually_edt_host to R.string.error_field_host,
            R.id.act_config_server_manually_edt_port to R.string.error_field_port,
            R.id.act_config_server_manually_edt_store to R.string.error_field_store,
            R.id.act_config_server_manually_edt_terminal to R.string.error_field_terminal,
            R.id.act_config_server_manually_edt_database to R.string.error_field_database
        )
        // Each confirm names only the first empty field, in the order host, port, store, terminal,
        // database. Typing "1" fills that field, so the next click must move on to the following
        // one.
        for ((field, message) in fields) {
            click(form, R.id.act_config_server_manually_btn_confirm)
            assertEquals(app.getString(message), form.findViewById<EditText>(field).error.toString())
            type(form, field, "1")
        }
    }

    @Test
    fun manualFormReportsARefusedActivation() {
        val form = openManualForm()
        // No server listens on a free port, so the activation fails and nothing is saved.
        fillForm(form, "127.0.0.1", freePort().toString())
        click(form, R.id.act_config_server_manually_btn_confirm)
        waitFor { dialogText() == "Erro ao configurar servidor.\nTente novamente." }
        assertNull(PreferencesManager.getServerConfigData(form))
    }

    private fun scan(port: Int): ConfigServerManuallyActivity {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress())
        shadowOf(wifi).setConnectionInfo(info)
        val form = openManualForm()
        // The host is left empty for the scan to find; the port typed is the one it probes.
        fillForm(form, "", port.toString())
        click(form, R.id.act_config_server_manually_btn_new_server)
        return form
    }

    @Test
    fun networkScanFindsTheServerOnLoopback() {
        val form = scan(server.port)
        waitFor { dialogText() == "Servidor configurado com sucesso" }
        assertEquals("127.0.0.1", PreferencesManager.getServerConfigData(form)!!.host)
    }

    @Test
    fun networkScanWithoutServerSaysSo() {
        val form = scan(freePort())
        waitFor { dialogText() == "Nenhum servidor encontrado na rede" }
        assertNull(PreferencesManager.getServerConfigData(form))
    }

    @Test
    fun pagSeguroCodeIsSavedAndAnEmptyOneIsNot() {
        val login = start()
        click(login, R.id.act_login_btn_pag_seguro)
        val form = next(login, ConfigPagSeguroActivity::class.java)
        click(form, R.id.act_config_pag_seguro_btn_confirm)
        // An empty code is not saved, and the form stays open.
        assertNull(PreferencesManager.getPagSeguroConfig(form))
        assertFalse(form.isFinishing)

        type(form, R.id.act_config_pag_seguro_edt_activation_code, "ABC123")
        click(form, R.id.act_config_pag_seguro_btn_confirm)
        assertEquals("ABC123", PreferencesManager.getPagSeguroConfig(form)!!.activationCode)
        assertTrue(form.isFinishing)
    }

    @Test
    fun privacyPolicyOpensTheBrowser() {
        val login = start()
        click(login, R.id.tv_privacy_policy)
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.endsWith("/politica-de-privacidade"))
    }

    @Test
    fun loginOpensThePreSalesAndRemembersTheUser() {
        val list = login("ana", "1234")

        assertEquals("Login efetuado com sucesso", ShadowToast.getTextOfLatestToast())
        assertEquals("ana", PreferencesManager.getUsername(list))
        assertEquals("Ana Souza", UserSession.getInstance().name)
        // A fresh Login prefills the remembered user name.
        assertEquals("ana", start().findViewById<EditText>(R.id.act_login_edt_username).text.toString())
    }

    @Test
    fun loginNeedsASavedServer() {
        val login = start()
        click(login, R.id.act_login_btn_login)
        // With no saved server, login stops at an error dialog.
        assertEquals(app.getString(R.string.error_no_server), dialogText())
    }

    @Test
    fun loginWithAWrongPasswordIsNotAuthorized() {
        val login = start()
        configureByQr(login)
        waitFor { PreferencesManager.getServerConfigData(login) != null }
        type(login, R.id.act_login_edt_username, "ana")
        type(login, R.id.act_login_edt_password, "errada")
        click(login, R.id.act_login_btn_login)
        waitFor { dialogText() == app.getString(R.string.error_not_authorized) }
        // On the refusal no screen is started.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun loginOnATerminalTheServerRefusesShowsItsMessage() {
        PreferencesManager.setBaseUrl(app, "http://127.0.0.1:${server.port}/")
        // Settings are written directly instead of through a setup flow; the server's refusal text
        // then reaches the dialog unchanged.
        PreferencesManager.setServerConfigData(app, ServerConfigData(arrayOf("id", "1", "127.0.0.1", "${server.port}", "base", "2", "false")))
        val login = start()
        type(login, R.id.act_login_edt_username, "ana")
        type(login, R.id.act_login_edt_password, "1234")
        click(login, R.id.act_login_btn_login)
        waitFor { dialogText() == "Terminal 2 não está ativado" }
    }

    @Test
    fun logoutReturnsToLogin() {
        val list = login()
        click(list, R.id.act_pre_sales_list_btn_logout)
        press(DialogInterface.BUTTON_POSITIVE)

        // Logging out clears the session singleton.
        assertNull(UserSession.getInstance())
        next(list, Login::class.java)
    }

    /**
     * Port 0 binds any free port, and use closes the socket at once, leaving a port where nothing
     * listens.
     */
    private fun freePort() = ServerSocket(0).use { it.localPort }
}

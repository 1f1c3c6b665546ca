/*
 * Prepares process-wide services once when the application starts. onCreate first stores the
 * instance in INSTANCE, so getApp and static callers can reach it. It then installs the
 * Calligraphy default font through ViewPump and makes sure a device id exists, then logs that id.
 * Finally it replaces RxJava's global error handler and starts Koin with three modules.
 */
package br.com.lanlezo.checkout_movel.ui

import android.app.Application
import android.content.Context

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.core.singletons.ConfigServerManuallyModule
import br.com.lanlezo.checkout_movel.features.crmBonusLio.ui.CrmBonusModule
import br.com.lanlezo.checkout_movel.ui.print.lio.PrintReceiptModule
import br.com.lanlezo.checkout_movel.utils.LogHelper
import br.com.lanlezo.checkout_movel.utils.PreferencesManager

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.reactivex.plugins.RxJavaPlugins

import java.util.UUID

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class PreVenda : Application() {

    companion object {
        @JvmStatic
        lateinit var INSTANCE: PreVenda
            /**
             * Only this class can assign INSTANCE; reading it before onCreate has run throws
             * UninitializedPropertyAccessException.
             */
            private set
    }

    fun getApp(): PreVenda {
        return INSTANCE
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this

        // The font path set here becomes the default for text in views inflated through a
        // ViewPump-wrapped context.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath(resources.getString(R.string.font_path_gotham_light))
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )

        val context: Context = this

        // A random UUID is stored only when no id is saved yet, so later launches keep and log the
        // same id.
        if (!PreferencesManager.containsDeviceId(context)) {

            PreferencesManager.setDeviceId(context, UUID.randomUUID().toString())
        }

        LogHelper.logEvent("DEVICE ID: " + PreferencesManager.getDeviceId(context))

        // Undelivered RxJava errors are ignored so they do not crash the app
        RxJavaPlugins.setErrorHandler { _ ->
        }

        koinConfiguration()
    }

    private fun koinConfiguration() {
        val allModules =
            listOf(
                CrmBonusModule.module,
                PrintReceiptModule.module,
                ConfigServerManuallyModule.module
            )

        // Koin allows startKoin only once per process; calling it from Application.onCreate keeps
        // to that.
        startKoin {
            androidLogger()
            androidContext(this@PreVenda)
            modules(allModules)
        }
    }
}

package br.com.lanlezo.checkout_movel.utils

import android.util.Log

/**
 * The app's event log (Logcat, tag LogHelper). A null message is logged as "null".
 */
object LogHelper {

    private const val TAG = "LogHelper"

    @JvmStatic
    fun logEvent(message: String?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun logEvent(throwable: Throwable) {
        Log.e(TAG, throwable.message.toString(), throwable)
    }
}

fun Throwable.logEvent() = LogHelper.logEvent(this)

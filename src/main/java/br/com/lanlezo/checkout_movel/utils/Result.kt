package br.com.lanlezo.checkout_movel.utils

/**
 * State of a screen's request: nothing yet, running, done with data, or failed.
 */
sealed class Result<out T> {
    object Idle : Result<Nothing>()
    object Loading : Result<Nothing>()
    data class Success<T>(val data: T) : Result<T>()
    data class Error(val message: String, val exception: Throwable?) : Result<Nothing>()
}

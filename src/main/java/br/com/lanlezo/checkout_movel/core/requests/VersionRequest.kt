/*
 * Single GET endpoint whose raw, unparsed ResponseBody the caller reads itself.
 */
package br.com.lanlezo.checkout_movel.core.requests

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET

interface VersionRequest {
    @GET("api/Versao")
    fun check(): Call<ResponseBody>
}

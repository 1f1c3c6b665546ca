/*
 * Retrofit endpoints for a pre-sale flow: checking a flag, looking up a product by sku, adding,
 * updating and deleting items, fetching a pre-sale by id and saving one. Each method returns an
 * unstarted Call that the caller must execute or enqueue.
 */
package br.com.lanlezo.checkout_movel.core.requests

import br.com.lanlezo.checkout_movel.data.models.prateleira.ItemPratelira
import br.com.lanlezo.checkout_movel.data.models.prateleira.PreSalePrateleira
import br.com.lanlezo.checkout_movel.data.models.prateleira.ProductPrateleira

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PrateleiraRequests {
    /**
     * A leading slash resolves against the host root, so any path in the base URL is dropped here
     * and in updatePreSaleItem, unlike the other endpoints.
     */
    @GET("/api/vndecommerce/validarflgecommerce")
    fun checkFlagPrateleira(): Call<Boolean>

    @PUT("/api/VndEcommerce/alterar/{numseqprevenda}")
    fun updatePreSaleItem(@Path("numseqprevenda") numseqprevenda: Int, @Body body: ItemPratelira): Call<ItemPratelira>

    @POST("api/vndecommerce/buscarproduto/{sku}")
    fun searchProduct(@Path("sku") sku: String): Call<ProductPrateleira>

    @POST("api/vndecommerce/item")
    fun addItem(@Body body: ItemPratelira): Call<ItemPratelira>

    /**
     * Call<Void> means only the response status matters, and the body is discarded.
     */
    @DELETE("api/vndecommerce/deleteitem/{numseqprevenda}/{numseqprevendaitem}")
    fun deleteItem(@Path("numseqprevenda") numseqprevenda: Int, @Path("numseqprevendaitem") numseqprevendaitem: Int): Call<Void>

    @GET("api/vndecommerce/getbyid/{id}")
    fun getPrevenda(@Path("id") id: Int): Call<PreSalePrateleira?>

    @POST("api/vndecommerce/salvarvndecommerce")
    fun savePresale(@Body body: PreSalePrateleira): Call<Int>
}

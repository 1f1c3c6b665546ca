/*
 * Retrofit endpoints for barcode lookup, filtered search, details by reference and a product
 * picture.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import br.com.lanlezo.checkout_movel.data.models.Product;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * This class holds some methods that perform requests to get product information
 */
public interface ProductsRequest {

    @GET("api/Produto/consulta/{codBarra}")
    Call<Product> getProductByBarCode(@Path("codBarra") String codBarra);

    /**
     * The segments 20 and 0 are fixed on every search.
     */
    @GET("api/Produto/filtro/{filtro}/20/0")
    Call<List<Product>> getProductList(@Path("filtro") String filtro);

    @GET("api/Produto/detalhe/{referencia}")
    Call<Product> getProductDetails(@Path("referencia") String referencia);

    /**
     * The leading slash makes Retrofit resolve this against the host root, dropping any path in
     * the base URL; the image arrives as a raw body.
     */
    @GET("/api/Venda/foto/{referencia}")
    Call<ResponseBody> getProductPicture(@Path("referencia") String productId);

}

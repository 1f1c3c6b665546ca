/*
 * Keeps one shared Retrofit instance and rebuilds it only when needed, from a base URL and three
 * header values that are held in static fields. Each update method stores its value and drops the
 * cached instance, so the next getter call builds a new one. The two getters switch the cache
 * between a client that adds headers and one that does not, and hasAuth records which kind is
 * cached. getClient turns off OkHttp's timeouts and, for the authenticated kind, adds an
 * interceptor that writes deviceid, token and terminal on every request.
 */
package br.com.lanlezo.checkout_movel.core.singletons;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static String baseUrl;
    private static String deviceId;
    private static String token;
    private static String terminal;
    private static Retrofit retrofit;
    /**
     * Records whether the cached instance was built with the header interceptor, so each getter
     * can tell if the cached instance is the kind it must return.
     */
    private static boolean hasAuth;

    public static Retrofit getInstanceWithAuth() {

        // With no base URL set, nothing is built and the current cached value is returned as it
        // is, which may be null or the kind without headers.
        if (baseUrl != null) {
            boolean needConfiguration = true;

            // Reuses the cache only if it exists and was built with headers; otherwise it is
            // rebuilt, for example right after getInstance cached the kind without headers.
            if (hasAuth && retrofit != null) {
                needConfiguration = false;
            }

            if (needConfiguration) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(getClient(true))
                        .build();

                hasAuth = true;
            }
        }

        return retrofit;
    }


    /**
     * Unlike getInstanceWithAuth, this does not check baseUrl, so updateBaseUrl should be called
     * before any call that has to build a new instance.
     */
    public static Retrofit getInstance() {
        boolean needConfiguration = true;

        if (!hasAuth && retrofit != null) {
            needConfiguration = false;
        }

        if (needConfiguration) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getClient(false))
                    .build();

            hasAuth = false;
        }

        return retrofit;
    }


    public static void updateBaseUrl(String url) {
        baseUrl = url;
        retrofit = null;
    }

    public static void updateDeviceId(String id) {
        deviceId = id;
        retrofit = null;
    }

    public static void updateToken(String newToken) {
        token = newToken;
        retrofit = null;
    }

    public static void updateTerminal(String newTerminal) {
        terminal = newTerminal;
        retrofit = null;
    }

    /**
     * The parameter hides the static field of the same name, so only the argument decides whether
     * the interceptor is added; the field is left unchanged.
     */
    public static OkHttpClient getClient(boolean hasAuth) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // In OkHttp a value of 0 means no timeout, so connect, write and read can wait without
        // limit.
        httpClient.connectTimeout(0, TimeUnit.MILLISECONDS);
        httpClient.writeTimeout(0, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(0, TimeUnit.MILLISECONDS);


        if (hasAuth) {
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    // OkHttp rejects null header values, so unset fields are sent as empty
                    // strings, and header() replaces any header of the same name that is already
                    // on the request.
                    Request request = original.newBuilder()
                            .header("deviceid", deviceId != null ? deviceId : "")
                            .header("token", token != null ? token : "")
                            .header("terminal", terminal != null ? terminal : "")
                            .method(original.method(), original.body())
                            .build();

                    return chain.proceed(request);
                }
            });
        }

        return httpClient.build();
    }
}

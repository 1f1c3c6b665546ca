/*
 * Builds OkHttp request bodies for JSON, plain text and files. Each public method delegates to an
 * overload that parses the media type string and passes it to RequestBody.create.
 */
package br.com.lanlezo.checkout_movel.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestUtils {
    private static final String MEDIA_TYPE_IMAGE = "image/*";
    private static final String MEDIA_TYPE_TEXT = "text/plain";
    /**
     * The explicit UTF-8 charset is the one OkHttp uses to encode the JSON string.
     */
    private static final String MEDIA_TYPE_JSON = "application/json; charset=utf-8";

    public static RequestBody createRequestBodyFromJson(String content) {
        return create(MEDIA_TYPE_JSON, content);
    }

    public static RequestBody createRequestBodyFromText(String content) {
        return create(MEDIA_TYPE_TEXT, content);
    }

    public static RequestBody createRequestBodyFromImage(File content) {
        return create(MEDIA_TYPE_IMAGE, content);
    }

    private static RequestBody create(String mediaType, String content) {
        return RequestBody.create(MediaType.parse(mediaType), content);
    }
    private static RequestBody create(String mediaType, File content) {
        return RequestBody.create(MediaType.parse(mediaType), content);
    }
}

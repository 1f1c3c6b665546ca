/*
 * Loads a product or seller picture into an ImageView: it asks the authenticated Retrofit client
 * for the image bytes, writes them to a file in the app cache, and has Picasso draw that file.
 * saveImageFile names the file after the SHA-256 of the content, so the same picture downloaded
 * twice ends up in one file. Both request paths are enqueued asynchronously, so loadPicture
 * returns before the image arrives.
 */
package br.com.lanlezo.checkout_movel.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.requests.ProductsRequest;
import br.com.lanlezo.checkout_movel.core.requests.SellersRequest;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PicturesUtils {

    /**
     * isProduct picks the request: true asks ProductsRequest for the product picture, false asks
     * SellersRequest for the seller picture, both keyed by id.
     */
    public static void loadPicture(Context context, String id, ImageView image, boolean isProduct) {

        if (isProduct) {
            Call<ResponseBody> loadPictureCall = RetrofitClient.getInstanceWithAuth().create(ProductsRequest.class).getProductPicture(id);

            // Only the product path shows the placeholder while the request is pending; the seller
            // path leaves the ImageView as it was until a response or failure.
            Picasso.get()
                    .load(R.drawable.placeholder)
                    .fit()
                    .centerInside()
                    .into(image);

            loadPictureCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A non-successful response or an empty body changes nothing, so the view
                    // keeps the placeholder set above.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.d("PicturesUtils", "onResponse: " + response.body());
                            // The body is written to disk first; Picasso then decodes from that
                            // file, scaled to fit inside the view.
                            File file = saveImageFile(context, response.body());
                            Picasso.get()
                                    .load(file)
                                    .fit()
                                    .centerInside()
                                    .placeholder(R.drawable.placeholder)
                                    .into(image);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure puts the placeholder back and logs the message both to
                    // Logcat and through LogHelper.
                    Picasso.get()
                            .load(R.drawable.placeholder)
                            .fit()
                            .centerInside()
                            .into(image);
                    Log.d("PicturesUtils", "onFailure: " + t.getMessage());
                    LogHelper.logEvent(t.getMessage());
                }
            });
        } else {
            Call<ResponseBody> loadPictureCall = RetrofitClient.getInstanceWithAuth().create(SellersRequest.class).getSellerPicture(id);

            loadPictureCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.d("PicturesUtils", "onResponse: " + response.body());
                            File file = saveImageFile(context, response.body());
                            Picasso.get()
                                    .load(file)
                                    .fit()
                                    .centerInside()
                                    .placeholder(R.drawable.placeholder)
                                    .into(image);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Picasso.get()
                            .load(R.drawable.placeholder)
                            .fit()
                            .centerInside()
                            .into(image);
                    Log.d("PicturesUtils", "onFailure: " + t.getMessage());
                    LogHelper.logEvent(t.getMessage());
                }
            });
        }
    }

    /**
     * Copies the whole body into a cache file named after a digest of its content, so identical
     * pictures share one file, and an IO error returns null.
     */
    private static File saveImageFile(Context context, ResponseBody body) {
        try {
            // A temporary file in the cache directory is used first, because the final name is
            // only known once the digest of the whole body has been computed.
            File imageFile = File.createTempFile("image", "jpg", context.getCacheDir());
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];

                body.contentLength();

                // DigestInputStream updates the SHA-256 digest with every byte read, so copying
                // the body in 4096-byte chunks also hashes it in one pass.
                inputStream = new DigestInputStream(body.byteStream(), digest);
                outputStream = new FileOutputStream(imageFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }

            StringBuilder name = new StringBuilder("image");
            // %02x writes each of the 32 digest bytes as two hex digits, negative bytes included,
            // so the name is image plus 64 hex characters plus .jpg.
            for (byte b : digest.digest()) {
                name.append(String.format("%02x", b));
            }
            File cachedFile = new File(context.getCacheDir(), name.append(".jpg").toString());
            // A file with that name already holds the same content, so the new copy is deleted and
            // the existing one returned.
            if (cachedFile.exists()) {
                imageFile.delete();
                return cachedFile;
            }

            // If the rename fails, the temporary file is returned so the caller still gets the
            // picture.
            return imageFile.renameTo(cachedFile) ? cachedFile : imageFile;
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();

            return null;
        }
    }
}

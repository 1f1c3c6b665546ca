/*
 * Decodes a base64 image, re-encodes it as JPEG at quality 100 and writes it to filename plus .jpg
 * in the external storage root. The work runs on the IO dispatcher. The callback runs on the main
 * thread and gets the file path, or null when anything inside runCatching throws, such as bad
 * base64 or bytes that don't decode to a bitmap.
 */
package br.com.lanlezo.checkout_movel.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FileHelper {

    fun saveBase64Image(imageInBase64: String, filename: String, onImageSaved: (String?) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val filePath = createFilePath(filename)
            runCatching {
                val imageAsBytes = Base64.decode(imageInBase64, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
                val imageFile = File(filePath).apply {
                    // An existing file is not an error here, because the stream below overwrites
                    // it.
                    createNewFile()
                }
                val baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                FileOutputStream(imageFile).use { fouts ->
                    fouts.write(baos.toByteArray())
                    fouts.flush()
                }
            }.onSuccess {
                withContext(Dispatchers.Main) { onImageSaved(filePath) }
            }.onFailure { exception ->
                exception.logEvent()
                withContext(Dispatchers.Main) {  onImageSaved(null) }
            }
        }
    }


    private fun createFilePath(filename: String) =
        Environment.getExternalStorageDirectory().absolutePath + File.separator + filename + ".jpg"
}

package app.util

import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import appcontext.AppContextHolder

/** Saves images to the device's pictures. */
object BitmapUtils {
    /**
     * Saves [bitmap] as a PNG into the pictures of the device; [onSuccess] or [onFailure] runs
     * once it is written or could not be.
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, onSuccess: () -> Any?, onFailure: () -> Any?) {
        val resolver = AppContextHolder.appContext.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "image_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val saved = uri != null && resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } == true
        if (saved) onSuccess() else onFailure()
    }
}

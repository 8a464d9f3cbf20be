/*
 * Writes a bitmap as a quality-100 JPEG into the app's external Pictures directory and keeps a Uri
 * to the file in one of two slots. The image is compressed into memory first, then copied to the
 * file. On Android N and later the Uri comes from FileProvider; earlier it is a file Uri. An
 * IOException is printed and leaves both slots unchanged.
 */
package app.listener

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import appcontext.AppContextHolder
import jp.peep.app.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import timber.log.Timber

class ImageSaver {
    @JvmField
    var primaryUri: Uri? = null
    @JvmField
    var secondaryUri: Uri? = null

    companion object {
        @JvmField
        var instance: ImageSaver? = null

    }

    fun saveBitmap(bitmap: Bitmap, fileName: String?, context: Context, isPrimary: Boolean) {
        var savedImagePath: Uri? = null
        try {
            val outputStream: OutputStream
            val bytes = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)


            // A null fileName becomes an empty child name, so the path is the directory itself.
            // Opening it with FileOutputStream then fails with an IOException, which is caught
            // below.
            val newFile = File(
                AppContextHolder.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                fileName ?: ""
            )

            outputStream = FileOutputStream(newFile)
            outputStream.use { bytes.writeTo(it) }

            savedImagePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    AppContextHolder.appContext,
                    context.getString(R.string.file_provider_authority),
                    newFile
                )
            } else {
                Uri.fromFile(newFile)
            }

            if (isPrimary) {
                primaryUri = savedImagePath
            } else {
                secondaryUri = savedImagePath
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Logs "null" when the save failed before a Uri was made.
        Timber.d(savedImagePath.toString())
    }
}

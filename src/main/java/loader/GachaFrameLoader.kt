package loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException

/**
 * Reads the frames of a gacha box animation from an image in the app's assets: the image is a
 * strip of square frames side by side.
 */
class GachaFrameLoader(private val context: Context, private val assetPath: String) {

    /** The frames, left to right; none when the asset cannot be read. */
    fun loadFrames(): List<Bitmap> {
        val strip = try {
            context.assets.open(assetPath).use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        } ?: return emptyList()
        val size = strip.height
        if (size <= 0) return emptyList()
        val count = maxOf(1, strip.width / size)
        return (0 until count).map { Bitmap.createBitmap(strip, it * size, 0, minOf(size, strip.width - it * size), size) }
    }
}

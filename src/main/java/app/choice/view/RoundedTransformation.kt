/*
 * Glide calls transform with the source bitmap and gets back a new one of the source's own size;
 * outWidth and outHeight are not read. The cache key, equals and hashCode all rest on ID, radius
 * and margin, so two instances with equal values count as one transformation in Glide's caches.
 */
package app.choice.view

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Rounds the image's corners with [radius] pixels, leaving a transparent [margin] of pixels on
 * every side.
 */
class RoundedTransformation(private val radius: Int, private val margin: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val canvas = Canvas(bitmap)
        // With a 100 by 60 source and margin 4, the shape spans 4 to 96 across and 4 to 56 down,
        // and the strip outside it is left undrawn.
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        canvas.setBitmap(null)
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
        // Two 4-byte ints fill the 8 bytes: radius first, then margin.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(margin).array())
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedTransformation && other.radius == radius && other.margin == margin

    /**
     * Radius 10 and margin 4 add 314 to the hash of ID.
     */
    override fun hashCode(): Int = ID.hashCode() + radius * 31 + margin

    private companion object {
        const val ID = "app.choice.view.RoundedTransformation"
    }
}

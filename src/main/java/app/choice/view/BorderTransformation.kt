package app.choice.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Crops the image to a circle and draws a ring of [borderWidth] pixels in [borderColor] along its
 * edge.
 */
class BorderTransformation(private val borderColor: Int, private val borderWidth: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        val canvas = Canvas(circle)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = borderColor
            strokeWidth = borderWidth.toFloat()
        }
        // The stroke is centred on the circle's path, so the path is pulled in by half its width
        // to keep the whole ring inside the bitmap.
        val radius = minOf(circle.width, circle.height) / 2f
        canvas.drawCircle(circle.width / 2f, circle.height / 2f, radius - borderWidth / 2f, paint)
        canvas.setBitmap(null)
        return circle
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
        messageDigest.update(ByteBuffer.allocate(8).putInt(borderColor).putInt(borderWidth).array())
    }

    override fun equals(other: Any?): Boolean =
        other is BorderTransformation && other.borderColor == borderColor && other.borderWidth == borderWidth

    override fun hashCode(): Int = ID.hashCode() + borderColor * 31 + borderWidth

    private companion object {
        const val ID = "app.choice.view.BorderTransformation"
    }
}

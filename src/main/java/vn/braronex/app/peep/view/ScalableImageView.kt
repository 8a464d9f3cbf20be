package vn.braronex.app.peep.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A webtoon page image; [bitmap] is the page's bitmap once it is loaded.
 */
class ScalableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    val bitmap: Bitmap?
        get() = (drawable as? BitmapDrawable)?.bitmap
}

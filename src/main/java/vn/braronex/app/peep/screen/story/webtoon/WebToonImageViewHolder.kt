/*
 * Holds the views and per-page state of one webtoon image row: the scalable image, its background
 * and a loading indicator. Page index, ratio and scale are plain mutable fields. The two callbacks
 * are optional hooks for page actions and load completion, keyed by an Int.
 */
package vn.braronex.app.peep.screen.story.webtoon

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import jp.peep.app.R
import butterknife.ButterKnife
import vn.braronex.app.peep.view.ScalableImageView

class WebToonImageViewHolder(
    val rootView: View
) : RecyclerView.ViewHolder(rootView) {
    /**
     * Starts at 1f for each new holder.
     */
    var scale = 1f

    @BindView(R.id.iv_image)
    lateinit var vImage: ScalableImageView

    @BindView(R.id.image_background)
    lateinit var vImageBackground: ImageView

    @BindView(R.id.v_loading)
    lateinit var vLoading: View

    /**
     * Receives an Int together with this holder, so a handler can act on the holder's views.
     */
    var onPageAction: ((Int, WebToonImageViewHolder) -> Unit)? = null
    var onLoadComplete: ((Int) -> Unit)? = null
    var pageIndex = 0
    var ratio = 0f

    /**
     * This value is computed once, on first read, and then kept. If the bitmap is still null at
     * that moment, 1f is stored for good. For example, an 800x1600 bitmap gives 0.5.
     */
    val zoomLimit: Float by lazy {
        vImage.bitmap?.let {
            it.width.toFloat() / it.height.toFloat()
        } ?: 1f
    }

    init {
        ButterKnife.bind(this, itemView)
    }

    interface ActionCallback {
        fun onAction()
    }
}

package zr

import vn.braronex.app.peep.screen.story.webtoon.ReadingWebToonFragment
import vn.braronex.app.peep.screen.story.webtoon.WebToonImageViewHolder

/**
 * A pinch on the zoom layer: the strip's pages are drawn at the new zoom, the ones on screen at
 * once and the others when they are bound.
 */
class ScaleListener(private val fragment: ReadingWebToonFragment) : (Float) -> Any? {
    override fun invoke(scale: Float): Any? {
        fragment.pageAdapter?.scale = scale
        val list = fragment.recyclerView()
        for (i in 0 until list.childCount) {
            val holder = list.getChildViewHolder(list.getChildAt(i))
            if (holder is WebToonImageViewHolder) {
                holder.scale = scale
                holder.vImage.scaleX = scale
                holder.vImage.scaleY = scale
            }
        }
        return Unit
    }
}

package zr

import vn.braronex.app.peep.screen.story.webtoon.ReadingWebToonFragment
import vn.braronex.app.peep.screen.story.webtoon.WebToonImageViewHolder

/**
 * A drag of the zoomed strip, picked by [kind]; kind 2 moves the pages sideways by the zoom layer's
 * offset, the ones on screen at once and the others when they are bound.
 */
class MoveListener(private val fragment: ReadingWebToonFragment, private val kind: Int) : (Float) -> Any? {
    override fun invoke(offset: Float): Any? {
        when (kind) {
            else -> {
                fragment.pageAdapter?.offset = offset
                val list = fragment.recyclerView()
                for (i in 0 until list.childCount) {
                    val holder = list.getChildViewHolder(list.getChildAt(i))
                    if (holder is WebToonImageViewHolder) {
                        holder.vImage.translationX = offset
                    }
                }
            }
        }
        return Unit
    }
}

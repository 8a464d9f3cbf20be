package zr

import vn.braronex.app.peep.screen.story.webtoon.ReadingWebToonFragment
import vn.braronex.app.peep.screen.story.webtoon.WebToonImageViewHolder

/** A tap on a page of the strip: the fragment's page tap, which shows or hides the reading bars. */
class PageListener(private val fragment: ReadingWebToonFragment) : WebToonImageViewHolder.ActionCallback {
    override fun onAction() {
        fragment.pageTapListener?.onAction()
    }
}

package zr

import android.view.View
import vn.braronex.app.peep.screen.story.webtoon.ReadingWebToonFragment
import vn.braronex.app.peep.screen.story.webtoon.WebToonImageViewHolder

/** A tap on a page of the strip shows the reading bars, or hides them when they are shown. */
class PageListener(private val fragment: ReadingWebToonFragment) : WebToonImageViewHolder.ActionCallback {
    override fun onAction() {
        fragment.setReadingUiVisible(!(fragment.vLayoutCurrentPage.visibility == View.VISIBLE))
    }
}

package seriespresenter

import app.mvp.Presenter
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Story

interface RewardRepository : Presenter<Repositories> {
    /** [showBulkPurchase] shows the bulk purchase button. */
    fun loadStory(story: Story?, showBulkPurchase: Boolean)

    /** Turns the chapter order around. */
    fun setSort()

    fun onBulkPurchaseClicked()

    fun openChapter(position: Int, chapter: ChapterListItem)

    /** The comments area of a chapter row was tapped. */
    fun unlockChapter(chapter: ChapterListItem)
}

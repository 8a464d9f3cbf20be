package seriespresenter

import app.mvp.View2
import vn.braronex.app.peep.api.entity.BulkInfo
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam

/**
 * The chapter list of one story.
 */
interface Repositories : View2 {
    fun setupChapterList(story: Story)

    fun showSeriesInfo(title: String, chapterCount: Int, coverUrl: String?)

    fun showChapters(story: Story, chapters: List<ChapterListItem>)

    fun refreshChapters(story: Story)

    fun showBulkInfo(bulkInfo: BulkInfo)

    /** [isBought] shows the bulk purchase button. */
    fun showBulkPurchase(isBought: Boolean)

    fun showContent()

    fun scrollToChapter(position: Int)

    /** Hands the picked chapter back to the screen that opened the list. */
    fun returnChapterResult(chapterId: Int, chapterUuid: String)

    fun openComments(chapterId: Int)

    fun openBulkPurchase(story: Story)

    fun openReadingStory(story: Story, chapterPendingOpen: Int?, trackingParam: TrackingStoryCoverParam)
}

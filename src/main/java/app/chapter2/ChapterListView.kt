package app.chapter2

import app.model.ChapterItem
import app.mvp.View2
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.ComponentStory
import vn.braronex.app.peep.api.entity.Story

/**
 * The chapter tab of a story's cover: the chapter rows, the premium stories after them, and the
 * dialogs the list opens.
 */
interface ChapterListView : View2 {
    /** Shows [chapters] of [item]; [paymentType] is the story's payment type (0 for the default). */
    fun showChapters(chapters: ArrayList<ChapterListItem>, item: Story, paymentType: Long)

    /** The loaded chapters (and the reader's progress, when known) for the cover screen. */
    fun onChaptersLoaded(chapterList: List<ChapterListItem>, chapterItem: ChapterItem?)

    fun onChapterSelected(item: ChapterListItem)

    /** Opens [story]; [point] is the story it was reached from, [nextLoad] asks to go on to it next. */
    fun openStory(story: Story, point: Story?, nextLoad: Boolean)

    fun isBulkPurchaseEnabled(): Boolean

    /** The cover screen reloads after a change made from the list. */
    fun refreshParent()

    fun updateStories(story: List<ComponentStory>)

    fun showPremiumStories(result: List<Story>)

    fun showPurchaseDialog(story: Story)

    fun openComments(chapterItem: ChapterListItem)

    fun openSeries(item: Story)

    fun openGacha(url: String)

    fun onBannerClick()

    /** Redraws the lists when the reader's unlimited plan has changed. */
    fun syncSelectedStory()

    /** Marks the premium story [chapter] unlocked or locked. */
    fun updateChapterState(chapter: Int, unlock: Boolean)

    fun dismissDialogs()

    fun showSecondaryDialog()

    fun setDialogText(text: String?)

    fun refreshList()

    fun clearPendingShow()

    fun scrollToChapter(chapterId: Int)

    // The names the app.chapter2 callbacks call.


    /** Stories related to the story (as [showPremiumStories]). */
    fun showRelatedStories(stories: List<Story>) = showPremiumStories(stories)

    /** The Twitter follow bonus was received: the follow dialog closes. */
    fun onBonusReceived() = dismissDialogs()

    /** The Twitter follow bonus could not be had: the follow dialog closes. */
    fun onTwitterBonusFailed() = dismissDialogs()

    // The calls of the chapter list's Java callbacks
    /** The stories of the story's components, as rows. */
    fun showComponents(stories: List<ComponentStory>) = updateStories(stories)

    /** The list is loaded again. */
    fun reload() = refreshList()

    /** The Twitter bonus request failed: the list stops loading. */
    fun onTwitterBonusError() = hideLoading()

    // Members the Java callbacks call
    /** A related [story] was picked from the cover of [parent]: it opens (as [openStory]). */
    fun showRelatedStory(story: Story, parent: Story?, nextLoad: Boolean) = openStory(story, parent, nextLoad)
}

package app.chapter2

import androidx.activity.result.ActivityResult
import app.mvp.Presenter
import vn.braronex.app.peep.api.entity.Story

/**
 * Presenter of the chapter tab of a story's cover.
 */
interface ChapterListPresenter2 : Presenter<ChapterListView> {
    /** Loads the chapters of [story]; the list then scrolls to chapter [chapterPendingScroll] (-1: none). */
    fun loadStory(story: Story?, chapterPendingScroll: Int)

    /** Loads the chapters again for the story as it is now. */
    fun reloadStory(story: Story, chapterPendingScroll: Int) = loadStory(story, chapterPendingScroll)

    /** The reader moved to chapter [chapterId]: the list reloads and shows that chapter. */
    fun updateSelectedChapter(story: Story, chapterId: Int, chapterCode: String) = loadStory(story, chapterId)

    fun onActivityResult(result: ActivityResult)

    fun onEmptyChapters()

    fun isBulkPurchaseAllowed(): Boolean

    fun purchaseStory(story: Story, checked: Boolean)

    fun unlockStory(story: Story)

    // The bonus dialog was closed.
    fun onConfirm()

    /** The story came back from the cover (CallbackDispatcher kind 1): its chapters load again. */
    fun onStoryReceived(story: Story) = loadStory(story, -1)
}

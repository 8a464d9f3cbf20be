package reading

import android.graphics.Bitmap
import android.os.Bundle
import app.mvp.Presenter
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story

/**
 * Presenter of a reader page: the story it reads, the state kept over a recreation, the share
 * images and the share options of the share sheet.
 */
interface ReadingPresenter<V : ChapterListScreen> : Presenter<V> {

    fun loadStory(story: Story)

    fun onChapterLoaded(chapter: DetailedChapter, hasToc: Boolean)

    /** Tells the host whether the chapter now read is free. */
    fun notifyChapter(isFree: Boolean, chapter: DetailedChapter?)

    fun restoreState(state: Bundle?)

    fun onSaveInstanceState(outState: Bundle)

    /** Saves a loaded share image; once both are saved the Instagram share starts. */
    fun saveBitmap(bitmap: Bitmap, fileName: String, isBackground: Boolean)

    fun resetShareImages()

    fun isLikeEnabled(): Boolean

    fun isCommentEnabled(): Boolean

    fun isShareEnabled(): Boolean

    fun isFollowEnabled(): Boolean
}

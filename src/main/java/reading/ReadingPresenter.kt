package reading

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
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

    /** The story was updated on the cover: the reader reads the new one. */
    fun updateStory(story: Story?) {
        if (story != null) {
            loadStory(story)
        }
    }

    /**
     * The cover shows [chapter] ("read again"); the reader takes it as its chapter. With null the
     * cover opens the story's marker chapter itself, and the reader keeps the chapter it has.
     */
    fun showChapterDetail(chapter: DetailedChapter?) {
        if (chapter != null) {
            onChapterLoaded(chapter, false)
        }
    }

    /** The host's result [story, chapter, novel chapter]: the reader takes the story and chapter it names. */
    fun refreshChapters(items: List<Parcelable?>) {
        (items.getOrNull(0) as? Story)?.let { updateStory(it) }
        (items.getOrNull(1) as? DetailedChapter)?.let { showChapterDetail(it) }
    }
}

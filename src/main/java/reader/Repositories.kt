package reader

import app.chapter.ChapterPresenter
import java.util.ArrayList
import vn.braronex.app.peep.api.entity.Component
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story

/**
 * Presenter of the comic reader: the story, the chapter read and the story's components, which the
 * finish page receives, and whether the reader's ads are on.
 */
interface Repositories : ChapterPresenter<ContentRepository> {
    val story: Story
    val currentChapter: DetailedChapter
    val components: ArrayList<Component>

    fun isAdAvailable(): Boolean
}

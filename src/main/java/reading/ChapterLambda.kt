package reading

import io.reactivex.functions.Consumer
import java.util.ArrayList
import vn.braronex.app.peep.api.entity.Component
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.story.base.reading.BaseReadingStoryFragment

/**
 * Runs when the delay of BaseReadingStoryFragment.showChapter has passed: the presenter is told
 * that the chapter is now on screen.
 */
class ChapterLambda(
    private val fragment: BaseReadingStoryFragment<*, *>,
    private val story: Story,
    private val chapter: NovelChapter,
    private val detailedChapter: DetailedChapter,
    private val components: ArrayList<Component>,
    private val advertisement: DetailAdvertisement,
    private val canPlayNow: Boolean
) : Consumer<Long> {
    override fun accept(t: Long) {
        fragment.presenter.onChapterLoaded(detailedChapter, canPlayNow)
    }
}

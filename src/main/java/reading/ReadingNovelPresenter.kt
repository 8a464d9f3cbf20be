package reading

import app.chapter.ChapterPresenter
import vn.braronex.app.peep.api.entity.ChapterNovelBalloon
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Question

/**
 * Presenter of the illustrated-novel reader: what the reader tells it about the balloons read,
 * the choices taken, auto tap, sound and the screens it came back from.
 */
interface ReadingNovelPresenter : ChapterPresenter<ReadingNovelView> {

    /** The cover opened [chapter]; [novelChapter] holds its text and images. */
    fun setChapter(chapter: DetailedChapter, novelChapter: NovelChapter)

    fun setNovelChapter(chapter: NovelChapter)

    fun onBalloonSelected(isLocked: Boolean, balloon: ChapterNovelBalloon?, needRefresh: Boolean)

    fun updatePosition(index: Int)

    fun selectBalloon(balloonId: String?, numOpenBalloon: Int, isPaid: Boolean)

    fun selectBalloonIndex(numOpenBalloon: Int)

    fun saveOpenedBalloon(numOpenBalloon: Int)

    fun canSelectChoice(question: Question, choice: Choice, isPaid: Boolean): Boolean

    fun selectChoice(choice: Choice, chapterPosition: Int)

    fun setSpeed(speed: String)

    fun onAutoTapStarted(speed: String)

    fun onAutoTapStopRequested()

    fun onSoundClicked()

    fun finishReading(isCompleted: Boolean)

    fun onLogReturned(position: Int, isReadingPage: Boolean)

    fun onLogClosed()

    fun onReturnedFromBalloon()

    fun onActivityResultError()

    fun setSettingToggled(isSettingToggled: Boolean)

    /** Whether the reader's settings panel is open, to be applied again to a new chapter. */
    fun isSettingOpen(): Boolean

    /** The reading page was shown again with its chapter. */
    fun resumeReading()
}

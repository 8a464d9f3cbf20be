package reading

import app.chapter.ChapterView
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Question

/**
 * The illustrated-novel reader (ReadingNovelStoryFragment) as ReadingNovelPresenter drives it:
 * the chapter and its position, the choice dialogs, auto tap, sound icons, the log and the ads.
 */
interface ReadingNovelView : ChapterView {

    fun showChoiceDialog(isQuestion: Boolean, question: Question?, numOpenBalloon: Int, showStar: Boolean, isSilentMode: Boolean)

    fun applyCurrentSpeed()

    fun resetSoundIcons()

    fun updateAllSoundIcons()

    fun hideTutorial()

    fun onTutorialStarted() {}

    fun refreshReadingActivity()

    fun updateChapter(chapter: NovelChapter)

    fun setNovelChapter(novelChapter: NovelChapter)

    /** Shows [chapter] going on after the balloon numbered [index]. */
    fun showChapter(chapter: NovelChapter, index: Int)

    /** The balloon the reader is on. */
    fun getPlaybackPosition(): Int

    fun openDownloadSound(chapter: NovelChapter)

    fun clearDialogs()

    fun dismissDialogs()

    fun saveOpenedBalloon()

    fun stopAutoTap()

    fun startAutoTap()

    fun openNovelLogWithState(isAutoTapEnabled: Boolean)

    fun loadInterstitialAd()

    fun onSettingToggled(isSettingToggled: Boolean)
}

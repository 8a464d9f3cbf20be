/*
 * Contract a chapter reader's presenter adds to ReadingPresenter: choice cost checks, sound
 * playback control, ad reward handling and analytics; BaseChapterPresenter implements all but
 * applyChoice and reloadChapter.
 */
package app.chapter

import reading.ReadingPresenter
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.Question

interface ChapterPresenter<VC> : ReadingPresenter<VC> where VC : ChapterView {
    fun showAdOrReward()

    fun playSound(sound: String?, id: Int, restart: Boolean)

    fun sendAutoPlayEvent(speed: String)

    /**
     * Returns false when the star cost exceeds the balance.
     */
    fun trySpendStars(question: Question, choice: Choice, hasSecondary: Boolean): Boolean

    fun trackChapterScreen()

    fun applyChoice(choice: Choice, nextChapterId: Int)

    fun togglePlayback()

    fun seekTo(position: Int)

    fun resumePlayers()

    fun releasePlayers()

    fun stopPlayback()

    fun stopAllSound()

    fun onChapterEnded()

    fun reloadChapter()

    fun logAutoPlaySettings(speed: String)

    fun releaseReceivers()
}

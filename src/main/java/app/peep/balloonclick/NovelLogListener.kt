package app.peep.balloonclick

import vn.braronex.app.peep.api.entity.ChapterNovelBalloon
import vn.braronex.app.peep.api.entity.ChapterNovelBalloonSoundEffect
import vn.braronex.app.peep.screen.novellog.NovelLogAdapter

/** Taps in the novel log (NovelLogAdapter), handled by the log screen. */
interface NovelLogListener {
    /** "Choose again" under a balloon's question: the reader goes back to that balloon. */
    fun onChoiceAgainClick(balloon: ChapterNovelBalloon)

    fun onSoundEffectClick(holder: NovelLogAdapter.MessageViewHolder, balloon: ChapterNovelBalloon, soundEffect: ChapterNovelBalloonSoundEffect)

    fun onImageClick(url: String?, holder: NovelLogAdapter.MessageViewHolder, balloon: ChapterNovelBalloon)

    fun onVideoClick(balloon: ChapterNovelBalloon)

    /** A row's sound icon was tapped: play the effect at [url] for the row at [position]. */
    fun onSoundEffectToggled(url: String?, position: Int, premium: Boolean)

    /** An image row with a sound was tapped: play [soundEffectFile] for the row at [position]. */
    fun onSoundEffectPlayed(soundEffectFile: String, position: Int)

    // Members the Java callbacks call
    /** A video balloon was tapped (the name ResultLambda kind 6 calls [onVideoClick] by). */
    fun onVideoClicked(balloon: ChapterNovelBalloon) = onVideoClick(balloon)
}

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
}

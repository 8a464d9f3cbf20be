/*
 * Callbacks for balloon events: taps, removal, and sound effects toggled or played at an adapter
 * position.
 */
package app.peep.balloonclick

import vn.braronex.app.peep.api.entity.ChapterNovelBalloon

interface SoundEffectListener {
    fun onBalloonTapped(balloon: ChapterNovelBalloon)
    fun onSoundEffectToggled(soundEffectFile: String?, position: Int, enabled: Boolean)
    fun onSoundEffectPlayed(soundEffectFile: String?, position: Int)
    fun onBalloonRemoved(balloon: ChapterNovelBalloon)
}

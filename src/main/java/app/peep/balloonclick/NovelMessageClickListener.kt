/*
 * Handles taps on a message balloon's play-sound button, picking one of two behaviours by kind and
 * casting the four untyped constructor values to what that behaviour needs. Kind 0 serves a novel
 * log row: it acts only while the adapter reports playback, marks the row animating, tells the
 * adapter's listener and starts the white sound animation. Every other kind toggles a reading row
 * between playing and stopped, keeping the holder flag, the adapter's playing set, the optional
 * tracker and the icon in step.
 */
package app.peep.balloonclick

import android.graphics.drawable.AnimationDrawable
import android.view.View

import app.imageload.loadPlain

import jp.peep.app.R

import vn.braronex.app.peep.api.entity.ChapterBalloon
import vn.braronex.app.peep.api.entity.ChapterBalloonContent
import vn.braronex.app.peep.api.entity.ChapterNovelBalloon
import vn.braronex.app.peep.api.entity.ChapterNovelBalloonSoundEffect
import vn.braronex.app.peep.screen.novellog.NovelLogAdapter
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryAdapter

/**
 * The meaning of first to fourth depends on kind: kind 0 expects the adapter first and the holder
 * second, other kinds the holder first; a mismatch throws ClassCastException on tap, not at
 * construction.
 */
class NovelMessageClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val adapter = first as NovelLogAdapter
                val holder = second as NovelLogAdapter.InformationMessageViewHolder
                val balloon = third as ChapterNovelBalloon
                val soundEffect = fourth as ChapterNovelBalloonSoundEffect?
                if (adapter.isPlaying) {
                    adapter.refreshItemAt(holder.adapterPosition)
                    adapter.animatingPositions
                        .add(holder.adapterPosition)
                    // The URL comes from the balloon but the premium flag from the separately
                    // passed sound effect, so a null sound effect gives false.
                    adapter.listener.onSoundEffectToggled(
                        (balloon.soundEffect?.url),
                        holder.adapterPosition, soundEffect?.premium == true
                    )
                    holder.vPlaySound.setImageResource(R.drawable.animation_sound_effect_white)
                    (holder.vPlaySound.drawable as AnimationDrawable).start()
                }
                return
            }
            else -> {
                val holder = first as ReadingNormalStoryAdapter.NormalMessageViewHolder
                val adapter = second as ReadingNormalStoryAdapter
                val content = third as ChapterBalloonContent?
                val balloon = fourth as ChapterBalloon
                // A tap on a playing row stops it: the flag clears, the static play icon returns
                // and the tracker gets false with an empty URL.
                if (holder.isSoundPlaying) {
                    holder.isSoundPlaying = (false)
                    holder.ivPlaySound.loadPlain(R.drawable.ic_play_sound_circle)
                    if (adapter.tracker != null) {
                        adapter.tracker!!.showBalloonButton(
                            false, "",
                            holder.adapterPosition, content?.premium == true
                        )
                    }
                } else {
                    // Starting first asks the adapter to stop the sound effect at this position; a
                    // balloon without a media URL reports an empty string to the tracker.
                    adapter.stopSoundEffect(holder.adapterPosition)
                    holder.isSoundPlaying = true
                    adapter.playingPositions.add(holder.adapterPosition)
                    if (adapter.tracker != null) {
                        adapter.tracker!!.showBalloonButton(
                            true,
                            balloon.media?.mediaContent?.url ?: "",
                            holder.adapterPosition, content?.premium == true
                        )
                    }
                    holder.ivPlaySound
                        .setImageResource(R.drawable.animation_sound_effect)
                    (holder.ivPlaySound.drawable as AnimationDrawable).start()
                }
                return
            }
        }
    }

}

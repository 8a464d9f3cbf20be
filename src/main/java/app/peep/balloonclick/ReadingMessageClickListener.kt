/*
 * Handles taps on the play-sound button for three row layouts, chosen by kind. Kind 0 is a novel
 * log normal message: while the adapter reports playback it refreshes the row, records it in
 * animatingPositions, forwards the balloon's sound URL to the adapter's listener and starts the
 * dark animation. Kind 1 (character message) and every other kind (information message) toggle the
 * holder's isSoundPlaying flag, update the adapter's playingPositions and optional tracker, and
 * swap between a static icon and an animation. The two toggle branches do the same steps and
 * differ only in the holder type and the dark or white drawables.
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
 * The four values are cast on each tap according to kind; kind 0 takes the adapter before the
 * holder while kinds 1 and above take the holder first, and a wrong order or type throws
 * ClassCastException.
 */
class ReadingMessageClickListener(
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
                val holder = second as NovelLogAdapter.NormalMessageViewHolder
                val balloon = third as ChapterNovelBalloon
                val soundEffect = fourth as ChapterNovelBalloonSoundEffect?
                if (adapter.isPlaying) {
                    adapter.refreshItemAt(holder.adapterPosition)
                    adapter.animatingPositions
                        .add(holder.adapterPosition)
                    // The premium flag comes from the fourth value, not from the balloon's own
                    // sound effect; a null there sends false.
                    adapter.listener.onSoundEffectToggled(
                        (balloon.soundEffect?.url),
                        holder.adapterPosition, soundEffect?.premium == true
                    )
                    holder.vPlaySound.setImageResource(R.drawable.animation_sound_effect)
                    (holder.vPlaySound.drawable as AnimationDrawable).start()
                }
                return
            }
            1 -> {
                val holder = first as ReadingNormalStoryAdapter.CharacterMessageViewHolder
                val adapter = second as ReadingNormalStoryAdapter
                val content = third as ChapterBalloonContent?
                val balloon = fourth as ChapterBalloon
                // Stopping clears the flag and restores the dark play icon; the tracker is called
                // only when one is set, with false and an empty URL.
                if (holder.isSoundPlaying) {
                    holder.isSoundPlaying = false
                    holder.ivPlaySound.loadPlain(R.drawable.ic_play_sound_circle)
                    if (adapter.tracker != null) {
                        adapter.tracker!!.showBalloonButton(
                            false,
                            "",
                            holder.adapterPosition,
                            content?.premium == true
                        )
                    }
                } else {
                    // The adapter stops the sound effect at this position before the row is marked
                    // playing and its position recorded.
                    adapter.stopSoundEffect(holder.adapterPosition)
                    holder.isSoundPlaying = true
                    adapter.playingPositions.add(holder.adapterPosition)
                    if (adapter.tracker != null) {
                        // The media URL falls back to an empty string when the balloon, its media
                        // or its content is missing.
                        adapter.tracker!!.showBalloonButton(
                            true,
                            balloon.media?.mediaContent?.url ?: "",
                            holder.adapterPosition,
                            content?.premium == true
                        )
                    }
                    // The cast on the next line relies on this resource being an animation
                    // drawable.
                    holder.ivPlaySound
                        .setImageResource(R.drawable.animation_sound_effect)
                    (holder.ivPlaySound.drawable as AnimationDrawable).start()
                }
                return
            }
            else -> {
                // Information rows use white drawables for both the stopped icon and the
                // animation, so they match the other layout on a different background.
                val holder = first as ReadingNormalStoryAdapter.InformationMessageViewHolder
                val adapter = second as ReadingNormalStoryAdapter
                val content = third as ChapterBalloonContent?
                val balloon = fourth as ChapterBalloon
                if (holder.isSoundPlaying) {
                    holder.isSoundPlaying = false
                    holder.ivPlaySound.loadPlain(R.drawable.ic_play_sound_white)
                    if (adapter.tracker != null) {
                        adapter.tracker!!.showBalloonButton(
                            false, "", holder.adapterPosition,
                            content?.premium == true
                        )
                    }
                } else {
                    adapter.stopSoundEffect(holder.adapterPosition)
                    holder.isSoundPlaying = true
                    adapter.playingPositions.add(holder.adapterPosition)
                    if (adapter.tracker != null) {
                        adapter.tracker!!.showBalloonButton(
                            true,
                            balloon.media?.mediaContent?.url ?: "", holder.adapterPosition, content?.premium == true
                        )
                    }
                    holder.ivPlaySound
                        .setImageResource(R.drawable.animation_sound_effect_white)
                    (holder.ivPlaySound.drawable as AnimationDrawable).start()
                }
                return
            }
        }
    }

}

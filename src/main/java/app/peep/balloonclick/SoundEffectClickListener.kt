/*
 * Handles taps on a novel log character row's sound button, acting only while the adapter reports
 * playback. It refreshes the row, records its position as animating, forwards the balloon's sound
 * URL with the premium flag of the passed sound effect to the adapter's listener, then starts the
 * dark sound animation.
 */
package app.peep.balloonclick

import android.graphics.drawable.AnimationDrawable
import android.view.View

import jp.peep.app.R

import vn.braronex.app.peep.api.entity.ChapterNovelBalloon
import vn.braronex.app.peep.api.entity.ChapterNovelBalloonSoundEffect
import vn.braronex.app.peep.screen.novellog.NovelLogAdapter

class SoundEffectClickListener(
    val adapter: NovelLogAdapter,
    val holder: NovelLogAdapter.CharacterViewHolder,
    val balloon: ChapterNovelBalloon,
    val soundEffect: ChapterNovelBalloonSoundEffect?
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.isPlaying) {
            adapter.refreshItemAt(holder.adapterPosition)

            // Add the position of the item to our animatingPositions set
            adapter.animatingPositions.add(holder.adapterPosition)

            // Notify the adapter listener about the toggle
            adapter.listener.onSoundEffectToggled(
                balloon.soundEffect?.url,
                holder.adapterPosition,
                soundEffect?.premium == true
            )

            // The cast assumes this resource inflates to an AnimationDrawable; otherwise the tap
            // throws ClassCastException.
            holder.vPlaySound.setImageResource(R.drawable.animation_sound_effect)
            (holder.vPlaySound.drawable as AnimationDrawable).start()
        }
    }
}

package reader

import android.graphics.drawable.AnimationDrawable
import android.view.View
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.ChapterBalloon
import vn.braronex.app.peep.api.entity.ChapterBalloonContent
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryAdapter

/** The adapter position of the clicked row, or -1 when the row is not in the list. */
private fun positionOf(adapter: ReadingNormalStoryAdapter, view: View): Int =
    adapter.recyclerView.findContainingViewHolder(view)?.adapterPosition ?: -1

/**
 * A tap on a text balloon of the chat reader (kind 0 with a character, kind 1 without) selects it,
 * which shows its detail.
 */
class ReaderNormalClickListener(private val adapter: ReadingNormalStoryAdapter, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = positionOf(adapter, view)
        if (position >= 0) {
            adapter.tracker?.setBalloonIndex(position)
        }
    }
}

/** A tap on an information balloon (kind 0 in the normal list, kind 1 in the line list) selects it. */
class ReaderInfoClickListener(private val adapter: ReadingNormalStoryAdapter, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = positionOf(adapter, view)
        if (position >= 0) {
            adapter.tracker?.setBalloonIndex(position)
        }
    }
}

/** A tap on a balloon of the line list (kind 0 the balloon, kind 1 the space beside it) selects it. */
class ReaderLineClickListener(private val adapter: ReadingNormalStoryAdapter, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = positionOf(adapter, view)
        if (position >= 0) {
            adapter.tracker?.setBalloonIndex(position)
        }
    }
}

/** A tap on a character balloon (kind 0) or on the row around an image (kind 1) selects it. */
class ReaderItemClickListener(private val adapter: ReadingNormalStoryAdapter, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = positionOf(adapter, view)
        if (position >= 0) {
            adapter.tracker?.setBalloonIndex(position)
        }
    }
}

/** A tap on an image of the line list's left side counts the image as read. */
class ReaderImageLeftClickListener(private val adapter: ReadingNormalStoryAdapter, private val position: Int, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.tracker?.updateBalloonCount(position)
    }
}

/** A tap on an image of the line list's right side counts the image as read. */
class ReaderImageRightClickListener(private val adapter: ReadingNormalStoryAdapter, private val position: Int, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.tracker?.updateBalloonCount(position)
    }
}

/** A tap on a video balloon asks to play the video at [position]. */
class ReaderVideoClickListener(
    private val balloon: ChapterBalloon,
    private val adapter: ReadingNormalStoryAdapter,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.tracker?.showBalloonButton(true, balloon.type, position, balloon.purchased)
    }
}

/** A tap on the star of a premium video: the premium content is offered. */
class ReaderVideoStarClickListener(private val adapter: ReadingNormalStoryAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.tracker?.hideBalloon()
    }
}

/**
 * The sound button of a text balloon: the first tap plays the balloon's sound effect (other rows'
 * effects stop), a second tap stops it. The reader hears about both.
 */
class ReaderSoundClickListener(
    private val holder: ReadingNormalStoryAdapter.ComicMessageViewHolder,
    private val adapter: ReadingNormalStoryAdapter,
    private val soundEffect: ChapterBalloonContent?,
    private val balloon: ChapterBalloon
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.adapterPosition
        if (holder.isSoundPlaying) {
            holder.isSoundPlaying = false
            holder.ivPlaySound.setImageResource(R.drawable.ic_play_sound_circle)
            adapter.tracker?.showBalloonButton(false, "", position, soundEffect?.premium == true)
        } else {
            adapter.stopSoundEffect(position)
            holder.isSoundPlaying = true
            adapter.playingPositions.add(position)
            holder.ivPlaySound.setImageResource(R.drawable.animation_sound_effect)
            (holder.ivPlaySound.drawable as? AnimationDrawable)?.start()
            adapter.tracker?.showBalloonButton(true, soundEffect?.mediaContent?.url ?: "", position, soundEffect?.premium == true)
        }
    }
}

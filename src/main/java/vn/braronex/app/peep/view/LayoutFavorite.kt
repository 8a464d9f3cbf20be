package vn.braronex.app.peep.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.listener2.ActionClickListener
import com.airbnb.lottie.LottieAnimationView
import io.reactivex.disposables.CompositeDisposable
import jp.peep.app.R

/**
 * The like gauge under a finished chapter. Each tap on the heart adds one like (at most 10 per
 * reader), plays the next slice of the gauge animation and updates the count shown beside it.
 */
class LayoutFavorite @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Listener {
        /** A tap added one like. */
        fun onLike()

        /** The reader's likes reached the limit of 10. */
        fun onLimitReached()
    }

    @JvmField var listener: Listener? = null
    /** The reader's own likes on this chapter, 0 to 10. */
    @JvmField var likeCount = 0
    /** Likes from all readers, as last set by setLikeCounts. */
    @JvmField var totalLikeCount = 0
    /** Likes added by taps since the counts were last set. */
    @JvmField var tapCount = 0
    /** Set while a tap's animation runs; further taps are ignored until the short lock ends. */
    @JvmField var animating = false
    @JvmField val disposable = CompositeDisposable()

    @JvmField val vAnimHeart: LottieAnimationView
    @JvmField val vAnimTap: LottieAnimationView
    @JvmField val vTextLikeCount: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_favorite_view, this, true)
        vAnimHeart = findViewById(R.id.favorite_anim_heart)
        vAnimTap = findViewById(R.id.favorite_anim_tap)
        vTextLikeCount = findViewById(R.id.favorite_like_count)
        vAnimHeart.setOnClickListener(ActionClickListener(this, 0))
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** Shows [total] likes and puts the gauge at the reader's own [mine] likes. */
    fun setLikeCounts(total: Int, mine: Int) {
        totalLikeCount = total
        likeCount = mine
        tapCount = 0
        vAnimHeart.setAnimation(if (isLightTheme()) R.raw.like_gauge_light else R.raw.like_gauge_dark)
        vAnimHeart.frame = likeCount * 40
        updateLikeCount()
    }

    fun updateLikeCount() {
        vTextLikeCount.text = (totalLikeCount + tapCount).toString()
    }

    fun isLightTheme(): Boolean {
        return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
    }
}

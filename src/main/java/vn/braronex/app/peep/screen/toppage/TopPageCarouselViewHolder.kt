package vn.braronex.app.peep.screen.toppage

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.CarouselAdapter
import app.model.Carousel
import butterknife.ButterKnife
import com.asksira.loopingviewpager.LoopingViewPager

/**
 * The carousel at the head of a top page: stories and notices that slide by, with a row of
 * indicator dots.
 */
class TopPageCarouselViewHolder(view: View, @JvmField val callback: TopPageCallback) : RecyclerView.ViewHolder(view) {

    @JvmField
    var vCarousel: LoopingViewPager? = null

    @JvmField
    var vIndicator: LinearLayout? = null

    /** The carousel items bound last; a bind with equal items keeps the page on screen. */
    var carouselList: ArrayList<Carousel>? = null

    var currentPosition = 0

    init {
        ButterKnife.bind(this, view)
    }

    fun carouselView(): LoopingViewPager = vCarousel!!

    fun indicatorContainer(): LinearLayout = vIndicator!!

    /**
     * A story opens its cover; a notice opens its page. Both taps are logged with their place
     * (positions count from 1).
     */
    fun createCarouselAdapter(list: ArrayList<Carousel>): CarouselAdapter =
        CarouselAdapter(
            itemView.context,
            list,
            true,
            { notification, position ->
                callback.openStory(null, notification, 0, position, "carousel", "carousel", null, null, null)
                callback.openNotification(notification?.linkUrl, "carousel")
            },
            { story, position ->
                callback.openStory(story, null, 0, position, "carousel", "carousel", null, null, null)
                if (story != null) {
                    callback.openStoryDetail(story, "carousel")
                }
            },
        )

    fun pauseAutoScroll() {
        vCarousel?.pauseAutoScroll()
    }
}

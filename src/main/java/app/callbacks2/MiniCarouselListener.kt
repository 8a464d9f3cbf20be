package app.callbacks2

import app.model.Carousel
import app.model.MiniCarousel
import vn.braronex.app.peep.screen.toppage.TopPageMiniCarouselViewHolder
import vn.braronex.app.peep.view.autoslide.AutoSlideViewPager2

/**
 * Taps on the slides of a top page's mini carousel [section] shown at adapter [position]: like the
 * big carousel, a notice opens its page and a story its detail, and the tap is reported with the
 * section's place (the slide counts from 1).
 */
class MiniCarouselListener(
    private val holder: TopPageMiniCarouselViewHolder,
    private val position: Int,
    private val section: MiniCarousel,
) : AutoSlideViewPager2.ViewpagerSlideListener {

    override fun onSlideClick(item: Carousel, position: Int) {
        val callback = holder.callback
        if (item.category == "notification") {
            callback.openStory(null, item.notification, this.position, position + 1, section.title, section.type, null, null, null)
            callback.openNotification(item.notification?.linkUrl, section.title)
        } else {
            val story = item.story
            callback.openStory(story, null, this.position, position + 1, section.title, section.type, null, null, null)
            if (story != null) {
                callback.openStoryDetail(story, section.title)
            }
        }
    }
}

/*
 * Turns the server's home-user answer into HomeUserItem: toHomeUserItem reads the optional home
 * object and sends each carousel entry through toCarousel, each banner through toGenreBannerInfo
 * and each story through StoryMapper. Absent numbers become 0, absent strings become empty and
 * absent flags become false, so the model needs no null checks except for a carousel's story and
 * notification.
 */
package app.prefs

import app.model.Carousel
import app.model.GenreBannerInfo
import app.model.HomeUserItem
import app.peep.mapper2.StoryMapper
import vn.braronex.app.peep.api.dto.CarouselDTO
import vn.braronex.app.peep.api.dto.GenreBannerDTO
import vn.braronex.app.peep.api.dto.HomeUserDTO
import vn.braronex.app.peep.api.entity.Notification

/**
 * The user-related part of a top page (carousel, reading history, custom banners, story lists).
 * A missing "home" object or list gives empty lists, never null.
 */
fun HomeUserDTO.toHomeUserItem(): HomeUserItem {
    val item = home
    // storyList keeps the server's keys and maps the list of stories under each key.
    return HomeUserItem(
        carousel = item?.carousel?.map { it.toCarousel() }.orEmpty(),
        readHistories = item?.readHistories?.map { StoryMapper.toStory(it) }.orEmpty(),
        banners = item?.banner?.map { it.toGenreBannerInfo() }.orEmpty(),
        storyList = item?.storyList?.mapValues { entry -> entry.value.map { StoryMapper.toStory(it) } }.orEmpty()
    )
}

fun CarouselDTO.toCarousel(): Carousel = Carousel(
    category = category.orEmpty(),
    displayOrder = displayOrder ?: 0,
    story = storyDTO?.let { StoryMapper.toStory(it) },
    notification = notificationDTO?.let {
        // A notification is built only when the DTO carries one; a missing id becomes -1.
        Notification(
            it.id ?: -1,
            it.title.orEmpty(),
            it.url.orEmpty(),
            it.backgroundImageUrl.orEmpty(),
            it.category.orEmpty()
        )
    },
    isTextsDisplay = isTextsDisplay ?: false
)

private fun GenreBannerDTO.toGenreBannerInfo(): GenreBannerInfo = GenreBannerInfo(
    id.orEmpty(),
    type.orEmpty(),
    deeplink.orEmpty(),
    bannerUrl.orEmpty(),
    bannerWidth ?: 0,
    bannerHeight ?: 0
)

/*
 * Home screen data: carousel, banners, stories keyed by string, and read histories that can be
 * replaced.
 */
package app.model

import vn.braronex.app.peep.api.entity.Story

data class HomeUserItem(
    val carousel: List<Carousel>,
    var readHistories: List<Story>,
    val banners: List<GenreBannerInfo>,
    val storyList: Map<String, List<Story>>
)

/*
 * Immutable home-screen section holding its stories and link, plus an optional banner, rankings,
 * keyword links and carousel, each of which may be null.
 */
package app.model

import vn.braronex.app.peep.api.entity.Story

data class HomeItem(
    @JvmField
    val id: Int,
    val key: String,
    @JvmField
    val type: String,
    @JvmField
    val title: String,
    @JvmField
    val stories: ArrayList<Story>,
    @JvmField
    val link: String,
    val bannerId: String,
    val color: String,
    @JvmField
    val homeItemBanner: HomeItemBanner?,
    val rankings: ArrayList<RankingGenre>?,
    val isCompact: Boolean,
    val keywordLinks: ArrayList<ItemKeyword>?,
    val carousel: List<Carousel>?
)

package app.model

import vn.braronex.app.peep.api.entity.Story

/**
 * Only homeItemBanner, rankings, keywordLinks and carousel may be null; callers must check those
 * four.
 */
data class HomeItem(
    val id: Int,
    val key: String,
    val type: String,
    val title: String,
    val stories: ArrayList<Story>,
    val link: String,
    val bannerId: String,
    val color: String,
    val homeItemBanner: HomeItemBanner?,
    val rankings: ArrayList<RankingGenre>?,
    val isCompact: Boolean,
    val keywordLinks: ArrayList<ItemKeyword>?,
    val carousel: List<Carousel>?
)

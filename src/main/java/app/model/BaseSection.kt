package app.model

import vn.braronex.app.peep.api.entity.Story

/**
 * One section of a top page: its link, type (the section key, for example "read_histories"),
 * title, stories and colour, with whatever extras its kind has (banner, genre banner, keyword
 * links, highlight flag, ranking genres).
 */
open class BaseSection(
    @JvmField val link: String,
    @JvmField val type: String,
    @JvmField val title: String?,
    @JvmField val stories: ArrayList<Story>?,
    @JvmField val color: String?,
    @JvmField val banner: HomeItemBanner? = null,
    @JvmField val genreBanner: GenreBannerInfo? = null,
    @JvmField val keywords: ArrayList<ItemKeyword>? = null,
    @JvmField val highlight: Boolean? = null,
    @JvmField val rankingGenres: ArrayList<RankingGenre>? = null
)

/*
 * A ranking section that hands its fields, its banner and its ranking genres up to BaseSection.
 */
package app.model

import vn.braronex.app.peep.api.entity.Story

class RankingSection(
    link: String, type: String, title: String,
    stories: ArrayList<Story>, color: String,
    banner: HomeItemBanner?,
    genreBanners: GenreBannerInfo?,
    rankingGenres: ArrayList<RankingGenre>
)
    : BaseSection(
    link, type, title, stories, color, banner,
    null, rankingGenres = rankingGenres) {
}

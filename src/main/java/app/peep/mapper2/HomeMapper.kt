package app.peep.mapper2

import app.model.HomeItem
import app.model.HomeItemBanner
import app.model.ItemKeyword
import app.model.RankingGenre
import app.prefs.toCarousel
import vn.braronex.app.peep.api.dto.BannerDTO
import vn.braronex.app.peep.api.dto.HomeBannerDTO
import vn.braronex.app.peep.api.dto.HomeItemDTO
import vn.braronex.app.peep.api.entity.Banner

/**
 * The sections of a home answer (top page, comeback and new-user recommendations) and its banner.
 * Missing texts become "", missing numbers 0 (ids -1) and missing flags false; a missing story
 * list is empty, while a section's banner, rankings, keyword links and carousel stay null.
 */
object HomeMapper {

    @JvmStatic
    fun toHomeItems(items: List<HomeItemDTO>): List<HomeItem> = items.map { toHomeItem(it) }

    @JvmStatic
    fun toHomeItem(dto: HomeItemDTO): HomeItem =
        HomeItem(
            dto.id ?: -1,
            dto.key.orEmpty(),
            dto.type.orEmpty(),
            dto.title.orEmpty(),
            ArrayList(dto.stories.orEmpty().map { StoryMapper.toStory(it) }),
            dto.link.orEmpty(),
            dto.bannerId.orEmpty(),
            dto.color.orEmpty(),
            dto.homeItemBanner?.let {
                HomeItemBanner(
                    it.id ?: -1,
                    it.type.orEmpty(),
                    it.link.orEmpty(),
                    it.bannerUrl.orEmpty(),
                    it.bannerWidth ?: 0,
                    it.bannerHeight ?: 0
                )
            },
            dto.rankings?.mapTo(ArrayList()) { ranking ->
                RankingGenre(ranking.title.orEmpty(), ArrayList(ranking.stories.orEmpty().map { StoryMapper.toStory(it) }))
            },
            dto.isCompact ?: false,
            dto.keywordLinks?.mapTo(ArrayList()) {
                ItemKeyword(it.id ?: -1, it.title.orEmpty(), it.linkUrl.orEmpty(), it.isHighlighted ?: false)
            },
            dto.carousel?.map { it.toCarousel() }
        )

    /** A banner of the home answer, mapped as the home banner answer maps its own. */
    @JvmStatic
    fun toBanner(dto: BannerDTO): Banner = HomeBannerDTO(dto).toBanner()
}

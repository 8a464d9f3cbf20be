package vn.braronex.app.peep.api.entity

import vn.braronex.app.peep.api.dto.BannerStory

/**
 * What is shown around a chapter: banner, author and message, pickup comments and recommended sections.
 */
data class ChapterBaseContent(
    @JvmField val banner: BannerStory,
    @JvmField val author: AuthorInfo,
    @JvmField val authorMessage: String,
    @JvmField val comments: List<Comment>,
    @JvmField val numComments: Int,
    @JvmField val sections: List<ComponentStory>
)

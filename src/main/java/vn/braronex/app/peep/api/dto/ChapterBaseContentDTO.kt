package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Every field defaults to null, so ChapterBaseContentDTO() is valid and each section needs a null
 * check.
 */
data class ChapterBaseContentDTO(
    @b_2("banner") val banner: BannerStoryDTO? = null,
    @b_2("author") val author: AuthorInfoDTO? = null,
    @b_2("author_message") val authorMessage: String? = null,
    @b_2("pickup_comments") val pickupComments: ArrayList<CommentDTO>? = null,
    @b_2("num_comments") val numComments: Int? = null,
    @b_2("recommend_sections") val recommendSections: ArrayList<RecommendSectionDTO>? = null
)

/*
 * Groups the material shown around a chapter: banner, author details and message, picked-up
 * comments with a count, and recommendation sections. All of it is decoded from the JSON keys
 * named in @SerializedName.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so the class can also be built with no arguments.
 */
data class ChapterBaseContentDTO(
    @SerializedName("banner") val banner: BannerStoryDTO? = null,
    @SerializedName("author") val author: AuthorInfoDTO? = null,
    @SerializedName("author_message") val authorMessage: String? = null,
    @SerializedName("pickup_comments") val pickupComments: ArrayList<CommentDTO>? = null,
    @SerializedName("num_comments") val numComments: Int? = null,
    @SerializedName("recommend_sections") val recommendSections: ArrayList<RecommendSectionDTO>? = null
)

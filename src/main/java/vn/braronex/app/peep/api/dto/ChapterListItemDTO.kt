package vn.braronex.app.peep.api.dto

import json.JsonKey

/**
 * Every field is nullable, so callers must handle each value being absent. Several JSON keys
 * differ from property names, e.g. "id" to chapterId and "num_required_stars" to
 * numberRequiredStars. The created, rental start and rental expiry times stay unparsed strings.
 */
data class ChapterListItemDTO(
    @JsonKey("id")
    val chapterId: Int?,
    @JsonKey("uuid")
    val uuid: String?,
    @JsonKey("number")
    val chapterNumber: Int?,
    @JsonKey("title")
    val title: String?,
    @JsonKey("did_complete")
    val didComplete: Boolean?,
    @JsonKey("did_purchase")
    val didPurchase: Boolean?,
    @JsonKey("created_at")
    val createdAt: String?,
    @JsonKey("is_premium")
    val isPremium: Boolean?,
    @JsonKey("is_free")
    val isFree: Boolean?,
    @JsonKey("is_updated")
    val isUpdated: Boolean?,
    @JsonKey("is_opened")
    val isOpened: Boolean?,
    @JsonKey("cost")
    val cost: CostDTO?,
    @JsonKey("questions")
    val questions: List<QuestionDTO>?,
    @JsonKey("state")
    val state: String?,
    @JsonKey("price")
    val price: Int?,
    @JsonKey("num_required_stars")
    val numberRequiredStars: Int?,
    @JsonKey("is_star")
    val isStar: Boolean?,
    @JsonKey("is_rentaling")
    val isRentaling: Boolean?,
    @JsonKey("is_have_rented")
    val isHaveRented: Boolean?,
    @JsonKey("rental_expires_at")
    val rentalExpiresAt: String?,
    @JsonKey("preview_comment")
    val previewComment: Int?,
    @JsonKey("is_before_normal")
    val isBeforeNormal: Boolean?,
    @JsonKey("rental_starts_at")
    val rentalStartsAt: String?,
    @JsonKey("num_likes")
    val numLikes: Int?
)

/*
 * Describes one chapter entry as Gson maps it from JSON. Its fields cover numbering, purchase,
 * premium, star, rental, like and completion state.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a JSON key that is absent or null leaves that property null, and
 * callers must handle null for each one. SerializedName ties each property to its JSON key, so
 * renaming a property keeps the wire format, while editing a key string changes which JSON field
 * is read. Times such as created_at and the rental start and expiry are kept as raw strings and
 * are not parsed here.
 */
data class ChapterListItemDTO(
    @SerializedName("id")
    val chapterId: Int?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("number")
    val chapterNumber: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("did_complete")
    val didComplete: Boolean?,
    @SerializedName("did_purchase")
    val didPurchase: Boolean?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("is_premium")
    val isPremium: Boolean?,
    @SerializedName("is_free")
    val isFree: Boolean?,
    @SerializedName("is_updated")
    val isUpdated: Boolean?,
    @SerializedName("is_opened")
    val isOpened: Boolean?,
    @SerializedName("cost")
    val cost: CostDTO?,
    @SerializedName("questions")
    val questions: List<QuestionDTO>?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("num_required_stars")
    val numberRequiredStars: Int?,
    @SerializedName("is_star")
    val isStar: Boolean?,
    @SerializedName("is_rentaling")
    val isRentaling: Boolean?,
    @SerializedName("is_have_rented")
    val isHaveRented: Boolean?,
    @SerializedName("rental_expires_at")
    val rentalExpiresAt: String?,
    @SerializedName("preview_comment")
    val previewComment: Int?,
    @SerializedName("is_before_normal")
    val isBeforeNormal: Boolean?,
    @SerializedName("rental_starts_at")
    val rentalStartsAt: String?,
    @SerializedName("num_likes")
    val numLikes: Int?
)

/*
 * Holds one chapter balloon decoded by Gson from JSON, each property bound to its JSON key by
 * @SerializedName. Every property is nullable, so an absent key or a JSON null arrives as null
 * instead of failing the parse.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of an instance fails with NotSerializableException unless the non-null nested
 * DTOs implement Serializable too. The content and sound_effect keys both decode into
 * ChapterBalloonContentDTO, and position, content type, animation type and colour pattern stay
 * plain strings.
 */
data class ChapterBalloonDTO(
    @SerializedName("id") val balloonId: Int?,
    @SerializedName("character_id") val characterId: Int?,
    @SerializedName("character") val character: StoryCharacterDTO?,
    @SerializedName("body") val body: String?,
    @SerializedName("background_image_id") val backgroundImageId: Int?,
    @SerializedName("background_music_ids") val backgroundMusicIds: List<Int>?,
    @SerializedName("position") val position: String?,
    @SerializedName("content_type") val contentType: String?,
    @SerializedName("animation_type") val animationType: String?,
    @SerializedName("color_pattern") val colorPattern: String?,
    @SerializedName("content") val content: ChapterBalloonContentDTO?,
    @SerializedName("sound_effect") val soundEffect: ChapterBalloonContentDTO?,
    @SerializedName("animation") val animation: AnimationDTO?,
    @SerializedName("is_premium") val isPremium: Boolean?,
    @SerializedName("num_required_stars") val numRequiredStars: Int?,
    @SerializedName("did_purchase") val didPurchase: Boolean?,
    @SerializedName("is_star") val isStar: Boolean?,
    @SerializedName("question_uuid") val questionUuid: String?
) : Serializable

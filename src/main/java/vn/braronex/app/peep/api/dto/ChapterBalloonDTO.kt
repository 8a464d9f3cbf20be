package vn.braronex.app.peep.api.dto

import gc.b_2
import java.io.Serializable

/**
 * Java serialization of this class fails at runtime if a non-null nested value such as
 * StoryCharacterDTO or AnimationDTO is not itself Serializable. No field has a default, so every
 * argument, even null, must be passed.
 */
data class ChapterBalloonDTO(
    @b_2("id") val balloonId: Int?,
    @b_2("character_id") val characterId: Int?,
    @b_2("character") val character: StoryCharacterDTO?,
    @b_2("body") val body: String?,
    @b_2("background_image_id") val backgroundImageId: Int?,
    @b_2("background_music_ids") val backgroundMusicIds: List<Int>?,
    @b_2("position") val position: String?,
    @b_2("content_type") val contentType: String?,
    @b_2("animation_type") val animationType: String?,
    @b_2("color_pattern") val colorPattern: String?,
    @b_2("content") val content: ChapterBalloonContentDTO?,
    @b_2("sound_effect") val soundEffect: ChapterBalloonContentDTO?,
    @b_2("animation") val animation: AnimationDTO?,
    @b_2("is_premium") val isPremium: Boolean?,
    @b_2("num_required_stars") val numRequiredStars: Int?,
    @b_2("did_purchase") val didPurchase: Boolean?,
    @b_2("is_star") val isStar: Boolean?,
    @b_2("question_uuid") val questionUuid: String?
) : Serializable

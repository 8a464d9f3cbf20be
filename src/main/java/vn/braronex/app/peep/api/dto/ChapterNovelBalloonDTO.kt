/*
 * Models one balloon of a novel chapter as Gson reads it, tying together its content, background
 * image, music ids, sound effect and characters, with two collectable image flags.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key id is exposed as balloonId; Java serialization of a balloon works only if every
 * non-null nested object is serializable too.
 */
data class ChapterNovelBalloonDTO(
    @field:SerializedName("id")
    val balloonId: Int?,

    @field:SerializedName("background_image")
    val backgroundImage: BackgroundImageNovelDTO?,

    @field:SerializedName("background_music_ids")
    val backgroundMusicIds: List<Int>?,

    @field:SerializedName("content_type")
    val contentType: String?,

    @field:SerializedName("character_display_type")
    val characterDisplayType: String?,

    @field:SerializedName("content")
    val content: ChapterNovelBalloonContentDTO?,

    @field:SerializedName("sound_effect")
    val soundEffect: ChapterNovelBalloonSoundEffectDTO?,

    @field:SerializedName("characters")
    val characters: List<NovelCharacterDTO>?,

    @field:SerializedName("question_uuid")
    val questionUuid: String?,

    @field:SerializedName("has_collectable_image")
    val hasCollectableImage: Boolean?,

    @field:SerializedName("did_get_collectable_image")
    val didGetCollectableImage: Boolean?
) : Serializable

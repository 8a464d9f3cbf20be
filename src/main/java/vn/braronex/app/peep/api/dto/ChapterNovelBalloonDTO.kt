package vn.braronex.app.peep.api.dto

import gc.b_2

import java.io.Serializable

/**
 * Java serialization also writes each non-null nested object, which must itself be serializable.
 * Equality compares every field, lists by content.
 */
data class ChapterNovelBalloonDTO(
    @field:b_2("id")
    val balloonId: Int?,

    @field:b_2("background_image")
    val backgroundImage: BackgroundImageNovelDTO?,

    @field:b_2("background_music_ids")
    val backgroundMusicIds: List<Int>?,

    @field:b_2("content_type")
    val contentType: String?,

    @field:b_2("character_display_type")
    val characterDisplayType: String?,

    @field:b_2("content")
    val content: ChapterNovelBalloonContentDTO?,

    @field:b_2("sound_effect")
    val soundEffect: ChapterNovelBalloonSoundEffectDTO?,

    @field:b_2("characters")
    val characters: List<NovelCharacterDTO>?,

    @field:b_2("question_uuid")
    val questionUuid: String?,

    @field:b_2("has_collectable_image")
    val hasCollectableImage: Boolean?,

    @field:b_2("did_get_collectable_image")
    val didGetCollectableImage: Boolean?
) : Serializable

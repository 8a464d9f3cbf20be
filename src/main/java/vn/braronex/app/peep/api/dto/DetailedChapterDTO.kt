/*
 * Holds one chapter as Gson decodes it, matching each property to its SerializedName key, with
 * nested DTOs for the cost, next chapter, end card, questions, sounds and banner. Because it is
 * Serializable, it can be put whole in a Bundle or Intent extra, and that needs every nested DTO
 * to be Serializable as well.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A comic, chat or webtoon chapter with its balloons (contents for a webtoon); every field may be
 * absent.
 */
data class DetailedChapterDTO(
    @SerializedName("id") val id: Int?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("number") val number: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("is_premium") val isPremium: Boolean?,
    @SerializedName("is_star") val isStar: Boolean?,
    @SerializedName("num_required_stars") val numRequiredStars: Int?,
    @SerializedName("cost") val cost: CostDTO?,
    @SerializedName("balloons") val balloons: List<ChapterBalloonDTO>?,
    @SerializedName("contents") val contents: List<ChapterBalloonDTO>?,
    @SerializedName("next") val next: NextDTO?,
    @SerializedName("end_card") val endCard: EndCardDTO?,
    @SerializedName("questions") val questions: List<QuestionDTO>?,
    @SerializedName("next_update_schedule") val nextUpdateSchedule: String?,
    @SerializedName("author_message") val authorMessage: String?,
    @SerializedName("is_feedbacked") val isFeedbacked: Boolean?,
    @SerializedName("num_likes") val numLikes: Int?,
    @SerializedName("like_scored_point") val likeScoredPoint: Int?,
    @SerializedName("is_latest_chapter") val isLatestChapter: Boolean?,
    @SerializedName("has_audio") val hasAudio: Boolean?,
    @SerializedName("sound_effects") val soundEffects: List<BackgroundMusicDTO>?,
    @SerializedName("background_musics") val backgroundMusics: List<BackgroundMusicDTO>?,
    @SerializedName("banner") val banner: BannerStoryDTO?,
    @SerializedName("did_purchase") val didPurchase: Boolean?
) : Serializable {
    // These five are body properties, so Gson sets them by reflection. The data class leaves them
    // out of equals, hashCode, toString and componentN, and copy() resets them to null.
    @SerializedName("view_type") val viewType: String? = null
    @SerializedName("background_images") val backgroundImages: List<ImageDTO>? = null
    @SerializedName("num_opened_balloons") val numOpenedBalloons: Int? = null
    @SerializedName("num_opened_choice_chapter_balloon_id") val numOpenedChoiceChapterBalloonId: Int? = null
    @SerializedName("balloon_group_id_for_next_sounds") val balloonGroupIdForNextSounds: Int? = null
}

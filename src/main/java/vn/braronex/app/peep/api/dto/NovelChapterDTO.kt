/*
 * Holds one novel chapter as decoded from JSON with Gson: each JSON key is mapped to a constructor
 * property, and nested objects and lists decode into other DTO types. The class has no logic of
 * its own, so callers must read the fields directly and handle the null cases.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NovelChapterDTO(
    @field:SerializedName("id")
    val id: Int?,
    @field:SerializedName("uuid")
    val uuid: String?,
    @field:SerializedName("is_updated")
    val isUpdated: Boolean?,
    @field:SerializedName("is_star")
    val isStar: Boolean?,
    @field:SerializedName("view_type")
    val viewType: String?,
    @field:SerializedName("did_complete")
    val didComplete: Boolean?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("background_images")
    val backgroundImages: List<ImageDTO>?,
    @field:SerializedName("scored_point")
    val scoredPoint: Int?,
    @field:SerializedName("balloons")
    val balloons: List<ChapterNovelBalloonDTO>?,
    @field:SerializedName("next")
    val next: NextDTO?,
    @field:SerializedName("next_update_schedule")
    val nextUpdateSchedule: String?,
    @field:SerializedName("background_musics")
    val backgroundMusics: List<BackgroundMusicDTO>?,
    @field:SerializedName("author_message")
    val authorMessage: String?,
    @field:SerializedName("did_purchase")
    val didPurchase: Boolean?,
    @field:SerializedName("characters")
    val characters: List<StoryNovelCharacterDTO>?,
    @field:SerializedName("sound_effects")
    val soundEffects: List<BackgroundMusicDTO>?,
    @field:SerializedName("has_audio")
    val hasAudio: Boolean?,
    @field:SerializedName("num_opened_balloons")
    val numOpenedBalloons: Int?,
    @field:SerializedName("number")
    val number: Int?,
    @field:SerializedName("is_latest_chapter")
    val isLatestChapter: Boolean?,
    @field:SerializedName("sound_resource_urls")
    val soundResourceUrls: List<String>?,
    @field:SerializedName("image_resource_urls")
    val imageResourceUrls: List<String>?,
    @field:SerializedName("cost")
    val cost: CostDTO?,
    @field:SerializedName("state")
    val state: String?,
    @field:SerializedName("questions")
    val questions: List<QuestionDTO>?,
    @field:SerializedName("created_at")
    val createdAt: String?,
    @field:SerializedName("num_opened_choice_chapter_balloon_id")
    val numOpenedChoiceChapterBalloonId: Int?,
    @field:SerializedName("ending_balloon_group_id")
    val endingBalloonGroupId: Int?,
    @field:SerializedName("is_reviewable")
    val isReviewable: Boolean?,
    @field:SerializedName("is_feedbacked")
    val isFeedbacked: Boolean?,
    @field:SerializedName("is_before_normal")
    val isBeforeNormal: Boolean?,
    @field:SerializedName("end_card")
    val endCard: EndCardDTO?,
    @field:SerializedName("balloon_group_id_for_next_sounds")
    val balloonGroupIdForNextSounds: Int?,
    @field:SerializedName("like_scored_point")
    val likeScoredPoint: Int?,
    @field:SerializedName("num_likes")
    val numLikes: Int?,
) : Serializable {
}

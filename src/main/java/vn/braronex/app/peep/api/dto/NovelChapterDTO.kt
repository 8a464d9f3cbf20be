package vn.braronex.app.peep.api.dto

import json.JsonName
import java.io.Serializable

data class NovelChapterDTO(
    @field:JsonName("id")
    val id: Int?,
    @field:JsonName("uuid")
    val uuid: String?,
    @field:JsonName("is_updated")
    val isUpdated: Boolean?,
    @field:JsonName("is_star")
    val isStar: Boolean?,
    @field:JsonName("view_type")
    val viewType: String?,
    @field:JsonName("did_complete")
    val didComplete: Boolean?,
    @field:JsonName("title")
    val title: String?,
    @field:JsonName("background_images")
    val backgroundImages: List<ImageDTO>?,
    @field:JsonName("scored_point")
    val scoredPoint: Int?,
    @field:JsonName("balloons")
    val balloons: List<ChapterNovelBalloonDTO>?,
    @field:JsonName("next")
    val next: NextDTO?,
    @field:JsonName("next_update_schedule")
    val nextUpdateSchedule: String?,
    @field:JsonName("background_musics")
    val backgroundMusics: List<BackgroundMusicDTO>?,
    @field:JsonName("author_message")
    val authorMessage: String?,
    @field:JsonName("did_purchase")
    val didPurchase: Boolean?,
    @field:JsonName("characters")
    val characters: List<StoryNovelCharacterDTO>?,
    @field:JsonName("sound_effects")
    val soundEffects: List<BackgroundMusicDTO>?,
    @field:JsonName("has_audio")
    val hasAudio: Boolean?,
    @field:JsonName("num_opened_balloons")
    val numOpenedBalloons: Int?,
    @field:JsonName("number")
    val number: Int?,
    @field:JsonName("is_latest_chapter")
    val isLatestChapter: Boolean?,
    @field:JsonName("sound_resource_urls")
    val soundResourceUrls: List<String>?,
    @field:JsonName("image_resource_urls")
    val imageResourceUrls: List<String>?,
    @field:JsonName("cost")
    val cost: CostDTO?,
    @field:JsonName("state")
    val state: String?,
    @field:JsonName("questions")
    val questions: List<QuestionDTO>?,
    @field:JsonName("created_at")
    val createdAt: String?,
    @field:JsonName("num_opened_choice_chapter_balloon_id")
    val numOpenedChoiceChapterBalloonId: Int?,
    @field:JsonName("ending_balloon_group_id")
    val endingBalloonGroupId: Int?,
    @field:JsonName("is_reviewable")
    val isReviewable: Boolean?,
    @field:JsonName("is_feedbacked")
    val isFeedbacked: Boolean?,
    @field:JsonName("is_before_normal")
    val isBeforeNormal: Boolean?,
    @field:JsonName("end_card")
    val endCard: EndCardDTO?,
    @field:JsonName("balloon_group_id_for_next_sounds")
    val balloonGroupIdForNextSounds: Int?,
    @field:JsonName("like_scored_point")
    val likeScoredPoint: Int?,
    @field:JsonName("num_likes")
    val numLikes: Int?,
) : Serializable {
}

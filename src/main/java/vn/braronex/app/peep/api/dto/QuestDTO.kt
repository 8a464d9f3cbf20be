package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * Every field is nullable, so any key may be absent. The image_url key is stored in imageId, and
 * quests holds further QuestDTO items, so quests can nest to any depth.
 */
data class QuestDTO(
    @field:JsonName("id")
    val id: Int?,
    @field:JsonName("type")
    val type: TYPE?,
    @field:JsonName("name")
    val name: String?,
    @field:JsonName("progress")
    val progress: UserQuestProgressDTO?,
    @field:JsonName("end_at")
    val endAt: String?,
    @field:JsonName("story_id")
    val storyId: Int?,
    @field:JsonName("story_uuid")
    val storyUuid: String?,
    @field:JsonName("gacha_uid")
    val gachaUid: String?,
    @field:JsonName("image_url")
    val imageId: String?,
    @field:JsonName("bonus_type")
    val bonusType: String?,
    @field:JsonName("bonus_value")
    val bonusValue: Int?,
    @field:JsonName("required_chapter_num")
    val requiredChapterNum: RequiredChapterNumDTO?,
    @field:JsonName("url")
    val url: String?,
    @field:JsonName("is_wait_free")
    val isWaitFree: Boolean?,
    @field:JsonName("story_id_for_multistage")
    val storyIdForMultistage: Int?,
    @field:JsonName("quests")
    val quests: List<QuestDTO>?,
    @field:JsonName("click_cta_text")
    val clickCtaText: String?,
)

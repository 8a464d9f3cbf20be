/*
 * Gson fills one quest from JSON, matching each field to the key named in its SerializedName
 * annotation. Every field is nullable, so an absent key leaves that field null and callers must
 * check before use. A quest can hold child quests of the same type under "quests", so the data can
 * form a tree of any depth.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "image_url" fills imageId, so renaming the property does not change the key read.
 */
data class QuestDTO(
    @field:SerializedName("id")
    val id: Int?,
    @field:SerializedName("type")
    val type: TYPE?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("progress")
    val progress: UserQuestProgressDTO?,
    @field:SerializedName("end_at")
    val endAt: String?,
    @field:SerializedName("story_id")
    val storyId: Int?,
    @field:SerializedName("story_uuid")
    val storyUuid: String?,
    @field:SerializedName("gacha_uid")
    val gachaUid: String?,
    @field:SerializedName("image_url")
    val imageId: String?,
    @field:SerializedName("bonus_type")
    val bonusType: String?,
    @field:SerializedName("bonus_value")
    val bonusValue: Int?,
    @field:SerializedName("required_chapter_num")
    val requiredChapterNum: RequiredChapterNumDTO?,
    @field:SerializedName("url")
    val url: String?,
    @field:SerializedName("is_wait_free")
    val isWaitFree: Boolean?,
    @field:SerializedName("story_id_for_multistage")
    val storyIdForMultistage: Int?,
    @field:SerializedName("quests")
    val quests: List<QuestDTO>?,
    @field:SerializedName("click_cta_text")
    val clickCtaText: String?,
)

/*
 * Describes one series entry as Gson reads it from JSON, mapping snake_case keys to Kotlin
 * properties, including bulk_purchase_info to bulkInfo; nested badge and bulk purchase objects
 * become BadgeDTO and BulkInfoDTO.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * All thirteen properties are nullable, so a key missing from the response leaves null and callers
 * must check each; as a data class, equality compares all thirteen.
 */
data class SeriesListItemDTO(
    @SerializedName("id")//シリーズID
    val id: Int?,
    @SerializedName("uuid")//uuid
    val uuid: String?,
    @SerializedName("choice_story_group_uuid")//group uuid
    val choiceStoryGroupUuid: String?,
    @SerializedName("title")// シリーズ名
    val title: String?,
    @SerializedName("cover_url")//カバー画像URL
    val coverUrl: String?,
    @SerializedName("num_chapters")//話数
    val numChapters: Int?,
    @SerializedName("num_balloons")//吹き出しの数
    val numBalloons: Int?,
    @SerializedName("rental_reward_video_ad_available")//報酬広告でレンタルを取得できるかの可否
    val rentalRewardVideoAdAvailable: Boolean?,
    @SerializedName("season")
    val season: String?,
    @SerializedName("badges")//バッジ
    val badges: BadgeDTO?,
    @SerializedName("bulk_purchase_info")
    val bulkInfo: BulkInfoDTO?,
    @SerializedName("is_wait_free")
    val isWaitFree: Boolean?,//待てば無料・無料期間の条件のシリーズである
    @SerializedName("category_name")
    val categoryName: String?,//カテゴリ名
)

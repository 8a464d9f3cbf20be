package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Every field is nullable, so a value absent from the payload arrives as null and each caller must
 * handle it; data-class equality compares all fields.
 */
data class SeriesListItemDTO(
    @b_2("id")//シリーズID
    val id: Int?,
    @b_2("uuid")//uuid
    val uuid: String?,
    @b_2("choice_story_group_uuid")//group uuid
    val choiceStoryGroupUuid: String?,
    @b_2("title")// シリーズ名
    val title: String?,
    @b_2("cover_url")//カバー画像URL
    val coverUrl: String?,
    @b_2("num_chapters")//話数
    val numChapters: Int?,
    @b_2("num_balloons")//吹き出しの数
    val numBalloons: Int?,
    @b_2("rental_reward_video_ad_available")//報酬広告でレンタルを取得できるかの可否
    val rentalRewardVideoAdAvailable: Boolean?,
    @b_2("season")
    val season: String?,
    @b_2("badges")//バッジ
    val badges: BadgeDTO?,
    @b_2("bulk_purchase_info")
    val bulkInfo: BulkInfoDTO?,
    @b_2("is_wait_free")
    val isWaitFree: Boolean?,//待てば無料・無料期間の条件のシリーズである
    @b_2("category_name")
    val categoryName: String?,//カテゴリ名
)

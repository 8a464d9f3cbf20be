package vn.braronex.app.peep.api.dto

import gc.b_2
import java.io.Serializable

/**
 * Every property is nullable and has no default, so each one can be absent and callers must handle
 * null for every field. Because this is a data class, equals, hashCode and copy cover all the
 * parameters. Implementing Serializable only lets an instance be serialized whole if every
 * non-null nested value is itself Serializable at runtime, including each list and the objects
 * inside it; otherwise writing it throws NotSerializableException. Since no serialVersionUID is
 * declared, the JVM computes one from the class shape, so adding, removing or retyping a parameter
 * makes copies written before the change fail to read back.
 */
data class StoryDTO(
        @b_2("id") val id: Int?,
        @b_2("uuid") val uuid: String?,
        @b_2("heading") val heading: String?,
        @b_2("title") val title: String?,
        @b_2("sub_title") val subTitle: String?,
        @b_2("description") val description: String?,
        @b_2("catchphrase") val catchphrase: String?,
        @b_2("cover_url") val coverUrl: String?,
        @b_2("author_id") val authorId: Int?,
        @b_2("author_name") val authorName: String?,
        @b_2("author_icon_url") val authorIcon: String?,
        @b_2("badges") val badges: BadgeDTO?,
        @b_2("season") val season: String?,
        @b_2("genre") val genre: String?,
        @b_2("did_favorite") val didFavorite: Boolean?,
        @b_2("marker") val marker: StoryMarkerDTO?,
        @b_2("share_url") val shareUrl: String?,
        @b_2("is_texts_display") val isTextsDisplay: Boolean?,
        @b_2("next_update_schedule") val nextUpdateSchedule: String?,
        @b_2("has_audio") val hasAudio: Boolean?,
        @b_2("genre_tags") val genreTags: ArrayList<GenreItemDTO>?,
        @b_2("tags") val tags: ArrayList<String>?,
        @b_2("series") val series: ArrayList<SeriesListItemDTO>?,
        @b_2("five_step_review") val fiveStepReview: String?,
        @b_2("cover_screen_banner") val banner: BannerStoryDTO?,
        @b_2("choice_story_group_uuid") val groupUuid: String?,
        @b_2("choice_story_group_variables") val groupVariables: ArrayList<VariableMasterDTO>?,
        @b_2("choice_story_group_variable_masters") val variableMasters: ArrayList<VariableMasterDTO>?,

        @b_2("choice_story_type") val choiceStoryType: String?,
        @b_2("is_choice") val isChoice: Boolean?,
        @b_2("num_free_chapters") val numFreeChapters: Int?,
        @b_2("free_chapters_info") val freeChaptersInfo: FreeChaptersInfoDTO?,
        @b_2("num_chapters_over_series") val numChaptersOverSeries: Int?,

        @b_2("is_display_mylist") val isDisplayMyList: Boolean?,
        @b_2("quest") val quest: QuestDTO?,
        @b_2("quests") val quests: List<QuestDTO>?,

        @b_2("author_twitter_link") val authorTwitterLink: String?,
        @b_2("is_wait_free") val isWaitFree: Boolean?,
        @b_2("wait_free_available_at") val waitFreeAvailableAt: String?,
        @b_2("rental_reward_video_ad_available") val rentalRewardVideoAdAvailable: Boolean?,
        @b_2("default_choice_story") val defaultChoiceStory: SimpleStoryDTO?,
        @b_2("num_normal_chapters") val numNormalChapters: Int?,
        @b_2("has_read") val hasRead: Boolean?,
        @b_2("is_illust_novel") val isNovel: Boolean?,
        @b_2("is_comic") val isComic: Boolean?,
        @b_2("is_webtoon") val isWebtoon: Boolean?,
        @b_2("bulk_purchase_info") val bulkInfo: BulkInfoDTO?,
        @b_2("is_bulk_purchase_available") val isBulkPurchaseAvailable: Boolean?,
        @b_2("animation_cover_image") val animationCoverImage: AnimationCoverImageDTO?,
        @b_2("num_active_gift_tickets") val numActiveGiftTickets: Int?,
        @b_2("num_purchasable_chapters") val numPurchasableChapters: Int?,
        @b_2("num_wait_free_available_chapters") val numWaitFreeAvailableChapters: Int?,
        @b_2("story_gacha_info") val gachaStoryInfo: GachaStoryInfoDTO?,
        @b_2("story_gacha_type") val storyGachaType: String?,
        @b_2("story_gacha_uid") val storyGachaUid: String?,

        @b_2("gacha_uid") val gachaUid: String?,
        @b_2("return_main_story_id") val returnMainStoryId: Int?,
        @b_2("variable_randomizable") val variableRandomizable: Boolean?,
        @b_2("collectable_images") val collectableImages: ArrayList<ImageBonusDTO>?,
        @b_2("score_display") val scoreDisplay: ScoreDisplayDTO?,
        @b_2("belt_label_type") val beltLabelType: String?,
        @b_2("reading_info") val readingInfo: ReadHistoryInfoDTO?,
        @b_2("need_for_tickets_alert") val needForTicketsAlert: Boolean?,
        @b_2("num_likes") val numLikes: Int?,
        @b_2("expires_at") val expiresAt: String?,
        @b_2("recovery_period_minutes") val recoveryPeriodMinutes: Int?,
        @b_2("has_custom_like_text") val hasCustomLikeText: Boolean?,
        @b_2("period") val period: String?,
        @b_2("other_type_stories") val otherTypeStories: ArrayList<OtherTypeStoriesDTO>?,
        @b_2("notifications") val notifications: GroupNotificationDTO?,

        @b_2("num_balloons") val numBalloons: Int?,
        @b_2("sum_consumed_peeps") val sumConsumedPeeps: Int?,
        @b_2("is_illust_novel_game") val isIllustNovelGame: Boolean?,
        @b_2("category_name") val categoryName: String?,
        @b_2("is_in_promotion") val isInPromotion: Boolean?,
        @b_2("viewer_type") val viewerType: String?,
        @b_2("story_type") val storyType: String?,
        @b_2("current_rank") val currentRank: Int?,
        @b_2("previous_rank") val previousRank: Int?
)
  : Serializable

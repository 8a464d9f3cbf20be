/*
 * Holds one story record as Gson parses it from JSON. Each snake_case key maps to a camelCase
 * property through its SerializedName annotation. Nested objects and arrays become the other DTO
 * types of this package, so one response yields a whole tree of these objects in a single pass.
 * Every property is nullable, so a key that the response leaves out or sends as null comes out as
 * null instead of failing the parse. The class has no logic of its own, and callers decide how to
 * treat each null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only the JSON key in each annotation has to match the server, so a property may carry a
 * different name, as author_icon_url does in authorIcon and is_illust_novel in isNovel. Gson by
 * default ignores response keys that have no property here. For {"id": 5, "sub_title": "x"}, id is
 * 5, subTitle is "x" and the rest are null, so a null didFavorite is not the same as false. Java
 * serialization of this object succeeds only if every nested DTO held in it is Serializable as
 * well; otherwise writing throws NotSerializableException.
 */
data class StoryDTO(
        @SerializedName("id") val id: Int?,
        @SerializedName("uuid") val uuid: String?,
        @SerializedName("heading") val heading: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("sub_title") val subTitle: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("catchphrase") val catchphrase: String?,
        @SerializedName("cover_url") val coverUrl: String?,
        @SerializedName("author_id") val authorId: Int?,
        @SerializedName("author_name") val authorName: String?,
        @SerializedName("author_icon_url") val authorIcon: String?,
        @SerializedName("badges") val badges: BadgeDTO?,
        @SerializedName("season") val season: String?,
        @SerializedName("genre") val genre: String?,
        @SerializedName("did_favorite") val didFavorite: Boolean?,
        @SerializedName("marker") val marker: StoryMarkerDTO?,
        @SerializedName("share_url") val shareUrl: String?,
        @SerializedName("is_texts_display") val isTextsDisplay: Boolean?,
        @SerializedName("next_update_schedule") val nextUpdateSchedule: String?,
        @SerializedName("has_audio") val hasAudio: Boolean?,
        @SerializedName("genre_tags") val genreTags: ArrayList<GenreItemDTO>?,
        @SerializedName("tags") val tags: ArrayList<String>?,
        @SerializedName("series") val series: ArrayList<SeriesListItemDTO>?,
        @SerializedName("five_step_review") val fiveStepReview: String?,
        @SerializedName("cover_screen_banner") val banner: BannerStoryDTO?,
        @SerializedName("choice_story_group_uuid") val groupUuid: String?,
        @SerializedName("choice_story_group_variables") val groupVariables: ArrayList<VariableMasterDTO>?,
        @SerializedName("choice_story_group_variable_masters") val variableMasters: ArrayList<VariableMasterDTO>?,

        @SerializedName("choice_story_type") val choiceStoryType: String?,
        @SerializedName("is_choice") val isChoice: Boolean?,
        @SerializedName("num_free_chapters") val numFreeChapters: Int?,
        @SerializedName("free_chapters_info") val freeChaptersInfo: FreeChaptersInfoDTO?,
        @SerializedName("num_chapters_over_series") val numChaptersOverSeries: Int?,

        @SerializedName("is_display_mylist") val isDisplayMyList: Boolean?,
        @SerializedName("quest") val quest: QuestDTO?,
        @SerializedName("quests") val quests: List<QuestDTO>?,

        @SerializedName("author_twitter_link") val authorTwitterLink: String?,
        @SerializedName("is_wait_free") val isWaitFree: Boolean?,
        @SerializedName("wait_free_available_at") val waitFreeAvailableAt: String?,
        @SerializedName("rental_reward_video_ad_available") val rentalRewardVideoAdAvailable: Boolean?,
        @SerializedName("default_choice_story") val defaultChoiceStory: SimpleStoryDTO?,
        @SerializedName("num_normal_chapters") val numNormalChapters: Int?,
        @SerializedName("has_read") val hasRead: Boolean?,
        @SerializedName("is_illust_novel") val isNovel: Boolean?,
        @SerializedName("is_comic") val isComic: Boolean?,
        @SerializedName("is_webtoon") val isWebtoon: Boolean?,
        @SerializedName("bulk_purchase_info") val bulkInfo: BulkInfoDTO?,
        @SerializedName("is_bulk_purchase_available") val isBulkPurchaseAvailable: Boolean?,
        @SerializedName("animation_cover_image") val animationCoverImage: AnimationCoverImageDTO?,
        @SerializedName("num_active_gift_tickets") val numActiveGiftTickets: Int?,
        @SerializedName("num_purchasable_chapters") val numPurchasableChapters: Int?,
        @SerializedName("num_wait_free_available_chapters") val numWaitFreeAvailableChapters: Int?,
        @SerializedName("story_gacha_info") val gachaStoryInfo: GachaStoryInfoDTO?,
        @SerializedName("story_gacha_type") val storyGachaType: String?,
        @SerializedName("story_gacha_uid") val storyGachaUid: String?,

        @SerializedName("gacha_uid") val gachaUid: String?,
        @SerializedName("return_main_story_id") val returnMainStoryId: Int?,
        @SerializedName("variable_randomizable") val variableRandomizable: Boolean?,
        @SerializedName("collectable_images") val collectableImages: ArrayList<ImageBonusDTO>?,
        @SerializedName("score_display") val scoreDisplay: ScoreDisplayDTO?,
        @SerializedName("belt_label_type") val beltLabelType: String?,
        @SerializedName("reading_info") val readingInfo: ReadHistoryInfoDTO?,
        @SerializedName("need_for_tickets_alert") val needForTicketsAlert: Boolean?,
        @SerializedName("num_likes") val numLikes: Int?,
        @SerializedName("expires_at") val expiresAt: String?,
        @SerializedName("recovery_period_minutes") val recoveryPeriodMinutes: Int?,
        @SerializedName("has_custom_like_text") val hasCustomLikeText: Boolean?,
        @SerializedName("period") val period: String?,
        @SerializedName("other_type_stories") val otherTypeStories: ArrayList<OtherTypeStoriesDTO>?,
        @SerializedName("notifications") val notifications: GroupNotificationDTO?,

        @SerializedName("num_balloons") val numBalloons: Int?,
        @SerializedName("sum_consumed_peeps") val sumConsumedPeeps: Int?,
        @SerializedName("is_illust_novel_game") val isIllustNovelGame: Boolean?,
        @SerializedName("category_name") val categoryName: String?,
        @SerializedName("is_in_promotion") val isInPromotion: Boolean?,
        @SerializedName("viewer_type") val viewerType: String?,
        @SerializedName("story_type") val storyType: String?,
        @SerializedName("current_rank") val currentRank: Int?,
        @SerializedName("previous_rank") val previousRank: Int?
)
  : Serializable

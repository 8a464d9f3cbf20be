package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Only type is non-null; storyId, numTickets and every other field may be absent. expiresAt stays
 * a raw String.
 */
class BookshelfTicketDTO(
    @b_2("thumbnail_url") val thumbnailUrl: String?,
    @b_2("deeplink") val deepLink: String?,
    @b_2("title") val title: String?,
    @b_2("story_id") val storyId: Int?,
    @b_2("is_wait_free") val isWaitFree: Boolean?,
    @b_2("num_tickets") val numTickets: Int?,
    @b_2("expires_at") val expiresAt: String?,
    @b_2("story_gacha_id") val storyGachaId: Int?,
    @b_2("type") val type: String,
    @b_2("category_name") val categoryName: String?,
)

/*
 * Groups three nullable story lists, for gift-ticket, recent and topic stories, each decoded by
 * Gson from its own key.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class ComebackComponentDTO (
    @SerializedName("has_gift_tickets_stories")
    val hasGiftTicketsStories: ArrayList<StoryDTO>?,

    @SerializedName("recent_stories")
    val recentStories: ArrayList<StoryDTO>?,

    @SerializedName("topic_stories")
    val topicStories: ArrayList<StoryDTO>?,
)

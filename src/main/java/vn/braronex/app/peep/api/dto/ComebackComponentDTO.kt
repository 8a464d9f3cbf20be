package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Three independent story lists, and any one of them may be null.
 */
class ComebackComponentDTO (
    @b_2("has_gift_tickets_stories")
    val hasGiftTicketsStories: ArrayList<StoryDTO>?,

    @b_2("recent_stories")
    val recentStories: ArrayList<StoryDTO>?,

    @b_2("topic_stories")
    val topicStories: ArrayList<StoryDTO>?,
)

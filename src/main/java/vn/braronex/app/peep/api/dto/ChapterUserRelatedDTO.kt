package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Both fields default to null, so this can be built without arguments.
 */
data class ChapterUserRelatedDTO (
    @b_2("num_likes")
    val numLikes: Int? = null,

    @b_2("readable_stories")
    val readableStories: ArrayList<StoryDTO>? = null,
)

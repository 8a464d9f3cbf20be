/*
 * Pairs a title with a read-only List of stories rather than an ArrayList.
 */
package app.model

import vn.braronex.app.peep.api.entity.Story

data class StoryRelatedTagResponse(
    val title: String,
    val stories: List<Story>
)

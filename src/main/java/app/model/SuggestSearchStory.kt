/*
 * Named, immutable group of stories, which SuggestSearch holds as its recommendations.
 */
package app.model

import vn.braronex.app.peep.api.entity.Story

data class SuggestSearchStory(
    val name: String,
    val stories: List<Story>
)

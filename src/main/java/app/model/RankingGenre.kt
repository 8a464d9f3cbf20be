/*
 * A titled group of ranked stories, with the title exposed as a field.
 */
package app.model

import vn.braronex.app.peep.api.entity.Story

data class RankingGenre(
    @JvmField
    val title: String,
    val stories: ArrayList<Story>
)

/*
 * Holds an id, a title and a list of stories, plus a path to view them all.
 */
package app.model

import vn.braronex.app.peep.api.entity.Story

data class GenreRecommend(
    val id: Int,
    @JvmField
    val viewAllPath: String,
    val title: String,
    val stories: ArrayList<Story>
)

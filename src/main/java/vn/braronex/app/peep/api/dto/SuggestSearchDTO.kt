/*
 * Gson model of search suggestions: view-all links, one recommended story group, genres and
 * categories.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class SuggestSearchDTO(
    @SerializedName("view_alls")
    val viewAll: List<SuggestSearchItemDTO>?,
    @SerializedName("recommend_stories")
    val recommendStories: SuggestSearchStoryDTO?,
    @SerializedName("genres")
    val genres: List<SuggestSearchItemDTO>?,
    @SerializedName("categories")
    val categories: List<SuggestSearchItemDTO>?,
)

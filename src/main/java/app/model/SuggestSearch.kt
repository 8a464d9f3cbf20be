/*
 * Immutable search suggestions grouped into view-all items, recommended stories, genres and
 * categories.
 */
package app.model

data class SuggestSearch(
    val viewAll: List<SuggestSearchItem>,
    val recommendStories: SuggestSearchStory,
    val genres: List<SuggestSearchItem>,
    val categories: List<SuggestSearchItem>
)

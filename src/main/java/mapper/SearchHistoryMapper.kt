/*
 * Maps a search history entry to a ReviewItem, keeping id and keyword.
 */
package mapper

import app.search.SearchHistoryDto
import review.ReviewItem

fun SearchHistoryDto.toReviewItem(): ReviewItem = ReviewItem(id, keyword)

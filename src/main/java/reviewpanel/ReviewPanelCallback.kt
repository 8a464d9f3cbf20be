package reviewpanel

import review.ReviewItem

/**
 * Told when a keyword of the search history is tapped, or its delete icon.
 */
interface ReviewPanelCallback {
    fun onReviewClick(item: ReviewItem)

    fun onReviewDelete(item: ReviewItem)
}

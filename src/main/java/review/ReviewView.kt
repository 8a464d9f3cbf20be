package review

/**
 * A screen that shows the review request.
 */
interface ReviewView {
    fun showReviewRequest()

    /** Shows where the reader cheers the story. */
    fun showReviewCheer()
}

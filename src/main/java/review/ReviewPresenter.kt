package review

/**
 * Asking the reader for a store review.
 */
interface ReviewPresenter {
    /** True when the reader may be asked now. */
    fun isReviewAvailable(): Boolean

    fun canRequestReview(): Boolean = isReviewAvailable()

    /** The reader was asked: the next request waits. */
    fun requestReview()

    /** Takes the reader to the store to write the review. */
    fun launchReviewFlow()
}

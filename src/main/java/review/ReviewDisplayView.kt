package review

/**
 * The review request of a cover: shown when the reader may be asked, answered by going to the
 * store, by cheering the story, or by leaving it.
 */
interface ReviewDisplayView {
    /** Asks the reader for a review when a request is due. */
    fun showReviewPrompt()

    /** The reader went to the store. */
    fun showReviewFlow()

    /** The reader chose to cheer the story instead. */
    fun onReviewCheerTapped()

    /** The request was answered and is not shown again. */
    fun setReviewCompleted()
}

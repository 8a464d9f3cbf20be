package app.review

/**
 * The in-app review prompt as the screens' presenters ask for it: whether it may be shown now, and
 * the request itself. ReviewManagerWrapper keeps the state in the app settings.
 */
interface ReviewPresenter {

    fun canRequestReview(): Boolean = isReviewAvailable()

    fun requestReview(): Unit = launchReviewFlow()

    /**
     * The story cover's names for the same two calls. An implementation overrides one of the two
     * pairs; each pair answers through the other.
     */
    fun isReviewAvailable(): Boolean = canRequestReview()

    fun launchReviewFlow(): Unit = requestReview()
}

package app.review

/**
 * The in-app review prompt as the screens' presenters ask for it: whether it may be shown now, and
 * the request itself. ReviewManagerWrapper keeps the state in the app settings.
 *
 * The cover and finish screens' presenters ask under other names (isReviewAvailable /
 * launchReviewFlow, isReviewRequestAllowed / launchReview): each name passes to the next, so an
 * implementation overrides one name of each triple and every name reaches it.
 */
interface ReviewPresenter {

    fun canRequestReview(): Boolean = isReviewAvailable()

    fun isReviewAvailable(): Boolean = isReviewRequestAllowed()

    fun isReviewRequestAllowed(): Boolean = canRequestReview()

    fun requestReview(): Unit = launchReviewFlow()

    fun launchReviewFlow(): Unit = launchReview()

    fun launchReview(): Unit = requestReview()

    /** The user put the review off; nothing is kept for it. */
    fun onReviewPostponed() {}
}

package app.review

/**
 * The in-app review prompt as the screens' presenters ask for it: whether it may be shown now, and
 * the request itself. ReviewManagerWrapper keeps the state in the app settings.
 *
 * The finish screens' presenters ask under other names (isReviewRequestAllowed, launchReview);
 * each pair of names answers the same question, so an implementation overrides one name of each
 * pair and the other name passes to it.
 */
interface ReviewPresenter {

    fun canRequestReview(): Boolean = isReviewRequestAllowed()

    fun requestReview() {
        launchReview()
    }

    fun isReviewRequestAllowed(): Boolean = canRequestReview()

    fun launchReview() {
        requestReview()
    }

    /** The user put the review off; nothing is kept for it. */
    fun onReviewPostponed() {}
}

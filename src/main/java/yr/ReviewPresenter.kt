package yr

/**
 * The review prompt as the chapter finish page asks for it (its own isReviewAvailable is a
 * property): whether the reader may be asked now, and the request itself.
 */
interface ReviewPresenter {

    fun canRequestReview(): Boolean

    fun requestReview()
}

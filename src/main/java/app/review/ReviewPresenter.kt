package app.review

/**
 * The in-app review prompt as the screens' presenters ask for it: whether it may be shown now, and
 * the request itself. ReviewManagerWrapper keeps the state in the app settings.
 */
interface ReviewPresenter {

    fun canRequestReview(): Boolean

    fun requestReview()
}

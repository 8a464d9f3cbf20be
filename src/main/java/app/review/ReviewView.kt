package app.review

/**
 * The review side of a cover or finish screen contract; the screens' presenters take the review
 * calls through ReviewPresenter.
 */
interface ReviewView

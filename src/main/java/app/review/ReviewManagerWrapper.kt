package app.review

import app.callbacks.AppSettings

/**
 * Keeps the review prompt's state in the app settings: the prompt may be shown once enough
 * chapters were read since the last request, and a request starts the count again.
 */
class ReviewManagerWrapper(private val settings: AppSettings) : ReviewPresenter, yr.ReviewPresenter {

    override fun canRequestReview(): Boolean {
        val preferences = settings.getPrefs().preferences
        return preferences.getInt("num_chapter_check_review", 0) >= CHAPTERS_BEFORE_REVIEW
    }

    override fun requestReview() {
        settings.getPrefs().put("num_chapter_check_review", 0)
        settings.getPrefs().put("time_check_review", System.currentTimeMillis())
    }

    companion object {
        const val CHAPTERS_BEFORE_REVIEW = 3
    }
}

/*
 * Decides from two stored preferences whether the reader may be asked for a store review, records
 * each ask and sends the reader to the store. isReviewAvailable reads what requestReview and
 * launchReviewFlow write, so the done flag and the ask time together gate the next prompt.
 */
package review

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.callbacks.AppSettings
import appcontext.AppContextHolder

/**
 * Store review requests kept in the app's settings: a reader who went to the store is not asked
 * again, and one who was asked is asked again only after [INTERVAL_MS].
 */
class ReviewManagerWrapper(private val settings: AppSettings) : ReviewPresenter {

    override fun isReviewAvailable(): Boolean {
        val preferences = settings.getPrefs().preferences
        if (preferences.getBoolean(KEY_REVIEW_DONE, false)) return false
        val askedAt = preferences.getLong(KEY_REVIEW_REQUESTED_AT, 0L)
        // With no stored time the default 0 makes the gap huge, so a first ask is allowed; an ask
        // ten days ago fails the check.
        return System.currentTimeMillis() - askedAt >= INTERVAL_MS
    }

    override fun requestReview() {
        settings.getPrefs().put(KEY_REVIEW_REQUESTED_AT, System.currentTimeMillis())
    }

    override fun launchReviewFlow() {
        // The flag is stored before the store opens, so the reader is not asked again even if
        // opening fails.
        settings.getPrefs().put(KEY_REVIEW_DONE, true)
        val context = AppContextHolder.appContext
        // The new-task flag is needed because this starts from the application context, not an
        // activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Without an app that handles the store scheme, the store's web page opens instead.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    companion object {
        private const val KEY_REVIEW_DONE = "review_done"
        private const val KEY_REVIEW_REQUESTED_AT = "review_requested_at"
        /** Thirty days. */
        private const val INTERVAL_MS = 30L * 24 * 60 * 60 * 1000
    }
}

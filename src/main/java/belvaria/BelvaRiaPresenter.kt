/*
 * Logs Firebase shortage events named after the intent's option extra. A plain event is logged
 * each time, and a "_uu" event only when a value read from the account repository differs from a
 * day key. In that case the day key is written back through the repository. Adult stories and
 * intents without a Story log nothing, but the day key is still compared and stored.
 */
package belvaria

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.AppContainer
import app.mvp.BasePresenter
import app.mvp.View2
import app.peep.mapper.DateFormatter
import app.remote.api.AccountApi
import app.util.AnalyticsHolder
import vn.braronex.app.peep.api.entity.Story
import java.util.Calendar
import timber.log.Timber

class BelvaRiaPresenter(context: Context) : BasePresenter<View2>(context), IntentHandler {
    private val repository: AccountApi = AppContainer.provideAccountApi()

    override fun handleIntent(intent: Intent) {
        if (intent.hasExtra("story")) {
            val story = intent.getParcelableExtra<Parcelable>("story") as? Story
            val action = intent.getStringExtra("option") ?: ""
            val entry = intent.getStringExtra("location_store") ?: ""
            // Checked in order, so an option containing both markers counts as the "star不足" case.
            // Any other option gives no event.
            val eventCode = when {
                action.contains("star不足") -> "not_enough_star"
                action.contains("全不足") -> "not_enough_allcoins"
                else -> null
            }

            if (story != null && !story.isAdult) {
                val params = bundleOf(
                    "story_id" to story.id,
                    "chapter_id" to story.marker.chapterId,
                    "location" to entry
                )
                if (eventCode != null) {
                    AnalyticsHolder.firebaseAnalytics.logEvent(eventCode, params)
                    Timber.tag("Firebase-Event").i("Event: $eventCode </br> +++++ Extra data: $params")
                }
            }

            // For an option matching neither marker this is null, which differs from the day key.
            // "Push" is still logged, but nothing is stored and no event is sent.
            val storedHash = when {
                action.contains("star不足") -> repository.getDeviceToken()
                action.contains("全不足") -> repository.getServerUrl()
                else -> null
            }

            // current date shifted back by four hours
            val now = Calendar.getInstance()
            // With this shift the key changes at 04:00 local time; at 03:00 it is still the
            // previous day's date.
            now.timeInMillis -= 14400000
            val hashKey = DateFormatter.formatDate(now.time, "dd-MM-yyyy")

            if (storedHash != hashKey) {
                Timber.e("Push")
                when {
                    action.contains("star不足") -> repository.setUserCode(hashKey)
                    action.contains("全不足") -> repository.setPreviousVersion(hashKey)
                }

                if (story != null && !story.isAdult && eventCode != null) {
                    val uuEventCode = "${eventCode}_uu"
                    val uuParams = bundleOf(
                        "story_id" to story.id,
                        "chapter_id" to story.marker.chapterId,
                        "location" to entry
                    )
                    AnalyticsHolder.firebaseAnalytics.logEvent(uuEventCode, uuParams)
                    Timber.tag("Firebase-Event").i("Event: $uuEventCode </br> +++++ Extra data: $uuParams")
                }
            }
        }
    }
}

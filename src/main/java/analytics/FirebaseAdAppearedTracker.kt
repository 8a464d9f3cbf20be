/*
 * Logs one Firebase Analytics event with no parameters whenever a view is attached, and writes a
 * matching line to the Logger2 log under the "Firebase-Event" tag.
 */
package analytics

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.View2
import app.util.AnalyticsHolder.firebaseAnalytics
import logging.Logger2

class FirebaseAdAppearedTracker(context: Context) : BasePresenter<AdEvent>(context), AdEventSink {

    override fun attachView(view: AdEvent) {
        this.view = view as AdEvent?
        firebaseAnalytics.logEvent("read_completed_ad_appeared", null)

        // The extra-data part of this message prints as the text "null".
        Logger2.tag("Firebase-Event")
            .log("Event: " + "read_completed_ad_appeared" + " </br> +++++ Extra data: " + (null as String?))
    }
}

/*
 * Handles taps. A detail tap is logged as a Firebase Analytics event and through a local logger
 * with the same bundle. A more tap asks the attached view to open the notification list.
 */
package app.talnevan

import android.content.Context
import android.os.Bundle
import app.logging.newLogger
import app.mvp.BasePresenter
import app.util.AnalyticsHolder

class TalneVanPresenterImpl(context: Context) :
    BasePresenter<TalneVanView>(context),
    TalneVanPresenter {
    override fun onNotificationDetailTapped(id: Int?) {
        val bundle =
            Bundle().apply {
                // A null id is left out of the bundle, and the event is still logged.
                if (id != null) {
                    putInt("notification_id", id)
                }
            }
        AnalyticsHolder.firebaseAnalytics.logEvent(
            "cover_notification_detail_tapped",
            bundle
        )
        newLogger("Firebase-Event").log("Event: " + "cover_notification_detail_tapped" + " </br> " + "+++++ Extra data: " + bundle)
    }

    override fun onMoreTapped() {
        // With no attached view, the tap does nothing.
        view?.openNotificationList()
    }
}

package app.profile

import app.mvp.View2
import app.model.ProfileSummary

/** A profile screen that shows the user's summary. */
interface ViewCallback : View2 {
    fun showSummary(flag: Boolean, summary: ProfileSummary)
}

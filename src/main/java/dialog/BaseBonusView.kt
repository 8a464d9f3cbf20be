package dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.util.AnalyticsHolder

/** A bonus panel: a tap on its button is logged and handed to [listener] (StoryActionHandler kind 20). */
abstract class BaseBonusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    @JvmField
    var listener: Listener? = null

    /** Logs the panel's event under [name]. */
    fun logEvent(name: String) {
        AnalyticsHolder.logEvent(name, null)
    }

    interface Listener {
        /** The user asked for the bonus. */
        fun onBonusRequested()
    }
}

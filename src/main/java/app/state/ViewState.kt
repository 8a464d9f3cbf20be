package app.state

import org.json.JSONObject

/**
 * Bridge state of one view: the parameters that address it on the bridge, when it last changed, and
 * which hierarchy phase it has been sent (2 cached, 3 final).
 */
class ViewState(val jsonParams: JSONObject) {
    @JvmField
    var updatedAt: Long = 0L

    @JvmField
    var lifecyclePhase: Int = 0
}

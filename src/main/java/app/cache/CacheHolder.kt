package app.cache

import app.task.SerialAsyncTask
import org.json.JSONObject

/**
 * Host of the view hierarchy tasks: keeps the last payload sent, so an unchanged payload is not
 * sent again. Resetting clears it.
 */
class CacheHolder : SerialAsyncTask.TaskHost {
    @JvmField
    var cachedPayload: JSONObject? = null
}

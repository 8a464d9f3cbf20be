package app.bridge

import org.json.JSONObject

/**
 * Calls a method on the native side of the bridge. The native side registers itself as receiver;
 * calls made while none is registered are dropped.
 */
object NativeBridge {
    var receiver: ((params: JSONObject, method: String, argument: String) -> Unit)? = null

    fun callMethod(params: JSONObject, method: String, argument: String) {
        receiver?.invoke(params, method, argument)
    }
}

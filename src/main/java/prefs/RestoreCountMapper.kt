package prefs

import app.AppContainer

/**
 * A callback that ignores what it is given, for requests and timers whose result nobody reads.
 */
class RestoreCountMapper private constructor() : (Any?) -> Unit {

    override fun invoke(value: Any?) {}

    companion object {
        @JvmField
        val INSTANCE = RestoreCountMapper()

        /** The result handler of requests whose answer is not used. */
        val handler: (Any?) -> Unit = INSTANCE

        /** The device code that the app's own links carry (device_code). */
        val deviceCode: String
            get() = AppContainer.accountApi().getDeviceId()
    }
}

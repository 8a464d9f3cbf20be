package jp.tjkapp.adfurikunsdk.moviereward

/**
 * The test device key that the workers register with their ad network in test mode; null when
 * none is set.
 */
object TestModeInfo {
    private var testDeviceKey: String? = null

    fun getTestDeviceKey(): String? = testDeviceKey

    fun setTestDeviceKey(deviceKey: String?) {
        testDeviceKey = deviceKey
    }
}

package ads

import com.applovin.sdk.AppLovinSdk

/**
 * Listeners handed to the ads SDKs when they start. Nothing waits for AppLovin to finish starting,
 * so its listener has nothing to do.
 */
object InitListeners {
    @JvmField
    val APPLOVIN = AppLovinSdk.SdkInitializationListener { }
}

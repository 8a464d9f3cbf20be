package vn.braronex.app.peep

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import app.AdsInitListener
import app.util.SearchUtil
import app.callbacks.AppSettings
import appcontext.AppContextHolder
import com.algolia.search.client.ClientSearch
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jp.peep.app.R
import theme.ThemeMode
import vn.braronex.app.peep.api.ApiClient
import vn.braronex.app.peep.api.ApiEndPoint
import vn.braronex.app.peep.screen.maintenance.MaintenanceActivity

/**
 * The application. On start it keeps the application context, takes the API client (ApiClient,
 * whose base URL is a setting), applies the chosen theme, tracks the activity in front and starts
 * the ads SDK.
 */
open class PeepApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContextHolder.appContext = applicationContext
        apiEndPoint = ApiClient.apiEndPoint
        SearchUtil.getInstance().clientSearch = ClientSearch(ApplicationID(getString(R.string.search_application_id)), APIKey(getString(R.string.search_api_key)))
        registerActivityLifecycleCallbacks(CurrentActivityTracker())
        // The theme chosen on the theme screen ("theme_mode") applies from the start.
        when (AppSettings(this).themeMode) {
            ThemeMode.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            ThemeMode.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            ThemeMode.SYSTEM -> Unit
        }
        MobileAds.initialize(this, AdsInitListener(this))
    }

    /**
     * Keeps the resumed activity as the current one until it pauses.
     */
    class CurrentActivityTracker : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {
            if (currentActivity === activity) {
                currentActivity = null
            }
        }

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        @JvmField
        var instance: PeepApp? = null

        lateinit var apiEndPoint: ApiEndPoint

        @JvmStatic
        var currentActivity: Activity? = null
            private set

        var pendingCount = 0
        var launchCount = 0

        val remoteConfig: FirebaseRemoteConfig
            get() = FirebaseRemoteConfig.getInstance()

        fun remoteConfig(): FirebaseRemoteConfig = remoteConfig

        fun get(): PeepApp? = instance

        fun isDebugEnabled(): Boolean {
            val app = instance ?: return false
            return (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }

        /**
         * The server reports maintenance: the maintenance screen is put in front, unless it
         * already is.
         */
        fun onMaintenance() {
            val activity = currentActivity
            if (activity != null && activity !is MaintenanceActivity) {
                activity.startActivity(Intent(activity, MaintenanceActivity::class.java))
            }
        }
    }
}

package testsupport

import androidx.appcompat.app.AppCompatDelegate
import backend.ApiServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import vn.braronex.app.peep.PeepApp

/**
 * The application the tests run: the app's own, on the backend stand-in server (started once, on a
 * free loopback port, before the app builds its API client), with RxJava work run on the calling
 * thread so a test sees each answer when its call returns.
 */
class TestApp : PeepApp() {
    override fun onCreate() {
        System.setProperty("peep.api.url", backendUrl)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // ButterKnife re-enables taps by a main-looper message, which Robolectric drops between tests.
        butterknife.internal.DebouncingOnClickListener::class.java.getDeclaredField("enabled")
            .apply { isAccessible = true }.setBoolean(null, true)
        // A new bus for each test: screens of earlier tests stay subscribed to the old one.
        app.event.EventBusHolder.instance = null
        // AppCompat recreates every screen it knows on a theme change, those of earlier tests (never destroyed) too.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        super.onCreate()
    }

    companion object {
        val backendUrl: String by lazy { ApiServer.start(0) }
    }
}

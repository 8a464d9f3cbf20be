package testsupport

import android.app.Activity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A reward video as a user watches it: the video screen that [from] asked for plays to its end. */
object Videos {
    fun <T : Activity> watch(from: Activity, type: Class<T>): T {
        // RxJava timers are held on a clock that does not move: the test app runs them at once,
        // which would end the video screen's 30 s load timeout before the video plays.
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        try {
            return Launch.follow(from, type).also { ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) }
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        }
    }
}

package testsupport

import android.app.Activity
import android.os.Looper
import android.view.View
import io.reactivex.plugins.RxJavaPlugins
import java.security.Permission
import jp.peep.app.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import vn.braronex.app.peep.screen.userprofile.AccountFragment

/** My Page as a user reaches it: Home's My Page tab, then its rows. */
object MyPage {
    /** From the launcher to Home, then the My Page tab; returns the page. */
    fun open(newUser: Boolean = true): AccountFragment {
        val home = Launch.toHome(newUser)
        home.vBottomNavigation.findViewById<View>(R.id.menu_tab_user_info).performClick()
        ShadowLooper.idleMainLooper()
        return home.pagerAdapter!!.getCurrentFragment() as AccountFragment
    }

    /** Taps the row [id], past the page's one-second guard against double taps. */
    fun tap(page: AccountFragment, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        page.requireView().findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Runs [block], in which the app ends itself (System.exit, as after a reset): the exit is
     * stopped and noted. Returns whether it was asked for.
     */
    fun exitAsked(block: () -> Unit): Boolean {
        var asked = false
        RxJavaPlugins.setErrorHandler { if (!asked) throw it }
        val security = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) {
                asked = true
                throw SecurityException("exit")
            }
        })
        try {
            block()
        } catch (e: Throwable) {
            if (!asked) throw e
        } finally {
            System.setSecurityManager(security)
            RxJavaPlugins.setErrorHandler(null)
        }
        return asked
    }

    /** Taps the row [id] and starts the screen it asked for, as the system would. */
    fun <T : Activity> open(page: AccountFragment, id: Int, type: Class<T>): T {
        tap(page, id)
        val next = shadowOf(page.requireActivity()).nextStartedActivity ?: error("the row started nothing")
        check(next.component!!.className == type.name) { "started ${next.component!!.className}, not ${type.name}" }
        return Robolectric.buildActivity(type, next).setup().get()
    }
}

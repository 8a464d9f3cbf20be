package vn.braronex.app.peep.screen.splash

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Launch
import testsupport.Shown

/**
 * Starts the app in its host, not a test of the build (surefire runs only the classes named *Test
 * by default, so mvn verify leaves it out). Robolectric starts the launcher class, SplashActivity,
 * with the app's own application on the backend stand-in (testsupport.TestApp); the notification
 * prompt is answered, next is tapped on the terms screen, and what Home shows is printed. Run it
 * alone with:
 *
 *     mvn -B -o -q test -Dtest=AppStartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppStartExample {

    @Test
    fun startFromTheLauncher() {
        val home = Launch.toHome()
        val tabs = home.vBottomNavigation.menu
        val selected = tabs.findItem(home.vBottomNavigation.selectedItemId).title
        print("tabs: " + (0 until tabs.size()).joinToString(" | ") { tabs.getItem(it).title } + " (on $selected)")
        val page = home.pagerAdapter!!.getMangaFragment()
        Shown.listTexts(page.vRecyclerView).forEach { print("  $it") }
    }

    private fun print(line: String) = println("[AppStartExample] $line")
}

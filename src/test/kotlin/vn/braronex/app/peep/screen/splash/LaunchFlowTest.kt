/*
 * Drives the app's first start under Robolectric as the launcher does it, then checks what that
 * start leaves behind: the notification answer saved on the server and in the stored purchase, the
 * deferred deep-link check and first day, the splash image copied to external storage, and an ad
 * click turned into a story screen after onboarding. Each test starts from splash() or
 * Launch.toHome() and passes each screen, with the screen class it should start next, to
 * Launch.follow. Account state lives in AppContainer's account API and Sessions, which outlive a
 * test, so the permission test clears both before its first start.
 */
package vn.braronex.app.peep.screen.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.AppContainer
import app.peep.mapper.DateFormatter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.Launch
import testsupport.Sessions
import testsupport.TestApp
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.policy.PolicyContainerActivity
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import java.io.File
import java.net.URL
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The launch as the launcher starts it: A2 the notification permission, I5 the deferred deep link
 * (an ad tapped before the install), the server's splash image kept for the next start.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest {

    /**
     * Builds SplashActivity from an ACTION_MAIN intent aimed at it, runs it through setup() to the
     * resumed state, then lets the main looper run for 3 seconds so posted and delayed work runs
     * before the caller looks at the screen.
     */
    private fun splash(): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        return splash
    }

    @Test
    fun refusingTheNotificationPromptTurnsStoryUpdatesOffAndIsAskedOnce() {
        // Without a stored session and user info, this start counts as a first start, so the
        // prompt is asked.
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val first = splash()
        // Robolectric records the latest requestPermissions call here; a null in the later checks
        // means that screen asked for nothing.
        val prompt = shadowOf(first).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, prompt.requestedPermissions.single())

        // The request code and permissions are taken from the recorded request, so the answer goes
        // back exactly as the system would send it.
        first.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        val server = AppContainer.accountApi().fetchPushSettings().blockingGet().settings!!
        assertFalse(server.storyUpdates!!)
        assertTrue(server.peepRecovery!!) // untouched by the answer
        // The refusal is also stored on the purchase that is kept locally, not only on the server.
        assertFalse(AppContainer.accountApi().getPurchase()!!.storyUpdates)
        val terms = Launch.follow(first, PolicyContainerActivity::class.java)
        assertNull(shadowOf(terms).lastRequestedPermission) // the terms screen does not ask again
        terms.vButtonNextScreen.performClick()
        Launch.follow(terms, HomeActivity::class.java)
        // A second launcher start, after the prompt was answered once, must not ask again.
        val second = splash()
        assertNull(shadowOf(second).lastRequestedPermission)
        Launch.follow(second, HomeActivity::class.java)
    }

    @Test
    fun theFirstStartAsksTheServerForADeferredDeepLinkOnceAndKeepsTheFirstDay() {
        Launch.toHome()
        assertTrue(AppContainer.accountApi().isPremium()) // checked_deffered_link, stored with the server's answer
        // The stored first day is today's date in the same dd-MM-yyyy form.
        assertEquals(DateFormatter.format(Date(), "dd-MM-yyyy"), AppContainer.accountApi().getFirebaseId()) // first_day_open_app
    }

    @Test
    fun theFirstStartKeepsTheServersSplashImageForTheNextStart() {
        // The saved copy is expected at image/img_splash.png under the app's external files
        // directory; deleting it first keeps a file from an earlier test from passing.
        val saved = File(File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "image"), "img_splash.png")
        saved.delete()
        Launch.toHome()
        // The served image is downloaded again and compared byte for byte with the saved copy.
        val served = URL(AppContainer.accountApi().fetchAvatar().blockingGet().url).readBytes() // GET me/splash_image
        assertArrayEquals(served, saved.readBytes())
    }

    @Test
    fun anAdTappedBeforeTheInstallOpensItsStoryOnceTheOnboardingIsDone() {
        // The ad's tracking link, opened by this phone's browser before the app was installed.
        URL(TestApp.backendUrl + "ad_clicks/106?os_version=${Build.VERSION.RELEASE}&sdk_version=${Build.VERSION.SDK_INT}").readText()
        val home = Launch.toHome()
        Launch.onboard(home)

        // Takes the earliest intent Home started that is still queued, so the onboarding must
        // already have been followed.
        val cover = shadowOf(home).nextStartedActivity // POST deffered_deep_link answered story 106
        assertEquals(ReadingStoryActivity::class.java.name, cover.component!!.className)
        assertEquals(106, cover.getParcelableExtra<Story>("data")!!.id)
    }
}

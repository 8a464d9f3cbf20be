/*
 * Opens the premium content screen for chapter 1053 of story st-105 with a shortfall of 40. It
 * checks that the hosted store fragment received those values, then closes the screen. A fresh
 * account is registered before each test.
 */
package vn.braronex.app.peep.screen.premiumcontent

import android.content.Intent
import android.os.Looper
import app.AppContainer
import java.time.Duration
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.screen.store.StoreFragment
import testsupport.Sessions
import testsupport.Shown

/** F7 Premium content: the screen hosts the store for the balloon's chapter; closing it leaves the screen. */
@RunWith(RobolectricTestRunner::class)
class PremiumContentActivityTest {

    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    @Test
    fun theStoreOpensForTheChapterAndCloseLeavesTheScreen() {
        val story = AppContainer.storyApi().getStoryByKey("st-105").blockingGet()
        val intent = Intent(RuntimeEnvironment.getApplication(), PremiumContentActivity::class.java)
            .putExtra("story", story).putExtra("chapter_id_store", 1053)
            .putExtra("chapter_uuid_store", "ch-1053").putExtra("coins_to_finish", 40)
        val activity = Robolectric.buildActivity(PremiumContentActivity::class.java, intent).setup().get()
        // Advancing the main looper's clock by a second runs posted and delayed work before the
        // hosted fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val store = activity.supportFragmentManager.findFragmentById(R.id.cl_main)
        assertTrue(store is StoreFragment)
        // The chapter id and the shortfall reach the store as fragment arguments under the same
        // keys the intent used.
        assertEquals(1053, store!!.requireArguments().getInt("chapter_id_store"))
        assertEquals(40, store.requireArguments().getInt("coins_to_finish"))

        Shown.tap(activity.vClose)
        assertTrue(activity.isFinishing)
    }
}

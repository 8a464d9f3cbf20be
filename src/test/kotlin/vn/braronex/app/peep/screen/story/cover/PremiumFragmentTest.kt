package vn.braronex.app.peep.screen.story.cover

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.AppContainer
import chapter.PremiumAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Sessions

/** C6 Gacha stories tab: the gacha stories of a story are listed and the release-push toggle (updateGachaPush) flips on the server. */
@RunWith(RobolectricTestRunner::class)
class PremiumFragmentTest {

    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    @Test
    fun theGachaStoriesAreListedAndThePushToggleTurnsTheReleasePushOn() {
        val story = AppContainer.storyApi().getStoryByKey("st-108").blockingGet()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PremiumFragment().apply { arguments = bundleOf("story" to story) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = fragment.vPremium.adapter as PremiumAdapter
        assertEquals(listOf("gacha-108"), adapter.gachaStories.map { it.uid })
        assertEquals(false, adapter.gachaStories[0].unpublishedInfo!!.isPushEnabled)

        fragment.vPremium.measure(0, 0); fragment.vPremium.layout(0, 0, 1080, 4000)
        (fragment.vPremium.findViewHolderForAdapterPosition(0) as GachaStoryViewHolder).vLayoutPush.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, (fragment.vPremium.adapter as PremiumAdapter).gachaStories[0].unpublishedInfo!!.isPushEnabled)
        assertEquals(true, AppContainer.storyApi().listGachaStories(108).blockingGet()[0].unpublishedInfo!!.isPushEnabled)
    }
}

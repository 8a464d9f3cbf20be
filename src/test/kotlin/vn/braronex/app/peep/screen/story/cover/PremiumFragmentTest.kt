package vn.braronex.app.peep.screen.story.cover

import app.AppContainer
import chapter.PremiumAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.braronex.app.peep.screen.story.CoverFlow
import vn.braronex.app.peep.screen.story.CoverFlow.idle

/**
 * C6 Gacha stories tab: on the cover of a story with a gacha, the premium tab lists its gacha
 * stories, and the release-push toggle turns the push on on the server (updateGachaPush).
 */
@RunWith(RobolectricTestRunner::class)
class PremiumFragmentTest {

    @Test
    fun thePremiumTabListsTheGachaStoriesAndThePushToggleTurnsTheReleasePushOn() {
        val activity = CoverFlow.openLink("peep://story/108")
        val cover = CoverFlow.cover(activity)
        cover.vLayoutTabPremiumStory.performClick()
        idle()
        assertEquals(1, cover.vCoverPager.currentItem)
        val tab = cover.childFragmentManager.fragments.filterIsInstance<PremiumFragment>().single()
        val adapter = tab.vPremium.adapter as PremiumAdapter
        assertEquals(listOf("gacha-108"), adapter.gachaStories.map { it.uid })
        assertEquals(false, adapter.gachaStories[0].unpublishedInfo!!.isPushEnabled)

        (CoverFlow.rowAt(tab.vPremium, 0) as GachaStoryViewHolder).vLayoutPush.performClick()
        idle()

        assertEquals(true, (tab.vPremium.adapter as PremiumAdapter).gachaStories[0].unpublishedInfo!!.isPushEnabled)
        assertEquals(true, AppContainer.storyApi().listGachaStories(108).blockingGet()[0].unpublishedInfo!!.isPushEnabled)
    }
}

package vn.braronex.app.peep.screen.toppage

import android.view.View
import app.AppContainer
import app.choice.view.BonusDialog
import app.choice.view.NoticeDialog
import java.util.concurrent.TimeUnit
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.Launch
import testsupport.Shown
import testsupport.Videos
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity

/**
 * A8 The bonus icon of the manga top page opens the bonus dialog with the video bonuses the launch
 * received; F8 a video of the dialog pays its reward.
 */
@RunWith(RobolectricTestRunner::class)
class BonusIconTest {

    @Test
    fun theBonusIconListsTheVideoBonuses() {
        val page = Launch.toHome().pagerAdapter!!.getMangaFragment()

        page.vLayoutDailyBonus.performClick()

        val dialog = page.bonusDialog!!
        assertTrue(dialog.isShowing)
        assertEquals(listOf("star", "rental_ticket"), dialog.bonusItems.map { it.type }) // GET v2/me/video_ad
        assertEquals(2, dialog.binding.tabLayout.tabCount)
        assertEquals(2, dialog.binding.viewPager.adapter!!.count)
    }

    /** The dialogs on screen now, and their texts. */
    private fun shown() = ShadowDialog.getShownDialogs().filter { it.isShowing }
    private fun said() = shown().flatMap { Shown.texts(it.window!!.decorView) }

    /** Taps the page of the bonus dialog that is in view. */
    private fun tapShownPage(dialog: BonusDialog) {
        val pager = dialog.binding.viewPager
        (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == pager.scrollX }.performClick()
    }

    @Test
    fun afterAStarVideoAndATicketVideoTheTopPageIsUsableAndSaysWhatWasPaid() {
        val home = Launch.toHome()
        val stars = AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.totalStars()
        val manga = home.pagerAdapter!!.getMangaFragment()
        manga.vLayoutDailyBonus.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        tapShownPage(manga.bonusDialog!!) // the star's page

        Videos.watch(home, VideoRewardActivity::class.java)
        assertEquals(stars + 2, AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.totalStars())
        assertTrue(shown().none { it is NoticeDialog })
        assertFalse(manga.bonusDialog!!.binding.vLoading.isShown)
        assertTrue(said().contains("You got 2 stars for watching the video."))

        // The novel tab's bonus icon opens on the rental ticket's page.
        shown().forEach { it.dismiss() }
        home.vBottomNavigation.findViewById<View>(R.id.menu_tab_novel).performClick()
        ShadowLooper.idleMainLooper()
        (home.pagerAdapter!!.getCurrentFragment() as NovelTopPageFragment).vLayoutDailyBonus.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        tapShownPage(shown().single() as BonusDialog)

        Videos.watch(home, VideoRewardActivity::class.java)
        assertTrue(shown().none { it is NoticeDialog })
        assertTrue(said().contains("You got 1 tickets for watching the video."))
    }
}

package vn.braronex.app.peep.screen.toppage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Launch

/** A8 The bonus icon of the manga top page opens the bonus dialog with the video bonuses the launch received. */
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
}

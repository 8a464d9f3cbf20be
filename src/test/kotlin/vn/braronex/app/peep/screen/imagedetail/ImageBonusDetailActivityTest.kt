/*
 * Opens the cover of story 103 and finds the image bonus list in its window's views. It clicks an
 * image in that list, follows the started ImageBonusDetailActivity, and checks its description.
 * The dark layer and the gacha top must both be on screen.
 */
package vn.braronex.app.peep.screen.imagedetail

import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Covers
import testsupport.Launch

/** D16 Image-bonus detail: the illustration a novel's cover lists opens full screen, darkened until it is collected. */
@RunWith(RobolectricTestRunner::class)
class ImageBonusDetailActivityTest {

    @Test
    fun theCoversBonusImageOpensItsDetailDarkenedUntilCollected() {
        val cover = Covers.open(103)
        // The !! makes the test fail with an NPE if no matching view is found.
        val bonus = Covers.find(cover.window.decorView) { it.id == R.id.rv_image_bonus }!!
        Covers.find(bonus) { it.id == R.id.iv_image }!!.performClick()

        val detail = Launch.follow(cover, ImageBonusDetailActivity::class.java)
        assertEquals("The first illustration of The Lantern Keeper", detail.vDes.text.toString())
        // isShown is true only if the view and all its ancestors are visible.
        assertTrue(detail.vLayoutDark.isShown && detail.vGachaTop.isShown)
    }
}

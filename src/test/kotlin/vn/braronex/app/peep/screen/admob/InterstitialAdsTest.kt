package vn.braronex.app.peep.screen.admob

import android.app.Activity
import android.content.Intent
import coverads.CoverInterstitialAds
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import readingads.ReadingInterstitialAds
import testsupport.Covers
import testsupport.Launch
import testsupport.Shown
import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity
import vn.braronex.app.peep.screen.story.CoverFlow
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment
import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment
import vn.braronex.app.peep.screen.story.readingfinish.ReadingFinishActivity
import vn.braronex.app.peep.screen.story.webtoon.ReadingWebToonFragment

/**
 * D18/D19 The interstitials on the ad stand-in. A chat story's cover asks for a review once three branch
 * chat chapters were read to their end (num_chapter_check_review); cheering the story turns the ads of
 * reading on (key_within_reading_ad_appeared). From then on a chapter read to its end shows the
 * after-reading ad before its finish page, and every 30 balloons of a chapter bring the in-reading ad.
 */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdsTest {

    /** Taps the reader until [screen] starts [type] (other screens it opens, such as a video, are passed by). */
    private fun tapUntil(screen: ReadingStoryActivity, type: Class<out Activity>, tap: () -> Unit): Intent {
        repeat(40) {
            tap()
            Covers.idle(3)
            while (true) {
                val started = shadowOf(screen).nextStartedActivity ?: break
                if (started.component?.className == type.name) return started
            }
        }
        error("${type.simpleName} never opened")
    }

    /**
     * Reads the branch chat story to three chapter ends, each counted by its finish screen: "The note"
     * (whose choice leads to "After school"), then "After school", and "After school" again when the story is
     * opened once more.
     */
    private fun readThreeBranchChapters() {
        val screen = CoverFlow.openLink("peep://story/102")
        val reader = CoverFlow.pickFirstChoice(screen, 1021)
        CoverFlow.tapInDialog(R.id.tvWithoutSave)
        Covers.idle(3)
        val first = Launch.follow(screen, BranchReadingFinishActivity::class.java)
        Covers.idle(3)
        Shown.tap(first.vLayoutNextChapter)
        Covers.idle(3)
        val second = Robolectric.buildActivity(BranchReadingFinishActivity::class.java,
            tapUntil(screen, BranchReadingFinishActivity::class.java) { reader.btnPeep.performClick() }).setup().get()
        Covers.idle(3)
        second.vHome.performClick()
        Covers.idle()
        val again = CoverFlow.openLink("peep://story/102", newUser = false)
        CoverFlow.tapBranchChapter(again, 1022)
        val rereader = again.getReadingFragment() as ReadingNormalStoryFragment
        Robolectric.buildActivity(BranchReadingFinishActivity::class.java,
            tapUntil(again, BranchReadingFinishActivity::class.java) { rereader.btnPeep.performClick() }).setup()
        Covers.idle(3)
    }

    @Test
    fun afterCheeringAStoryTheReaderMeetsTheAfterReadingAndTheInReadingInterstitials() {
        readThreeBranchChapters()
        // A chat story's cover then asks for a review: the reader cheers the story.
        val screen = CoverFlow.openLink("peep://story/101", newUser = false)
        assertEquals(screen.getString(R.string.cover_review_cheer), CoverFlow.dialogText(R.id.tv_dialog_negative))
        CoverFlow.tapInDialog(R.id.tv_dialog_negative)
        shadowOf(screen).clearNextStartedActivities()

        // D19 Chapter 1 read to its end: its finish screen shows the after-reading ad first.
        CoverFlow.tapChapter(screen, 1011)
        val reader = screen.getReadingFragment() as ReadingNormalStoryFragment
        val finishIntent = tapUntil(screen, ReadingFinishActivity::class.java) { reader.btnPeep.performClick() }
        assertTrue(finishIntent.getBooleanExtra("key_is_show_ads", false))
        val finish = Robolectric.buildActivity(ReadingFinishActivity::class.java, finishIntent).setup().get()
        Covers.idle()
        val adIntent = shadowOf(finish).nextStartedActivity
        assertEquals(AdmobAdsActivity::class.java.name, adIntent.component!!.className)
        val afterReading = Robolectric.buildActivity(AdmobAdsActivity::class.java, adIntent).setup().get()
        // The stand-in's ad is on screen (no longer ready) until it closes, and the ad screen with it.
        assertFalse(CoverInterstitialAds.interstitialAd!!.isReady)
        assertFalse(afterReading.isFinishing)
        Covers.idle()
        assertTrue(afterReading.isFinishing)
        shadowOf(finish).receiveResult(adIntent, shadowOf(afterReading).resultCode, shadowOf(afterReading).resultIntent)
        Covers.idle(3)
        assertTrue(Covers.texts(finish.window.decorView).contains("Thank you for reading chapter 1!"))

        // D18 Chapter 2, from the finish page: after 30 balloons the next tap shows the in-reading ad.
        Shown.tap(finish.supportFragmentManager.fragments.filterIsInstance<BaseReadingFinishFragment>().single().vLayoutNextChapter)
        Covers.idle(3)
        assertEquals(1012, CoverFlow.openedChapterId(screen))
        var taps = 0
        val inReadingIntent = tapUntil(screen, InterAdReadingActivity::class.java) { taps++; reader.btnPeep.performClick() }
        // The first balloon shows on opening, 29 taps show 30 balloons, and the 30th tap brings the ad.
        assertEquals(30, taps)
        val inReading = Robolectric.buildActivity(InterAdReadingActivity::class.java, inReadingIntent).setup().get()
        assertFalse(ReadingInterstitialAds.interstitialAd!!.isReady)
        Covers.idle()
        assertTrue(inReading.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(inReading).resultCode)

        // D19 The webtoon's chapter 1 dragged to its end: its finish page shows the after-reading ad first.
        val webtoonScreen = CoverFlow.openLink("peep://story/107", newUser = false)
        Covers.tapChapter(webtoonScreen, "Grounded")
        val webtoon = webtoonScreen.getReadingFragment() as ReadingWebToonFragment
        CoverFlow.scrollToTheFinishPage(webtoon)
        val webtoonAd = shadowOf(webtoonScreen).nextStartedActivity
        assertEquals(AdmobAdsActivity::class.java.name, webtoonAd.component!!.className)
        val webtoonAfterReading = Robolectric.buildActivity(AdmobAdsActivity::class.java, webtoonAd).setup().get()
        Covers.idle()
        assertTrue(webtoonAfterReading.isFinishing)
        shadowOf(webtoonScreen).receiveResult(webtoonAd, shadowOf(webtoonAfterReading).resultCode, shadowOf(webtoonAfterReading).resultIntent)
        Covers.idle(3)
        assertTrue(Covers.texts(webtoon.childFragment!!.requireView()).contains("Thank you for reading chapter 1!"))
    }
}

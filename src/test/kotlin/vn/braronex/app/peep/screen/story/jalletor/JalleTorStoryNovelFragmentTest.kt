package vn.braronex.app.peep.screen.story.jalletor

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import android.os.Looper
import app.AppContainer
import java.lang.reflect.Proxy
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Covers
import testsupport.Launch
import testsupport.Shown
import testsupport.Sessions
import app.choice.view.BuyChapterDialog
import app.choice.view.SimpleDialog
import jp.peep.app.R
import vn.braronex.app.peep.screen.branchhistories.BranchHistoriesActivity
import vn.braronex.app.peep.screen.story.CoverFlow
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.story.novel.reading.ReadingNovelStoryFragment

/** C9 Branch novel-game cover: opened, it asks for no chapter with an empty id, its heart, share and save-data controls (within two drags) add it to My List, share it and open the save-data slots, its start button and a chapter row open the novel reader, its read-current-chapter button shows for a true end of a story with a gacha and opens it, each tab's indicator shows under its own tab, and a new user's settings button changes the story's variable on the stand-in; its restore row holds the daily count and the restore progress; a locked chapter tapped brings the read-method dialog, and bought on the cover (buyBranchNovelChapter) opens too, the stored balance follows. */
@RunWith(RobolectricTestRunner::class)
class JalleTorStoryNovelFragmentTest {

    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private fun stars() = AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.totalStars()

    private val calls = ArrayList<Pair<String, Array<Any?>>>()

    private val view = Proxy.newProxyInstance(cover.BranchCoverView::class.java.classLoader, arrayOf(cover.BranchCoverView::class.java)) { _, method, args ->
        calls.add(method.name to (args ?: emptyArray()))
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            else -> null
        }
    } as cover.BranchCoverView

    /** The cover's presenter as JalleTorStoryNovelFragment builds it (its placeholder layout cannot be inflated here). */
    private fun cover(): StoryCoverPresenter {
        val presenter = StoryCoverPresenter(RuntimeEnvironment.getApplication())
        presenter.initStory(AppContainer.storyApi().getStoryById(104).blockingGet())
        presenter.attachView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return presenter
    }


    /** The cover's header, the scroll view that holds its controls. */
    private fun header(cover: JalleTorStoryNovelFragment): View =
        generateSequence(cover.vButtonFavorite as View) { it.parent as? View }.first { it is ScrollView }

    @Test
    fun theCoverAsksNoEmptyIdAndItsStartButtonAndAChapterRowOpenTheNovelReader() {
        lateinit var activity: ReadingStoryActivity
        val asked = Covers.requests { activity = CoverFlow.openLink("peep://story/104") }
        assertTrue(asked.any { "/choice_chapters/nc-104-1" in it })
        assertEquals(emptyList<String>(), asked.filter { "/ " in it || "/?" in it || "-> 404" in it })

        val cover = activity.getCurrentFragment() as JalleTorStoryNovelFragment
        // The header's heart, share and save-data controls are reached within two drags and do their jobs.
        val header = header(cover)
        Shown.tap(Shown.reach(header, 2) { cover.vButtonFavorite })
        CoverFlow.idle()
        assertEquals(listOf(104), AppContainer.storyApi().listStoriesByAuthor(1).blockingGet().map { it.id })
        Shown.tap(Shown.reach(header, 2) { cover.vButtonShare })
        CoverFlow.idle()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(AppContainer.storyApi().fetchStoryTags(104).blockingGet().text, share.getStringExtra(Intent.EXTRA_TEXT))
        Shown.tap(Shown.reach(header, 2) { cover.vLoadData })
        assertEquals(BranchHistoriesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        CoverFlow.idle()
        assertTrue(cover.vLayoutRead.isShown)
        assertEquals("Start reading", cover.vRead.text.toString())
        // On the cover's first screen, with no scrolling.
        assertTrue(cover.vLayoutRead.getGlobalVisibleRect(Rect()))
        Shown.tap(cover.vLayoutRead)
        CoverFlow.idle()
        assertEquals(1, activity.viewPager.currentItem)
        assertEquals(1041, CoverFlow.openedChapterId(activity))

        activity.onBackPressed()
        CoverFlow.idle()
        CoverFlow.tapBranchChapter(activity, 1041)
        assertEquals(1041, CoverFlow.openedChapterId(activity))
    }

    @Test
    fun theReadCurrentChapterButtonShowsForTheTrueEndOfAStoryWithAGachaAndOpensIt() {
        // 104 has a gacha, and 1041, its current chapter, is no true end: no button. Each tab's indicator goes with its tab.
        val first = CoverFlow.openLink("peep://story/104").getCurrentFragment() as JalleTorStoryNovelFragment
        assertFalse(first.vReadPremiumStory.isShown)
        Shown.tap(Shown.reach(header(first), 2) { first.vLayoutTabPremiumStory })
        assertTrue(first.vIndicatorTabPremiumStory.isShown && !first.vIndicatorTabMainStory.isShown)
        Shown.tap(first.vLayoutTabMainStory)
        assertTrue(first.vIndicatorTabMainStory.isShown && !first.vIndicatorTabPremiumStory.isShown)
        // A reader who took the blue door has read its true end (1043) and opens the cover again.
        val stories = AppContainer.storyApi()
        stories.getRouteInfo("nc-104-1", "ch-104-blue", 0).blockingGet()
        stories.getChapterStatusByKey("nc-104-2b").blockingGet()
        val activity = CoverFlow.openLink("peep://story/104", newUser = false)
        val cover = activity.getCurrentFragment() as JalleTorStoryNovelFragment
        Shown.tap(Shown.reach(header(cover), 2) { cover.vReadPremiumStory })
        CoverFlow.idle()
        assertEquals(1, activity.viewPager.currentItem)
        assertEquals(1043, CoverFlow.openedChapterId(activity))
    }

    @Test
    fun theDailyCountAndTheRestoreProgressShowAndHideWithTheRestoreRow() {
        // A reader who has read 1041 opens the cover again: the row holds the story's wait-free status (a 60-minute recovery).
        Shown.tap((CoverFlow.openLink("peep://story/104").getCurrentFragment() as JalleTorStoryNovelFragment).vLayoutRead)
        CoverFlow.idle()
        val activity = CoverFlow.openLink("peep://story/104", newUser = false)
        val cover = activity.getCurrentFragment() as JalleTorStoryNovelFragment
        Shown.reach(header(cover), 4) { cover.vLayoutInfoRestore }
        assertTrue(cover.vNumberChapterDaily.isShown && cover.vProgressRestore.isShown)
        assertTrue(cover.vNumberChapterDaily.text.endsWith("chapters free every day"))
        assertTrue(cover.vProgressRestore.findViewById<TextView>(R.id.progress_restore_text).text.endsWith("(+60)"))
        // As the cover's timer state does for a reader who need not pay, before the bonus text.
        cover.setRestoreInfoVisible(false)
        assertFalse(cover.vNumberChapterDaily.isShown || cover.vProgressRestore.isShown)
    }

    @Test
    fun aNewUserChangesTheStoryVariableFromTheSettingsButton() {
        val activity = CoverFlow.openLink("peep://story/104")
        val cover = activity.getCurrentFragment() as JalleTorStoryNovelFragment
        Shown.tap(Shown.reach(header(cover), 2) { cover.vStorySetting })
        CoverFlow.idle()
        val field = (CoverFlow.latestDialog() as SimpleDialog).variableViews.single()
        assertEquals("Luna", field.text.toString())
        field.setText("Mira")
        CoverFlow.tapInDialog(R.id.vStart)
        assertEquals("Mira", AppContainer.storyApi().getStoryById(104).blockingGet().variables.single().value)
        // The story starts: the reader shows 1041's first line.
        Covers.endSlide(activity)
        assertEquals(1041, CoverFlow.openedChapterId(activity))
        assertTrue(Covers.texts((activity.getReadingFragment() as ReadingNovelStoryFragment).layoutNovel).contains("Seven doors. Only two are unlocked."))
        // Back on the cover, the settings opened again show the value saved.
        activity.onBackPressed()
        Covers.endSlide(activity)
        Shown.tap(Shown.reach(header(cover), 2) { cover.vStorySetting })
        CoverFlow.idle()
        assertEquals("Mira", (CoverFlow.latestDialog() as SimpleDialog).variableViews.single().text.toString())
    }

    @Test
    fun aLockedChapterTappedOnTheCoverBringsTheReadMethodDialogWhereStarsBuyIt() {
        Launch.toHome()
        // A reader who took the blue door (read by waiting) comes back for the red one: waiting is used up.
        val stories = AppContainer.storyApi()
        stories.getRouteInfo("nc-104-1", "ch-104-blue", 0).blockingGet()
        stories.getChapterStatusByKey("nc-104-2b").blockingGet()
        stories.getRouteInfo("nc-104-1", "ch-104-red", 0).blockingGet()
        val activity = CoverFlow.openLink("peep://story/104", newUser = false)
        val before = stars()
        CoverFlow.tapBranchChapter(activity, 1042)
        assertTrue(CoverFlow.latestDialog() is BuyChapterDialog)
        CoverFlow.tapInDialog(R.id.layoutStar)

        assertEquals(before - 20, stars())
        assertTrue(stories.getChapterNote("nc-104-2a").blockingGet().isPurchased)
        assertEquals(1042, CoverFlow.openedChapterId(activity))
    }

    @Test
    fun aLockedChapterBoughtOnTheCoverCostsItsStarsAndOpensInTheReader() {
        val presenter = cover()
        val before = stars()
        val chapter = AppContainer.storyApi().getChapterNote("nc-104-2a").blockingGet()
        calls.clear()
        presenter.purchaseChapter(chapter)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(before - 20, stars())
        val opened = calls.single { it.first == "openReadingChapter" }.second
        assertEquals(1042, (opened[1] as DetailedChapter).id)
        assertEquals(2, (opened[2] as NovelChapter).balloons.size)
    }

    @Test
    fun aChapterDearerThanTheStarsHeldGoesToTheCoinsOutScreenAndBuysNothing() {
        val presenter = cover()
        // A new user holds 50 stars: the two 20-star chapters leave 10.
        for (uuid in listOf("nc-104-2a", "nc-104-2b")) {
            presenter.purchaseChapter(AppContainer.storyApi().getChapterNote(uuid).blockingGet())
            shadowOf(Looper.getMainLooper()).idle()
        }
        val before = stars()
        assertEquals(10, before)
        // The cover reads the balance from the stored account, which each purchase has refreshed.
        assertEquals(before, AppContainer.accountApi().getAccount()!!.profile.totalStars())
        calls.clear()
        presenter.purchaseChapter(AppContainer.storyApi().getChapterNote("nc-104-2a").blockingGet())
        shadowOf(Looper.getMainLooper()).idle()

        val out = calls.single { it.first == "openCoinsOut" }.second
        assertEquals(20, out[3])
        assertTrue(calls.none { it.first == "openReadingChapter" })
        assertEquals(before, stars())
    }
}

/*
 * Reaches the quest screen through Home and checks its three tabs, the text of each quest row,
 * claiming rewards one at a time or with Get all, and where story, gacha and link quests lead.
 * Each row is read as one string that joins description, count, total, progress and action. Star
 * balances are read from the server's current user before and after a claim. Launch.follow reaches
 * each screen that a tap starts.
 */
package vn.braronex.app.peep.screen.quest

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.AppContainer
import app.callbacks.AppSettings
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.Launch
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.evrenix.EvreNixActivity
import vn.braronex.app.peep.screen.quest.tab.QuestChildFragment
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment
import vn.braronex.app.peep.screen.webview.WebViewActivity

/**
 * G1-G5 Quests: the quest screen opened by the quest button of Home's top page sub-menu, its tabs
 * and rows tapped.
 */
@RunWith(RobolectricTestRunner::class)
class QuestActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): QuestActivity {
        val home = Launch.toHome()
        // Clearing the starts queued by onboarding leaves only the quest screen for Launch.follow
        // to find.
        shadowOf(home).clearNextStartedActivities() // a new user's onboarding
        val top = home.pagerAdapter!!.getCurrentFragment() as MangaTopPageFragment
        // The quest button sits in the second row of the top page list.
        top.vRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layout_quest).performClick()
        idle()
        return Launch.follow(home, QuestActivity::class.java)
    }

    /** Taps tab [index] (0 Daily, 1 Story, 2 Normal) and returns its list. */
    private fun QuestActivity.tab(index: Int): QuestChildFragment {
        vTabLayout.getTabAt(index)!!.select()
        idle()
        val type = listOf("daily", "story", "normal")[index]
        // Lists are matched by their key_quest_type argument and not by their position in the
        // fragment manager; index 1 looks for "story".
        return supportFragmentManager.fragments.filterIsInstance<QuestChildFragment>().first { it.arguments?.getString("key_quest_type") == type }
    }

    private fun QuestChildFragment.row(position: Int) = vQuest.findViewHolderForAdapterPosition(position) as QuestAdapter.ViewHolder

    /**
     * For example, a login row with the texts Log in today, 1, /1, Accomplished and Complete reads
     * "Log in today 1 /1 Accomplished Complete".
     */
    private fun QuestAdapter.ViewHolder.shown() = listOf(vDescription, vCount, vTotal, vProgress, vAction).joinToString(" ") { it.text }

    /**
     * Free stars are read from the server on each call, so the effect of a claim shows without
     * reloading the screen.
     */
    private fun freeStars() = AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.free

    /** Taps "Get all" and answers the bonus summary it shows; returns the summary. */
    private fun QuestActivity.getAll(): String {
        vGetAllBonus.performClick()
        idle()
        val summary = ShadowDialog.getLatestDialog()
        // The summary text is read before the dialog's view-all button is clicked to answer it.
        val text = summary.findViewById<TextView>(R.id.tv_status_counts).text.toString()
        summary.findViewById<View>(R.id.lav_view_all_quest).performClick()
        idle()
        return text
    }

    @Test
    fun eachTabListsTheQuestsOfItsTypeWithTheirProgress() {
        val quests = open()
        assertEquals(listOf("Daily", "Story", "Normal"), (0..2).map { quests.vTabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_title).text })

        val daily = quests.tab(0)
        // A list taller than 200 pixels shows that the list is laid out and not collapsed, and
        // both of its rows are attached.
        assertTrue(daily.vQuest.height > 200)
        assertEquals(2, daily.vQuest.childCount)
        assertEquals("Log in today 1 /1 Accomplished Complete", daily.row(0).shown())
        assertEquals("Read 2 chapters 0 /2 In progress Read the story", daily.row(1).shown())
        val story = quests.tab(1)
        assertEquals("Read chapter 1 of Rooftop Club 0 /1 In progress Read the story", story.row(0).shown())
        assertEquals("Chapter 1", story.row(0).vChapter.text)
        assertEquals("Visit the news page 0 /1 In progress Open", quests.tab(2).row(0).shown())
    }

    @Test
    fun aRewardIsClaimedOnceAndASecondClaimGivesNothing() {
        val quests = open()
        val stars = freeStars()

        val login = quests.tab(0).row(0)
        login.vAction.performClick()
        idle()

        // The login quest pays 3 stars.
        assertEquals(stars + 3, freeStars())
        assertEquals(View.VISIBLE, login.vClearLayout.visibility)
        // A claimed row shows its clear layout and hides the action. The action still takes up its
        // space, because it is INVISIBLE and not GONE.
        assertEquals(View.INVISIBLE, login.vAction.visibility)
        // Claimed again through "Get all": nothing is left to receive.
        assertEquals("", quests.getAll())
        assertEquals(stars + 3, freeStars())
    }

    @Test
    fun getAllReceivesEveryCompletedQuestOfTheTabs() {
        val quests = open()
        val stars = freeStars()
        assertEquals("Get all", quests.vGetAllBonus.text)

        // Only the login quest is complete at the start, so Get all collects the same 3 stars that
        // claiming it alone would.
        assertEquals("star: 3", quests.getAll())

        assertEquals(stars + 3, freeStars())
        val login = quests.tab(0).row(0)
        assertEquals(View.VISIBLE, login.vClearLayout.visibility)
        assertEquals(View.INVISIBLE, login.vAction.visibility)
    }

    @Test
    fun aStoryQuestGoesToItsStoryCover() {
        val quests = open()

        quests.tab(1).row(0).vAction.performClick()
        idle()

        val cover = shadowOf(quests).nextStartedActivity
        assertEquals(ReadingStoryActivity::class.java.name, cover.component!!.className)
        // The Story extra under "data" carries the id of the story that the quest names.
        assertEquals(105, (cover.extras!!.get("data") as Story).id)
    }

    @Test
    fun theGachaQuestOpensTheGachaPage() {
        val quests = open()
        val gacha = quests.tab(2).row(1)
        assertEquals("Open the story gacha", gacha.vDescription.text)

        gacha.vAction.performClick()
        idle()

        val web = Launch.follow(quests, EvreNixActivity::class.java)
        val page = Uri.parse(shadowOf(web.vWebView).lastLoadedUrl)
        assertEquals("/story/gacha/gacha-108", page.path)
        // The gacha page receives the current user's access token as the token query parameter.
        assertEquals(AppSettings(web).accessToken, page.getQueryParameter("token"))
    }

    @Test
    fun aLinkQuestCountsOnceItsPageIsOpened() {
        val quests = open()
        val normal = quests.tab(2)

        normal.row(0).vAction.performClick()
        idle()
        val page = Launch.follow(quests, WebViewActivity::class.java)
        assertEquals("https://app.example/news/quest-update", page.intent.getStringExtra("url"))
        // The count is read after the page is finished and the main looper has idled; it goes from
        // 0 /1 to 1 /1.
        page.finish()
        idle()

        assertEquals("Visit the news page 1 /1 Accomplished Complete", normal.row(0).shown())
    }
}

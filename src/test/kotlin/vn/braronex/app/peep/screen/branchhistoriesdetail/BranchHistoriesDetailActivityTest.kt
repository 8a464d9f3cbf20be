/*
 * Robolectric tests for the slot detail screen. Each test first builds one saved slot through the
 * story API and then opens BranchHistoriesDetailActivity, either by walking from the cover's load
 * button through the slot list or directly with the extras that list passes. confirm presses the
 * confirm button and then the dialog's positive button. answer hands a finished screen's result
 * back to its opener. Routes are compared as ordered lists of chapter uuids: currentRoute gives
 * the story's present chapters and slotRoute the chapters stored under the slot.
 */
package vn.braronex.app.peep.screen.branchhistoriesdetail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.AppContainer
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
import vn.braronex.app.peep.api.dto.SaveDataDTO
import vn.braronex.app.peep.api.entity.BranchHistory
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.branchloaddata.BranchLoadDataActivity
import testsupport.Sessions
import testsupport.Shown
import chapterlist.ChapterListAdapter
import vn.braronex.app.peep.screen.branchhistories.BranchHistoriesActivity
import vn.braronex.app.peep.screen.branchhistories.BranchHistoriesItemViewHolder
import vn.braronex.app.peep.screen.story.CoverFlow
import vn.braronex.app.peep.screen.story.jalletor.BranchChapterListFragment
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryFragment

/**
 * D11/D12 Slot detail, memo, override or load: the chapters a slot reached (GET …/save_data/{uuid}), overwriting it
 * (PUT …/save_data/{uuid}) or loading it (BranchLoadDataActivity, PUT …/save_data/{uuid}/load).
 */
@RunWith(RobolectricTestRunner::class)
class BranchHistoriesDetailActivityTest {

    @Before
    fun freshSession() {
        // The stored session and user are cleared first, so updateAccount stores an account
        // fetched after the reset rather than one left by an earlier test.
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private val stories get() = AppContainer.storyApi()
    /**
     * Set only by savedThenChangedCourse. open and currentRoute read it, so calling them before it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var story: Story

    /** The reader answered "go" and saved there, then answered "stay": returns the saved slot. */
    private fun savedThenChangedCourse(): BranchHistory {
        story = stories.getStoryByKey("cs-102").blockingGet()
        // The "go" token is bought before the save, so the slot records that route (ending
        // cc-102-2a). The "stay" token after the save changes only the current route (to
        // cc-102-2b). That is why the slot and the current route differ.
        stories.getPurchaseToken("cc-102-1", "ch-102-go", 0).blockingGet()
        stories.saveGameData("cs-102", SaveDataDTO("went along", 102103)).blockingGet()
        stories.getPurchaseToken("cc-102-1", "ch-102-stay", 0).blockingGet()
        // single() throws unless the story has exactly one slot.
        return stories.listBranchHistory("cs-102").blockingGet().single()
    }

    /** Opens the slot as BranchHistoriesActivity.openDetail / openEditDetail do. */
    private fun open(slot: BranchHistory, isSaveData: Boolean): BranchHistoriesDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BranchHistoriesDetailActivity::class.java)
            .putExtra("story", story).putExtra("branch_history", slot).putExtra("position", 0)
            .putExtra("is_save_data", isSaveData)
        // setup() takes the activity through create, start and resume, so its views exist before
        // the test touches them.
        return Robolectric.buildActivity(BranchHistoriesDetailActivity::class.java, intent).setup().get()
    }

    private fun confirm(activity: BranchHistoriesDetailActivity) {
        Shown.tap(activity.vConfirm)
        // Drains work the tap queued on the main looper before the dialog button is looked up.
        // confirmDialog!! fails the test if no dialog was opened.
        shadowOf(Looper.getMainLooper()).idle()
        Shown.tap(activity.confirmDialog!!.findViewById<View>(R.id.tv_dialog_positive))
    }

    /**
     * Order matters: the tests compare this list with listOf.
     */
    private fun currentRoute() = stories.listChapters(story, false).blockingGet().map { it.uuid }
    /**
     * Takes the chapter list from the returned pair; its second part is not used here.
     */
    private fun slotRoute(slot: BranchHistory) = stories.getChapterListWithMarker("cs-102", slot.id).blockingGet().first.map { it.uuid }

    /** Feeds what [started] answered back to [opener], as the system does when [started] finishes. */
    private fun answer(opener: Activity, request: Intent, started: Activity) {
        // Checks that the started screen finished before its result code and intent are delivered
        // to the opener.
        assertTrue(started.isFinishing)
        shadowOf(opener).receiveResult(request, shadowOf(started).resultCode, shadowOf(started).resultIntent)
        CoverFlow.idle()
    }

    /**
     * D11/D12 From the chat cover's load button: the saved slot's memo is edited on its detail screen
     * (PUT …/memo), and loading the slot closes the screens back to the cover, which shows its route.
     */
    @Test
    fun fromTheCoverASlotsMemoIsEditedAndLoadingItReturnsToTheCoverWithItsRoute() {
        val screen = CoverFlow.openLink("peep://story/102")
        // Runs after the cover is open, so the slot is saved while the cover is showing.
        savedThenChangedCourse()
        val cover = screen.getCurrentFragment() as JalleTorStoryFragment
        cover.vLoadData.performClick()
        // nextStartedActivity consumes the started intent, so each later read gets the next
        // screen.
        val slotsIntent = shadowOf(screen).nextStartedActivity
        val slots = Robolectric.buildActivity(BranchHistoriesActivity::class.java, slotsIntent).setup().get()
        CoverFlow.idle()
        Shown.tap((slots.vBranchHistories.findViewHolderForAdapterPosition(0) as BranchHistoriesItemViewHolder).vBranchHistory)
        val detailIntent = shadowOf(slots).nextStartedActivity
        val detail = Robolectric.buildActivity(BranchHistoriesDetailActivity::class.java, detailIntent).setup().get()
        CoverFlow.idle()

        // The header's position among the first three rows is not fixed, so it is found by type.
        // single() requires exactly one header.
        val header = (0 until 3).map { detail.vChapters.findViewHolderForAdapterPosition(it) }
            .filterIsInstance<BranchHistoriesDetailHeaderViewHolder>().single()
        // Only one of the two edit buttons is expected to be visible; whichever it is gets tapped.
        Shown.tap(if (header.vEdit1.visibility == View.VISIBLE) header.vEdit1 else header.vEdit2)
        header.vMemo.setText("  took the long way ")
        CoverFlow.idle()
        Shown.tap(header.vSave)
        CoverFlow.idle()
        // The memo was entered with spaces around it and is stored trimmed.
        assertEquals("took the long way", stories.listBranchHistory("cs-102").blockingGet().single().memo)

        confirm(detail)
        val loadIntent = shadowOf(detail).nextStartedActivity
        assertEquals(BranchLoadDataActivity::class.java.name, loadIntent.component!!.className)
        val load = Robolectric.buildActivity(BranchLoadDataActivity::class.java, loadIntent).setup().get()
        CoverFlow.idle()
        // Results are handed back innermost first (load, then detail, then slots), the order in
        // which the screens close.
        answer(detail, loadIntent, load)
        answer(slots, detailIntent, detail)
        answer(screen, slotsIntent, slots)

        // After the load, the current route is the slot's route (cc-102-2a) instead of the "stay"
        // route (cc-102-2b).
        assertEquals(listOf("cc-102-1", "cc-102-2a"), currentRoute())
        val list = cover.childFragmentManager.fragments.filterIsInstance<BranchChapterListFragment>().first().vChapters
        assertEquals(listOf("cc-102-1", "cc-102-2a"), (list.adapter as ChapterListAdapter).chapterRows().map { it.uuid })
    }

    @Test
    fun overridingASlotSavesTheCurrentRouteIntoIt() {
        val slot = savedThenChangedCourse()
        val detail = open(slot, isSaveData = true)

        // Opened with is_save_data true, confirming writes instead of loading: the slot takes the
        // current route, cc-102-2b.
        confirm(detail)

        assertEquals(listOf("cc-102-1", "cc-102-2b"), slotRoute(slot))
        assertTrue(detail.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }
}

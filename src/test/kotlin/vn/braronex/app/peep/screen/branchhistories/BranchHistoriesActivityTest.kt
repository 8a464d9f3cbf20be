/*
 * Tests the save-data slot list of branch story cs-102. Each test first stores one saved game
 * through the story repository, then opens BranchHistoriesActivity with the extras the list reads
 * and inspects its RecyclerView rows. In save mode, a free slot shows a plus and starts
 * MemoDataActivity with the slot position, the story key and the balloon id. In load mode, a free
 * slot starts nothing, and a saved slot starts BranchHistoriesDetailActivity carrying its memo.
 */
package vn.braronex.app.peep.screen.branchhistories

import android.content.Intent
import android.os.Looper
import android.view.View
import app.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.api.dto.SaveDataDTO
import vn.braronex.app.peep.api.entity.BranchHistory
import vn.braronex.app.peep.screen.branchhistoriesdetail.BranchHistoriesDetailActivity
import vn.braronex.app.peep.screen.memodata.MemoDataActivity
import testsupport.Sessions

/** D10 Branch save-data slots: the slots of a branch story (GET choice_stories/{uuid}/save_data), free ones to save into. */
@RunWith(RobolectricTestRunner::class)
class BranchHistoriesActivityTest {

    @Before
    fun freshSession() {
        // Points the shared repositories at this test's stored session. Clearing the user and then
        // storing the freshly fetched account gives each test a new reader before any story call.
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    /** Opens the slot list as the chat reader's save button does (ReadingNormalStoryFragment). */
    private fun open(isSaveData: Boolean): BranchHistoriesActivity {
        // blockingGet waits for the story so it can go into the intent as an extra. Its key must
        // match the one passed to saveGameData.
        val story = AppContainer.storyApi().getStoryByKey("cs-102").blockingGet()
        val intent = Intent(RuntimeEnvironment.getApplication(), BranchHistoriesActivity::class.java)
            .putExtra("is_save_data", isSaveData).putExtra("balloon_id", 102103).putExtra("story", story)
        val activity = Robolectric.buildActivity(BranchHistoriesActivity::class.java, intent).setup().get()
        // Runs the work posted during setup so the rows are bound before the test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this cast
     * throws when the list has fewer than index + 1 rows shown.
     */
    private fun row(activity: BranchHistoriesActivity, index: Int) =
        activity.vBranchHistories.findViewHolderForAdapterPosition(index) as BranchHistoriesItemViewHolder

    @Test
    fun inSaveModeTheSavedSlotIsListedAndAFreeSlotOpensTheMemoScreen() {
        AppContainer.storyApi().saveGameData("cs-102", SaveDataDTO("before the note", 102102)).blockingGet()
        val activity = open(isSaveData = true)

        assertEquals(3, activity.vBranchHistories.adapter!!.itemCount)
        assertEquals("before the note", row(activity, 0).vMemo.text.toString())
        assertEquals(View.VISIBLE, row(activity, 0).vOverride.visibility)
        assertEquals(View.VISIBLE, row(activity, 1).vPlus.visibility)
        row(activity, 1).vBranchHistory.performClick()

        val memo = shadowOf(activity).nextStartedActivity
        assertEquals(MemoDataActivity::class.java.name, memo.component!!.className)
        // Row 1 was the free slot tapped, so the memo screen must get position 1; -1 would mean
        // the extra is missing.
        assertEquals(1, memo.getIntExtra("position", -1))
        assertEquals("cs-102", memo.getStringExtra("story_uuid"))
        assertEquals(102103, memo.getIntExtra("balloon_id", -1))
    }

    @Test
    fun inLoadModeASavedSlotOpensItsDetailAndAFreeSlotNothing() {
        AppContainer.storyApi().saveGameData("cs-102", SaveDataDTO("slot one", 102102)).blockingGet()
        val activity = open(isSaveData = false)

        assertEquals(View.GONE, row(activity, 1).vPlus.visibility)
        row(activity, 1).vBranchHistory.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        row(activity, 0).vBranchHistory.performClick()

        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(BranchHistoriesDetailActivity::class.java.name, detail.component!!.className)
        // The default is true, so this passes only if the flag is sent as false.
        assertFalse(detail.getBooleanExtra("is_save_data", true))
        assertEquals("slot one", detail.getParcelableExtra<BranchHistory>("branch_history")!!.memo)
    }
}

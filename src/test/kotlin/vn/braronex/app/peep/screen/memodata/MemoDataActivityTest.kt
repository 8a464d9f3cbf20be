/*
 * Drives the slot memo screen against the app's story client. Each test registers a fresh account,
 * opens the screen for position 1 of story cs-102, then types a memo and taps save. Saved slots
 * are read back through listBranchHistory, so the assertions check what the client stored and not
 * only what the screen shows. One test fills every slot up front with saveGameData, so the next
 * save is refused.
 */
package vn.braronex.app.peep.screen.memodata

import android.app.Activity
import android.content.Intent
import android.view.View
import app.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import vn.braronex.app.peep.api.dto.SaveDataDTO
import testsupport.Sessions
import testsupport.Shown

/** D12 Slot memo: the memo screen saves the reader's place with the memo into a slot (POST choice_stories/{uuid}/save_data). */
@RunWith(RobolectricTestRunner::class)
class MemoDataActivityTest {

    @Before
    fun freshSession() {
        Sessions.reset()
        // Clearing the stored user before registering stops an account from an earlier test from
        // carrying over, because the repositories outlive a test.
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    /** Opens the memo screen as BranchHistoriesActivity.openMemoData does for slot 2. */
    private fun open(): MemoDataActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MemoDataActivity::class.java)
            .putExtra("position", 1).putExtra("story_uuid", "cs-102").putExtra("balloon_id", 102103)
        return Robolectric.buildActivity(MemoDataActivity::class.java, intent).setup().get()
    }

    private fun savedMemos() = AppContainer.storyApi().listBranchHistory("cs-102").blockingGet().map { it.memo }

    @Test
    fun savingStoresTheTrimmedMemoInANewSlotAndCloses() {
        val activity = open()
        // Position 1 is shown as slot 2, one more than the zero-based extra.
        assertEquals("Save data 2", activity.vTitle.text.toString())

        activity.vMemo.setText("  before the choice  ")
        Shown.tap(activity.vSave)

        assertEquals(listOf("before the choice"), savedMemos())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aMemoOverAHundredCharactersCannotBeSaved() {
        val activity = open()

        // 101 characters is one over the 100-character limit. Going over shows the warning and
        // disables save without any tap.
        activity.vMemo.setText("x".repeat(101))

        assertEquals(View.VISIBLE, activity.vMaxMemo.visibility)
        assertFalse(activity.vSave.isEnabled)
    }

    @Test
    fun whenEverySlotIsUsedTheSaveFailsWithAnErrorAndTheScreenStays() {
        // Ten saves through the client take every slot before the screen opens.
        repeat(10) { AppContainer.storyApi().saveGameData("cs-102", SaveDataDTO("slot $it", 102101)).blockingGet() }
        val activity = open()

        activity.vMemo.setText("one more")
        Shown.tap(activity.vSave)

        assertNotNull(ShadowDialog.getLatestDialog())
        assertFalse(activity.isFinishing)
        assertEquals(10, savedMemos().size)
    }
}

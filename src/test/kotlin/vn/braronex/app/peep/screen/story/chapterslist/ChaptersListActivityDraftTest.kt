package vn.braronex.app.peep.screen.story.chapterslist

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.Covers
import testsupport.Launch
import testsupport.MyPage
import vn.braronex.app.peep.screen.story.CoverFlow
import vn.braronex.app.peep.screen.story.CoverFlow.idle
import vn.braronex.app.peep.screen.story.ReadingStoryActivity

/**
 * D20 Draft preview (J6): My Page's "Read a draft story" row takes a story id and lists its draft
 * chapters (GET draft/chapters); a draft row tapped there opens the draft chapter
 * (GET draft/chapters/{id}) in the reader, in draft mode.
 */
@RunWith(RobolectricTestRunner::class)
class ChaptersListActivityDraftTest {

    @Test
    fun aDraftRowShowsItsTitleAndOpensTheDraftInTheReader() {
        val page = MyPage.open()
        // Answers reach the screens through the main looper, as on a device.
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        MyPage.tap(page, R.id.cstr_view_draft)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_extra_param).setText("105")
        dialog.findViewById<TextView>(R.id.tv_dialog_positive).performClick()
        idle()

        val list = Launch.follow(page.requireActivity(), ChaptersListActivity::class.java)
        idle()
        assertTrue(Covers.texts(list.rvChapters).contains("Summer (draft)"))

        var row: View = Covers.find(list.rvChapters) { it is TextView && it.text.toString() == "Summer (draft)" }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        idle()
        val reader = Launch.follow(list, ReadingStoryActivity::class.java)
        assertTrue(reader.intent.getBooleanExtra("is_draft", false))
        idle()
        assertEquals(1059, CoverFlow.openedChapterId(reader))
    }
}

package vn.braronex.app.peep.screen.story.jalletor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.AppContainer
import app.draralio.ReadingScreenPresenter
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Covers
import testsupport.Launch
import testsupport.Shown
import vn.braronex.app.peep.screen.branchhistories.BranchHistoriesActivity
import vn.braronex.app.peep.screen.branchhistories.BranchHistoriesItemViewHolder
import vn.braronex.app.peep.screen.branchhistoriesdetail.BranchHistoriesDetailActivity
import vn.braronex.app.peep.screen.branchhistoriesdetail.BranchHistoriesDetailHeaderViewHolder
import vn.braronex.app.peep.screen.branchloaddata.BranchLoadDataActivity
import vn.braronex.app.peep.screen.memodata.MemoDataActivity
import vn.braronex.app.peep.screen.quest.QuestActivity
import chapterlist.ChapterListAdapter
import vn.braronex.app.peep.screen.imageending.branch.ImageEndingActivity
import vn.braronex.app.peep.screen.imageending.branchnovel.EndingNovelActivity
import vn.braronex.app.peep.screen.story.CoverFlow
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity
import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity
import vn.braronex.app.peep.screen.story.novel.reading.ReadingNovelStoryFragment
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment

/** A choice picked in the branch chat reader: the server keeps it, and the chapter's finish screen offers the chapter it leads to; saved first, it fills a save-data slot. */
@RunWith(RobolectricTestRunner::class)
class BranchChoiceTest {

    @Test
    fun aChoicePickedInTheChatReaderLeadsTheFinishScreenToTheChosenChapter() {
        val screen = CoverFlow.openLink("peep://story/102")
        val reader = CoverFlow.pickFirstChoice(screen, 1021)
        // Asked whether to save first: the sheet's buttons carry words.
        assertEquals("Choose without saving", CoverFlow.dialogText(R.id.tvWithoutSave))
        CoverFlow.tapInDialog(R.id.tvWithoutSave)
        Covers.idle(3)

        // The server keeps the choice: chapter 1 now leads to "After school".
        assertEquals("cc-102-2a", AppContainer.storyApi().getChapterNote("cc-102-1").blockingGet().next?.choiceChapterUuid)
        val intent = shadowOf(screen).nextStartedActivity
        val finish = Robolectric.buildActivity(BranchReadingFinishActivity::class.java, intent).setup().get()
        Covers.idle(3)
        assertTrue(Covers.texts(finish.window.decorView).contains("The note"))
        assertEquals("After school", (finish.presenter as ReadingScreenPresenter).lastChapter?.title)
        Shown.tap(finish.vLayoutNextChapter)
        Covers.idle(3)
        assertTrue(finish.isFinishing)
        Covers.idle(3)
        // The row leads on to "After school": the reader shows it, and the cover keeps it as the chapter to read.
        assertEquals(1022, CoverFlow.openedChapterId(screen))
        assertEquals("After school", (screen.getCurrentFragment() as JalleTorStoryFragment).vChapterTitle.text.toString())
        // Read to its end, that chapter (an ending) opens its finish screen, and the ending's image over it.
        shadowOf(screen).clearNextStartedActivities()
        var end: Intent? = null
        repeat(6) { if (end == null) { reader.btnPeep.performClick(); Covers.idle(2); end = shadowOf(screen).nextStartedActivity } }
        assertTrue(Covers.texts(reader.vReadingNormal).contains("you really came"))
        val lastFinish = Robolectric.buildActivity(BranchReadingFinishActivity::class.java, end).setup().get()
        Covers.idle(3)
        assertEquals(ImageEndingActivity::class.java.name, shadowOf(lastFinish).nextStartedActivity?.component?.className)
    }

    @Test
    fun aPaidChoiceConfirmedInItsDialogIsKeptAndLeadsToItsChapter() {
        val screen = CoverFlow.openLink("peep://story/102")
        val reader = CoverFlow.readToTheChoice(screen, 1021)
        Shown.tap(reader.choiceOptionDialog!!.options[1])
        Covers.idle()
        // D1 The dialog shows the paid choice; its select row, inside the window, confirms it.
        assertEquals("Stay home, it's a trap", CoverFlow.dialogText(R.id.tvChoice))
        // D1 As it opens, the dialog shows the held account's balance (rental tickets of their limit, stars), and the
        // price shows with its unit's picture: this choice costs coins.
        val account = AppContainer.accountApi().getAccount()!!
        assertEquals(listOf("${account.selectedIndex}", "/${account.maxCount}", "${account.profile.totalStars()}"),
            listOf(R.id.tvTotalTicket, R.id.tvMaxTicket, R.id.tvTotalStar).map { CoverFlow.dialogText(it) })
        val coin = CoverFlow.latestDialog()!!.findViewById<ImageView>(R.id.ivCoinTwo)
        assertEquals(R.drawable.ic_coin, shadowOf(coin.drawable).createdFromResId)
        assertTrue(Shown.onScreen(coin))
        CoverFlow.tapInDialog(R.id.vSelect)
        val sent = Covers.requests { CoverFlow.tapInDialog(R.id.tvWithoutSave); Covers.idle(3) }
        assertTrue(sent.any { it.startsWith("PUT /api/choice_chapters/cc-102-1/choices/ch-102-stay") && it.endsWith(" -> 200") })
        assertEquals("cc-102-2b", AppContainer.storyApi().getChapterNote("cc-102-1").blockingGet().next?.choiceChapterUuid)
    }

    @Test
    fun theFinishScreensMyListIconAddsTheStoryAndStaysOnTheScreen() {
        val screen = CoverFlow.openLink("peep://story/102")
        val finish = finishWithTheFirstChoice(screen)
        shadowOf(screen).clearNextStartedActivities()
        val sent = Covers.requests { Shown.tap(finish.vImageMyList); Covers.idle(3) }
        assertTrue(sent.any { it.startsWith("PUT /api/stories/102/favorite") && it.endsWith(" -> 200") })
        assertFalse(finish.isFinishing)
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun theFinishScreensFeedbackRowSendsWhatTheReaderWrites() {
        val screen = CoverFlow.openLink("peep://story/102")
        val finish = finishWithTheFirstChoice(screen)
        // E5 The feedback row carries its word and is reached within two drags; it opens the form, whose text goes to
        // the server for the chapter. Sent, the form closes and the row goes, so the same feedback is not sent twice.
        val row = Shown.reach(finish.vScrollView, 2) { finish.vSendFeedBack }
        assertEquals("Send feedback", finish.vSendFeedBack.text.toString())
        Shown.tap(row)
        val form = CoverFlow.latestDialog()!!
        form.findViewById<EditText>(R.id.vFeeling).setText("More of Nana, please")
        val sent = Covers.requests { CoverFlow.tapInDialog(R.id.vSubmit) }
        assertTrue(sent.any { it.startsWith("POST /api/choice_chapters/cc-102-1/balloon_groups/") && it.endsWith("/feedback -> 200") })
        Covers.idle()
        assertFalse(form.isShowing)
        assertFalse(finish.vSendFeedBack.isShown)
        // Back on the cover, the story screen is left by Back and destroyed as the system does, with no exception: Home shows.
        Shown.tap(finish.vHome)
        Covers.idle()
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
        CoverFlow.screen.pause().stop().destroy()
        assertTrue(Shown.showsSomething(CoverFlow.home.window.decorView) && !CoverFlow.home.isFinishing)
    }


    @Test
    fun aDoorPickedInTheNovelGameReaderLeadsThroughTheChosenChapterToItsEndingMessage() {
        val screen = CoverFlow.openLink("peep://story/104")
        CoverFlow.tapBranchChapter(screen, 1041)
        val reader = screen.getReadingFragment() as ReadingNovelStoryFragment
        shadowOf(screen).clearNextStartedActivities()
        repeat(6) { if (reader.optionDialog?.isShowing != true) { reader.layoutNovel.performClick(); Covers.idle(2) } }
        assertEquals("Which door?", CoverFlow.dialogText(R.id.vQuestion))
        reader.optionDialog!!.options[0].performClick()
        Covers.idle(3)

        // The server keeps the red door: chapter 1 now leads to "Behind the red door".
        assertEquals("nc-104-2a", AppContainer.storyApi().getChapterNote("nc-104-1").blockingGet().next?.choiceChapterUuid)
        // The reader leaves the question: the chapter has ended, and its finish screen offers the chosen chapter.
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(BranchNovelReadingFinishActivity::class.java.name, intent?.component?.className)
        val finish = Robolectric.buildActivity(BranchNovelReadingFinishActivity::class.java, intent).setup().get()
        Covers.idle(3)
        Covers.closeRecommendation(finish)
        assertEquals("Behind the red door", (finish.presenter as app.chapter.actions.NovelReadingPresenter).nextChapter?.title)
        // Its next-chapter row goes on to that chapter: locked, it is offered to be read wait-free.
        Shown.tap(finish.vLayoutNextChapter)
        Covers.idle(3)
        assertEquals("Behind the red door", finish.chapterDetailDialog?.takeIf { it.isShowing }?.chapter?.title)
        // Read by waiting: the reader opens that chapter, and read to its end, which is an ending, it shows its ending message.
        Covers.idle()
        Shown.tap(CoverFlow.latestDialog()!!.findViewById(R.id.vRental))
        Covers.idle(3)
        assertEquals(1042, CoverFlow.openedChapterId(screen))
        var end: Intent? = null
        repeat(4) { if (end == null) { reader.layoutNovel.performClick(); Covers.idle(2); end = shadowOf(screen).nextStartedActivity } }
        assertTrue(Covers.texts(reader.requireView()).contains("You chose well."))
        val lastFinish = Robolectric.buildActivity(BranchNovelReadingFinishActivity::class.java, end).setup().get()
        Covers.idle(3)
        Covers.closeRecommendation(lastFinish)
        val ending = Robolectric.buildActivity(EndingNovelActivity::class.java, shadowOf(lastFinish).nextStartedActivity).setup().get()
        assertEquals("You reached an ending. Other doors are still closed.", ending.vTitle.text.toString())
    }

    @Test
    fun theNovelFinishScreensQuestButtonOpensTheQuests() {
        val screen = CoverFlow.openLink("peep://story/104")
        CoverFlow.tapBranchChapter(screen, 1041)
        val reader = screen.getReadingFragment() as ReadingNovelStoryFragment
        repeat(6) { if (reader.optionDialog?.isShowing != true) { reader.layoutNovel.performClick(); Covers.idle(2) } }
        reader.optionDialog!!.options[0].performClick()
        Covers.idle(3)
        val finish = Launch.follow(screen, BranchNovelReadingFinishActivity::class.java)
        Covers.idle(3)
        Covers.closeRecommendation(finish)
        // The quest button carries its word, within two drags; it opens the quests.
        val quest = Shown.reach(finish.vScrollView, 2) { finish.vBtnOpenQuest }
        assertEquals("Go to quests", finish.vBtnOpenQuest.text.toString())
        Shown.tap(quest)
        Launch.follow(finish, QuestActivity::class.java)
    }

    /** Feeds what [started] answered back to [opener], as the system does when [started] finishes. */
    private fun answer(opener: Activity, request: Intent, started: Activity) {
        assertTrue(started.isFinishing)
        shadowOf(opener).receiveResult(request, shadowOf(started).resultCode, shadowOf(started).resultIntent)
        Covers.idle(3)
    }

    private fun slot(list: BranchHistoriesActivity, index: Int) =
        list.vBranchHistories.findViewHolderForAdapterPosition(index) as BranchHistoriesItemViewHolder

    /** The chapters that the story's one save-data slot reached. */
    private fun slotRoute(): List<String> {
        val slot = AppContainer.storyApi().listBranchHistory("cs-102").blockingGet().single()
        return AppContainer.storyApi().getChapterListWithMarker("cs-102", slot.id).blockingGet().first.map { it.uuid }
    }

    private fun header(detail: BranchHistoriesDetailActivity) = (0 until 3)
        .map { detail.vChapters.findViewHolderForAdapterPosition(it) }.filterIsInstance<BranchHistoriesDetailHeaderViewHolder>().single()

    @Test
    fun aChoiceSavedFromTheSheetFillsASlotThatTheFinishScreenTheSlotDetailAndTheCoverShow() {
        val screen = CoverFlow.openLink("peep://story/102")
        val cover = screen.getCurrentFragment() as JalleTorStoryFragment
        // The cover's series row and load-data row carry words.
        assertEquals(listOf("Crossroads Chat"), Covers.texts(cover.vSeries))
        assertEquals(listOf("Load save data"), Covers.texts(cover.vLoadData))
        val reader = CoverFlow.pickFirstChoice(screen, 1021)
        // D10 "Save, then choose" opens the slots to save into; a free one asks for a memo.
        CoverFlow.tapInDialog(R.id.tvSave)
        val slotsIntent = shadowOf(screen).nextStartedActivity
        val slots = Robolectric.buildActivity(BranchHistoriesActivity::class.java, slotsIntent).setup().get()
        Covers.idle()
        Shown.tap(slot(slots, 0).vBranchHistory)
        val memoIntent = shadowOf(slots).nextStartedActivity
        val memo = Robolectric.buildActivity(MemoDataActivity::class.java, memoIntent).setup().get()
        memo.vMemo.setText("before the note")
        Shown.tap(memo.vSave)
        Covers.idle()
        answer(slots, memoIntent, memo)
        answer(screen, slotsIntent, slots)
        // The choice goes on once saved: the server keeps it, and the chapter ends on its finish screen.
        assertEquals("cc-102-2a", AppContainer.storyApi().getChapterNote("cc-102-1").blockingGet().next?.choiceChapterUuid)
        val finish = Launch.follow(screen, BranchReadingFinishActivity::class.java)
        Covers.idle(3)

        // D10-D12 The finish screen's save row lists the slot with its memo; its detail, with the memo,
        // overrides it with the route read since.
        Shown.tap(Shown.reach(finish.vScrollView, 2) { finish.vSaveData })
        val saved = Launch.follow(finish, BranchHistoriesActivity::class.java)
        Covers.idle()
        assertEquals("before the note", slot(saved, 0).vMemo.text.toString())
        Shown.tap(slot(saved, 0).vBranchHistory)
        val override = Launch.follow(saved, BranchHistoriesDetailActivity::class.java)
        Covers.idle()
        assertEquals("before the note", header(override).vMemo.text.toString())
        assertEquals(listOf("cc-102-1"), slotRoute())
        // D12 A memo edited there (PUT …/memo) is the one that the overwrite keeps.
        Shown.tap(header(override).run { if (vEdit1.isShown) vEdit1 else vEdit2 })
        header(override).vMemo.setText("after the note")
        Covers.idle()
        Shown.tap(header(override).vSave)
        Covers.idle()
        Shown.tap(override.vConfirm)
        shadowOf(Looper.getMainLooper()).idle()
        Shown.tap(override.confirmDialog!!.findViewById<View>(R.id.tv_dialog_positive))
        Covers.idle()
        assertTrue(override.isFinishing)
        assertEquals(listOf("cc-102-1", "cc-102-2a"), slotRoute())
        assertEquals("after the note", AppContainer.storyApi().listBranchHistory("cs-102").blockingGet().single().memo)

        // D11 Back on the cover, its load-data row leads to the slot's detail, which loads it: the cover shows its route.
        Shown.tap(finish.vHome)
        Covers.idle()
        shadowOf(screen).clearNextStartedActivities()
        Shown.tap(Shown.reach(cover.vScroll, 2) { cover.vLoadData })
        val loadSlotsIntent = shadowOf(screen).nextStartedActivity
        val loadSlots = Robolectric.buildActivity(BranchHistoriesActivity::class.java, loadSlotsIntent).setup().get()
        Covers.idle()
        Shown.tap(slot(loadSlots, 0).vBranchHistory)
        val detailIntent = shadowOf(loadSlots).nextStartedActivity
        val detail = Robolectric.buildActivity(BranchHistoriesDetailActivity::class.java, detailIntent).setup().get()
        Covers.idle()
        assertEquals("after the note", header(detail).vMemo.text.toString())
        Shown.tap(detail.vConfirm)
        shadowOf(Looper.getMainLooper()).idle()
        Shown.tap(detail.confirmDialog!!.findViewById<View>(R.id.tv_dialog_positive))
        val loadIntent = shadowOf(detail).nextStartedActivity
        val load = Robolectric.buildActivity(BranchLoadDataActivity::class.java, loadIntent).setup().get()
        Covers.idle()
        answer(detail, loadIntent, load)
        answer(loadSlots, detailIntent, detail)
        answer(screen, loadSlotsIntent, loadSlots)
        val list = cover.childFragmentManager.fragments.filterIsInstance<BranchChapterListFragment>().first().vChapters
        assertEquals(listOf("cc-102-1", "cc-102-2a"), (list.adapter as ChapterListAdapter).chapterRows().map { it.uuid })
    }

    @Test
    fun aChatChapterReadAgainFromItsCoverReachesItsSheetWhereTheAnswerClosesItAndAnotherAsksAtItsReselectCost() {
        val screen = CoverFlow.openLink("peep://story/102")
        val finish = finishWithTheFirstChoice(screen)
        // D1 Once the answer is applied, no spinner lies over the reader.
        assertFalse((screen.getReadingFragment() as ReadingNormalStoryFragment).vLoading.isShown)
        Shown.tap(finish.vHome)
        Covers.idle()
        // D1 Read to its finish and opened again from its cover row, the chapter reaches its question's sheet.
        val reader = CoverFlow.readToTheChoice(screen, 1021)
        val sheet = reader.choiceOptionDialog!!
        // The current answer ("active") closes the sheet; nothing is sent or spent.
        val sent = Covers.requests { Shown.tap(sheet.options[0]); Covers.idle() }
        assertFalse(sheet.isShowing)
        assertTrue(sent.none { it.startsWith("PUT ") })
        // A tap on offers the choices again; the one never taken asks first, at its reselect cost.
        Shown.tap(CoverFlow.readOnToTheChoice(reader).choiceOptionDialog!!.options[1])
        Covers.idle()
        assertEquals("Stay home, it's a trap", CoverFlow.dialogText(R.id.tvChoice))
        assertEquals("5", CoverFlow.dialogText(R.id.tvPriceOne))
        assertEquals(R.drawable.ic_coin, shadowOf(CoverFlow.latestDialog()!!.findViewById<ImageView>(R.id.ivCoinOne).drawable).createdFromResId)
    }

    /** Reads 1021 to its choice sheet, takes the first choice without saving and follows on to the finish screen. */
    private fun finishWithTheFirstChoice(screen: ReadingStoryActivity): BranchReadingFinishActivity {
        CoverFlow.pickFirstChoice(screen, 1021)
        CoverFlow.tapInDialog(R.id.tvWithoutSave)
        return Launch.follow(screen, BranchReadingFinishActivity::class.java).also { Covers.idle(3) }
    }
}

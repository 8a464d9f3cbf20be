package vn.braronex.app.peep.screen.story

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import app.AppContainer
import app.choice.view.ActionDialog
import app.choice.view.BuyChapterDialog
import jp.peep.app.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reader.ComicPageFragment
import reader.unlockChapterWithStars
import testsupport.Covers
import testsupport.Launch
import testsupport.Shown
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.comment.CommentActivity
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.imageending.branch.ImageEndingActivity
import vn.braronex.app.peep.screen.recommend.RecommendStoryFragment
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity
import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity
import vn.braronex.app.peep.screen.story.comic.reading.ReadingComicStoryFragment
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryFragment
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryNovelFragment
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment
import vn.braronex.app.peep.screen.story.novel.reading.ReadingNovelStoryFragment
import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment
import vn.braronex.app.peep.screen.story.readingfinish.ReadingFinishActivity
import vn.braronex.app.peep.screen.story.webtoon.ReadingWebToonFragment
import vn.braronex.app.peep.screen.story.webtoon.WebToonImageViewHolder

/**
 * Chapter end (D3-D9, B8, E5, I8): a chapter read to its end opens the finish screen that fits the
 * story, which answers the story screen through its receiver.
 */
@RunWith(RobolectricTestRunner::class)
class ChapterEndTest {

    /** Taps the reader on until it opens the finish screen [type]; returns the intent that opens it. */
    private fun readToTheEnd(screen: ReadingStoryActivity, type: Class<out Activity>, tap: () -> Unit): Intent {
        repeat(12) {
            tap()
            Covers.idle(3)
            shadowOf(screen).nextStartedActivity?.let {
                assertEquals(type.name, it.component!!.className)
                return it
            }
        }
        error("no finish screen opened")
    }

    /** Chapter 1 of story 101, opened from its cover and read to its end: the story screen, its reader and the finish screen. */
    private fun finishOfChapterOne(): Triple<ReadingStoryActivity, ReadingNormalStoryFragment, ReadingFinishActivity> {
        val screen = Covers.open(101)
        Covers.tapChapter(screen, "Wrong number")
        val reader = screen.getReadingFragment() as ReadingNormalStoryFragment
        val intent = readToTheEnd(screen, ReadingFinishActivity::class.java) { reader.btnPeep.performClick() }
        val finish = Robolectric.buildActivity(ReadingFinishActivity::class.java, intent).setup().get()
        Covers.idle(3)
        return Triple(screen, reader, finish)
    }

    @Test
    fun aChatChapterReadToItsEndOpensTheFinishScreenWithOurChapter() {
        val (screen, _, finish) = finishOfChapterOne()

        val shown = Covers.texts(finish.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Wrong number", "Thank you for reading chapter 1!")))
        // The next-chapter button opens chapter 2 in the reader, from its first balloon.
        Shown.tap(finishPage(finish).vLayoutNextChapter)
        Covers.idle(3)
        assertTrue(finish.isFinishing)
        assertEquals(1012, CoverFlow.openedChapterId(screen))
        assertEquals(listOf("same time tomorrow?"), lines(screen))
    }

    @Test
    fun readAgainStartsTheChapterOverInTheReader() {
        val (screen, reader, finish) = finishOfChapterOne()

        Shown.tap(finishPage(finish).vReadAgain)
        Covers.idle(3)
        assertTrue(finish.isFinishing)
        assertEquals(listOf("23:58"), lines(screen))
        // Read to its end once more, the chapter opens the finish screen again, with the chapter's ad.
        val again = Robolectric.buildActivity(ReadingFinishActivity::class.java,
            readToTheEnd(screen, ReadingFinishActivity::class.java) { reader.btnPeep.performClick() }).setup().get()
        Covers.idle(3)
        assertTrue(Covers.texts(again.window.decorView).contains("Thank you for reading chapter 1!"))
    }

    private fun finishPage(finish: ReadingFinishActivity) =
        finish.supportFragmentManager.fragments.filterIsInstance<BaseReadingFinishFragment>().single()

    /** The chapter's lines the reader shows, without the speakers' names. */
    private fun lines(screen: ReadingStoryActivity) =
        Covers.texts((screen.getReadingFragment() as ReadingNormalStoryFragment).vReadingNormal).filter { it != "Aoi" && it != "Unknown" }

    @Test
    fun aBranchChatEndingOpensTheBranchFinishScreenWhoseLikeReachesTheServerAndTheCover() {
        val screen = CoverFlow.openLink("peep://story/102")
        shadowOf(screen).clearNextStartedActivities()
        val cover = screen.getCurrentFragment() as JalleTorStoryFragment
        // As the cover's chapter list does for chapter 2a (see JalleTorStoryFragmentTest): bought and opened.
        cover.presenter.showTicketDialog(1022, "cc-102-2a", false)
        CoverFlow.idle()
        val reader = screen.getReadingFragment() as ReadingNormalStoryFragment
        val intent = readToTheEnd(screen, BranchReadingFinishActivity::class.java) { reader.btnPeep.performClick() }
        val finish = Robolectric.buildActivity(BranchReadingFinishActivity::class.java, intent).setup()
        Covers.idle(3)

        val shown = Covers.texts(finish.get().window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("After school", "Ending A", "Back to top")))
        // D8 The ending's image opens over it.
        assertEquals(ImageEndingActivity::class.java.name, shadowOf(finish.get()).nextStartedActivity.component!!.className)

        // C12 Its share button opens the share sheet, whose rows carry words: its system share row opens the system's share chooser with the story's link.
        Shown.tap(finish.get().vImageShare)
        CoverFlow.tapInDialog(R.id.layoutOther)
        val chooser = shadowOf(finish.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("text/plain", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        assertEquals("https://service.example/stories/cs-102", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // E5 A like is sent for the chapter when the screen pauses; I8 the cover hears of it.
        Shown.tap(finish.get().vLayoutFavorite.vAnimHeart)
        finish.pause()
        Covers.idle()
        assertEquals(1, AppContainer.storyApi().getChapterNote("cc-102-2a").blockingGet().myLikeCount)
        assertTrue(cover.needsRefresh)

        finish.resume()
        Shown.tap(finish.get().vHome)
        Covers.idle()
        assertTrue(finish.get().isFinishing)
        assertEquals(0, screen.viewPager.currentItem)
    }

    @Test
    fun aNovelGameEndingOpensTheNovelGameFinishScreen() {
        val screen = CoverFlow.openLink("peep://story/104")
        shadowOf(screen).clearNextStartedActivities()
        val cover = screen.getCurrentFragment() as JalleTorStoryNovelFragment
        // As the cover does for a locked chapter bought there (see JalleTorStoryNovelFragmentTest).
        cover.presenter.purchaseChapter(AppContainer.storyApi().getChapterNote("nc-104-2a").blockingGet())
        CoverFlow.idle()
        val reader = screen.getReadingFragment() as ReadingNovelStoryFragment
        val intent = readToTheEnd(screen, BranchNovelReadingFinishActivity::class.java) { reader.layoutNovel.performClick() }
        val finish = Robolectric.buildActivity(BranchNovelReadingFinishActivity::class.java, intent).setup().get()
        Covers.idle(3)
        Covers.closeRecommendation(finish)

        val shown = Covers.texts(finish.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Behind the red door", "Ending Red", "Thank you for reading!")))
    }

    @Test
    fun aNovelGameChapterReadToItsEndOffersTheRecommendationBeforeItsFinishScreen() {
        val screen = CoverFlow.openLink("peep://story/104")
        CoverFlow.tapBranchChapter(screen, 1041)
        val reader = screen.getReadingFragment() as ReadingNovelStoryFragment
        shadowOf(screen).clearNextStartedActivities()
        // Read to its door question, whose pick ends the chapter.
        val intent = readToTheEnd(screen, BranchNovelReadingFinishActivity::class.java) {
            reader.optionDialog?.takeIf { it.isShowing }?.options?.get(0)?.performClick() ?: reader.layoutNovel.performClick()
        }
        val finish = Robolectric.buildActivity(BranchNovelReadingFinishActivity::class.java, intent).setup().get()
        Covers.idle(3)
        assertTrue(!Covers.texts(finish.window.decorView).contains("The hall of doors"))

        // B8 The finish screen first opens the recommendation: a story of the same genre (the stand-in's first).
        val recommended = Covers.closeRecommendation(finish)
        assertTrue(recommended.toString(), recommended.containsAll(listOf("Messages After Midnight", "Read now", "Close")))
        // Closed, it hands on to the finish screen, which shows our chapter.
        val shown = Covers.texts(finish.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("The hall of doors", "Thank you for reading!")))
    }

    /**
     * The comic's pages are turned one by one until the page fragment [T] shows; returns it. The pages
     * pass the recommend page, whose 1 s video ticker never ends on the test app's calling-thread
     * timers: RxJava timers are held meanwhile.
     */
    private inline fun <reified T : Fragment> turnTo(comic: ReadingComicStoryFragment): T {
        Covers.endSlide(comic.requireActivity() as ReadingStoryActivity)
        val pager = comic.layoutComic.vViewPagerComic
        val held = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { held }
        try {
            repeat(comic.layoutComic.adapterComic.itemCount) {
                if (comic.childFragmentManager.fragments.none { it is T && it.view?.isShown == true }) { pager.currentItem = pager.currentItem + 1; Covers.idle() }
            }
            Covers.idle(3)
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        }
        return comic.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun aComicChapterReadToItsEndShowsTheFinishPageWhoseRowsOpenChapterTwoAndTheCover() {
        // After the comic's last page comes its finish page, inside the story screen.
        val screen = Covers.open(105)
        Covers.tapChapter(screen, "Lunch break")
        val comic = screen.getReadingFragment() as ReadingComicStoryFragment
        val end = turnTo<ComicPageFragment>(comic)
        val shown = Covers.texts(end.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Lunch break", "Thank you for reading chapter 1!")))

        // Its next-chapter row opens chapter 2 in the reader, the story screen staying open.
        Shown.tap(end.vLayoutNextChapter)
        Covers.idle(3)
        assertTrue(!screen.isFinishing)
        assertEquals(1052, CoverFlow.openedChapterId(screen))
        assertEquals(listOf("1", "Chapter 2"), listOf(comic.layoutComic.vCurrentPage.text.toString(), comic.layoutComic.vChapterName.text.toString()))

        // Chapter 2's finish page goes back to the top, a drag down the page: the cover.
        val end2 = turnTo<ComicPageFragment>(comic)
        Shown.tap(Shown.reach(Covers.find(end2.requireView()) { it is ScrollView }!!, 2) { end2.btnHome })
        assertBackOnTheCover(screen)
    }

    /** The story screen stays open and shows 105's cover again. */
    private fun assertBackOnTheCover(screen: ReadingStoryActivity) {
        Covers.idle(3)
        assertTrue(!screen.isFinishing)
        assertEquals(0, screen.viewPager.currentItem)
        assertTrue(Covers.texts(screen.getCurrentFragment()!!.requireView()).contains("Rooftop Club"))
    }

    @Test
    fun aComicsFinishPageReadAgainStartsTheChapterOverAtItsFirstPage() {
        val screen = Covers.open(105)
        Covers.tapChapter(screen, "Lunch break")
        val comic = screen.getReadingFragment() as ReadingComicStoryFragment
        val end = turnTo<ComicPageFragment>(comic)
        assertTrue(comic.layoutComic.vViewPagerComic.currentItem > 0)

        Shown.tap(end.vReadAgain)
        Covers.idle(3)
        assertEquals(1051, CoverFlow.openedChapterId(screen))
        assertEquals(0, comic.layoutComic.vViewPagerComic.currentItem)
        assertEquals("1", comic.layoutComic.vCurrentPage.text.toString())
    }

    @Test
    fun aComicsFinishPageCloseGoesBackToTheCover() {
        val screen = Covers.open(105)
        Covers.tapChapter(screen, "Lunch break")
        val end = turnTo<ComicPageFragment>(screen.getReadingFragment() as ReadingComicStoryFragment)

        // I8 Its close icon, inside the story screen, closes the finish page: back to the cover.
        Shown.tap(end.vClose)
        assertBackOnTheCover(screen)
    }

    @Test
    fun aComicsLastPagesOfferTheRecommendationWhoseStoryOpens() {
        val screen = Covers.open(105)
        AppContainer.accountApi().clearAccountCache() // a reader who did the onboarding, which Home would open first
        Covers.tapChapter(screen, "Lunch break")
        // B8 Before the finish page, the recommend page shows a story of the same genre (the stand-in's first).
        val recommend = turnTo<RecommendStoryFragment>(screen.getReadingFragment() as ReadingComicStoryFragment)
        val shown = Covers.texts(recommend.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Messages After Midnight", "Read now", "Close")))

        // Its read button, within the page, opens the story's link, which the home screen follows to the story's cover.
        Shown.tap(recommend.vImageTitleRead)
        Covers.idle()
        val home = Launch.follow(screen, HomeActivity::class.java)
        Covers.idle(3)
        val cover = shadowOf(home).nextStartedActivity
        assertEquals(ReadingStoryActivity::class.java.name, cover.component!!.className)
        assertEquals(101, cover.getParcelableExtra<Story>("data")!!.id)
    }

    @Test
    fun theComicsRecommendationClosesOnToTheFinishPage() {
        val screen = Covers.open(105)
        Covers.tapChapter(screen, "Lunch break")
        val comic = screen.getReadingFragment() as ReadingComicStoryFragment
        val recommend = turnTo<RecommendStoryFragment>(comic)

        // B8 Its Close goes on, within the comic's pager, to the finish page.
        Shown.tap(recommend.vImageClose)
        Covers.idle(3)
        assertEquals(comic.layoutComic.adapterComic.itemCount - 1, comic.layoutComic.vViewPagerComic.currentItem)
        val end = comic.childFragmentManager.fragments.filterIsInstance<ComicPageFragment>().single()
        assertTrue(Covers.texts(end.requireView()).contains("Thank you for reading chapter 1!"))
    }

    /** The strip's first page, once its picture shows inside the window. */
    private fun firstPageShown(webtoon: ReadingWebToonFragment): Boolean {
        val page = webtoon.content.findViewHolderForAdapterPosition(0) as? WebToonImageViewHolder ?: return false
        return Shown.showsSomething(page.vImage) && Shown.onScreen(page.vImage)
    }

    @Test
    fun aWebtoonChapterReadToItsEndShowsTheFinishPageWhoseNextChapterRowOpensTheNextChapter() {
        // The webtoon's strip is scrolled down to its end, where the finish page stands.
        val screen = Covers.open(107)
        // Chapter 2 was bought before, as the cover's read-method dialog does (see CoverUnlockTest).
        AppContainer.storyApi().unlockChapterWithStars(1072).blockingGet()
        Covers.tapChapter(screen, "Grounded")
        val webtoon = screen.getReadingFragment() as ReadingWebToonFragment
        val finish = CoverFlow.scrollToTheFinishPage(webtoon)
        val shown = Covers.texts(finish.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Grounded", "Thank you for reading chapter 1!")))
        // D4 The top bar that slides in over the finish page carries the finished chapter's title.
        assertEquals("Grounded", webtoon.vTitleReadingFinish.text.toString())
        assertTrue(Shown.onScreen(webtoon.vTitleReadingFinish))
        // The top bar that slides in over the finish page shows its comment button, which opens the chapter's comments, and its share button, which opens the share sheet.
        Shown.tap(webtoon.vCommentReading)
        Covers.idle()
        val comments = shadowOf(screen).nextStartedActivity
        assertEquals(CommentActivity::class.java.name to 1071, comments.component!!.className to comments.getIntExtra("chapter_id", 0))
        Shown.tap(webtoon.vReadingShare)
        Covers.idle()
        assertTrue(CoverFlow.latestDialog() is ActionDialog)
        CoverFlow.tapInDialog(R.id.ivClose)

        // Its next-chapter row opens chapter 2 in the strip, the story screen staying open.
        Shown.tap(finish.vLayoutNextChapter)
        Covers.idle(3)
        assertTrue(!screen.isFinishing)
        assertEquals(1072, CoverFlow.openedChapterId(screen))
        assertEquals("Chapter 2", webtoon.vChapterNum.text.toString())
        assertTrue(webtoon.pageAdapter!!.items.first().mediaContent!!.url!!.endsWith("/pages/1072/1.png"))
    }


    @Test
    fun aWebtoonsNextChapterRowOffersTheReadMethodsOfALockedChapter() {
        val screen = Covers.open(107)
        // The story's wait-free went on chapter 3 before: chapter 2 (30 stars) stays locked.
        AppContainer.storyApi().getChapterUnlock(1073).blockingGet()
        Covers.tapChapter(screen, "Grounded")
        val webtoon = screen.getReadingFragment() as ReadingWebToonFragment
        Shown.tap(CoverFlow.scrollToTheFinishPage(webtoon).vLayoutNextChapter)
        Covers.waitFor { CoverFlow.latestDialog() is BuyChapterDialog }

        // The read-method dialog offers chapter 2, as its row on the cover does; the strip stays on chapter 1.
        val offer = CoverFlow.latestDialog() as BuyChapterDialog
        val shown = Covers.texts(offer.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Read with stars", "30", "Watch a free video")))
        assertEquals(1071, CoverFlow.openedChapterId(screen))
        // Its stars row buys the chapter, which then opens in the strip.
        Shown.tap(offer.findViewById(R.id.layoutStar))
        Covers.idle(3)
        assertEquals(20, AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.totalStars())
        assertEquals(1072, CoverFlow.openedChapterId(screen))
        assertEquals("Chapter 2", webtoon.vChapterNum.text.toString())
        assertTrue(webtoon.pageAdapter!!.items.first().mediaContent!!.url!!.endsWith("/pages/1072/1.png"))
    }

    @Test
    fun aWebtoonsWaitFreeNextChapterIsRentedByWaitFreeAndOpensWithItsPages() {
        // A new reader's wait-free is ready: chapter 2's read methods include it.
        val screen = Covers.open(107)
        Covers.tapChapter(screen, "Grounded")
        val webtoon = screen.getReadingFragment() as ReadingWebToonFragment
        val finish = CoverFlow.scrollToTheFinishPage(webtoon)

        // The next-chapter row rents chapter 2 by wait-free, which then opens in the strip with its pages.
        val sent = Covers.requests { Shown.tap(finish.vLayoutNextChapter); Covers.idle(3) }
        assertTrue(sent.toString(), sent.any { it.startsWith("POST ") && it.endsWith("/chapters/1072/rent/by_wait_free -> 200") })
        assertEquals(1072, CoverFlow.openedChapterId(screen))
        assertEquals("Chapter 2", webtoon.vChapterNum.text.toString())
        assertTrue(webtoon.pageAdapter!!.items.first().mediaContent!!.url!!.endsWith("/pages/1072/1.png"))
        Covers.waitFor { firstPageShown(webtoon) }
        assertTrue(firstPageShown(webtoon))
    }
}

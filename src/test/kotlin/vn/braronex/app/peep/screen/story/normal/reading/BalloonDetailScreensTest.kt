package vn.braronex.app.peep.screen.story.normal.reading

import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.AppContainer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Covers
import testsupport.Launch
import testsupport.Shown
import vn.braronex.app.peep.screen.imagedetail.ImageDetailActivity
import vn.braronex.app.peep.screen.imagedetailcharacter.ProfileCharacterActivity
import vn.braronex.app.peep.screen.premiumcontent.PremiumContentActivity
import vn.braronex.app.peep.screen.store.StoreFragment
import vn.braronex.app.peep.screen.story.CoverFlow
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.video.VideoDetailActivity

/**
 * D14 character profile, D16 image detail, F7 premium content and D15 video balloon (its player
 * loads the served video and its controls show on a touch), opened from the balloons of a chat chapter (chapter 2 of story 101: a
 * character chapter with an image, a premium image and a video balloon); F7 also buys chapter 4's
 * star-priced image balloon for stars.
 */
@RunWith(RobolectricTestRunner::class)
class BalloonDetailScreensTest {

    private lateinit var cover: ReadingStoryActivity

    private fun reader(taps: Int, title: String = "The second night", unlock: () -> Unit = {}): ReadingNormalStoryFragment {
        cover = Covers.open(101)
        Covers.tapChapter(cover, title)
        unlock()
        Covers.endSlide(cover)
        val reader = cover.getReadingFragment() as ReadingNormalStoryFragment
        repeat(taps) {
            reader.btnPeep.performClick()
            Covers.idle(3)
        }
        return reader
    }

    @Test
    fun theAvatarOfACharactersBalloonOpensTheCharactersProfile() {
        val reader = reader(0)
        Shown.tap(Covers.find(reader.vReadingNormal) { it.id == R.id.img_comic_icon }!!)

        val profile = Launch.follow(cover, ProfileCharacterActivity::class.java)
        Covers.idle()
        assertEquals("Unknown", profile.vName.text.toString())
        assertEquals("The other side of the chat", profile.vDes1.text.toString())
        // Its back closes it.
        Shown.tap(profile.findViewById(R.id.img_back))
        assertTrue(profile.isFinishing)
    }

    @Test
    fun anImageBalloonTappedOpensTheImageFullScreen() {
        val reader = reader(4)
        Shown.tap(Covers.find(reader.vReadingNormal) { it.id == R.id.layout_image }!!)

        val detail = Launch.follow(cover, ImageDetailActivity::class.java)
        assertTrue(detail.intent.getStringExtra("image")!!.endsWith("/images/balloons/1012-moon.png"))
        assertTrue(detail.imgDetail.isShown)
    }

    @Test
    fun aPremiumImageBalloonShowsItsLockAndItsTapOpensThePremiumStore() {
        val reader = reader(5)
        val lock = Covers.find(reader.vReadingNormal) { it.id == R.id.iv_lock && it.isShown }!!
        (lock.parent as View).performClick()

        val premium = Launch.follow(cover, PremiumContentActivity::class.java)
        Covers.idle()
        val store = premium.supportFragmentManager.findFragmentById(R.id.cl_main) as StoreFragment
        assertEquals(1012, store.requireArguments().getInt("chapter_id_store"))
        assertEquals("閲覧 - PMC", Uri.parse(shadowOf(store.webView).lastLoadedUrl).getQueryParameter("location"))
    }

    @Test
    fun aStarPricedImageBalloonShowsItsPriceAndItsTapBuysItForStars() {
        // Chapter 4 is bought with stars from its row (the read-method dialog's star row).
        val reader = reader(2, "Face to face") { CoverFlow.tapInDialog(R.id.layoutStar) }
        val stars = AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.totalStars()
        val price = Covers.find(reader.vReadingNormal) { it.id == R.id.ll_balloon_price && it.isShown }!!
        assertEquals("5", price.findViewById<TextView>(R.id.tv_star_number).text.toString())
        (price.parent as View).performClick()

        CoverFlow.tapInDialog(R.id.layoutStar) // the buy dialog's star row
        assertEquals(stars - 5, AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.totalStars())
        val balloon = AppContainer.storyApi().getChapterDetailById(1014).blockingGet().balloons.first { it.requiresStars }
        assertEquals("the secret place", balloon.message)
        // The reader shows the bought balloon open: no price, and no second offer.
        Covers.idle()
        assertEquals(null, Covers.find(reader.vReadingNormal) { it.id == R.id.ll_balloon_price && it.isShown })
        assertEquals(null, CoverFlow.latestDialog())
        // It shows its full image with no premium lock, and its tap opens the image as an open balloon does.
        assertEquals(null, Covers.find(reader.vReadingNormal) { it.id == R.id.iv_lock && it.isShown })
        // Its lower part lies below the screen: a short drag of the list brings the whole image into view.
        val image = Covers.find(reader.vReadingNormal) { it.id == R.id.layout_image }!!
        val shown = android.graphics.Rect().also { image.getGlobalVisibleRect(it) }
        reader.vReadingNormal.scrollBy(0, image.height - shown.height())
        Covers.idle()
        Shown.tap(image)
        val detail = Launch.follow(cover, ImageDetailActivity::class.java)
        assertTrue(detail.intent.getStringExtra("image")!!.endsWith("/images/balloons/1014-place.png"))
    }

    @Test
    fun theVideoBalloonOpensItsVideoFullScreen() {
        reader(6)
        val started = shadowOf(cover).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("link")!!.endsWith("/videos/1012-rooftop.mp4"))

        // The player's progress ticker and the controls' hide timer run on a clock the test moves; the hide
        // itself then runs on the main looper.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val controller = Robolectric.buildActivity(VideoDetailActivity::class.java, started).setup()
            val video = controller.get()
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, video.requestedOrientation)
            // The player loads the file that the stand-in serves: the seek bar spans its one second.
            Covers.waitFor { video.isPlayerReady }
            assertEquals(1000, video.vSeekBar.max)

            // The controls show over the video, each button with its picture; play pauses it (or plays it again
            // once it has ended), and they hide once the delay and the fade are over.
            val controls = listOf(video.vButtonPrevious, video.vButtonPlay, video.vButtonNext, video.vSeekBar, video.vButtonFullScreen)
            assertTrue(controls.all { it.isShown && it.width > 0 && it.height > 0 && (it !is ImageView || it.drawable != null) })
            val playing = video.isPlaying
            Shown.tap(video.vButtonPlay)
            assertEquals(!playing, video.player.playWhenReady)
            clock.advanceTimeBy(2500, TimeUnit.MILLISECONDS)
            Covers.idle()
            assertTrue(controls.none { it.isShown })

            // A touch on the video, above where the controls were, brings them back until the delay has passed again.
            val area = video.vLayoutVideo
            assertTrue(area.isShown && area.width > 0 && area.height > 0)
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                area.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, area.width / 2f, area.height / 4f, 0))
            }
            assertTrue(controls.all { it.isShown })
            clock.advanceTimeBy(2500, TimeUnit.MILLISECONDS)
            Covers.idle()
            assertTrue(controls.none { it.isShown })
            controller.pause().stop().destroy()
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        }
    }
}

package vn.braronex.app.peep.screen.toppage

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.exoplayer2.Player
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CampaignMetadata
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.ImageData
import com.google.firebase.inappmessaging.model.ImageOnlyMessage
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.ModalMessage
import com.google.firebase.inappmessaging.model.Text
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.screen.home.HomeActivity
import testsupport.Covers
import testsupport.Launch
import testsupport.Shown
import testsupport.TestApp

/**
 * I6 in-app messages on Home's novel page: the messaging service hands a campaign triggered by a
 * novel event to the display component that Home registers; an image-only message shows until its
 * close, a video message plays, replays once ended, and its close hides it and stops its player; a card
 * message's button opens its link through the app's own link handling, as does a manga page's modal
 * without video; Back on a video message closes it.
 */
@RunWith(RobolectricTestRunner::class)
class InAppMessagesTest {

    /** Home's [tab] with [message] handed, for [event], to the display component that Home registered, as the service does. */
    private fun homeShowing(message: InAppMessage, tab: Int, event: String): HomeActivity {
        val home = Launch.toHome()
        shadowOf(home).clearNextStartedActivities() // a new user's onboarding
        Shown.tap(home.vBottomNavigation.findViewById<View>(tab))
        Covers.idle()
        val display = FirebaseInAppMessaging::class.java.getDeclaredField("displayComponent")
            .apply { isAccessible = true }.get(FirebaseInAppMessaging.getInstance()) as FirebaseInAppMessagingDisplay
        // The video's 1 s progress ticker is held on a clock that does not move (the test app runs timers at once).
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        try {
            display.displayMessage(message, DisplayCallbacksImpl(event))
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        }
        return home
    }

    private fun novelPageShowing(message: InAppMessage) =
        homeShowing(message, R.id.menu_tab_novel, "open_novel_top").pagerAdapter!!.getNovelFragment()

    @Test
    fun aNovelPagesImageMessageAndVideoMessageShowAndTheirCloseHidesThem() {
        val server = TestApp.backendUrl.removeSuffix("api/")
        val campaign = CampaignMetadata("novel-1", "Novel week")
        val image = novelPageShowing(ImageOnlyMessage(campaign, ImageData(server + "images/fiam/novel-week.png"), null, emptyMap())).fiamImageOnly
        Covers.waitFor { image.isShown }
        Shown.tap(image.findViewById(R.id.btn_close))
        assertFalse(image.isShown)

        val video = novelPageShowing(ModalMessage(campaign, Text("Novel week"), Text("Read along"), null,
            mapOf("movie_url" to server + "videos/1012-rooftop.mp4"))).fiamVideo
        // It plays to its end, and its replay starts it again.
        Covers.waitFor { video.hasStarted && video.findViewById<View>(R.id.ll_reload).isShown }
        Shown.tap(video.findViewById(R.id.iv_replay))
        assertEquals(0L, video.player.currentPosition)
        assertFalse(video.findViewById<View>(R.id.ll_reload).isShown)
        Shown.tap(video.findViewById(R.id.imv_close))
        assertFalse(video.isShown)
        assertEquals(Player.STATE_IDLE, video.player.playbackState)
    }

    @Test
    fun aNovelPagesCardMessageOpensItsLinkInTheAppAndItsCloseHidesIt() {
        val card = CardMessage(CampaignMetadata("novel-2", "Novel sale"), Text("Novel sale"), Text("Half price this week"),
            Action("storyapp://my_list", Button(Text("See my list"))), null, emptyMap())
        val page = novelPageShowing(card)
        val opened = openedByItsButton(page.fiamCardView, page.requireActivity(), listOf("Novel sale", "Half price this week", "See my list", "Close"))
        assertEquals("in_app_message", opened.getStringExtra("location"))

        val again = novelPageShowing(card).fiamCardView
        Covers.idle()
        Shown.tap(again.findViewById(R.id.fiam_card_close))
        assertFalse(again.isShown)
    }

    @Test
    fun backOnAVideoMessageClosesItAndStopsItsPlayer() {
        val server = TestApp.backendUrl.removeSuffix("api/")
        val page = novelPageShowing(ModalMessage(CampaignMetadata("novel-1", "Novel week"), Text("Novel week"), null, null,
            mapOf("movie_url" to server + "videos/1012-rooftop.mp4")))
        val video = page.fiamVideo
        Covers.waitFor { video.hasStarted }
        page.requireActivity().onBackPressed()
        assertFalse(video.isShown)
        assertEquals(Player.STATE_IDLE, video.player.playbackState)
    }

    @Test
    fun aMangaPagesModalMessageWithoutVideoOpensItsLinkInTheApp() {
        val modal = ModalMessage(CampaignMetadata("comic-1", "Comic week"), Text("Comic week"), Text("New chapters daily"),
            Action("storyapp://my_list", Button(Text("See my list"))), emptyMap())
        val page = homeShowing(modal, R.id.menu_tab_manga, "open_comic_top").pagerAdapter!!.getMangaFragment()
        openedByItsButton(page.fiamCardView, page.requireActivity(), listOf("Comic week", "New chapters daily", "See my list", "Close"))
    }

    /**
     * Checks that [view] on [activity] shows [texts] and that its button hides it and opens the message's link (storyapp://my_list)
     * through AppUtils.openLink, which hands the app's own links to Home; returns what was opened.
     */
    private fun openedByItsButton(view: FIAMView, activity: Activity, texts: List<String>): Intent {
        Covers.idle()
        assertEquals(texts, Shown.texts(view))
        Shown.tap(view.findViewById(R.id.fiam_card_action))
        assertFalse(view.isShown)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(HomeActivity::class.java.name, "storyapp://my_list"), listOf(opened.component?.className, opened.dataString))
        return opened
    }
}

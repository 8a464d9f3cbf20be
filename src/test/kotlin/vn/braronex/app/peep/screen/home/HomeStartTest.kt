/*
 * Follows a new user through the start of Home. Each test first launches Home with Launch.toHome,
 * then completes onboarding with Launch.onboard. The account results are read back through me().
 * The steps must keep their order: the login bonus panel appears only after onboarding, and the
 * recommend sheet only after closeLoginBonus. Launch.toHome(newUser = false) stands for a later
 * start by the same user. One test swaps the Rx computation scheduler for a TestScheduler and
 * restores trampoline in a finally block.
 */
package vn.braronex.app.peep.screen.home

import android.content.Intent
import android.view.View
import app.AppContainer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.Launch
import testsupport.Shown
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.viewallstories.ViewAllStoriesActivity
import java.util.concurrent.TimeUnit

/**
 * The start of Home as a new user meets it, from the launcher: A14 onboarding, then A11 the login
 * bonus panel, A12 the initial-bonus crouton, A10 the recommend sheet and, at a later start, A9
 * the continue-reading modal.
 */
@RunWith(RobolectricTestRunner::class)
class HomeStartTest {

    /**
     * Fetches the current user again on each call, so each assertion reads the account's state at
     * that point.
     */
    private fun me() = AppContainer.accountApi().fetchCurrentUser().blockingGet()

    /** Today's item of the login bonus panel is taken and the panel closed. */
    private fun closeLoginBonus(home: HomeActivity) {
        // currentDay counts from 1, so day one clicks itemViews[0].
        home.vLoginBonus.itemViews[home.vLoginBonus.currentDay - 1].performClick()
        Shown.tap(home.vLoginBonus.findViewById<View>(R.id.login_bonus_close))
        // Advances the main looper by one second so that delayed work posted by the close runs
        // before the visibility check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun aNewUserIsOnboardedOnceAndHomeThenRunsItsStart() {
        val home = Launch.toHome()
        // Before onboarding, Home shows no login bonus panel.
        assertFalse(home.isLoginBonusShowing)

        val setting = Launch.onboard(home)

        assertTrue(setting.isFinishing)
        assertEquals("male", me().favouriteGenreInfo.gender)
        assertEquals(25, me().favouriteGenreInfo.age)
        assertEquals("fantasy", me().favouriteGenreInfo.genre) // the genre page's pick
        assertTrue(home.isLoginBonusShowing)
        // A second start by the same, already onboarded user.
        val again = Launch.toHome(newUser = false)
        assertNull(shadowOf(again).nextStartedActivity) // no onboarding at the next start
    }

    @Test
    fun theFirstHomeVisitAfterTheOnboardingGivesTheLoginBonus() {
        val home = Launch.toHome()
        val stars = me().profile.free

        Launch.onboard(home)

        assertEquals(View.VISIBLE, home.vLoginBonus.visibility)
        assertEquals("5", home.vLoginBonus.vValueTop.text.toString())
        assertEquals(stars + 10 + 5, me().profile.free) // the profile bonus, then day one's login bonus
        closeLoginBonus(home)
        assertEquals(View.GONE, home.vLoginBonus.visibility)
    }

    @Test
    fun theMangaTopShowsTheInitialBonusCroutonAfterTheOnboarding() {
        val home = Launch.toHome()
        assertTrue(me().isRefundable) // the launch received the initial bonus
        // Timed Rx work on the computation scheduler now waits on a TestScheduler whose clock is
        // never advanced, so nothing timed there runs before the crouton is checked.
        val timers = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { timers }
        try {
            Launch.onboard(home)

            assertEquals(View.VISIBLE, home.vInitialBonus.visibility)
            assertEquals("Your welcome bonus has been added.", home.vInitialBonus.vText.text.toString())
        } finally {
            // Sets the computation handler back to trampoline even when an assertion fails, so
            // later tests run with it.
            RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        }
    }

    @Test
    fun theRecommendSheetFollowsTheLoginBonusAndViewAllOpensTheList() {
        val home = Launch.toHome()
        Launch.onboard(home)
        closeLoginBonus(home)

        // Closing the login bonus is what lets the recommend sheet open, fully expanded.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, home.recommendSheetBehavior!!.state)
        assertTrue(Shown.listTexts(home.vRecyclerViewRecommend).contains("Start here"))
        // Taps the view-all icon of the sheet's first row, position 0.
        Shown.tap(home.vRecyclerViewRecommend.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_view_all))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals(BottomSheetBehavior.STATE_HIDDEN, home.recommendSheetBehavior!!.state)
        val list = Launch.follow(home, ViewAllStoriesActivity::class.java)
        // The started list is told which section to load by the view_all_path extra.
        assertEquals("home/topics/2", list.intent.getStringExtra("view_all_path"))
    }

    @Test
    fun aLaterStartOffersTheStoryLastReadAndReadOnOpensIt() {
        val home = Launch.toHome()
        Launch.onboard(home)
        closeLoginBonus(home)
        // Closes the recommend sheet so the first visit ends with nothing open.
        home.vCloseRecommend.performClick()
        AppContainer.storyApi().getChapterDetailById(1051).blockingGet() // a chapter of story 105 is read

        val again = Launch.toHome(newUser = false)

        val modal = again.continueReadingDialog!!
        assertTrue(modal.isShowing)
        assertTrue(Shown.texts(modal.window!!.decorView).isNotEmpty())
        modal.findViewById<View>(R.id.continue_reading_read).performClick()
        val cover = shadowOf(again).nextStartedActivity
        assertEquals(ReadingStoryActivity::class.java.name, cover.component!!.className)
        assertEquals(105, cover.getParcelableExtra<Story>("data")!!.id)
        // The cover is told it can continue reading, not just start the story.
        assertTrue(cover.getBooleanExtra("key_can_continue_reading", false))
    }
}

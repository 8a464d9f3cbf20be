package vn.braronex.app.peep.screen.userprofile.starcoin

import androidx.appcompat.app.AppCompatActivity
import app.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Sessions

/**
 * F10 Star coin history: the list opens with the reader's star balance (total, paid, free) and the
 * star transactions on the server, a chapter bought with stars among them.
 */
@RunWith(RobolectricTestRunner::class)
class StarCoinHistoryFragmentTest {

    /**
     * The app's repositories are created once per test run and each keeps the stored session of the
     * test that first used it; every test here starts with its own (empty) stored session.
     */
    @Before
    fun registeredReader() {
        Sessions.reset()
        val api = AppContainer.accountApi()
        api.clearUserInfo()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private fun openHistory(): StarCoinHistoryFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = StarCoinHistoryFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theHistoryShowsTheStarBalanceAndAChapterBoughtWithStars() {
        AppContainer.storyApi().getChapterBonus(1013).blockingGet() // 30 of the new reader's 50 free stars

        val rows = openHistory().adapter!!.items

        val summary = rows[0]
        assertEquals(listOf("20", "0", "20"), listOf(summary.starCoin, summary.boughtItems, summary.presentItems))
        val purchase = rows.drop(1).single().purchase!!
        assertEquals("Messages After Midnight A photo", purchase.title)
        assertEquals(30, purchase.freeAmount)
    }
}

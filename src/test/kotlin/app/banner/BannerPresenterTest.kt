/*
 * Tests BannerPresenter against a proxy BannerView that logs every call with its arguments. load
 * builds a presenter, attaches the view, sets the weekday and calls loadPosts(true); rows() then
 * reads the list handed to the latest showItems call. Before each test, the stored session is
 * reset and a new account is registered.
 */
package app.banner

import app.AppContainer
import app.itemtype.BannerItemType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.braronex.app.peep.api.entity.DayOfWeek
import vn.braronex.app.peep.api.entity.Story
import java.lang.reflect.Proxy
import testsupport.Sessions

/** B6 Weekday serials: the page of one weekday (PostChildFragment's presenter), and the finished serials. */
@RunWith(RobolectricTestRunner::class)
class BannerPresenterTest {

    /** The app's repositories outlive a test; each test starts with its own (empty) stored session. */
    @Before
    fun freshSession() {
        // The order matters: stored state is cleared first, then a new account is fetched and
        // stored over it.
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    /**
     * Filled by the proxy below in call order; it is never cleared, so helpers read the latest
     * matching call.
     */
    private val calls = ArrayList<Pair<String, Array<Any?>>>()
    private val screen = Proxy.newProxyInstance(BannerView::class.java.classLoader, arrayOf(BannerView::class.java)) { _, method, args ->
        calls.add(method.name to (args ?: emptyArray()))
        when (method.returnType) {
            // Every boolean query answers true on this screen.
            java.lang.Boolean.TYPE -> true
            Integer.TYPE -> 0
            else -> null
        }
    } as BannerView

    private fun load(day: DayOfWeek): BannerPresenter =
        BannerPresenter(RuntimeEnvironment.getApplication()).apply {
            attachView(screen)
            setDayOfWeek(day)
            loadPosts(true)
        }

    /**
     * Generic types are erased, so the cast checks only for ArrayList; a wrong element type
     * surfaces later, when a row is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rows() = calls.last { it.first == "showItems" }.second[0] as ArrayList<BannerItem>

    /**
     * Only rows with a storyNumber count, so the header and other rows are dropped; story!! throws
     * if a numbered row has no story.
     */
    private fun numberedStoryIds() = rows().filter { it.storyNumber != null }.map { it.story!!.id }

    @Test
    fun aWeekdayListsItsSerialsUnderTheHeaderAndATapOpensOne() {
        val presenter = load(DayOfWeek("mon", "Monday", ""))
        assertEquals(BannerItemType.HEADER, rows()[0].type)
        assertEquals(listOf(101, 105), numberedStoryIds())

        // The last row with a story is 105 by the order asserted above, which the openStory check
        // confirms.
        presenter.onStorySelected(rows().last { it.story != null }.story!!)

        assertEquals(105, (calls.last { it.first == "openStory" }.second[0] as Story).id)
    }

    @Test
    fun aFinishedDayListsTheFinishedSerials() {
        load(DayOfWeek("finished", "Finished", "finished"))
        assertEquals(listOf(106), numberedStoryIds())
    }
}

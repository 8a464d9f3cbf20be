/*
 * Drives TopPagePresenter against a recording TopPageView proxy to check the home notice bar and
 * the daily gift badge. Before each test the stored session is reset and a fresh account is
 * fetched and stored. Each test then builds a Manga presenter, gives it the proxy as its view and
 * reads the arguments of the presenter's latest call to a view method, looked up by name. The
 * notice test needs a second presenter, built after loadSearchResult is called with the notice's
 * id, to hand null to showNoticeMessage. The gift test needs a second checkDailyGift on the same
 * presenter to find nothing left to give.
 */
package vn.braronex.app.peep.screen.toppage

import app.AppContainer
import model.NoticeMessage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import testsupport.Sessions

/** A7 Home notice bar (show, tap, close) and A8 the gift-ticket badge of the top page (checkDailyGift). */
@RunWith(RobolectricTestRunner::class)
class TopPageNoticeAndGiftTest {

    /** The app's repositories outlive a test; each test starts with its own (empty) stored session. */
    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        // fetchCurrentAccount is waited on with blockingGet, so the new account is stored before
        // any presenter is built.
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    /**
     * Every view call in the order made, as method name and arguments; a method without parameters
     * is recorded with an empty array.
     */
    private val calls = ArrayList<Pair<String, Array<Any?>>>()
    /**
     * Primitive return types get true or 0, because returning null for them from a proxy handler
     * would throw on unboxing; every other method gets null.
     */
    private val screen = Proxy.newProxyInstance(TopPageView::class.java.classLoader, arrayOf(TopPageView::class.java)) { _, method, args ->
        calls.add(method.name to (args ?: emptyArray()))
        when (method.returnType) {
            java.lang.Boolean.TYPE -> true
            Integer.TYPE -> 0
            else -> null
        }
    } as TopPageView

    /**
     * calls.last throws NoSuchElementException when the presenter never called that method, which
     * fails the test.
     */
    private fun last(name: String) = calls.last { it.first == name }.second

    /**
     * The tests read showNoticeMessage as soon as this returns, so attaching the view must already
     * have delivered the notice.
     */
    private fun attached(): TopPagePresenter =
        TopPagePresenter(RuntimeEnvironment.getApplication(), TopPageItem.Manga).apply { attachView(screen) }

    @Test
    fun theNoticeIsShownOpensItsLinkAndStaysAwayOnceClosed() {
        val presenter = attached()
        val notice = last("showNoticeMessage")[0] as NoticeMessage
        assertEquals("Welcome! Login every day for free stars.", notice.title)

        presenter.onNotificationClicked(notice.messageId, notice.linkUrl)
        assertEquals("https://service.example/news/1", last("openNotification")[0])

        presenter.loadSearchResult(notice.messageId)
        // Clearing the record leaves only the second presenter's calls, so last() cannot pick up
        // the first notice.
        calls.clear()
        attached()
        assertEquals(null, last("showNoticeMessage")[0])
    }

    @Test
    fun theGiftBadgeCountsTheTicketsOnceADay() {
        val presenter = TopPagePresenter(RuntimeEnvironment.getApplication(), TopPageItem.Manga)
        presenter.view = screen

        presenter.checkDailyGift()
        // updateAdapterItem's arguments are a flag and a count.
        assertEquals(listOf(true, 2), last("updateAdapterItem").toList()) // a new user's gift and gacha ticket

        // A second check on the same day gives nothing: the flag turns false and the count 0.
        presenter.checkDailyGift()
        assertEquals(listOf(false, 0), last("updateAdapterItem").toList())
    }
}

/*
 * Loads the manga and novel top pages through TopPagePresenter.loadContents and checks what
 * reaches a recording TopPageView proxy. Every view call is kept as a name and its arguments.
 * content() picks the latest updateSubMenu or updateContent call. Argument 1 of that call is read
 * as the carousel list and argument 4 as the section list. register() signs up a new account so
 * the load carries a token; the last test skips it and expects only stopRefreshing, with no
 * content.
 */
package vn.braronex.app.peep.screen.toppage

import org.junit.Before
import org.robolectric.RuntimeEnvironment
import app.AppContainer
import app.model.BaseSection
import app.model.Carousel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import testsupport.Sessions

/** A5 manga top page, A6 novel top page: TopPagePresenter.loadContents against the server. */
@RunWith(RobolectricTestRunner::class)
class TopPagePresenterTest {

    /**
     * The app's repositories are created once per test run and each keeps the stored session of the
     * test that first used it; every test here starts with its own (empty) stored session.
     */
    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
    }

    /** A TopPageView that records every call (name -> arguments). */
    private val calls = ArrayList<Pair<String, Array<Any?>>>()
    /**
     * Boolean and int return types get true or 0, because null returned for a primitive would
     * throw on unboxing; every other method gets null.
     */
    private val view = Proxy.newProxyInstance(
        TopPageView::class.java.classLoader, arrayOf(TopPageView::class.java),
    ) { _, method, args ->
        calls.add(method.name to (args ?: emptyArray()))
        when (method.returnType) {
            java.lang.Boolean.TYPE -> true
            Integer.TYPE -> 0
            else -> null
        }
    } as TopPageView

    /**
     * Waits for a new account from the server and stores it, so a later load is made with its
     * token.
     */
    private fun register() {
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    /** The arguments of the page content handed to the view (updateSubMenu or updateContent). */
    private fun content(): Array<Any?>? =
        calls.lastOrNull { it.first == "updateSubMenu" || it.first == "updateContent" }?.second

    /**
     * The view is set before loadContents runs, and the tests read the recorded calls as soon as
     * this returns.
     */
    private fun load(page: TopPageItem): TopPagePresenter {
        val presenter = TopPagePresenter(RuntimeEnvironment.getApplication(), page)
        presenter.view = view
        presenter.loadContents(true, false)
        return presenter
    }

    /**
     * story!! fails the test if any carousel entry carries no story.
     */
    @Suppress("UNCHECKED_CAST")
    private fun carouselStoryIds(args: Array<Any?>) = (args[1] as ArrayList<Carousel>).map { it.story!!.id }

    @Test
    fun mangaTopPageShowsComicCarouselAndSections() {
        register()
        load(TopPageItem.Manga)

        val args = content()!!
        assertEquals(listOf(105, 107, 108), carouselStoryIds(args))
        @Suppress("UNCHECKED_CAST")
        val sections = args[4] as ArrayList<BaseSection>
        // The sections are matched by title, so their order does not matter here.
        assertTrue(sections.any { it.title == "Ranking" })
        assertTrue(sections.any { it.title == "New arrivals" && !it.stories.isNullOrEmpty() })
        assertTrue(calls.any { it.first == "showLoading" })
    }

    @Test
    fun novelTopPageShowsNovelCarousel() {
        register()
        load(TopPageItem.Novel)

        val args = content()!!
        assertEquals(listOf(101, 104, 103), carouselStoryIds(args))
        @Suppress("UNCHECKED_CAST")
        val sections = args[4] as ArrayList<BaseSection>
        assertTrue(sections.any { it.title == "Stories with choices" })
    }

    @Test
    fun tapWhileBusyIsIgnored() {
        register()
        val presenter = load(TopPageItem.Manga)
        @Suppress("UNCHECKED_CAST")
        val story = (content()!![1] as ArrayList<Carousel>)[0].story!!
        // With isBusy set, the tap below must be dropped, leaving no showStory call.
        presenter.isBusy = true

        presenter.onStoryClicked(story, "carousel")

        assertTrue(calls.none { it.first == "showStory" })
    }

    @Test
    fun withoutTokenTheLoadStopsRefreshingAndShowsNoContent() {
        // Without register() nothing is stored after the reset, so content() finds neither
        // updateSubMenu nor updateContent.
        load(TopPageItem.Manga)

        assertEquals(null, content())
        assertTrue(calls.any { it.first == "stopRefreshing" })
    }
}

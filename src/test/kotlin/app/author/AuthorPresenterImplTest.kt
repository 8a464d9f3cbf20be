/*
 * Tests AuthorPresenterImpl with a hand-written PageView that records each author profile and
 * story page the presenter shows. pageOn registers a fresh AppRepository account and hands its
 * token to the shared story client before building and attaching the presenter. Each test then
 * calls setAuthorId and checks what reached the view straight away, so the presenter must deliver
 * its results before setAuthorId returns.
 */
package app.author

import app.AppContainer
import app.prefs.AppRepository
import app.prefs.StoryApiClient
import app.prefs.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.braronex.app.peep.api.entity.AuthorInfo
import vn.braronex.app.peep.api.entity.Story

/** B7 Author page: the presenter loads the author's profile and their stories. */
@RunWith(RobolectricTestRunner::class)
class AuthorPresenterImplTest {

    /**
     * Only showAuthorInfo and showStories record anything; messages, loading and likes are
     * dropped, so tests cannot see errors.
     */
    private class PageView : AuthorView {
        val infos = mutableListOf<AuthorInfo>()
        /**
         * Entries are nullable so a null page stays distinct from no call at all.
         */
        val pages = mutableListOf<List<Story>?>()
        override fun showAuthorInfo(response: AuthorInfo) { infos.add(response) }
        override fun showLike(result: Story) {}
        override fun showStories(result: List<Story>?, loadmore: Boolean, isRefresh: Boolean) { pages.add(result) }
        override fun showFollowResult(result: String) {}
        override fun showLoading() {}
        override fun getLayoutId(): Int = 0
        override fun isReady(): Boolean = true
        override fun hideLoading() {}
        override fun showMessage(message: String) {}
        override fun showEmptyState() {}
    }

    private fun pageOn(): Pair<AuthorPresenterImpl, PageView> {
        val repository = AppRepository()
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
        // The app's story client is a process-wide singleton that Robolectric keeps across tests,
        // bound to an earlier test's preferences: hand it this test's session.
        (AppContainer.storyApi() as StoryApiClient).settings.prefs.put("access_token", repository.settings.accessToken)
        val presenter = AuthorPresenterImpl(RuntimeEnvironment.getApplication())
        val view = PageView()
        presenter.attachView(view)
        return presenter to view
    }

    @Test
    fun setAuthorIdShowsProfileAndStories() {
        val (presenter, view) = pageOn()
        // single() fails on zero or on more than one entry, so author 1 must yield exactly one
        // profile and exactly one page.
        presenter.setAuthorId(1)
        assertEquals("Mika Sorano", view.infos.single().name)
        assertEquals(listOf(101, 102), view.pages.single()!!.map { it.id })
    }

    @Test
    fun anUnknownAuthorShowsNoProfile() {
        val (presenter, view) = pageOn()
        presenter.setAuthorId(99)
        // Only the profile is checked; whether any story page reached the view for id 99 is left
        // open.
        assertTrue(view.infos.isEmpty())
    }

    @Test
    fun aSecondPageLoadWhileOneIsPendingIsDropped() {
        val (presenter, view) = pageOn()
        // The flag is set before the load starts, so setAuthorId finds a page load already pending
        // and must add no page.
        presenter.pageLoading = true
        presenter.setAuthorId(1)
        assertTrue(view.pages.isEmpty())
    }
}

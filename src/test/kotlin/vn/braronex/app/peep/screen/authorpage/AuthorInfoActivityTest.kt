package vn.braronex.app.peep.screen.authorpage

import android.content.Intent
import android.net.Uri
import app.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.Sessions

/** I4 Direct VIEW link to an author page: the author of the link's last segment is shown. */
@RunWith(RobolectricTestRunner::class)
class AuthorInfoActivityTest {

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

    private fun open(link: String): AuthorInfoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthorInfoActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        return Robolectric.buildActivity(AuthorInfoActivity::class.java, intent).setup().get()
    }

    @Test
    fun anAuthorLinkShowsThatAuthorAndTheirStories() {
        val page = open("peep://authors/1")

        assertEquals("Mika Sorano", page.vAuthorName.text.toString())
        assertEquals(2, page.vStories.adapter?.itemCount)
    }

    @Test
    fun aLinkWhoseLastSegmentIsNoNumberShowsNoAuthor() {
        val page = open("peep://authors/mika")

        assertEquals("", page.vAuthorName.text.toString())
    }
}

package vn.braronex.app.peep.screen.storieslistgenre

import android.content.Intent
import android.net.Uri
import app.AppContainer
import app.callbacks.AppSettings
import app.prefs.BaseSession
import appcontext.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** I4 Direct VIEW link to a genre list: the list shows the stories of the link's genre. */
@RunWith(RobolectricTestRunner::class)
class StoriesListGenreActivityTest {

    /**
     * The app's repositories are created once per test run and each keeps the stored session of the
     * test that first used it; every test here starts with its own (empty) stored session.
     */
    @Before
    fun registeredReader() {
        val field = BaseSession::class.java.getDeclaredField("settings\$delegate")
        field.isAccessible = true
        for (repo in listOf(AppContainer.accountApi(), AppContainer.storyApi(), AppContainer.questApi())) {
            if (repo is BaseSession) field.set(repo, lazy { AppSettings(AppContextHolder.appContext) })
        }
        val api = AppContainer.accountApi()
        api.clearUserInfo()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private fun open(link: String): StoriesListGenreActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), StoriesListGenreActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        return Robolectric.buildActivity(StoriesListGenreActivity::class.java, intent).setup().get()
    }

    private fun shownIds(screen: StoriesListGenreActivity) = screen.adapter.items.flatMap { it.stories }.map { it.id }

    @Test
    fun aGenreLinkListsThatGenresStoriesUnderItsTitle() {
        val screen = open("peep://genres?genre_id=1&title=Romance")

        assertEquals("Romance", screen.vGenreTitle.text.toString())
        assertEquals(listOf(101, 102, 105), shownIds(screen))
    }

    @Test
    fun aLinkWithoutAGenreIdLoadsTheListAtItsPath() {
        val screen = open("https://service.example/genre_stories")

        assertEquals(listOf(101, 102, 103, 104, 105, 106, 107, 108), shownIds(screen))
    }
}

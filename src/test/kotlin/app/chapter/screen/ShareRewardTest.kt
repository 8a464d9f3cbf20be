package app.chapter.screen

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
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import vn.braronex.app.peep.api.entity.DetailedChapter
import java.lang.reflect.Proxy

/**
 * C12 Share reward: the chapter list loads a picked chapter through shareReward (POST
 * me/share_reward/twitter), which opens the chapter on the server and pays the share bonus once per chapter.
 */
@RunWith(RobolectricTestRunner::class)
class ShareRewardTest {

    private val calls = ArrayList<Pair<String, Array<Any?>>>()

    private val view = Proxy.newProxyInstance(ChapterView::class.java.classLoader, arrayOf(ChapterView::class.java)) { _, method, args ->
        calls.add(method.name to (args ?: emptyArray()))
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            else -> null
        }
    } as ChapterView

    private fun share(presenter: ChapterListPresenter, chapter: DetailedChapter) {
        presenter.showChapter(chapter)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val stories get() = AppContainer.storyApi()
    private fun stars() = AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.totalStars()

    private fun chapterList(): ChapterListPresenter {
        val repository = AppContainer.accountApi() as AppRepository
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
        (AppContainer.storyApi() as StoryApiClient).settings.prefs.put("access_token", repository.settings.accessToken)
        val presenter = ChapterListPresenter(RuntimeEnvironment.getApplication())
        presenter.attachView(view)
        presenter.story = stories.getStoryById(101).blockingGet()
        return presenter
    }

    @Test
    fun aSharedChapterIsOpenedAndPaysTheShareBonus() {
        val presenter = chapterList()
        val before = stars()
        share(presenter, stories.getChapterDetailById(1013).blockingGet())
        assertTrue(stories.getChapterDetailById(1013).blockingGet().contents.isNotEmpty())
        assertEquals(before + 3, stars())
    }

    @Test
    fun aSecondShareRewardForTheSameChapterIsRefusedAndShownAsAMessage() {
        val presenter = chapterList()
        val chapter = stories.getChapterDetailById(1013).blockingGet()
        share(presenter, chapter)
        val before = stars()
        calls.clear()
        share(presenter, chapter)
        assertTrue(calls.none { it.first == "showUnlockOption" })
        assertEquals(1, calls.count { it.first == "showMessage" })
        assertEquals(before, stars())
    }
}

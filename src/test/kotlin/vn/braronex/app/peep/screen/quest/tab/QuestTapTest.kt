package vn.braronex.app.peep.screen.quest.tab

import app.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import questtab.QuestTabView
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.api.entity.Story
import java.lang.reflect.Proxy
import testsupport.Sessions

/** G4 Go to a quest's target: a link quest opens its page and counts as done once back; a story quest opens the cover. */
@RunWith(RobolectricTestRunner::class)
class QuestTapTest {

    /** The app's repositories outlive a test; each test starts with its own (empty) stored session. */
    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private val calls = ArrayList<Pair<String, List<Any?>>>()

    private fun presenter(type: String): QuestChildPresenter {
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(QuestTabView::class.java)) { _, m, args ->
            calls.add(m.name to (args?.toList() ?: emptyList()))
            when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
        } as QuestTabView
        return QuestChildPresenter(RuntimeEnvironment.getApplication()).apply { attachView(view); setQuestType(type) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun shown(): List<Quest> = calls.last { it.first == "showQuests" }.second[0] as List<Quest>

    @Test
    fun aLinkQuestOpensItsPageAndIsDoneOnceTheUserComesBack() {
        val presenter = presenter("normal")
        presenter.loadQuests(false, false)
        val visit = shown().first { it.id == 5 }
        assertFalse(visit.progress.isCompleted())

        presenter.onQuestTap(visit)
        assertEquals(listOf("https://service.example/news/1"), calls.last { it.first == "openUrl" }.second)
        presenter.onUrlHandled()

        assertTrue(shown().first { it.id == 5 }.progress.isCompleted())
    }

    @Test
    fun aStoryQuestOpensTheStoryCover() {
        val presenter = presenter("story")
        presenter.loadQuests(false, false)

        presenter.onQuestTap(shown().first { it.id == 3 })

        assertEquals(105, (calls.last { it.first == "openStoryCover" }.second[0] as Story).id)
    }
}

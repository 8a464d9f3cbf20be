package vn.braronex.app.peep.screen.quest.tab

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.AppContainer
import app.prefs.BaseSession
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import questtab.QuestTabView
import testsupport.TestApp
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.screen.quest.QuestAdapter
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL

/** Quest tab: the list of a quest type (GET me/quests/by_type) and claiming one reward (POST me/quests/{id}/receive). */
@RunWith(RobolectricTestRunner::class)
class QuestChildPresenterTest {
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private lateinit var token: String

    private fun presenter(type: String): QuestChildPresenter {
        // The presenters reach the app's own repositories (AppContainer), made once and kept with their own settings.
        val accounts = AppContainer.accountApi()
        val user = accounts.fetchCurrentAccount().blockingGet()
        accounts.updateAccount(user, false)
        token = user.tokens.accessToken!!
        (AppContainer.questApi() as BaseSession).settings.getPrefs().preferences.edit().putString("access_token", token).commit()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(QuestTabView::class.java)) { _, m, args ->
            calls.add(m.name to (args?.toList() ?: emptyList()))
            when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
        } as QuestTabView
        return QuestChildPresenter(RuntimeEnvironment.getApplication()).apply { attachView(view); setQuestType(type) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun shownQuests(p: QuestChildPresenter): List<Quest> {
        calls.clear()
        p.loadQuests(false, false)
        return calls.last { it.first == "showQuests" }.second[0] as List<Quest>
    }

    private fun holder(): QuestAdapter.ViewHolder {
        val app = RuntimeEnvironment.getApplication()
        return QuestAdapter.ViewHolder(LayoutInflater.from(app).inflate(R.layout.item_quest, FrameLayout(app), false))
    }

    private fun freeStars(): Int {
        val c = URL(TestApp.backendUrl + "me").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Token $token")
        val user = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("user")
        return (user.get("star") as JsonObject).get("free").asInt
    }

    @Test
    fun loadQuestsShowsTheQuestsOfTheTabType() {
        val quests = shownQuests(presenter("daily"))
        assertEquals(listOf(1, 2), quests.map { it.id })
        assertTrue(quests.first { it.id == 1 }.progress.isCompleted())
    }

    @Test
    fun tappingACompletedStarQuestClaimsItsReward() {
        val p = presenter("daily")
        val quest = shownQuests(p).first { it.id == 1 }
        val before = freeStars()
        calls.clear()
        p.onQuestClicked(quest, 0, holder())
        assertTrue(calls.any { it.first == "onQuestActionCompleted" })
        assertEquals(before + quest.bonusValue, freeStars())
        assertTrue(shownQuests(p).first { it.id == 1 }.progress.didGetBonus)
    }

    @Test
    fun aClaimedRewardIsNotGivenTwice() {
        val p = presenter("daily")
        val quest = shownQuests(p).first { it.id == 1 }
        p.claimQuest(quest, 0, holder())
        val afterFirst = freeStars()
        calls.clear()
        p.claimQuest(quest, 0, holder())
        assertFalse(calls.any { it.first == "onQuestActionCompleted" })
        assertEquals(afterFirst, freeStars())
    }

    @Test
    fun anUnfinishedQuestGivesNoReward() {
        val p = presenter("daily")
        val quest = shownQuests(p).first { it.id == 2 }
        assertFalse(quest.progress.isCompleted())
        val before = freeStars()
        calls.clear()
        p.claimQuest(quest, 1, holder())
        assertFalse(calls.any { it.first == "onQuestActionCompleted" })
        assertEquals(before, freeStars())
    }
}

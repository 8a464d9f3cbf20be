package app.quest.actions

import app.AppContainer
import app.prefs.BaseSession
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.TestApp
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL

/** Claim all: the receivable quests of the tabs are claimed together (POST me/quests/receive). */
@RunWith(RobolectricTestRunner::class)
class QuestPresenterTest {
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private lateinit var token: String

    private fun presenter(): QuestPresenter {
        // The presenter reaches the app's own repositories (AppContainer), made once and kept with their own settings.
        val accounts = AppContainer.accountApi()
        val user = accounts.fetchCurrentAccount().blockingGet()
        accounts.updateAccount(user, false)
        token = user.tokens.accessToken!!
        (AppContainer.questApi() as BaseSession).settings.getPrefs().preferences.edit().putString("access_token", token).commit()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(QuestListView::class.java)) { _, m, args ->
            calls.add(m.name to (args?.toList() ?: emptyList()))
            when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
        } as QuestListView
        return QuestPresenter(RuntimeEnvironment.getApplication()).apply { attachView(view) }
    }

    private fun freeStars(): Int {
        val c = URL(TestApp.backendUrl + "me").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Token $token")
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
            .getAsJsonObject("user").getAsJsonObject("star").get("free").asInt
    }

    @Test
    fun claimAllReceivesTheCompletedQuestsOfTheTabs() {
        val p = presenter()
        val daily = AppContainer.questApi().listQuests("daily").blockingGet()
        val before = freeStars()
        p.setQuestGroups(listOf(0 to daily))
        assertEquals(hashMapOf("star" to 3), calls.last { it.first == "showStatusCounts" }.second[0])
        p.receiveAllBonuses()
        assertEquals(listOf(1), calls.last { it.first == "onAllBonusesReceived" }.second[0])
        assertEquals(before + 3, freeStars())
    }

    @Test
    fun claimAllWithNothingReceivableGivesNothing() {
        val p = presenter()
        val normal = AppContainer.questApi().listQuests("normal").blockingGet()
        val before = freeStars()
        p.setQuestGroups(listOf(0 to normal))
        p.receiveAllBonuses()
        assertFalse(calls.any { it.first == "onAllBonusesReceived" })
        assertEquals(before, freeStars())
    }
}

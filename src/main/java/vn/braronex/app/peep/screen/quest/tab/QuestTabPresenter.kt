package vn.braronex.app.peep.screen.quest.tab

import app.AppContainer

import app.remote.api.AccountApi

import app.mvp.Presenter
import questtab.QuestTabView
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.screen.quest.QuestAdapter

interface QuestTabPresenter : Presenter<QuestTabView>, vn.braronex.app.peep.screen.quest.tab.QuestTabView {
    fun claimQuest(quest: Quest, position: Int, holder: QuestAdapter.ViewHolder)
    override fun retryQuest(quest: Quest, position: Int, holder: QuestAdapter.ViewHolder) = claimQuest(quest, position, holder)
    fun updateBadges(quests: List<Quest>)
    fun setQuestType(type: String)
    /**
     * When debounce is set, the implementation delays delivery of the result by 900 ms. It
     * defaults to false, so callers get results immediately.
     */
    fun loadQuests(showLoading: Boolean, debounce: Boolean = false)
    fun refreshIfNeeded()
    fun onQuestClicked(quest: Quest, position: Int, holder: QuestAdapter.ViewHolder)
    fun onQuestTap(quest: Quest)
    fun onUrlHandled()
    fun markReloadPending()

    /** The list adapter of the tab, while its view is attached. */
    val adapter: QuestAdapter?

    fun hideLoading()

    /** The quests were loaded and shown: the tab badges follow them. */
    fun onQuestsLoaded(quests: List<Any?>)

    /** The quests changed (bonuses received): the tab badges follow them. */
    fun onQuestsUpdated(quests: List<Quest>) = updateBadges(quests)

    // j2
    companion object {
        /** The account store (one for the app), as the quest tab's Java callbacks read it. */
        @JvmField
        val accountApi: AccountApi = AppContainer.accountApi()
    }
}

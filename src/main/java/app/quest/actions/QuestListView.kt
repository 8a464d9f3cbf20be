package app.quest.actions

import app.model.QuestFinishData
import app.model.QuestMenu
import app.mvp.BaseView
import app.mvp.View2

interface QuestListView: BaseView{
    fun showLoadingView()
    fun hideLoadingView()
    fun showQuests(quests: List<QuestFinishData>)
    fun showCounts(read: Int, readMax: Int) = setQuestGroups(read, readMax)
    /** Hands the presenter the quests of the current tab and of tabs [first] and [second]. */
    fun setQuestGroups(first: Int, second: Int)
    /** The rental tickets received would pass the limit: asks before receiving. */
    fun showMaxRentalTicketThenReceiveDialog()
    fun showTicketLimitWarning() = showMaxRentalTicketThenReceiveDialog()
    /** Reloads the quests of every tab. */
    fun reloadQuests()
    fun onAllBonusesReceived(questIds: List<Int>) = reloadQuests()
    fun setRefreshing(refreshing: Boolean)
    fun setQuestProgress(progress: Int, saved: Boolean)
    fun showTitle(title: String)
    fun showEmpty()
    fun showStatusCounts(data: HashMap<String, Int>)
    /**
     * The list may be null, so implementations must handle that case.
     */
    fun showQuestTypes(data: List<QuestMenu>)
}

package app.quest.actions

import app.model.QuestFinishData
import app.model.QuestMenu
import app.mvp.View2

interface QuestListView: View2{
    fun showQuestLoading()
    fun hideQuestLoading()
    fun showQuests(quests: MutableList<QuestFinishData>)
    fun showCounts(read: Int, readMax: Int)
    fun setRefreshing(refreshing: Boolean)
    fun setQuestProgress(progress: Int, saved: Boolean)
    fun showTitle(title: String)
    fun showEmpty()
    fun showStatusCounts(data: HashMap<String, Int>)
    /**
     * The list may be null, so implementations must handle that case.
     */
    fun showQuestTypes(data: MutableList<QuestMenu>?)
}

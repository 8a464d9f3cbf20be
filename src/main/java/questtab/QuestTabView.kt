package questtab

import app.mvp.BaseView
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.quest.QuestAdapter

/** One quest tab (QuestChildFragment), as QuestChildPresenter drives it. */
interface QuestTabView : BaseView {
    fun showQuests(quests: List<Quest>)
    fun showRetrySection()
    fun showMaxRentalDialog()
    fun showReceiveTicketDialog(quest: Quest, position: Int, holder: QuestAdapter.ViewHolder)
    fun setListPadding(isOpen: Boolean)
    fun openStoryCover(story: Story?)
    fun openUrl(url: String)
    fun openGacha(gachaUid: String)
    fun openStore(location: String, option: String)
    fun refreshHomeTabs()
    fun onQuestActionCompleted(position: Int, holder: QuestAdapter.ViewHolder)

    // The calls of the quest tab's Java callbacks
    /** The row of a quest whose bonus was received is updated. */
    fun updateQuestItem(position: Int, holder: QuestAdapter.ViewHolder) = onQuestActionCompleted(position, holder)

    /** A quest's story opens at its cover. */
    fun showStory(story: Story) = openStoryCover(story)
}

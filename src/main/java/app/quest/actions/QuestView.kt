package app.quest.actions

import app.model.QuestFinishData
import app.mvp.Presenter
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.screen.quest.QuestFilter

/**
 * Presenter for the quest screen: tabs, per-tab quest groups and claiming rewards.
 */
interface QuestView : Presenter<QuestListView> {
  fun showMessage(message: String?)

  /**
   * Lấy danh sách các loại nhiệm vụ và hiển thị lên tab
   */
  fun loadMenus()

  /**
   * Nhận tất cả thưởng nhiệm vụ
   */
  fun receiveAllBonuses()

  fun updateMenuSelection(index: Int)

  /**
   * Danh sách nhiệm vụ của mỗi tab
   */
  fun setQuestGroups(groups: List<Pair<Int, List<Quest>>>)

  /**
   * Keys are bonus types; values are their summed amounts.
   */
  fun onBonusDataLoaded(questBonusDataMap: HashMap<String, Int>)

  /** The get-all button on tab [position]: the receivable quests of all tabs are gathered. */
  fun receivePopularQuests(position: Int) = updateMenuSelection(position)

  /** The status dialog was answered: the gathered bonuses are received. */
  fun onStatusCountItemClick(filter: QuestFilter, position: Int)

  /** Opens [url] (the quest news page) in the app's web view (LambdaFunction1Dispatcher kind 18). */
  fun openUrl(url: String)

  // Members the Java callbacks call
  /** Shows the quest groups [quests] on the screen. */
  fun showQuests(quests: List<QuestFinishData>)
}

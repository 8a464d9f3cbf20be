/*
 * Drives the quest screen. It builds the three quest tabs, tracks which tabs show a get-all
 * button, gathers each receivable quest with bonus totals per bonus type, and claims them all in
 * one request. setQuestGroups fills questBonusGroups and lastBonuses. A status dialog click passes
 * those totals to onBonusDataLoaded, which checks the rental ticket limit before receiveAllBonuses
 * sends the gathered ids. Because questMenus is lateinit, loadMenus must run before
 * updateMenuSelection or handleEvent.
 */
package app.quest.actions

import vn.braronex.app.peep.screen.quest.QuestFilter
import android.content.Context
import android.os.Bundle
import app.AppContainer
import app.event.EventBusHolder
import app.event.EventMessage
import app.mvp.BasePresenter
import app.util.AsyncRunner
import jp.peep.app.R
import app.model.QuestFinishData
import app.model.QuestMenu
import app.model.QuestPosition
import vn.braronex.app.peep.api.dto.GetAllBonusDTO
import vn.braronex.app.peep.api.entity.Quest

class QuestPresenter(context: Context) : BasePresenter<QuestListView>(context), QuestView {

  @JvmField
  val repository = AppContainer.questRepository()
  private val userRepository = AppContainer.accountRepository()

  override fun showMessage(message: String?) {
    // A null message returns before it reaches the view.
    view?.showTitle(message ?: return)
  }

  /**
   * Danh sách nhiệm vụ được nhận thưởng
   */
  private val questBonusGroups = mutableListOf<QuestFinishData>()

  /**
   * A quest counts only when its progress is completed and its bonus has not been taken yet.
   */
  private fun isReceivable(q: Quest): Boolean = q.progress.isCompleted() &&
      !q.progress.didGetBonus

  override fun loadMenus() {
    this.questMenus = listOf(
        QuestMenu(title = context.getString(R.string.quest_tab_title_daily), questType = DAILY),
        QuestMenu(title = context.getString(R.string.quest_tab_title_story), questType = STORY),
        QuestMenu(title = context.getString(R.string.quest_tab_title_normal), questType = NORMAL))

    view?.showQuestTypes(this.questMenus)
  }

  override fun updateMenuSelection(index: Int) {
    // Collects the two indices other than the selected one. With three tabs, index 1 gives 0 and
    // 2, and index 0 gives 1 and 2. An index outside the list skips no tab, so first stays 0 and
    // second ends as the last index.
    var firstIndexToMarkBadge = -1
    var secondIndexToMarkBadge = -1
    for ((i, questMenu) in this.questMenus.withIndex()) {
      if (index != i) {
        if (firstIndexToMarkBadge == -1) {
          firstIndexToMarkBadge = i
        }
        else {
          secondIndexToMarkBadge = i
        }
      }
    }
    view?.showCounts(firstIndexToMarkBadge, secondIndexToMarkBadge
    )
  }

  /**
   * Only event id 53 with a Bundle payload is handled; other ids, and a null or non-Bundle obj,
   * are ignored.
   */
  override fun handleEvent(id: Int, obj: Any?) {
    when (id) {
      53 -> {
        val bundle = obj as? Bundle

        if (bundle != null) {
          val isBadgeQuestOff = bundle.getBoolean("key_badge_quest_off")
          val isShowButtonAll = bundle.getBoolean("key_show_button_get_all")
          val questType = bundle.getString("key_quest_type")

          // The bundle's quest type is expected to match one of the menus, since the found index
          // is used directly to set isShowButtonAll.
          val currentMenu = this.questMenus.find { it.questType == questType }

          val questIndex = this.questMenus.indexOf(currentMenu)

          this.questMenus[questIndex].isShowButtonAll = isShowButtonAll

          view?.setQuestProgress(questIndex, isBadgeQuestOff)

          // The refresh state and event 54 carry whether any tab, not only this one, still shows a
          // get-all button.
          val isAnyMenuShowGetAllButton = this.questMenus.any {
            it.isShowButtonAll
          }

          view?.setRefreshing(isAnyMenuShowGetAllButton)

          val questEvent = EventMessage(54, isAnyMenuShowGetAllButton)
          // The shared EventBusHolder is created and stored on first use, so the post always has a
          // bus.
          var eventBus = EventBusHolder.instance
          if (eventBus == null) {
            eventBus = EventBusHolder()
            EventBusHolder.instance = eventBus
          }
          eventBus.post(questEvent)
        }
      }
      else -> {
      }
    }
  }

  /**
   * Danh sách nhiệm vụ
   */
  override fun setQuestGroups(groups: List<Pair<Int, List<Quest>>>) {
    // Rebuilt on each call. questBonusGroups[i] is made from groups[i], which lets the second loop
    // read groups[questGroupIndex] as its matching entry.
    questBonusGroups.clear()

    val questBonuses = HashMap<String, Int>()
    for ((first) in groups) {
      val value = QuestFinishData(first, mutableListOf())
      questBonusGroups.add(value)
    }

    for ((questGroupIndex, questGroup) in questBonusGroups.withIndex()) {
      val quests = questGroup.quests
      quests.clear()

      val (_, quests1) = groups[questGroupIndex]

      // A quest without sub-quests is recorded with sub-index UNSET. Otherwise each receivable
      // sub-quest is recorded with its own index, and the parent itself is not checked. For
      // example, a receivable star quest A worth 5 at index 0, and quest B at index 1 whose
      // sub-quest 0 is a receivable rental_ticket worth 1, give positions (A, 0, -1) and (B0, 1,
      // 0) and totals star 5, rental_ticket 1.
      for ((questIndex, q) in quests1.withIndex()) {
        if (q.multiQuests == null ||
            q.multiQuests!!.isEmpty()) {
          if (isReceivable(q)) {
            quests.add(QuestPosition(q.id, questIndex, UNSET))
            val key = q.bonusType
            val value = questBonuses[key] ?: 0
            val bonusValue = q.bonusValue

            questBonuses[key] = value + bonusValue
          }
        }
        else {
          for ((questBonusIndex, bonus) in q.multiQuests!!.withIndex()) {
            if (isReceivable(bonus)) {
              quests.add(QuestPosition(bonus.id, questIndex, questBonusIndex))
              val key = bonus.bonusType
              val value = questBonuses[key] ?: 0
              val bonusValue = bonus.bonusValue

              questBonuses[key] = value + bonusValue
            }
          }

        }
      }
    }

    // Kept so that onStatusCountItemClick claims with the same totals the view was shown.
    lastBonuses = questBonuses
    view?.showStatusCounts(questBonuses)
  }

  /** Bonus totals of the last setQuestGroups, received once the status dialog is answered. */
  private var lastBonuses = HashMap<String, Int>()

  override fun onStatusCountItemClick(filter: QuestFilter, position: Int) {
    // filter and position are not used; the totals of the last setQuestGroups are passed on as
    // they are.
    onBonusDataLoaded(lastBonuses)
  }

  override fun onBonusDataLoaded(questBonusDataMap: HashMap<String, Int>) {
    // Only a rental_ticket bonus is checked against the account; with no such key the claim goes
    // ahead at once. A null account ends the call without a claim.
    if (questBonusDataMap.containsKey(REGISTER)) {
      val profile = userRepository.getAccount()

      if (profile != null) {
        // A limited account whose selectedIndex has reached maxCount gets showEmpty and no claim.
        if (profile.selectedIndex >= profile.maxCount &&
            !profile.isUnlimited) {
          view?.showEmpty()
        }
        else {
          val rentalTicketBonusCount = questBonusDataMap[REGISTER]

          if (rentalTicketBonusCount != null) {
            if (rentalTicketBonusCount > 0) {
              // For example, selectedIndex 8 and maxCount 10 with 3 tickets gives 11, which warns
              // and stops; with 2 tickets it gives 10, and the claim goes ahead.
              val totalTicketAfter = profile.selectedIndex + rentalTicketBonusCount
              if (totalTicketAfter > profile.maxCount && !profile.isUnlimited) {
                view?.showTicketLimitWarning()
                return
              }
            }
          }

          view?.setRefreshing(false)
          receiveAllBonuses()
        }
      }
    }
    else {
      view?.setRefreshing(false)
      receiveAllBonuses()
    }
  }

  override fun receiveAllBonuses() {
    val questIds = arrayListOf<Int>()

    // Flattens the quest ids of all groups in group order, and the same list goes to
    // onAllBonusesReceived on success. An empty list is still sent.
    for (q in questBonusGroups) {
      for (questPosition in q.quests) {
        questIds.add(questPosition.questId)
      }
    }

    AsyncRunner
        .addTo(
            AsyncRunner
                .subscribeSingle(repository
                    .getAllBonus(
                        GetAllBonusDTO(
                            questIds))) {
                  view?.onAllBonusesReceived(
                      questIds)
                },
            disposables)
  }

  private lateinit var questMenus: List<QuestMenu>

  companion object {
    const val DAILY = "daily"
    const val STORY = "story"
    const val NORMAL = "normal"
    // Matches the bonusType key summed in setQuestGroups.
    const val REGISTER = "rental_ticket"
    // Sub-index recorded for a quest that has no sub-quests.
    const val UNSET = -1
  }

  // The quest news page opens in the app's web view.
  override fun openUrl(url: String) {
    val intent = android.content.Intent(context, vn.braronex.app.peep.screen.webview.WebViewActivity::class.java)
    intent.putExtra("url", url)
    // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
    // Activity.
    if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
  }

  // Members the Java callbacks call
  /** The receivable quests by group, as the last setQuestGroups gathered them ([questBonusGroups]). */
  @JvmField
  val quests: List<QuestFinishData> = questBonusGroups

  /** Shows [quests] on the screen. */
  override fun showQuests(quests: List<QuestFinishData>) {
    view?.showQuests(quests)
  }
}

/*
 * Drives one quest tab: loads quests of the set type off the main thread, claims rewards, and
 * opens a story, gacha, store or URL for a tapped quest. It reports back only through the view,
 * which may be null, and keeps every subscription in disposables. isLoading works as a tap lock
 * for story fetches. needsRefresh flags a reload that refreshIfNeeded runs once. pendingQuest
 * remembers a quest whose URL was opened until onUrlHandled reports it. Badge state for the whole
 * tab is posted on an event bus after claims.
 */
package vn.braronex.app.peep.screen.quest.tab

import android.content.Context
import jp.peep.app.R
import androidx.core.os.bundleOf
import controller.LoadingController
import app.AppContainer
import app.event.EventBusHolder
import app.event.EventMessage
import inject.injectLazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.mvp.BasePresenter
import questtab.QuestTabView
import app.remote.api.AccountApi
import app.remote.api.account
import app.remote.api.QuestApi
import app.remote.api.StoryApi
import app.result.ResultBuilder
import util.subscribeResult
import app.util.track
import vn.braronex.app.peep.api.dto.TYPE
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.screen.quest.QuestAdapter
import java.util.concurrent.TimeUnit

class QuestChildPresenter(context: Context) : BasePresenter<QuestTabView>(context), QuestTabPresenter {
    private val questApi: QuestApi = AppContainer.questApi()
    @JvmField
    val accountApi: AccountApi = AppContainer.accountApi()
    private val storyApi: StoryApi = AppContainer.storyApi()
    private var questType: String = ""
    /**
     * The private names map straight onto the public fields below, so reading or writing either
     * name changes the same value.
     */
    private var isBusy: Boolean
        get() = isLoading
        set(value) { isLoading = value }
    private var reloadPending: Boolean
        get() = needsRefresh
        set(value) { needsRefresh = value }

    // The tap lock and the pending reload, under the names the quest tab's Java callbacks use
    @JvmField
    var isLoading = false

    @JvmField
    var needsRefresh = false
    /**
     * Set only when a quest's URL is opened, and cleared by onUrlHandled.
     */
    private var pendingQuest: Quest? = null

    private val serviceLazy = injectLazy { LoadingController() }

    override fun setQuestType(type: String) {
        questType = type
    }

    override fun loadQuests(showLoading: Boolean, debounce: Boolean) {
        // The retry view is hidden on every call, even when the type is empty and nothing loads.
        view?.showRetrySection()
        if (questType.isEmpty()) return
        if (showLoading) view?.showLoading()

        // Optionally hold the result back for 900 ms
        val source = if (debounce) questApi.listQuests(questType).delay(900L, TimeUnit.MILLISECONDS) else questApi.listQuests(questType)
        val observer = ResultBuilder<List<Quest>>()
        observer.onSuccess = { quests -> view?.showQuests(quests) }
        // An error code shows the retry view through isReady, and completion hides the loading
        // view.
        observer.onErrorCode = { view?.isReady() }
        observer.onComplete = { view?.hideLoading() }
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        observer.track(disposables)
    }

    override fun refreshIfNeeded() {
        // The flag is cleared before loading, so each flag gives exactly one quiet reload.
        if (reloadPending) {
            reloadPending = false
            loadQuests(false)
        }
    }

    override fun onQuestClicked(quest: Quest, position: Int, holder: QuestAdapter.ViewHolder) {
        // These bonus types are claimed without checking rental limits. Other types need an
        // account, and a null account makes the click do nothing.
        if (quest.bonusType == "star" || quest.bonusType == "gift_ticket" || quest.bonusType == "story_gacha_ticket") {
            claimQuest(quest, position, holder)
            return
        }
        val profile = accountApi.account ?: return
        val usedCount = profile.selectedIndex
        val maxCount = profile.maxCount
        when {
            // Unless unlimited, the limit is checked. Example: max 5 and 5 used shows the max
            // dialog. With 3 used and a bonus of 3, 6 > 5 asks before receiving. With 3 used and a
            // bonus of 2, the quest is claimed.
            usedCount >= maxCount && !profile.isUnlimited -> view?.showMaxRentalDialog()
            usedCount + quest.bonusValue > maxCount && !profile.isUnlimited -> view?.showReceiveTicketDialog(quest, position, holder)
            else -> claimQuest(quest, position, holder)
        }
    }

    override fun onQuestTap(quest: Quest) {
        // A quest with no story id and no uuid is routed by type. Gacha flags a reload for return,
        // the store reloads through request code 101, and any other type remembers the quest for
        // onUrlHandled.
        if (quest.storyId == -1 && quest.storyUuid.isEmpty()) {
            when (quest.type) {
                TYPE.GACHA -> { view?.openGacha(quest.gachaUid); reloadPending = true }
                TYPE.SUMPAYMENTS -> view?.openStore("クエスト", "star購入")
                else -> { pendingQuest = quest; view?.openUrl(quest.url) }
            }
            return
        }
        // Blocks a second story fetch while one is running. The flag is cleared on both success
        // and error.
        if (isBusy) return
        isBusy = true
        view?.showLoading()

        // Id -1 with a uuid is fetched by slug; any other id is fetched by overview.
        val storySource = if (quest.storyId == -1) {
            storyApi.getStoryBySlug(quest.storyUuid)
        } else {
            storyApi.getStoryOverview(quest.storyId)
        }
        storySource.observeOn(AndroidSchedulers.mainThread())
            .doOnError { isBusy = false; view?.hideLoading() }
            .subscribeResult { story -> isBusy = false; view?.openStoryCover(story) }.track(disposables)
    }

    override fun onUrlHandled() {
        // Reports the remembered quest's detail, then reloads after 900 ms without the spinner.
        // The quest is cleared in every case, so later calls report nothing.
        pendingQuest?.let { quest ->
            val source = questApi.getQuestDetail(quest.id)
            val observer = ResultBuilder<Unit>()
            observer.onComplete = { loadQuests(false, true) }
            source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
            observer.track(disposables)
        }
        pendingQuest = null
    }

    override fun claimQuest(quest: Quest, position: Int, holder: QuestAdapter.ViewHolder) {
        // onQuestActionCompleted waits for the request, but the coin-key update and the home
        // refresh run at once, before the claim finishes.
        questApi.completeQuest(quest).subscribeResult {
            view?.onQuestActionCompleted(position, holder)
        }.track(disposables)
        if (quest.isCoinBonus()) {
            serviceLazy.value.accountApi.setCoinKey("")
        }
        view?.refreshHomeTabs()
    }

    override val adapter: QuestAdapter?
        get() = (view as? QuestChildFragment)?.adapter

    override fun hideLoading() {
        view?.hideLoading()
    }

    /**
     * The cast is unchecked, so a list holding other types fails only while updateBadges iterates
     * it.
     */
    override fun onQuestsLoaded(quests: List<Any?>) {
        @Suppress("UNCHECKED_CAST")
        updateBadges(quests as List<Quest>)
    }

    override fun markReloadPending() {
        reloadPending = true
    }

    override fun updateBadges(quests: List<Quest>) {
        // An empty list posts nothing, so the badge state already posted stays.
        if (quests.isEmpty()) return
        var isOffBadge = true
        var needShowGetAll = false
        for (quest in quests) {
            val childQuests = quest.multiQuests
            // A quest without children is judged by itself. A group is judged only by its
            // children, never by its own progress. Both flags always end up opposite, and they
            // flip as soon as any reward is pending.
            if (childQuests == null || childQuests.isEmpty()) {
                if (isRewardPending(quest)) {
                    isOffBadge = false
                    needShowGetAll = true
                }
                continue
            }
            for (childQuest in childQuests) {
                if (isRewardPending(childQuest)) {
                    isOffBadge = false
                    needShowGetAll = true
                }
            }
        }
        val args = bundleOf(
            "key_badge_quest_off" to isOffBadge,
            "key_show_button_get_all" to needShowGetAll,
            "key_quest_type" to questType
        )
        // The shared bus instance is created and stored on first use, so every tab posts to the
        // same bus.
        var bus = EventBusHolder.instance
        if (bus == null) {
            bus = EventBusHolder()
            EventBusHolder.instance = bus
        }
        bus.post(EventMessage(53, args))
    }

    fun claimAll() {
        accountApi.fetchCurrentUser().subscribeResult { view?.showMessage(context.getString(R.string.msg_quest_bonuses_received)) }.track(disposables)
    }

    fun isRewardPending(quest: Quest): Boolean {
        // Pending means the quest is completed and its bonus has not been taken.
        return quest.progress.isCompleted() && !quest.progress.didGetBonus
    }

    override fun handleEvent(id: Int, arg: Any?) {
        when (id) {
            // Event 52 reports the remembered quest only when it is of type CLICK. Event 54 needs
            // a Boolean argument to set the list padding.
            52 -> if (pendingQuest?.type == TYPE.CLICK) onUrlHandled()
            54 -> if (arg is Boolean) view?.setListPadding(arg)
        }
    }
}

/*
 * Presents the popular screen as two fixed tabs, comic and novel, and relays video-reward outcomes
 * to its view. attachView calls getData, the only place tabs is set, so both onTabSelected methods
 * need the view attached first or tabs is still uninitialized. Selecting a tab logs a screen_view
 * event and stores the tab's code as the favorite; handleEvent forwards reward statuses;
 * refreshIfPending reloads once the view reports ready.
 */
package app.popular

import vn.braronex.app.peep.screen.toppage.TopPageItem
import android.content.Context
import android.os.Bundle
import app.mvp.BasePresenter
import app.AppContainer
import logging.Logger2
import app.util.AnalyticsHolder
import app.util.DispatcherHolder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Bonus
import vn.braronex.app.peep.api.entity.SubMenu
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity
import java.util.ArrayList

class PopularPresenterImpl(context: Context) : BasePresenter<PopularView>(context), PopularPresenter {
    val settings = AppContainer.accountApi()
    lateinit var tabs: ArrayList<SubMenu>
    var reloadPending = false

    override fun attachView(view: PopularView) {
        this.view = view

        getData()
    }

    override fun onTabSelected(position: Int) {
        val bundle = Bundle().apply {
            putString("screen_name", "popular_screen")
        }
        AnalyticsHolder.firebaseAnalytics.logEvent("screen_view", bundle)
        Logger2.tag("Firebase-Event").write("Event: screen_view </br> +++++ Extra data: $bundle")

        // Out-of-range positions, including -1, still log the event but store nothing.
        if (position >= 0 && position < tabs.size)
            settings.setFavoriteTab(tabs[position].code)
    }

    override fun onTabSelected(tab: TopPageItem) {
        // A type that matches no tab code gives -1 and leaves the selection alone.
        val position = tabs.indexOfFirst { it.code == tab.type }
        if (position >= 0) view?.selectTab(position)
    }

    override fun trackEvent(eventToken: String) {
        val userId: Int?
        val accountInfo = settings.getAccount()
        userId = if (accountInfo != null) {
            accountInfo.userId
        } else {
            null
        }
        // An empty token sends nothing; with no account the user_id parameter is the text "null".
        if (eventToken.isNotEmpty()) {
            val adjustEvent = AdjustEvent(eventToken)
            adjustEvent.addCallbackParameter("user_id", userId.toString())
            Adjust.trackEvent(adjustEvent)
            Logger2.tag("Adjust-Event").write("Event: $adjustEvent")
        }
    }

    override fun getData() {
        view?.showEmptyState()
        // Rebuilt on every call, replacing any earlier list.
        tabs = arrayListOf(*arrayOf<SubMenu>(SubMenu(context.getString(R.string.tab_ranking_manga), "comic", arrayListOf()), SubMenu(context.getString(R.string.tab_ranking_novel), "novel", arrayListOf())))
        val activeTab = settings.getUserId()
        var active = 0
        // The active index stays 0 unless some code matches; with several matches the last one
        // wins.
        for ((index, item) in tabs.withIndex()) {
            if (item.code == activeTab) {
                active = index
            }
        }

        view?.showTabs(tabs, active)
    }

    override fun handleEvent(what: Int, o: Any?) {
        when (what) {
            34 -> {
                // Payloads of any other type are ignored, as are events whose screenCode isn't 2.
                val event: VideoRewardActivity.RewardEventData = o as? VideoRewardActivity.RewardEventData ?: return

                if (event.screenCode == 2) {
                    when (event.status) {
                        "got_bonus" -> {
                            val extras = event.extras

                            // Without a Bonus under key_bonus_reward the event is dropped
                            // silently.
                            val bonus = extras?.getParcelable<Bonus>("key_bonus_reward")
                                    ?: return

                            val bonusText = DispatcherHolder.getBonusMessage(context, bonus)
                            view?.showBonus(bonusText.first, bonusText.second)
                        }
                        "time_out" ->
                            view?.onTimeOut()
                        "prepare" ->
                            view?.onPrepared()
                        "play" ->
                            view?.onPlay()
                        "close" ->
                            view?.onClose()
                        "watched" ->
                            view?.onWatched()
                        else ->
                            view?.onRewardUnknown()
                    }
                }
            }
        }
    }

    override fun refreshIfPending() {
        if (reloadPending) {
            // With no view the flag stays set; once isReady() is true it clears and getData runs.
            reloadPending = !(view?.isReady() ?: false)
            if (!reloadPending) getData()
        }
    }
}

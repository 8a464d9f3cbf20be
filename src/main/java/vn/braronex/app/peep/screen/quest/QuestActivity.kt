/*
 * Runs a tabbed quest screen: a pager of quest child fragments driven by a presenter, plus alert
 * and status-count dialogs. The presenter is created in initArguments, then loadData attaches the
 * view and requests menus. The presenter later calls back into showQuestTypes, which builds the
 * adapter and tab views, and into showQuests, setQuestGroups and reloadQuests, which reach into
 * the child fragments through that adapter. currentPosition tracks the selected tab and is the tab
 * index handed back to the presenter on every user action.
 */
package vn.braronex.app.peep.screen.quest

import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.choice.view.AppDialog
import dialog.StatusCountsDialog
import app.imageload.applyTextColor
import app.imageload.gone
import app.imageload.visible
import app.imageload.visibleIf
import jp.peep.app.R
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import app.model.QuestFinishData
import app.model.QuestMenu
import app.quest.actions.QuestListView
import app.quest.actions.QuestPagerAdapter
import app.quest.actions.QuestPresenter
import app.quest.actions.QuestView
import util.LinkUtils
import app.util.AppUtils
import app.imageload.clicks
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.quest.tab.QuestChildFragment
import vn.braronex.app.peep.screen.quest.tab.QuestTabPresenter
import vn.braronex.app.peep.screen.webview.WebViewActivity
import vn.braronex.app.peep.view.RegularTextView
import vn.braronex.app.peep.view.loading.LoadingView
import java.util.concurrent.TimeUnit

class QuestActivity : MvpActivity<QuestView>(), QuestListView {


    @BindView(R.id.v_layout_get_all)
    lateinit var vLayoutGetAll: ConstraintLayout

    @BindView(R.id.v_help)
    lateinit var vHelp: ImageView

    @BindView(R.id.v_tab_layout)
    lateinit var vTabLayout: TabLayout

    @BindView(R.id.v_quest_view_pager)
    lateinit var vQuestViewPager: ViewPager

    @BindView(R.id.v_get_all_bonus)
    lateinit var vGetAllBonus: TextView

    @BindView(R.id.v_loading)
    lateinit var vLoading: LoadingView

    @BindView(R.id.v_retry)
    lateinit var vRetry: View

    /**
     * Assigned only in showQuestTypes. setQuestGroups, reloadQuests and showQuests read it, so
     * they must not run before the menus have been shown, or the lateinit access throws.
     */
    private lateinit var adapter: QuestPagerAdapter

    /**
     * Holds at most one alert at a time. Each method that shows an alert dismisses the previous
     * one before replacing it.
     */
    private var alertDialog: AppDialog? = null
    /**
     * Index of the selected pager page. It is updated by the page listener and by a key_quest
     * match, and passed to the presenter as the tab to act on.
     */
    private var currentPosition = 0
    private var statusDialog: AppDialog? = null

    companion object {
        // The constant the Java dispatchers read.
        const val initMarker = 0
        const val INITIAL_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_quest
    }

    override fun initArguments() {
        presenter = QuestPresenter(this)
    }

    override fun loadData() {
        // The view is attached before loadMenus so the presenter's callbacks have a view to reach.
        presenter.attachView(this)
        presenter.loadMenus()
    }

    override fun isReady(): Boolean {
        vRetry.visible()
        return true
    }

    override fun showEmpty() {
        alertDialog?.dismiss()
        alertDialog = AppUtils.showAlertDialogWithIdsDefault(
            this@QuestActivity,
            R.string.max_rental_ticket_quest_title,
            R.string.max_rental_ticket_quest_message,
            R.string.close
        )
    }

    override fun showTitle(title: String) {
        // title is treated as a URL. An NullPointerException while parsing or checking it is
        // logged and counted as not an app link, so the URL falls through to the external open.
        var isAppUrl: Boolean
        try {
            isAppUrl = LinkUtils.isAppLink(this, title.toUri())
        } catch (e: NullPointerException) {
            ErrorLogger.log(e)
            isAppUrl = false
        }

        // Only URLs that contain the literal and are not app links open in WebViewActivity under
        // the "url" extra. An app link containing the literal still goes to AppUtils.openUrl.
        if (title.contains("service.example") && !isAppUrl) {
            val intent = Intent(this, WebViewActivity::class.java).also {
                it.putExtra("url", title)
            }
            launchActivity(intent, null)
        } else {
            AppUtils.openUrl(this, title)
        }
    }

    override fun popAllChildFragments() {
        // Wires the help and get-all clicks. Get-all reads currentPosition at click time, so it
        // always claims rewards for the tab shown at that moment.
        vHelp.clicks {
            AppUtils.openGuide(this)
        }
        vGetAllBonus.clicks {
            presenter.receivePopularQuests(currentPosition)
        }
    }

    override fun setQuestGroups(first: Int, second: Int) {
        // Builds three pairs of tab index and quest list, with the current tab first. Pages that
        // are missing or not a QuestChildFragment add an empty list. For example, currentPosition
        // 1, first 0 and second 2 give [(1, q1), (0, q0), (2, q2)].
        val firstFragment = adapter.getItem(currentPosition) as? QuestChildFragment
        val secondFragment = adapter.getItem(first) as? QuestChildFragment
        val secondList = secondFragment?.quests ?: emptyList<Quest>()
        val thirdFragment = adapter.getItem(second) as? QuestChildFragment
        val thirdList = thirdFragment?.quests ?: emptyList<Quest>()
        val questGroups = arrayListOf(
            Pair(currentPosition, firstFragment?.quests ?: emptyList()),
            Pair(first, secondList),
            Pair(second, thirdList)
        )
        presenter.setQuestGroups(questGroups)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // The get-all bar is hidden while a refresh is running.
        vLayoutGetAll.visibleIf(!isRefreshing)
    }

    override fun showMaxRentalTicketThenReceiveDialog() {
        alertDialog?.dismiss()
        alertDialog = AppUtils.showAlertDialogWithIds(
            this@QuestActivity,
            R.string.max_rental_ticket_then_receive_quest_title,
            R.string.max_rental_ticket_then_receive_quest_message,
            R.string.complete,
            R.string.close
        ) {
            // Only the confirm button retries the claim for the current tab. Close just dismisses.
            presenter.receivePopularQuests(currentPosition)
        }
    }

    override fun reloadQuests() {
        // Walks the fixed pages 0 to 2, matching the three tabs. Pages that are not
        // QuestChildFragment are skipped.
        for (position in 0..2) {
            (adapter.getItem(position) as? QuestChildFragment)?.let {
                (it.presenter as QuestTabPresenter).loadQuests(true)
            }
        }
    }

    override fun showStatusCounts(values: HashMap<String, Int>) {
        statusDialog?.dismiss()
        // The callback maps the clicked button id to a filter. Any id other than the five listed
        // throws IllegalStateException.
        statusDialog = StatusCountsDialog(this, R.style.DialogFullScreen, values) {
            val filter: QuestFilter = when (it) {
                R.id.lav_view_all_quest -> {
                    QuestFilter.ALL
                }
                R.id.lav_quest_can_be_received -> {
                    QuestFilter.ALL_CURRENT_STAGE
                }
                R.id.lav_quest_waiting -> {
                    QuestFilter.ACHIEVED
                }
                R.id.lav_quest_under_conditions -> {
                    QuestFilter.INACHIEVABLE_INCOMPLETE
                }
                R.id.lav_quest_received -> {
                    QuestFilter.RECEIVED
                }
                else -> {
                    throw IllegalStateException("Invalid button in status dialog")
                }
            }
            presenter.onStatusCountItemClick(filter, currentPosition)
        }
        // The dialog is shown only if it is not already on screen.
        if (!statusDialog?.isShowing!!) {
            statusDialog?.show()
        }
    }

    override fun showQuestTypes(questTypes: List<QuestMenu>) {
        vTabLayout.setTabRippleColor(null)
        // The TabLayout is linked before the adapter is set, so tabs appear once the adapter is
        // assigned. Custom tab views are attached afterwards in the loop.
        vTabLayout.setupWithViewPager(vQuestViewPager)
        vQuestViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Restyles tab titles 0 to 2: the selected tab gets the selected colour and bold type,
            // and the others get the plain colour and default type.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                val questTabCount = 3
                for (i in 0 until questTabCount) {
                    val textView =
                        vTabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_title)
                    textView?.applyTextColor(
                        if (i != position) ContextCompat.getColor(
                            this@QuestActivity,
                            R.color.menu_text
                        ) else ContextCompat.getColor(
                            this@QuestActivity,
                            R.color.menu_selected_text
                        )
                    )
                    textView?.typeface = if (i != position) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
                }
            }
        })
        // story_id defaults to -1 and is passed to the adapter. focus_tab defaults to 1, so with
        // no extra the second tab opens.
        val storyId = intent.getIntExtra("story_id", -1)
        val tabFocus = intent.getIntExtra("focus_tab", 1)
        adapter = QuestPagerAdapter(supportFragmentManager, questTypes, storyId)
        with(vQuestViewPager) {
            // Keeps up to three pages on each side of the current one retained by the pager.
            offscreenPageLimit = 3
            adapter = this@QuestActivity.adapter
        }
        vQuestViewPager.currentItem = tabFocus
        // A tab whose questType equals the key_quest extra overrides focus_tab. If several tabs
        // match, the last one wins.
        for ((index, value) in questTypes.withIndex()) {
            if (value.questType == intent.getStringExtra("key_quest")) {
                currentPosition = index
                vQuestViewPager.currentItem = currentPosition
            }
            var v =
                LayoutInflater.from(this).inflate(R.layout.layout_nav_quest, null) as ConstraintLayout
            val navBtnView = v.findViewById<View>(R.id.tv_title) as RegularTextView
            navBtnView.text = value.title
            if (index == currentPosition) {
                navBtnView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.menu_selected_text
                    )
                )
                navBtnView.typeface = Typeface.DEFAULT_BOLD
            } else {
                navBtnView.setTextColor(ContextCompat.getColor(this, R.color.menu_text))
                navBtnView.typeface = Typeface.DEFAULT
            }
            // Clears padding on every tab. Repeating this on each iteration leaves the same
            // result.
            for (i in 0 until vTabLayout.tabCount) {
                val tab = vTabLayout.getTabAt(i)
                val tabView = tab?.view
                tabView?.setPadding(0, 0, 0, 0)
            }
            (v.findViewById<View>(R.id.iv_badge_quest) as ImageView).gone()
            val tab = vTabLayout.getTabAt(index)
            tab?.customView = v
        }
    }

    override fun setQuestProgress(position: Int, showBadge: Boolean) {
        vTabLayout.getTabAt(position)?.customView?.findViewById<View>(R.id.iv_badge_quest)?.visibleIf(showBadge)
    }

    /**
     * Applies claimed rewards to each tab's fragment. A quest whose stagePosition is zero or more
     * is handled as a stage inside the quest at position.
     */
    override fun showQuests(datas: List<QuestFinishData>) {
        datas.forEach {
            val tabFragment1 = adapter.getItem(it.tabPosition) as? QuestChildFragment
            if (tabFragment1 != null) {
                val questList = it.quests
                questList.forEach { q ->
                    // A negative stage position marks a quest without stages
                    if (q.stagePosition >= 0) {
                        // Without a recycler view, the progress flag is set directly in the
                        // fragment's data and the row is notified. Out-of-range indexes are
                        // skipped through getOrNull.
                        if (tabFragment1.vQuest == null) {
                            val stagePosition = tabFragment1.quests.getOrNull(q.position)
                            stagePosition?.stageQuests?.getOrNull(q.stagePosition)?.userQuestProgress?.userProgressFlg =
                                true
                            tabFragment1.adapter?.notifyItemChanged(q.position)
                        } else {
                            // The outer holder at q.position holds a nested list, and the stage
                            // holder is looked up inside it. Either holder may be null, and it is
                            // passed on as is.
                            val initialViewHolder =
                                tabFragment1.vQuest.findViewHolderForAdapterPosition(q.position) as? QuestAdapter.StagedQuestViewHolder
                            val holder = initialViewHolder?.vQuest?.findViewHolderForAdapterPosition(q.stagePosition)
                            tabFragment1.adapter?.onBonusReceived(
                                holder as? QuestAdapter.ViewHolder,
                                q.stagePosition,
                                q.position
                            )
                        }
                    } else {
                        // For a quest without stages, the flag is set on the quest itself or the
                        // bonus is applied to its own row holder.
                        if (tabFragment1.vQuest == null) {
                            val stagePosition = tabFragment1.quests.getOrNull(q.position)
                            stagePosition?.userQuestProgress?.userProgressFlg = true
                            tabFragment1.adapter?.notifyItemChanged(q.position)
                        } else {
                            tabFragment1.adapter?.onBonusReceived(
                                tabFragment1.vQuest.findViewHolderForAdapterPosition(q.position) as? QuestAdapter.ViewHolder,
                                q.stagePosition,
                                q.position
                            )
                        }
                    }
                }

                // After 500 ms the whole list is redrawn on the main thread. The timer is tracked
                // in the fragment's disposables.
                tabFragment1.disposables.add(
                    Observable.timer(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe { tabFragment1.adapter?.notifyDataSetChanged() }
                )
                // The fragment's presenter, if present, gets the updated list after the per-quest
                // changes.
                if (tabFragment1.hasPresenter()) {
                    (tabFragment1.presenter as QuestTabPresenter).onQuestsUpdated(tabFragment1.quests)
                }
            }
        }
    }

    override fun hideLoadingView() {
        // stopLoading is called only while the loading view is visible.
        if (vLoading.isVisible) {
            vLoading.stopLoading()
        }
    }

    override fun showLoadingView() {
        vLoading.visible()
    }

    override fun onBackPressed() {
        if (!handleBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Both dialogs are dismissed and cleared before super.onDestroy, so no dialog stays
        // attached to the finished activity.
        statusDialog?.dismiss()
        statusDialog = null
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroy()
    }

    @OnClick(R.id.v_retry, R.id.v_close)
    fun onClick(v: View) {
        when (v.id) {
            R.id.v_retry -> {
                // Retry hides itself and reloads all three tabs.
                vRetry.gone()
                reloadQuests()
            }
            R.id.v_close -> finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to every fragment in the support manager, including the pager's
        // child fragments.
        val fragments: List<Fragment> = supportFragmentManager.fragments
        for (fragment: Fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}

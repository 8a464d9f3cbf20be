/*
 * Shows one quest tab's list in a RecyclerView and passes each user action to a
 * QuestChildPresenter, which calls back through the QuestTabView methods here. The quest type
 * comes from the "key_quest_type" argument. An optional "story_id" argument picks the row to
 * scroll to after each load. Story covers and the store are opened for a result with request codes
 * 100 and 101, and either result reloads the list. After a gacha opens, the presenter's
 * pending-reload flag triggers a reload on resume. Only one dialog is held at a time, and the
 * adapter is released when the view is destroyed.
 */
package vn.braronex.app.peep.screen.quest.tab

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import controller.LoadingController
import app.choice.view.AppDialog
import inject.injectLazy
import jp.peep.app.R
import logging.Logger2
import app.mvp.BaseFragment
import quest.tab.actions.DividerItemDecoration2
import questtab.QuestTabView
import app.imageload.ViewUtils
import app.util.AppUtils
import util.UrlUtils
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.quest.QuestActivity
import vn.braronex.app.peep.screen.quest.QuestAdapter
import vn.braronex.app.peep.screen.store.StoreActivity
import vn.braronex.app.peep.screen.evrenix.EvreNixActivity
import vn.braronex.app.peep.screen.webview.WebViewActivity
import vn.braronex.app.peep.view.loading.LoadingView

class QuestChildFragment : BaseFragment<QuestTabPresenter>(), QuestTabView {
    @BindView(R.id.container) lateinit var container: ConstraintLayout
    @BindView(R.id.v_quest) lateinit var vQuest: RecyclerView
    @BindView(R.id.v_loading) lateinit var vLoading: LoadingView
    @BindView(R.id.v_retry) lateinit var vRetry: View
    /**
     * Built in setupListeners and set back to null in onDestroyView, so it is null whenever no
     * view exists; showQuests and onQuestActionCompleted skip it then.
     */
    var adapter: QuestAdapter? = null
    private var dialog: AppDialog? = null
    /**
     * Always replaced by showQuests and never mutated here; the adapter gets its own mutable copy,
     * so moves inside the adapter do not change this list.
     */
    private var questList: List<Quest> = mutableListOf()

    private val serviceLazy = injectLazy { LoadingController() }

    /** The loading controller (its account store), as the quest row callbacks name it. */
    @JvmField
    val loadingController = serviceLazy

    /** The quests last shown. */
    val quests: List<Quest>
        get() = questList

    override fun getLayoutId(): Int =
        R.layout.fragment_child_quest

    override fun injectComponent() {
        presenter = QuestChildPresenter(requireContext())
    }

    /**
     * The presenter calls this when a load ends with an error code; it shows the retry view and
     * always returns true.
     */
    override fun isReady(): Boolean {
        ViewUtils.show(vRetry)
        return true
    }

    /**
     * The order matters: the view must be attached and the type set before loading, because
     * loadQuests returns early while the type is empty. A missing argument gives an empty type, so
     * nothing loads.
     */
    override fun onPresenterReady() {
        val type = arguments?.getString("key_quest_type").orEmpty()
        // attachView + set type + load go through presenter
        presenter.attachView(this)
        presenter.setQuestType(type)
        presenter.loadQuests(true)
    }

    override fun setupListeners() {
        // Row clicks go to onQuestClicked, and taps go to onQuestTap. The click callback asserts
        // that the holder is non-null.
        adapter = QuestAdapter(
            requireContext(),
            questList.toMutableList(),
            true,
            { quest, holder, position -> presenter.onQuestClicked(quest, position, holder!!) },
            { quest -> presenter.onQuestTap(quest) }
        )
        vQuest.adapter = adapter
        vQuest.addItemDecoration(DividerItemDecoration2(requireContext()))
    }


    /**
     * The list is stored even before the adapter exists, so setupListeners can seed the adapter
     * from it.
     */
    override fun showQuests(quests: List<Quest>) {
        this.questList = quests
        adapter?.let {
            it.items = quests.toMutableList()
            it.notifyDataSetChanged()
        }

        if (::vQuest.isInitialized) {
            // Scroll to the quest (or the parent of the sub-quest) that belongs to the requested story
            val storyId = arguments?.getInt("story_id", -1) ?: -1
            // Example: the list is [A(storyId 5), B(storyId -1, children 7 and 9)] and the
            // argument is 9. A does not match and B is a group, so its children are searched and 9
            // scrolls to index 1. If nothing matches, the list is not scrolled.
            if (storyId != -1) {
                for ((index, quest) in questList.withIndex()) {
                    if (quest.storyId == -1) {
                        for (childQuest in quest.multiQuests) {
                            if (childQuest.storyId == storyId) {
                                vQuest.scrollToPosition(index)
                                return
                            }
                        }
                    } else if (quest.storyId == storyId) {
                        vQuest.scrollToPosition(index)
                        return
                    }
                }
            } else {
                vQuest.scrollToPosition(0)
            }
        }
    }

    /**
     * loadQuests calls this first on every load, and it hides the retry view.
     */
    override fun showRetrySection() {
        ViewUtils.hide(vRetry)
    }

    override fun showLoading() {
        ViewUtils.show(vLoading)
    }

    override fun hideLoading() {
        // hide() runs only while the view is visible, so repeated completions do nothing.
        if (vLoading.visibility == View.VISIBLE) vLoading.hide()
    }

    override fun showMaxRentalDialog() {
        // Any earlier dialog is dismissed before the new one replaces the field, so only the
        // newest dialog stays referenced.
        dialog?.dismiss()
        dialog = AppUtils.showAlertDialogWithIdsDefault(
            requireContext(),
            R.string.max_rental_ticket_quest_title,
            R.string.max_rental_ticket_quest_message,
            R.string.close
        )
    }

    override fun showReceiveTicketDialog(quest: Quest, position: Int, holder: QuestAdapter.ViewHolder) {
        dialog?.dismiss()
        dialog = AppUtils.showAlertDialogWithIds(
            requireContext(),
            R.string.max_rental_ticket_then_receive_quest_title,
            R.string.max_rental_ticket_then_receive_quest_message,
            R.string.complete, R.string.close
        ) {
            // Runs only from the dialog's "complete" button; closing the dialog claims nothing.
            presenter.claimQuest(quest, position, holder)
        }
    }

    /**
     * Driven by the presenter's event 54. The bottom padding is the margin_89 dimension when true
     * and 0 when false.
     */
    override fun setListPadding(isOpen: Boolean) {
        vQuest.setPadding(
            0, 0, 0,
            if (isOpen) requireContext().resources.getDimension(R.dimen.margin_89).toInt() else 0
        )
    }

    override fun openStoryCover(story: Story?) {
        val param = TrackingStoryCoverParam("quest", "QuestChildFragment")
        // The host must be a QuestActivity, because the unsafe cast throws otherwise. Request code
        // 100 brings a reload in onActivityResult.
        AppUtils.finishIfFromStore(activity as QuestActivity)
        (activity as QuestActivity).openStory(story, 100, param)
    }

    /**
     * The URL is parsed before the app-handling check. A NullPointerException is reported and
     * leaves result false, and uri may already be set.
     */
    override fun openUrl(url: String) {
        var uri: Uri? = null
        var result = false
        try {
            uri = Uri.parse(url)
            result = UrlUtils.isHandledByApp(requireContext(), Uri.parse(url))
        } catch (e: NullPointerException) {
            Logger2.error.report(e)
            result = false
        }
        // Only app.example links that no in-app handler takes, and that count as internal, open in
        // WebViewActivity. No request code is given; onUrlHandled reports the pending quest
        // instead.
        if (url.contains("app.example") && !result && UrlUtils.isInternalLink(uri)) {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("url", url)
            startActivitySlideUp(intent, null)
            presenter.onUrlHandled()
        } else {
            if (uri != null) {
                // Either an app-scheme URI or an app-handled link counts as handled for the
                // pending quest. The URL is still opened afterwards in every case of this branch.
                if (uri.scheme == context?.getString(R.string.app_scheme) || result) {
                    presenter.onUrlHandled()
                }
            }
            AppUtils.openUrl(requireContext(), url)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 comes from openStoryCover and 101 from openStore. The reload runs without the
        // loading view.
        if (requestCode == 100 || requestCode == 101) {
            presenter.loadQuests(false)
        }
    }

    override fun openGacha(gachaUid: String) {
        // The page URL is built from a fixed gacha address and the uid. No result is requested;
        // the presenter has already set its pending-reload flag for onResume.
        val intent = Intent(requireContext(), EvreNixActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("url", AppUtils.buildStoryUrl(activity, "https://pages.app.example/story/gacha", gachaUid))
        startActivity(intent)
    }

    override fun openStore(location: String, option: String) {
        val intent = Intent(requireContext(), StoreActivity::class.java)
        intent.putExtra("location_store", location)
        intent.putExtra("option", option)
        startActivitySlideUp(intent, 101)
    }

    override fun refreshHomeTabs() {
        // Returns at once unless the host is a HomeActivity. Otherwise both home pages' presenters
        // are refreshed.
        val anchor = requireActivity() as? HomeActivity ?: return
        anchor.pagerAdapter?.primaryFragment()?.presenter?.refresh()
        anchor.pagerAdapter?.secondaryFragment()?.presenter?.refresh()
    }

    override fun onQuestActionCompleted(position: Int, holder: QuestAdapter.ViewHolder) {
        // A non-negative position moves the row from its current adapter position to that
        // position. A negative one calls moveItem with -1 as the source and the current position
        // as the target.
        if (position >= 0) adapter?.moveItem(holder, holder.adapterPosition, position)
        else adapter?.moveItem(holder, -1, holder.adapterPosition)
        // A reload is flagged for the next onResume, and the badges are recomputed now from the
        // last shown list.
        presenter.markReloadPending()
        presenter.updateBadges(questList)
    }

    @OnClick
    fun onClick(view: View) {
        if (view.id == R.id.v_retry) {
            // Hiding the retry view and loading with the spinner is the same path as the first
            // load.
            ViewUtils.hide(vRetry)
            presenter.loadQuests(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads once if a claim or a gacha flagged it.
        presenter.refreshIfNeeded()
    }

    override fun onDestroyView() {
        // Detaching the adapter from the RecyclerView and dismissing the dialog before the view
        // goes keep neither tied to the destroyed view or window.
        if (::vQuest.isInitialized) vQuest.adapter = null
        adapter = null
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    companion object {
        const val NO_REQUEST = 0

        /** The index argument the quest row callbacks read and do not use. */
        const val REQUEST_CODE = NO_REQUEST

        // Read by the callbacks and factories; carry nothing
        const val DEFAULT_COUNT = 0
        @JvmField
        val `$stable` = 0
    }
}

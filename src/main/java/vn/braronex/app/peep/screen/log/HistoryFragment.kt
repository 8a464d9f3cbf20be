/*
 * Shows a list of stories for the log type passed in the fragment arguments, with loading, empty
 * and status views around it. The presenter loads the stories and sends results back through the
 * view callbacks (onStoriesLoaded, onStoryAdded, showStatus, the dialog methods). After each
 * change to the list, updateEmptyState picks the empty view from the adapter's item count and
 * logType. The adapter is created once and kept when the view is rebuilt; onDestroyView detaches
 * it and dismisses any open dialogs. Several methods catch UninitializedPropertyAccessException,
 * so a lifecycle call that comes before setup does nothing instead of crashing.
 */
package vn.braronex.app.peep.screen.log

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import app.peep.listener.HistoryView
import app.peep.listener.StoryListAdapter
import app.peep.listener.StoryActionListener

import app.mvp.BaseFragment

import app.util.AppUtils

import app.choice.view.AppDialog

import app.imageload.ViewUtils

import app.model.StoryListStatus

import jp.peep.app.R

import kotlin.UninitializedPropertyAccessException

import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.view.EmptyView
import vn.braronex.app.peep.view.LayoutMyListEmpty

open class HistoryFragment : BaseFragment<HistoryPresenter>(), HistoryView {

    companion object {
        const val INITIAL_POSITION = 0
        // Read by the callbacks; carries nothing
        const val DEFAULT_VALUE = 0
    }

    @BindView(R.id.rv_story)
    lateinit var vStories: RecyclerView

    @BindView(R.id.tv_menu_delete)
    lateinit var vMenuDelete: TextView

    @BindView(R.id.layout_status)
    lateinit var vLayoutStatus: View

    @BindView(R.id.v_empty)
    lateinit var vEmpty: EmptyView

    @BindView(R.id.ll_retry)
    lateinit var vRetry: View

    @BindView(R.id.v_loading)
    lateinit var vLoading: View

    @BindView(R.id.tv_restore_number)
    lateinit var vRestoreNumber: TextView

    @BindView(R.id.layout_my_list_empty)
    lateinit var vMyListEmpty: LayoutMyListEmpty

    /**
     * Wires up the RecyclerView for the current view; it can run again each time the view is
     * recreated.
     */
    override fun setupListeners() {
        val layoutManager = LinearLayoutManager(this.requireContext())
        vStories.layoutManager = layoutManager

        // The adapter is kept in a fragment field, so it is built only on the first call and
        // reattached to later RecyclerViews with its items intact.
        if (!this::adapter.isInitialized) {
            adapter = StoryListAdapter(
                "bookshelf",
                object : StoryActionListener {
                    override fun onStoryClick(story: Story) {
                        (this@HistoryFragment.activity as HomeActivity).refreshPresenter()
                        presenter.onStoryClick(story)
                    }

                    override fun onStoryMoreClick(story: Story) {
                        (this@HistoryFragment.activity as HomeActivity).refreshPresenter()
                        presenter.onStoryMoreClick(story)
                    }
                })

        }
        vStories.adapter = adapter
        // With no item animator, the notifyDataSetChanged calls made when the edit mode changes
        // redraw rows without change animations.
        vStories.itemAnimator = null

        vStories.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the start of a user drag triggers the refresh, not flings or settling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    (this@HistoryFragment.activity as HomeActivity).refreshPresenter()
                }
            }
        })

        // Other log types show vMyListEmpty instead of vEmpty when the list is empty (see
        // updateEmptyState), so only type 0 needs these texts.
        if (logType == 0) {
            vEmpty.setTitleText(getString(R.string.title_history_empty))
            vEmpty.setDescriptionText(getString(R.string.description_history_empty))
        }
    }

    override fun showLoading() {
        ViewUtils.show(vLoading)
    }

    var pendingCount = INITIAL_POSITION
    override fun onStoriesLoaded(stories: List<Story>, isReset: Boolean, hasMore: Boolean) {
        // The empty-state views are recomputed after every load, whether it resets the list or
        // appends to it.
        adapter.updateStories(stories, isReset, true, hasMore)
        updateEmptyState()
    }

    override fun onPresenterReady() {
        presenter.attachView(this)
    }

    override fun hideLoading() {
        // The view fades out first; it is hidden only when the animation ends, because hiding it
        // at once would cut the fade.
        val animation = AnimationUtils.loadAnimation(this.context, R.anim.alpha_out)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                ViewUtils.hide(vLoading)
            }
        })
        vLoading.startAnimation(animation)
    }

    lateinit var adapter: StoryListAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_log_child
    }

    private var logType = 0
    override fun initArguments() {
        // Bundle.getInt returns 0 for a missing key, so a fragment with no log_type argument acts
        // as type 0.
        logType = requireArguments().getInt("log_type")
    }

    override fun injectComponent() {
        presenter = LogPresenter(this.requireContext())
        // Stories load for logType as it is at this moment, so initArguments must already have run
        // or the default 0 is used.
        presenter.loadStories(logType)
    }

    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * For example, with logType 1 and 0 items, vMyListEmpty is shown and vEmpty hidden. With 3
     * items, both are hidden whatever the type.
     */
    fun updateEmptyState() {
        if (adapter.itemCount == INITIAL_POSITION) {
            if (logType == 0) {
                ViewUtils.hide(vMyListEmpty)
                ViewUtils.show(vEmpty)
            } else {
                ViewUtils.show(vMyListEmpty)
                ViewUtils.hide(vEmpty)
            }
        } else {
            ViewUtils.hide(vMyListEmpty)
            ViewUtils.hide(vEmpty)
        }

        // The status layout is visible only while the list is empty.
        ViewUtils.setVisibleIf(vLayoutStatus, adapter.itemCount == INITIAL_POSITION)
    }

    private var deleteDialog: AppDialog? = null
    private var moreDialog: AppDialog? = null
    private var filterDialog: AppDialog? = null

    override fun onDestroyView() {
        // The view may have been destroyed before binding assigned vStories, so the check avoids
        // an exception.
        if (this::vStories.isInitialized) {
            vStories.clearOnScrollListeners()
            // The adapter outlives this view, so it is detached here; setupListeners attaches it
            // to the next RecyclerView.
            vStories.adapter = null
        }

        // Dialogs are dismissed and their references cleared so none stays open after its view is
        // gone.
        deleteDialog?.dismiss()
        deleteDialog = null

        moreDialog?.dismiss()
        moreDialog = null

        filterDialog?.dismiss()
        filterDialog = null

        super.onDestroyView()
    }

    override fun startEditMode(): Boolean {
        val shouldUpdateLayout = try {
            // Edit mode starts only if the presenter is not already editing; a repeat call returns
            // false and leaves the menu text unchanged.
            if (!presenter.isEditing()) {
                presenter.startEditing()
                adapter.mode = 0
                adapter.notifyDataSetChanged()
                true
            } else {
                false
            }
        } catch (e: UninitializedPropertyAccessException) {
            false
        }

        if (shouldUpdateLayout) {
            vMenuDelete.setText(R.string.menu_delete_edit)
        }

        return shouldUpdateLayout
    }

    override fun finishEditMode(): Boolean {
        val shouldUpdateLayout = try {
            // There is no presenter check here, so every call reapplies mode 1 and returns true
            // once the adapter exists.
            adapter.mode = 1
            adapter.notifyDataSetChanged()
            true
        } catch (e: UninitializedPropertyAccessException) {
            false
        }

        if (shouldUpdateLayout) {
            vMenuDelete.setText(R.string.menu_delete_finish)
        }

        return shouldUpdateLayout
    }

    override fun showDeleteConfirm(story: Story) {
        // Any earlier confirm dialog is closed first, so at most one is open and tracked at a
        // time.
        deleteDialog?.dismiss()
        deleteDialog = AppUtils.showAlertDialog(this.requireContext(),
            R.string.msg_delete_confirm,
            positiveText = R.string.confirm_delete_story_yes,
            negativeText = R.string.confirm_delete_story_no,
            onPositiveClick = { presenter.onDeleteConfirm(story) },
            onNegative = { }
        )
    }

    override fun showFilterDialog(): Boolean {
        // The dialog appears only when both this fragment and its parent report userVisibleHint as
        // true; with no parent fragment it returns false.
        if (userVisibleHint && parentFragment?.userVisibleHint == true) {
            filterDialog?.dismiss()
            filterDialog = AppUtils.showConnectionErrorDialogDefault(this.requireContext(), null)
            return true
        }

        return false
    }

    override fun showRetryDialog(): Boolean {
        if (userVisibleHint && parentFragment?.userVisibleHint == true) {
            moreDialog?.dismiss()
            // Choosing retry in the dialog asks the presenter to retry; any previous dialog of
            // this kind is closed first.
            moreDialog = AppUtils.showRetryDialog(this.requireContext()) {
                presenter.retry()
            }
            return true
        }

        return false
    }

    override fun showStatus(status: StoryListStatus, animated: Boolean) {
        // The status view can open the retry dialog; whether that dialog was actually shown is
        // ignored.
        vMyListEmpty.bindStatus(status, animated, {
            showRetryDialog()
        })
    }

    override fun openStoryCover(story: Story, source: String) {
        // With no attached activity nothing happens. Otherwise the activity must be an
        // MvpActivity, and the tracking tag uses the runtime class name, so a subclass reports its
        // own name.
        activity?.run {
            (this as MvpActivity<*>).openStoryCover(story, null, TrackingStoryCoverParam(source, this@HistoryFragment.javaClass.simpleName))
        }
    }

    override fun onStoryAdded(story: Story) {
        adapter.addStory(story)
        // A single added story can turn an empty list into a non-empty one, so the empty-state
        // views are refreshed.
        updateEmptyState()
    }

    @OnClick(R.id.tv_menu_delete)
    fun onMenuClicked() {
        presenter.onMenuClick()
    }

    @OnClick(R.id.tv_retry)
    fun onRetryClicked() {
        presenter.retry()
    }

    override fun onPause() {
        super.onPause()
        // The presenter may not be assigned yet; the exception is logged and the pause goes on.
        try {
            presenter.onPause()
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Unlike the calls below, this one is not guarded and throws if the presenter is not yet
        // assigned.
        presenter.onResume()

        try {
            // Each resume puts the adapter in mode 0, the same mode startEditMode sets.
            adapter.mode = 0
            adapter.notifyDataSetChanged()
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }


        // Kept in its own try block so that a missing adapter above does not skip the refresh.
        try {
            presenter.refresh()
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }
    }
}

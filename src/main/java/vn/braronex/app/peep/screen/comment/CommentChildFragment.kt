/*
 * Shows one tab of a chapter's comment list, sorted by the "check_tab" argument ("num_likes" by
 * default, or "created_at"), in a ListCommentAdapter. setupListeners resets the presenter to page
 * 1 and fetches comments, handing the result to onCommentsLoaded. The presenter then calls back
 * into showComments or appendComments. Whenever a row is updated, changed or deleted, or a count
 * is updated, the row is patched in place and the host CommentActivity is asked to reload the
 * sibling tab. "num_likes" reloads the second tab and "created_at" reloads the first. Deletions
 * and count updates also post event 45. The host must be a CommentActivity, because every refresh
 * casts activity to it.
 */
package vn.braronex.app.peep.screen.comment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import app.mvp.BaseFragment

import app.util.addTo
import app.util.AppUtils.setupHideKeyboardOnTouch
import util.subscribeResult

import app.choice.view.AppDialog

import app.comment.actions.CommentActionHandler

import vn.braronex.app.peep.api.entity.Comment
import vn.braronex.app.peep.view.loading.LoadingView

import jp.peep.app.R

import app.event.EventBusHolder
import app.event.EventMessage

import app.imageload.ViewUtils
import app.imageload.hide

class CommentChildFragment : BaseFragment<CommentPresenter>(), CommentChildView {

    companion object {
        // The constant the Java dispatchers read.
        const val DEFAULT_FLAG = 0
        const val ZERO = 0
    }

    /**
     * Holds "num_likes" until setupListeners reads the argument. Any value other than the two
     * known keys refreshes no sibling.
     */
    private var checkTab: String = "num_likes"
    private var firstDialog: AppDialog? = null
    private var secondDialog: AppDialog? = null
    private var adapter: ListCommentAdapter? = null
    var commentDialog: AppDialog? = null
    var blockDialog: AppDialog? = null
    @JvmField
    var chapterId: Int = ZERO
    var openFromNormalFinish = false

    @BindView(R.id.vRecyclerViewComment)
    lateinit var vRecyclerViewComment: RecyclerView

    @BindView(R.id.container)
    lateinit var container: ConstraintLayout

    @BindView(R.id.vLoading)
    lateinit var vLoading: LoadingView

    override fun getLayoutId() = R.layout.fragment_child_comment

    /**
     * Replaces the list with a copy of the page. Nothing happens when the adapter is null, as
     * after onDestroyView.
     */
    override fun showComments(comments: List<Comment>) {
        adapter?.let { adp ->
            adp.items = comments.toMutableList()
            adp.notifyDataSetChanged()
        }
    }

    /**
     * Marks the adapter as having loaded more, appends the new page to the current items and
     * rebinds the whole list.
     */
    override fun appendComments(comments: List<Comment>) {
        adapter?.let { adp ->
            val newComments = comments.toMutableList()
            adp.loadedMore = true
            adp.items.addAll(newComments)
            adp.notifyDataSetChanged()
        }
    }

    override fun injectComponent() {
        presenter = CommentPresenter(requireContext())
    }

    override fun initViews() {
        // Throws ClassCastException if hosted by any other activity.
        setupHideKeyboardOnTouch(activity as CommentActivity, container)
        // Missing arguments or a missing key give false.
        openFromNormalFinish =
            arguments?.getBoolean("is_open_from_normal_finish_reading") ?: false
        adapter = ListCommentAdapter(
            requireContext(),
            ArrayList(),
            openFromNormalFinish,
            {
                // Same sibling mapping as the view callbacks: a likes-ordered tab reloads the
                // date-ordered one and vice versa.
                if (checkTab == "num_likes") {
                    (activity as CommentActivity).refreshSecondTab()
                } else if (checkTab == "created_at") {
                    (activity as CommentActivity).refreshFirstTab()
                }
            },
            CommentActionHandler(this)
        )
        vRecyclerViewComment.adapter = adapter
    }

    override fun setupListeners() {
        // Without arguments nothing loads. Missing keys fall back to chapter 0 and "num_likes".
        arguments?.let {
            chapterId = it.getInt("chapter_id", 0)
            checkTab = it.getString("check_tab", "num_likes")
            val commentPresenter = presenter
            // Resetting to page 1 makes later appended pages continue from the first one rather
            // than from an old position.
            commentPresenter.page = 1
            // Load the first page of comments sorted by this tab's key
            commentPresenter.repository.getComments(chapterId, 1, checkTab)
                .subscribeResult { result -> commentPresenter.onCommentsLoaded(result) }
                .addTo(commentPresenter.compositeDisposable)
        }
    }

    override fun showLoading() {
        ViewUtils.show(vLoading)
    }

    override fun onPresenterReady() {
        presenter.attachView(this)
    }

    override fun updateComment(comment: Comment, holder: ListCommentAdapter.ViewHolder?) {
        adapter?.let { adp ->
            holder?.bind(adp.context, comment, adp.selectedBackgroundColor)
            // When the holder is detached or awaiting layout, adapterPosition is NO_POSITION. Then
            // only the visible holder is rebound and the stored list keeps the old comment.
            holder?.adapterPosition?.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                adp.items[position] = comment
            }
        }
        if (checkTab == "num_likes") {
            (activity as CommentActivity).refreshSecondTab()
        } else if (checkTab == "created_at") {
            (activity as CommentActivity).refreshFirstTab()
        }
    }

    /**
     * Behaves the same as updateComment: the row is rebound, the stored item is replaced and the
     * sibling tab reloads.
     */
    override fun onCommentChanged(comment: Comment, holder: ListCommentAdapter.ViewHolder?) {
        adapter?.let { adp ->
            holder?.bind(adp.context, comment, adp.selectedBackgroundColor)
            holder?.adapterPosition?.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                adp.items[position] = comment
            }
        }
        if (checkTab == "num_likes") {
            (activity as CommentActivity).refreshSecondTab()
        } else if (checkTab == "created_at") {
            (activity as CommentActivity).refreshFirstTab()
        }
    }

    override fun onCommentDeleted(holder: ListCommentAdapter.ViewHolder?) {
        adapter?.let { adp ->
            holder?.adapterPosition?.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                adp.items.removeAt(position)
                // Notifies a single removed row instead of rebinding the whole list.
                adp.notifyItemRemoved(position)
            }
        }
        if (checkTab == "num_likes") {
            (activity as CommentActivity).refreshSecondTab()
        } else if (checkTab == "created_at") {
            (activity as CommentActivity).refreshFirstTab()
        }
        var eventBus = EventBusHolder.instance
        if (eventBus == null) {
            eventBus = EventBusHolder()
            EventBusHolder.instance = eventBus
        }
        eventBus.post(EventMessage(45, null))
    }

    /**
     * The count itself is not stored here. Only the sibling tab reloads and event 45 is posted.
     */
    override fun onCountUpdated(count: Int) {
        if (checkTab == "num_likes") {
            (activity as CommentActivity).refreshSecondTab()
        } else if (checkTab == "created_at") {
            (activity as CommentActivity).refreshFirstTab()
        }
        var eventBus = EventBusHolder.instance
        if (eventBus == null) {
            eventBus = EventBusHolder()
            EventBusHolder.instance = eventBus
        }
        eventBus.post(EventMessage(45, null))
    }

    override fun hideLoading() {
        vLoading.hide()
    }

    override fun notifyAdapterChanged() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Removes every comment whose author id equals removedId, whatever its chapter. For example,
     * authors 3, 5 and 3 with removedId 3 leave only the comment by 5.
     */
    override fun removeCommentsOfOtherChapter(removedId: Int) {
        adapter?.let { adp ->
            val retainedComments: MutableList<Comment> =
                adp.items.filter { it.user.id != removedId }.toMutableList()
            adp.items = retainedComments
            adp.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        // The check covers views that were destroyed before binding set the RecyclerView.
        if (::vRecyclerViewComment.isInitialized) {
            vRecyclerViewComment.adapter = null
        }
        // Nulling the adapter makes the presenter callbacks above no-ops for the list until
        // initViews runs again.
        adapter = null
        firstDialog?.dismiss()
        firstDialog = null
        secondDialog?.dismiss()
        secondDialog = null
        super.onDestroyView()
    }

    // The list's ordering key, read by the Java dispatcher that loads the next page (LambdaActionRunner kind 5).
    fun getCheckTab(): String = checkTab

    // Members the Java callbacks call
    /** The chapter whose comments this tab lists ([chapterId]). */
    fun getChapterId(): Int = chapterId
}

/*
 * Shows the user's comments through CommentHistoryPresenter. loadData requests the first page, and
 * a downward scroll that reaches the end requests more with append set. showHistory either
 * replaces or extends the adapter's items. A delete tap opens a confirmation whose positive action
 * is a CommentActionLambda built with the comment and its holder, and onCommentSelected removes
 * that holder's row.
 */
package vn.braronex.app.peep.screen.userprofile.commenthistory

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.CommentActionLambda
import app.imageload.ViewUtils
import app.util.AppUtils
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Comment
import vn.braronex.app.peep.mvp.MvpActivity

/**
 * The user's own comments (My Page, comment history): newest first, more pages as the list is
 * scrolled to its end; a comment can be deleted after a confirmation.
 */
class CommentHistoryActivity : MvpActivity<CommentHistoryPresenter>(), CommentHistoryView {

    lateinit var vLoading: View
    lateinit var vHeader: View
    lateinit var vHistory: RecyclerView

    private val adapter = CommentHistoryAdapter { comment, _, holder -> confirmDelete(comment, holder) }

    override fun getLayoutRes(): Int = R.layout.activity_comment_history

    override fun createPresenter() {
        setPresenter(CommentHistoryPresenter(this))
    }

    override fun initViews() {
        vHistory.layoutManager = LinearLayoutManager(this)
        vHistory.adapter = adapter
        vHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy > 0 ignores layout passes and upward scrolls, so a list shorter than the
                // screen never asks for more.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) presenter.loadHistory(true)
            }
        })
    }

    override fun attachView() {
        presenter.attachView(this)
    }

    override fun loadData() {
        presenter.loadHistory(false)
    }

    fun onClick() {
        finish()
    }

    private fun confirmDelete(comment: Comment, holder: CommentHistoryAdapter.CommentViewHolder) {
        AppUtils.showConfirmDialog(
            this,
            title = R.string.title_delete_comment,
            positiveText = R.string.ok_delete_comment,
            negativeText = R.string.close_delete_comment,
            onPositiveClick = CommentActionLambda(this, comment, holder, 1)
        )
    }

    override fun showHistory(comments: List<Comment>, append: Boolean) {
        // A load without append, such as the first one, replaces every item.
        if (!append) adapter.items.clear()
        adapter.items.addAll(comments)
        adapter.notifyDataSetChanged()
    }

    override fun onCommentSelected(holder: CommentHistoryAdapter.CommentViewHolder) {
        val position = holder.adapterPosition
        // If the holder is no longer bound when the call arrives, nothing is removed.
        if (position == RecyclerView.NO_POSITION) return
        adapter.items.removeAt(position)
        adapter.notifyItemRemoved(position)
    }

    override fun showLoading() {
        ViewUtils.show(vLoading)
    }

    override fun hideLoading() {
        ViewUtils.hide(vLoading)
    }

    override fun showError(message: String?) {
        AppUtils.showConnectionErrorDialogDefault(this, message)
    }
}

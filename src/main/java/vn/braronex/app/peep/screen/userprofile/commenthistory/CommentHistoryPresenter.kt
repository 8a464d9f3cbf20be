package vn.braronex.app.peep.screen.userprofile.commenthistory

import android.content.Context
import app.comment.actions.CommentRepository
import app.mvp.BasePresenter
import app.util.AsyncRunner

/** Base of the comment history presenter, as the callers name it. */
abstract class CommentHistoryHolder(context: Context) : BasePresenter<CommentHistoryView>(context)

/**
 * Loads the user's comments (GET me/comments) page by page and deletes one (deleteMyComment).
 */
class CommentHistoryPresenter(context: Context) : CommentHistoryHolder(context), ICommentHistoryPresenter {

    private val repository = CommentRepository()

    /** The next page to load. */
    @JvmField
    var page = 1

    /** False once a page came back empty: there is nothing more to load. */
    @JvmField
    var hasItems = true

    /** True while a page request is in flight. */
    private var loading = false

    override fun loadHistory(append: Boolean) {
        if (!append) {
            page = 1
            hasItems = true
        }
        if (!hasItems || (append && loading)) return
        loading = true
        view?.showLoading()
        AsyncRunner.addTo(
            AsyncRunner.subscribeResult(repository.listComments(page)) {
                it.onSuccess = { comments ->
                    loading = false
                    hasItems = comments.isNotEmpty()
                    page++
                    view?.showHistory(comments, append)
                }
                it.onError = { _, message ->
                    loading = false
                    view?.showError(message)
                }
                it.onComplete = {
                    loading = false
                    view?.hideLoading()
                }
            },
            disposables
        )
    }

    override fun onCommentAction(commentId: Int, holder: CommentHistoryAdapter.CommentViewHolder) {
        view?.showLoading()
        AsyncRunner.addTo(
            AsyncRunner.subscribeResult(repository.hideComment(commentId)) {
                it.onSuccess = { view?.onCommentSelected(holder) }
                it.onError = { _, message -> view?.showError(message) }
                it.onComplete = { view?.hideLoading() }
            },
            disposables
        )
    }
}

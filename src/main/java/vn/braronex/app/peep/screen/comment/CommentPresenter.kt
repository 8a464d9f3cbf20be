package vn.braronex.app.peep.screen.comment

import android.content.Context
import app.comment.actions.CommentRepository
import app.mvp.BasePresenter
import app.util.AsyncRunner
import io.reactivex.disposables.CompositeDisposable
import vn.braronex.app.peep.api.entity.Comment

/**
 * Loads one tab of a chapter's comments page by page and sends the actions on single comments
 * (delete, report, like, block), telling the tab what changed.
 */
class CommentPresenter(context: Context) : BasePresenter<CommentListView>(context) {

    /** The next page to load; page 1 replaces the list, later pages are appended. */
    @JvmField
    var page = 1

    @JvmField
    val repository = CommentRepository()

    val compositeDisposable: CompositeDisposable
        get() = disposables

    fun onCommentsLoaded(comments: List<Comment>) {
        if (page == 1) {
            view?.showComments(comments)
        } else {
            view?.appendComments(comments)
        }
        page++
    }

    fun deleteComment(chapterId: Int, comment: Comment, holder: ListCommentAdapter.ViewHolder) {
        view?.showLoading()
        AsyncRunner.addTo(
            AsyncRunner.subscribeSingle(repository.updateComment(chapterId, comment.id)) {
                view?.hideLoading()
                view?.onCommentDeleted(holder)
            },
            disposables
        )
    }

    fun reportComment(chapterId: Int, comment: Comment, holder: ListCommentAdapter.ViewHolder) {
        AsyncRunner.addTo(
            AsyncRunner.subscribeSingle(repository.loadComment(chapterId, comment.id)) {
                view?.onCommentChanged(it, holder)
            },
            disposables
        )
    }

    /** The author is blocked: their comments leave the list. */
    fun blockComment(comment: Comment) {
        AsyncRunner.addTo(
            AsyncRunner.subscribeSingle(repository.fetchProfile(comment.author.id)) {
                view?.removeCommentsOfOtherChapter(comment.author.id)
                view?.onCountUpdated(it.count)
            },
            disposables
        )
    }

    fun onLikeCommentSuccess(comment: Comment, holder: ListCommentAdapter.ViewHolder) {
        view?.updateComment(comment, holder)
    }

    fun onUnlikeCommentSuccess(comment: Comment, holder: ListCommentAdapter.ViewHolder) {
        view?.updateComment(comment, holder)
    }
}

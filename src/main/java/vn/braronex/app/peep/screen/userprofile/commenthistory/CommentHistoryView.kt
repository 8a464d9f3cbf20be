package vn.braronex.app.peep.screen.userprofile.commenthistory

import app.mvp.Presenter
import app.mvp.View2
import vn.braronex.app.peep.api.entity.Comment

/** The user's own comments: a page of them, and the row of a deleted one. */
interface CommentHistoryView : View2 {
    /** [append] adds the page below the ones shown; otherwise it replaces them. */
    fun showHistory(comments: List<Comment>, append: Boolean)
    fun onCommentSelected(holder: CommentHistoryAdapter.CommentViewHolder)
}

interface ICommentHistoryPresenter : Presenter<CommentHistoryView> {
    fun loadHistory(append: Boolean)
    fun onCommentAction(commentId: Int, holder: CommentHistoryAdapter.CommentViewHolder)
}

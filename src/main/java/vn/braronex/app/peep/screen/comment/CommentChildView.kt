package vn.braronex.app.peep.screen.comment

import app.mvp.View2
import vn.braronex.app.peep.api.entity.Comment

/**
 * What CommentPresenter asks of a comment tab. The callers name the view in several ways
 * (CommentListView, CommentScreen, CommentView, CommentChildView); CommentChildFragment is all of
 * them.
 */
interface CommentListView : View2 {
    fun showComments(comments: List<Comment>)
    fun appendComments(comments: List<Comment>)
    fun updateComment(comment: Comment, holder: ListCommentAdapter.ViewHolder?)
    fun onCommentChanged(comment: Comment, holder: ListCommentAdapter.ViewHolder?)
    fun onCommentDeleted(holder: ListCommentAdapter.ViewHolder?)
    fun onCountUpdated(count: Int)
    fun notifyAdapterChanged()
    fun removeCommentsOfOtherChapter(removedId: Int)
}

interface CommentScreen : CommentListView

interface CommentView : CommentListView

interface CommentChildView : CommentScreen, CommentView

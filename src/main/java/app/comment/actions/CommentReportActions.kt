package app.comment.actions

import app.mvp.Presenter

/**
 * Presenter contract for reporting a comment with a reason.
 */
interface CommentReportActions : Presenter<CommentView> {
    fun reportComment(commentId: Int, reason: String)
}

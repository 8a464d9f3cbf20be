/*
 * Presenter contract for reporting a comment and sending an EditText's text.
 */
package app.comment.actions

import android.widget.EditText
import app.mvp.Presenter

interface CommentReportActions : Presenter<CommentView> {
    fun reportComment(commentId: Int, reason: String)
    fun send(input: EditText)
}

/*
 * Screen callbacks for the report flow, including the input length limit.
 */
package app.comment.actions

import app.mvp.View2

interface CommentView : View2 {
    fun showReportSent()
    fun showLikeCounts(chapterCount: Int, profileCount: Int)
    fun getMaxLength(): Int
}

/*
 * Dispatches an action code chosen on a comment row. Codes 1, 2 and 6 open a confirm dialog whose
 * positive button calls the fragment presenter's deleteComment, reportComment or blockComment.
 * Codes 3 and 4 subscribe straight to a repository request and hand the reply, with the row's
 * holder, to the presenter. Code 5 asks the user to log in. The handler keeps no state of its own;
 * it reads and writes the dialog fields, presenter and chapterId of the fragment given at
 * construction.
 */
package app.comment.actions

import app.util.AppUtils
import app.util.AsyncRunner
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Comment
import vn.braronex.app.peep.screen.comment.CommentActivity
import vn.braronex.app.peep.screen.comment.CommentChildFragment
import vn.braronex.app.peep.screen.comment.ListCommentAdapter

/**
 * Handles the action chosen for a comment item in [CommentChildFragment].
 */
class CommentActionHandler(
    private val fragment: CommentChildFragment
) : (Comment, Int, ListCommentAdapter.ViewHolder) -> Unit {

    override fun invoke(item: Comment, action: Int, holder: ListCommentAdapter.ViewHolder) {
        // A code with no branch, such as 0 or 7, does nothing, because this when has no else.
        when (action) {
            // Delete
            1 -> {
                // Delete and report share commentDialog, so the dialog shown before is dismissed
                // first and the field then holds only the new one.
                fragment.commentDialog?.dismiss()
                val context = fragment.requireContext()
                val title = fragment.resources.getString(R.string.title_delete_comment)
                val cancelText = fragment.resources.getString(R.string.close_delete_comment)
                val okText = fragment.resources.getString(R.string.ok_delete_comment)
                // Unlike report and block, the delete dialog gets no message; the item and the
                // row's holder both go to deleteComment.
                fragment.commentDialog = AppUtils.showConfirmDialog(
                    context,
                    title = title,
                    positiveText = okText,
                    negativeText = cancelText,
                    onPositiveClick = { fragment.presenter.deleteComment(fragment.chapterId, item, holder) }
                )
            }
            // Report
            2 -> {
                fragment.commentDialog?.dismiss()
                val context = fragment.requireContext()
                val title = fragment.resources.getString(R.string.title_report_comment)
                val message = fragment.resources.getString(R.string.message_report_comment)
                val cancelText = fragment.resources.getString(R.string.close_report_comment)
                val okText = fragment.resources.getString(R.string.ok_report_comment)
                fragment.commentDialog = AppUtils.showConfirmDialog(
                    context,
                    title = title,
                    message = message,
                    positiveText = okText,
                    negativeText = cancelText,
                    onPositiveClick = { fragment.presenter.reportComment(fragment.chapterId, item, holder) }
                )
            }
            // Like
            3 -> {
                val presenter = fragment.presenter
                val chapterId = fragment.chapterId
                val commentId = item.id
                // No confirmation is asked here; on success the returned Comment and the holder go
                // to onLikeCommentSuccess, and the subscription is handed to AsyncRunner.addTo
                // with presenter.disposables.
                AsyncRunner.addTo(
                    AsyncRunner.subscribeSingle(presenter.repository.deleteComment2(chapterId, commentId)) {
                        presenter.onLikeCommentSuccess(it, holder)
                    },
                    presenter.disposables
                )
            }
            // Remove like
            4 -> {
                val presenter = fragment.presenter
                val chapterId = fragment.chapterId
                val commentId = item.id
                // Same shape as code 3, but it uses the repository's getComment and reports to
                // onUnlikeCommentSuccess.
                AsyncRunner.addTo(
                    AsyncRunner.subscribeSingle(presenter.repository.getComment(chapterId, commentId)) {
                        presenter.onUnlikeCommentSuccess(it, holder)
                    },
                    presenter.disposables
                )
            }
            5 -> {
                // The as cast needs the fragment to be attached to a CommentActivity; any other
                // host, or none, makes it throw.
                AppUtils.showLoginRequired(fragment.activity as CommentActivity)
            }
            // Block
            6 -> {
                // Block has its own blockDialog field, so an open delete or report dialog is left
                // alone; blockComment receives only the item, not the holder.
                fragment.blockDialog?.dismiss()
                val context = fragment.requireContext()
                val title = fragment.resources.getString(R.string.title_block_comment)
                val message = fragment.resources.getString(R.string.message_block_comment)
                val cancelText = fragment.resources.getString(R.string.dialog_block_user_button_cancel)
                val okText = fragment.resources.getString(R.string.dialog_block_user_button_ok)
                fragment.blockDialog = AppUtils.showConfirmDialog(
                    context,
                    title = title,
                    message = message,
                    positiveText = okText,
                    negativeText = cancelText,
                    onPositiveClick = { fragment.presenter.blockComment(item) }
                )
            }
        }
    }
}

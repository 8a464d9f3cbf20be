package callbacks

import app.result.ResultBuilder
import vn.braronex.app.peep.api.entity.Comment
import vn.braronex.app.peep.screen.comment.CommentPresenter

/**
 * Configures the handlers of a request, picked by [kind]. Kind 4: the next page of a chapter's
 * comments (LambdaActionRunner kind 5); the page goes to the presenter, which shows or appends
 * it, and the loading ends with the request.
 */
class ResultCallback(private val target: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> {
                val presenter = target as CommentPresenter
                @Suppress("UNCHECKED_CAST")
                val builder = value as ResultBuilder<List<Comment>>
                builder.onSuccess = { presenter.onCommentsLoaded(it) }
                builder.onComplete = { presenter.view?.hideLoading() }
            }
        }
        return Unit
    }
}

package question

import app.result.ResultBuilder
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2

/**
 * Fills the result callbacks of the branch chat cover's question request: the chapter that the
 * question [questionUuid] belongs to opens at the question. A failure hides the loading and shows
 * the message.
 */
class QuestionResultCallback(
    private val presenter: StoryCoverPresenter2,
    private val questionUuid: String,
    private val kind: Int
) : (Any?) -> Any? {
    // Not (Any?) -> Unit: that type also fits subscribeResult's success-value overload, which would
    // hand this builder-filling callback the result instead of the ResultBuilder.

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val builder = value as ResultBuilder<DetailedChapter>
        builder.onSuccess = { chapter ->
            presenter.view?.hideLoading()
            presenter.openChapter(chapter, questionUuid, false)
        }
        builder.onError = { _, message ->
            presenter.view?.hideLoading()
            presenter.view?.showMessage(message)
        }
    }
}

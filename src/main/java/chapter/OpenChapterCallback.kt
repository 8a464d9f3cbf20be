package chapter

import app.model.UserProfile
import app.result.ResultBuilder
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2

/**
 * Fills the result callbacks of the branch chat cover's request for a whole chapter ([chapter]
 * came without its balloons): the chapter loaded opens; a locked account ([profile]) stays on the
 * cover. A failure hides the loading and shows the message.
 */
class OpenChapterCallback(
    private val presenter: StoryCoverPresenter2,
    private val profile: UserProfile?,
    private val chapter: DetailedChapter,
    private val kind: Int
) : (Any?) -> Any? {
    // Not (Any?) -> Unit: that type also fits subscribeResult's success-value overload, which would
    // hand this builder-filling callback the result instead of the ResultBuilder.

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val builder = value as ResultBuilder<DetailedChapter>
        builder.onSuccess = { loaded ->
            presenter.view?.hideLoading()
            presenter.openChapterDetail(loaded, "", profile?.isLocked == true)
        }
        builder.onError = { _, message ->
            presenter.view?.hideLoading()
            presenter.view?.showMessage(message)
        }
    }
}

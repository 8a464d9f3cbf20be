package app.chapter.actions

/**
 * The branch novel finish presenter as the screen's buttons reach it: close, read again, next,
 * notice, feedback, retry and share. FinishPresenterApi is this presenter.
 */
interface ReadingFinishPresenter {

    fun onClose()

    fun onReadAgainClick()

    fun onNextClick()

    fun onNoticeClick(fromPanel: Boolean)

    fun onFeedbackClick()

    fun retry()

    fun onShareClick()
}

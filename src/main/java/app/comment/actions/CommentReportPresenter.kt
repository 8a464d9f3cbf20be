package app.comment.actions

import android.content.Context
import android.widget.EditText
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.StoryApi
import app.util.AsyncRunner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import vn.braronex.app.peep.screen.comment.CommentActivity

/**
 * Sends one report at a time; isSending blocks further calls until the send callback runs.
 */
class CommentReportPresenter(context: Context) : BasePresenter<CommentView>(context), CommentReportActions {
    private val repository: StoryApi = AppContainer.storyRepository()
    private var isSending = false

    /**
     * A call made while isSending is true is dropped, not queued.
     */
    override fun reportComment(commentId: Int, reason: String) {
        if (isSending) {
            return
        }

        // Tránh gửi báo cáo liên tiếp
        isSending = true
        // showReportSent is reached through this chain, separately from the send request below,
        // after the 1000 ms value set here.
        disposables.add(
            Observable
                .timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { view?.showReportSent() }
        )

        AsyncRunner
            .addTo(
                AsyncRunner
                    .subscribeSingle(repository
                        .sendChapterComment(commentId, reason)) {
                        // isSending is reset only inside this callback, so the flag stays set
                        // until it runs.
                        isSending = false
                    },
                disposables
            )
    }

    /** Posts the typed comment on the screen's chapter; an empty or too long text is not sent. */
    override fun send(input: EditText) {
        val text = input.text.toString().trim()
        val activity = view as? CommentActivity ?: return
        if (text.isEmpty() || text.length > activity.getMaxLength()) return
        reportComment(activity.chapterId, text)
    }

    // Set while a report is pending; the Java dispatcher (LambdaFunction1Dispatcher kind 8) clears it after its delay.
    @JvmField
    var isLoading = false
}

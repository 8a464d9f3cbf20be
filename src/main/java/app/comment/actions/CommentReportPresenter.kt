package app.comment.actions

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.StoryApi
import app.util.AsyncRunner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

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
        disposables.a(
            Observable
                .k(1000L, TimeUnit.MILLISECONDS)
                .i(Schedulers.c)
                .f(AndroidSchedulers.mainThread())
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
}

/*
 * Reads a save slot, story and balloon from the launching intent, then posts the memo as save data
 * on a background thread and reports back to the screen on the main thread. The saving flag spans
 * the whole request: it is set before subscribing and cleared only in onComplete. initWithIntent
 * must run before saveMemo, or the default slot, empty story and balloon -1 are sent.
 */
package fq

import android.content.Context
import android.content.Intent
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.StoryApi
import app.result.ResultBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.peep.app.R
import vn.braronex.app.peep.api.dto.SaveDataDTO
import vn.braronex.app.peep.api.entity.ChapterListItem

/**
 * Saves the branch story [storyUuid] at balloon [balloonId] into slot [position] with the memo the
 * reader wrote (POST choice_stories/{uuid}/save_data). A second tap while saving is ignored.
 */
class MemoDataPresenterImpl(context: Context) : BasePresenter<MemoDataView>(context), MemoDataPresenter {

    private val storyApi: StoryApi = AppContainer.storyApi()

    private var position = 0
    private var storyUuid = ""
    /**
     * -1 stays when the intent has no balloon_id extra.
     */
    private var balloonId = -1
    private var saving = false

    override fun initWithIntent(intent: Intent) {
        position = intent.getIntExtra("position", 0)
        storyUuid = intent.getStringExtra("story_uuid") ?: ""
        balloonId = intent.getIntExtra("balloon_id", -1)
        // Slots are numbered from 1 on screen.
        view?.setTitleText(context.getString(R.string.memo_data_title, position + 1))
    }

    override fun saveMemo(memo: String) {
        if (saving) return
        saving = true
        view?.showLoading()
        val callback = ResultBuilder<List<ChapterListItem>>()
        callback.onSuccess = { view?.finishWithResult() }
        // A failure shows the error callback's message, and finishWithResult is not called, so the
        // screen stays open.
        callback.onError = { _, message -> view?.showProgressDialog(message) }
        callback.onComplete = {
            saving = false
            view?.hideLoading()
        }
        storyApi.saveGameData(storyUuid, SaveDataDTO(memo, balloonId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
        // Kept with the presenter's other subscriptions.
        disposables.add(callback)
    }
}

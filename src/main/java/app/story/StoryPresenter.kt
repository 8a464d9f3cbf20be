package app.story

import android.content.Context
import android.content.Intent
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.StoryApi
import app.result.ResultBuilder
import historydetail.BranchHistoriesDetailPresenter
import historydetail.BranchHistoriesDetailView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import vn.braronex.app.peep.api.entity.BranchHistory
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.StoryMarker

/**
 * Presenter of one save-data slot: shows the chapters the slot reached (GET
 * choice_stories/{story_uuid}/save_data/{uuid}), overwrites it (PUT the same path), changes its memo
 * (PUT .../memo), or hands it to the load screen.
 */
class StoryPresenter(context: Context) : BasePresenter<BranchHistoriesDetailView>(context),
    BranchHistoriesDetailPresenter {

    private val storyApi: StoryApi = AppContainer.storyApi()

    @JvmField
    var story: Story? = null
    @JvmField
    var branchHistory: BranchHistory? = null
    @JvmField
    var position = 0
    private var isSaveData = false

    /** Set while a request that changes the slot runs, so a second tap is ignored. */
    @JvmField
    var locked = false

    /** A tap guard; StoryInitAction clears it when its one-second timer ends. */
    @JvmField
    var waiting = false

    /** How a slot's date is shown. */
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())

    override fun handleIntent(intent: Intent) {
        story = intent.getParcelableExtra("story")
        branchHistory = intent.getParcelableExtra("branch_history")
        position = intent.getIntExtra("position", 0)
        isSaveData = intent.getBooleanExtra("is_save_data", false)
        if (story == null) return
        val branchHistory = branchHistory ?: return
        view?.showTitleAndPosition(position + 1, branchHistory.memo)
        getData()
    }

    /** Loads the chapters the slot reached, with the reader's place in the story. */
    fun getData() {
        val story = story ?: return
        val branchHistory = branchHistory ?: return
        view?.showLoading()
        val callback = ResultBuilder<Pair<List<ChapterListItem>, StoryMarker>>()
        callback.onSuccess = {
            // The screen's header shows the slot (its memo, which can be edited there) as the story's branch.
            story.branch = branchHistory
            view?.showChapters(story, ArrayList(it.first), branchHistory)
        }
        callback.onError = { _, message -> view?.showMessage(message) }
        callback.onComplete = { view?.hideLoading() }
        storyApi.getChapterListWithMarker(story.uuid, branchHistory.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
        disposables.add(callback)
    }

    override fun requestLoadData() {
        view?.showConfirmDialog(isSaveData, position + 1)
    }

    override fun requestStoryForSaveData() {
        val story = story ?: return
        val branchHistory = branchHistory ?: return
        if (locked) return
        locked = true
        view?.showLoading()
        val callback = ResultBuilder<List<ChapterListItem>>()
        callback.onSuccess = { view?.onDataSaved(it) }
        callback.onError = { _, message -> view?.showMessage(message) }
        callback.onComplete = {
            locked = false
            view?.hideLoading()
        }
        storyApi.listChaptersByIds(story.uuid, branchHistory.id, branchHistory.memo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
        disposables.add(callback)
    }

    override fun loadData() {
        val story = story ?: return
        val branchHistory = branchHistory ?: return
        view?.openBranchLoadData(story, branchHistory)
    }

    override fun saveMemo(memo: String) {
        val story = story ?: return
        val branchHistory = branchHistory ?: return
        if (locked) return
        locked = true
        view?.showLoading()
        val callback = ResultBuilder<List<ChapterListItem>>()
        // The slot keeps the changed memo (an overwrite sends it), and the slot list is read again, so it goes back to the slot screen.
        callback.onSuccess = { this.branchHistory = branchHistory.copy(memo = memo); loadBranchHistories(story) }
        callback.onError = { _, message -> view?.showMessage(message) }
        callback.onComplete = {
            locked = false
            view?.hideLoading()
        }
        storyApi.listChaptersByFilter(story.uuid, branchHistory.id, memo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
        disposables.add(callback)
    }

    private fun loadBranchHistories(story: Story) {
        val callback = ResultBuilder<List<BranchHistory>>()
        callback.onSuccess = { view?.setBranchHistories(ArrayList(it)) }
        storyApi.listBranchHistory(story.uuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
        disposables.add(callback)
    }
}

package app.chapter2

import android.content.Context
import app.AppContainer
import app.dispatch2.LambdaDispatcher
import app.mvp.BasePresenter
import app.peep.callback.StoryResultLambda
import app.remote.api.StoryApi
import app.result.ResultBuilder
import app.util.AsyncRunner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.GachaStory
import vn.braronex.app.peep.api.entity.PremiumStory
import vn.braronex.app.peep.api.entity.Story

/**
 * Presenter of a story's premium (gacha) stories on its cover: lists them, opens one, and turns
 * the release push of an unpublished one on or off.
 */
class StoryCoverPresenter(context: Context) : BasePresenter<StoryCallback>(context), PremiumPresenter {

    private val repository: StoryApi = AppContainer.storyApi()
    private var story: Story? = null
    /** Set for a second after a story is opened, so a double tap opens it once. */
    @JvmField var locked = false

    override fun loadGachaStories(story: Story?) {
        this.story = story ?: return
        view?.showLoading()
        AsyncRunner.addTo(AsyncRunner.withResult(repository.listGachaStories(story.id), StoryResultLambda(this, story, 24)), disposables)
    }

    override fun getStory(): Story? = story

    override fun openStory(story: Story) {
        if (locked) return
        locked = true
        disposables.add(
            Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { LambdaDispatcher(this, 29).invoke(it) }
        )
        view?.openStory(story)
    }

    /** Turns the release push of [gachaStory] on or off, then lists the gacha stories again. */
    override fun togglePush(gachaStory: GachaStory) {
        val story = story ?: return
        val callback = ResultBuilder<Any>()
        callback.onSuccess = { loadGachaStories(story) }
        disposables.add(
            repository.submitFeedback(story.id.toString(), gachaStory.uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(callback)
        )
    }

    // A premium story of a gacha was picked; premium stories are read on their gacha's page.
    override fun onStorySelected(gachaStory: GachaStory, premiumStory: PremiumStory) {
        val story = story ?: return
        view?.openGachaUrl(context.getString(R.string.gacha_page_url, story.uuid, gachaStory.uid))
    }
}

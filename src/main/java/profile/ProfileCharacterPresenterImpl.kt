package profile

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.StoryApi
import app.result.ResultBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.braronex.app.peep.api.entity.StoryCharacter

/**
 * Finds the character to show. A character the reader already has in [listCharacter] is shown at
 * once; otherwise the story's characters are loaded (GET choice_stories/{story_uuid}/characters for
 * a branch story, one with a choice story group, GET stories/{story_id}/characters for the others).
 */
class ProfileCharacterPresenterImpl(context: Context) : BasePresenter<ProfileCharacterView>(context),
    ProfileCharacterPresenter {

    private val storyApi: StoryApi = AppContainer.storyApi()

    override fun setStoryData(
        storyId: Int,
        storyUuid: String,
        groupUuid: String,
        characterId: Int,
        listCharacter: ArrayList<StoryCharacter>
    ) {
        val known = listCharacter.firstOrNull { it.id == characterId }
        if (known != null) {
            view?.showCharacter(known)
            return
        }
        view?.showLoading()
        val callback = ResultBuilder<ArrayList<StoryCharacter>>()
        callback.onSuccess = { characters -> view?.showCharacter(characters.firstOrNull { it.id == characterId }) }
        callback.onError = { _, message -> view?.showMessage(message) }
        callback.onComplete = { view?.hideLoading() }
        storyApi.listStoryCharacters(groupUuid.isNotEmpty(), storyId, storyUuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
        disposables.add(callback)
    }
}

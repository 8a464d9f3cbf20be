package app.peep.callback

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.StoryApi

/**
 * Presenter of the story loading screen: loads the story (StoryActionHandler kind 0, StoryLambda)
 * and reports the opening progress to the view (StoryProgressHandler).
 */
class StoryPresenter(context: Context) : BasePresenter<StoryView>(context) {

    @JvmField
    val repository: StoryApi = AppContainer.storyApi()
}

package app.peep.callback

import android.content.Context
import android.content.Intent
import app.remote.api.StoryApi
import app.mvp.BasePresenter
import app.util.AsyncRunner
import app.AppContainer
import vn.braronex.app.peep.api.entity.BranchHistory
import vn.braronex.app.peep.api.entity.Story

/**
 * 枝分かれストーリー画面のPresenter
 */
class BranchStoryPresenter(context: Context) : BasePresenter<BranchStoryView>(context), BranchStoryActions {

    val repository: StoryApi = AppContainer.storyApi()

    /**
     * A null intent, a missing "story" extra or a missing "branch_history" extra each return
     * without loading anything.
     */
    override fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        val story = intent.getParcelableExtra<Story>("story")
        if (story == null) {
            return
        }
        val history = intent.getParcelableExtra<BranchHistory>("branch_history")
        if (history == null) {
            return
        }
        // The slot is loaded by story uuid and history id. The result goes to
        // BranchStoryLambda case 0, and the subscription is kept in disposables.
        AsyncRunner.addTo(
                AsyncRunner.subscribe(
                        repository.listChaptersForStory(story.uuid, history.id),
                        BranchStoryLambda(this, story, 0)), disposables)
    }
}

package app.peep.callback

import app.mvp.View2
import vn.braronex.app.peep.api.entity.Story

/** The story loading screen as StoryProgressHandler and StoryLambda drive it. */
interface StoryView : View2 {
    /** The opening progress in percent. */
    fun updateProgress(progress: Int)

    /** The story is ready to open. */
    fun onLoadingFinished(story: Story)
}

package app.peep.callback

import vn.braronex.app.peep.api.entity.Story

/**
 * A story of the branch screen to open, run when its timer fires (the tick is ignored), picked by
 * [kind]. Kind 1: the save slot was loaded, so the story goes back to the view, which opens it
 * again from the restored position.
 */
class StoryOpenTask(
    private val presenter: BranchStoryPresenter,
    private val story: Story,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(tick: Any?): Any? {
        when (kind) {
            else -> presenter.view?.showStory(story)
        }
        return Unit
    }
}

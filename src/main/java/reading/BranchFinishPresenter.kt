package reading

import vn.braronex.app.peep.api.entity.Story

/** The presenter of the branch reading finish screen, as StoryActionHandler kind 11 calls it. */
interface BranchFinishPresenter {
    /** A story shown on the finish screen was tapped. */
    fun onStoryClicked(story: Story)
}

package app.branch

import vn.braronex.app.peep.api.entity.Story

/** Presenter of a branch story's chapter list, as its list's taps see it. */
interface BranchChapterListPresenter {
    fun openStory(story: Story)
}

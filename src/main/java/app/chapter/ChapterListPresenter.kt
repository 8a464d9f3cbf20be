package app.chapter

import vn.braronex.app.peep.api.entity.Story

/** Presenter of a story's chapter list, as its list's taps see it. */
interface ChapterListPresenter {
    fun openStory(story: Story)
}

package app.action

import app.mvp.View2
import vn.braronex.app.peep.api.entity.Story

/** A screen whose taps on a story open it. */
interface ActionView : View2 {
    fun openStory(story: Story)
}

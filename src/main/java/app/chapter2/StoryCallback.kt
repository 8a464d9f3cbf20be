package app.chapter2

import app.mvp.View2
import vn.braronex.app.peep.api.entity.GachaStory
import vn.braronex.app.peep.api.entity.Story

/**
 * The gacha tab of a story's cover.
 */
interface StoryCallback : View2 {
    /** Shows the gacha stories [items] of [story]. */
    fun showGachaStories(story: Story, items: ArrayList<GachaStory>)

    fun openGachaUrl(gachaUrl: String)

    fun openStory(story: Story)

    // Members the Java callbacks call
    /** Shows the gacha stories [items] of [story] (as [showGachaStories]). */
    fun showStories(story: Story, items: ArrayList<GachaStory>) = showGachaStories(story, items)
}

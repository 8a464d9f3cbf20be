package app.chapter2

import app.mvp.Presenter
import vn.braronex.app.peep.api.entity.GachaStory
import vn.braronex.app.peep.api.entity.PremiumStory
import vn.braronex.app.peep.api.entity.Story

/**
 * Presenter of the premium (gacha) stories tab of a story's cover.
 */
interface PremiumPresenter : Presenter<StoryCallback> {
    /** Nothing is loaded for a null story. */
    fun loadGachaStories(story: Story?)

    fun getStory(): Story?

    fun openStory(story: Story)

    /** Turns the release push of an unpublished gacha story on or off. */
    fun togglePush(gachaStory: GachaStory)

    /** Loads the gacha stories again for [story], as the cover has it now. */
    fun reloadStory(story: Story) {
        loadGachaStories(story)
    }

    // A premium story of [gachaStory] was picked.
    fun onStorySelected(gachaStory: GachaStory, premiumStory: PremiumStory)
}

package search

import app.model.SuggestSearchStory
import listener.ItemCallback
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.searching.SearchingFragment

/**
 * A card of the recommended stories row of the suggest page ([section]) opens its story.
 */
class SuggestStoryListener(
    private val fragment: SearchingFragment,
    private val section: SuggestSearchStory
) : ItemCallback {
    override fun onItemClick(story: Story) {
        fragment.onStoryClicked(story)
    }
}

package popularchild

import app.mvp.View2
import vn.braronex.app.peep.api.entity.Story

/**
 * One page of a ranking tab: the ranked stories of one sub menu.
 */
interface PopularChildView : View2 {
    /** Fills an empty list from the stories the tab has loaded for this sub menu. */
    fun appendStories(clearFirst: Boolean)

    fun reloadStories()

    fun openStoryCover(story: Story)

    /** Scrolls the page at [position] of the pager by the same amount as this one. */
    fun scrollSiblings(dx: Int, dy: Int, position: Int)

    // Members the Java callbacks call
    /** A story picked in the page's list: its cover opens, as [openStoryCover]. */
    fun showLike(story: Story) = openStoryCover(story)
}

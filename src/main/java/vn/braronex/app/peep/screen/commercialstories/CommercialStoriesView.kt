package vn.braronex.app.peep.screen.commercialstories

import app.mvp.View2
import quest.result.CommercialItem
import vn.braronex.app.peep.api.entity.Story

/**
 * The stories that can be rented by watching a video.
 */
interface CommercialStoriesView : View2 {
    fun showTitle(title: String)

    fun showItems(items: List<CommercialItem>)

    fun openStoryCover(story: Story)
}

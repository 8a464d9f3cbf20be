package app.banner

import reload.ReloadView
import vn.braronex.app.peep.api.entity.DayOfWeek
import vn.braronex.app.peep.api.entity.Story

/**
 * A weekday serial list.
 */
interface BannerView : ReloadView {
    /** [isNewData] replaces the rows; otherwise the page is appended. */
    fun showItems(items: ArrayList<BannerItem>, day: DayOfWeek, isNewData: Boolean)

    fun openStory(story: Story)
}

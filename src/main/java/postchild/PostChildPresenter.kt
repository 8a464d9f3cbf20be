package postchild

import app.banner.BannerView
import app.mvp.Presenter
import vn.braronex.app.peep.api.entity.DayOfWeek
import vn.braronex.app.peep.api.entity.Story

interface PostChildPresenter : Presenter<BannerView> {
    fun setDayOfWeek(dayOfWeek: DayOfWeek)

    /** [isRefresh] starts again from the first page; otherwise the next page is appended. */
    fun loadPosts(isRefresh: Boolean)

    fun onResumed()

    fun onStorySelected(story: Story)
}

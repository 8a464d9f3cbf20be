package popularchild

import app.mvp.Presenter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.SubMenu

interface PopularChildPresenter : Presenter<PopularChildView> {
    /** [connectIndex] is the pager page showing the same sub menu, -1 for none. */
    fun setup(subMenu: SubMenu, connectIndex: Int)

    fun loadStories(clearFirst: Boolean)

    fun onListScrolled(dx: Int, dy: Int)

    fun openStory(story: Story, subMenuName: String, menu: SubMenu)

    fun fetchItems(): ArrayList<Story>

    fun resume()
}

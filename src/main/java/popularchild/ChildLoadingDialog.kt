package popularchild

import android.content.Context
import app.mvp.BasePresenter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.SubMenu

/**
 * Presenter of one ranking page. The stories come with the sub menus the tab loads; event 62,
 * posted once the tab has them, fills the page.
 */
class ChildLoadingDialog(context: Context) : BasePresenter<PopularChildView>(context), PopularChildPresenter {

    private lateinit var subMenu: SubMenu
    private var connectIndex = -1

    override fun setup(subMenu: SubMenu, connectIndex: Int) {
        this.subMenu = subMenu
        this.connectIndex = connectIndex
    }

    override fun loadStories(clearFirst: Boolean) {
        view?.appendStories(clearFirst)
    }

    override fun onListScrolled(dx: Int, dy: Int) {
        if (connectIndex != -1) {
            view?.scrollSiblings(dx, dy, connectIndex)
        }
    }

    override fun openStory(story: Story, subMenuName: String, menu: SubMenu) {
        view?.openStoryCover(story)
    }

    override fun fetchItems(): ArrayList<Story> = ArrayList(subMenu.stories)

    override fun resume() {
        view?.appendStories(false)
    }

    override fun handleEvent(key: Int, data: Any?) {
        when (key) {
            62 -> view?.appendStories(false)
        }
    }

    // Set once the list's delay has passed (LambdaFunction1Dispatcher kind 16).
    @JvmField
    var isReady = false
}

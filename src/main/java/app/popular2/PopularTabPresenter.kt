package app.popular2

import android.content.Context
import app.mvp.BasePresenter
import vn.braronex.app.peep.api.entity.SubMenu

/**
 * Presenter of a ranking tab: loads the sub menus of its menu, with the stories of each.
 */
abstract class PopularTabPresenter(context: Context) : BasePresenter<PopularTabView>(context) {
    abstract fun loadMenu(menu: SubMenu?)

    abstract fun refresh(menu: SubMenu)

    /** The loaded sub menu with the code of [subMenu], holding its stories. */
    abstract fun findSubMenu(subMenu: SubMenu): SubMenu?
}

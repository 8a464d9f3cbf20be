package app.popular2

import app.mvp.View2
import vn.braronex.app.peep.api.entity.SubMenu

/**
 * One ranking tab (manga or novel): the strip of its sub menus over a pager of their lists.
 */
interface PopularTabView : View2 {
    /**
     * subMenus are the tabs of the strip, pageList the pager pages (with two or more sub menus,
     * the last and the first one repeated at the ends), position the page to show, and
     * keepPosition true on a refresh, which keeps the page the user is on.
     */
    fun showSubMenus(
        subMenus: List<SubMenu>,
        pageList: List<SubMenu>,
        rankMenu: SubMenu,
        position: Int,
        keepPosition: Boolean
    )

    fun stopRefreshing()

    fun disableRefresh()

    fun updateTabVisibility()
}

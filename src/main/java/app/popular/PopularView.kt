/*
 * Screen side of PopularPresenterImpl: it receives the tab list with its active index, tab moves,
 * bonus text and each video-reward status.
 */
package app.popular

import java.util.ArrayList
import vn.braronex.app.peep.api.entity.SubMenu
import app.mvp.View2

interface PopularView : View2 {
    fun showTabs(subMenus: ArrayList<SubMenu>, active: Int)

    /** Moves to the tab at [position]. */
    fun selectTab(position: Int)

    fun showBonus(title: String, message: String)

    fun onRewardUnknown()

    fun onPrepared()

    fun onPlay()

    fun onClose()

    fun onWatched()

    fun onTimeOut()
}

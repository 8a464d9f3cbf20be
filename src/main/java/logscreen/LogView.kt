package logscreen

import app.mvp.BaseView
import app.mvp.View2

/**
 * The bookshelf tab of the home screen: reading history, My List, gift tickets, gacha tickets.
 */
interface LogView : BaseView {

    fun applyTabWeights()

    fun updateRestoreCounts(myListCount: Int, historyCount: Int)

    fun showGiftBadge()

    fun hideGiftBadge()

    fun refreshPages()

    fun refreshIfNeeded()
}

package callbacks

import android.view.View
import vn.braronex.app.peep.screen.toppage.NovelTopPageFragment

/**
 * Once the daily bonus icon of the novel top page has its height, the list gets that much more
 * room at its bottom (once), so its last rows are not hidden behind the icon.
 */
class TopPageLayoutListener(val fragment: NovelTopPageFragment) : View.OnLayoutChangeListener {

    var isApplied = false

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val height = fragment.vLayoutDailyBonus.height
        if (height > 0 && !isApplied) {
            val list = fragment.vRecyclerView
            list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, list.paddingBottom + (height * 1.2f).toInt())
            isApplied = true
        }
    }
}

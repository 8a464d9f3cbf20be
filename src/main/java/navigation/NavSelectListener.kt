/*
 * Maps a bottom-tab tap to a home pager page without a swipe animation. The manga and novel tabs
 * also tell the home screen which top page now shows, while My List and My Page only move the
 * pager.
 */
package navigation

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.peep.app.R
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.toppage.TopPageItem

/**
 * The bottom navigation of the home screen: manga top (page 0), novel top (1), My List (2) and
 * My Page (3).
 */
class NavSelectListener(
    val activity: HomeActivity,
    val kind: Int,
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_tab_manga -> {
                activity.vHomePager.setCurrentItem(0, false)
                activity.notifyTabChanged(TopPageItem.Manga)
            }
            R.id.menu_tab_novel -> {
                activity.vHomePager.setCurrentItem(1, false)
                activity.notifyTabChanged(TopPageItem.Novel)
            }
            R.id.menu_tab_my_list -> activity.vHomePager.setCurrentItem(2, false)
            R.id.menu_tab_user_info -> activity.vHomePager.setCurrentItem(3, false)
            else -> return false
        }
        // True marks the tapped tab as selected; an unknown item id returns false above, so the
        // bar keeps its current selection.
        return true
    }
}

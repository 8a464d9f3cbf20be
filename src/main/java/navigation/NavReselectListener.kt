package navigation

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.peep.app.R
import vn.braronex.app.peep.screen.home.HomeActivity

/**
 * A tap on the tab already selected: from the ranking or search page the tab's own page comes
 * back; on the tab's page, its list goes back to the top.
 */
class NavReselectListener(
    val activity: HomeActivity,
    val kind: Int,
) : BottomNavigationView.OnNavigationItemReselectedListener {

    override fun onNavigationItemReselected(item: MenuItem) {
        val pager = activity.vHomePager
        val adapter = activity.pagerAdapter ?: return
        when (item.itemId) {
            R.id.menu_tab_manga ->
                if (pager.currentItem != 0) pager.setCurrentItem(0, false) else adapter.getMangaFragment().scrollToTop()
            R.id.menu_tab_novel ->
                if (pager.currentItem != 1) pager.setCurrentItem(1, false) else adapter.getNovelFragment().scrollToTop()
            R.id.menu_tab_my_list -> adapter.getLogFragment().scrollListsToTop()
        }
    }
}

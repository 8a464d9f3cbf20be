package populartab

import androidx.viewpager.widget.ViewPager
import app.popular2.PopularTabLoadingDialog
import vn.braronex.app.peep.screen.popular.tab.PopularTabFragment

/**
 * Makes the ranking pager endless: the pages at both ends repeat the last and the first sub menu,
 * and once a swipe settles on one of them the pager jumps, without animation, to the page that
 * shows the same sub menu.
 */
class TabPageChangeListener(private val fragment: PopularTabFragment) : ViewPager.SimpleOnPageChangeListener() {

    // The sub menu shown is remembered, so the ranking opens on it again (ToggleFunction kind 1).
    override fun onPageSelected(position: Int) {
        val presenter = fragment.presenter as? PopularTabLoadingDialog ?: return
        val menu = presenter.menu ?: return
        val page = presenter.pages.getOrNull(position) ?: return
        presenter.prefs.setLastRankingSubMenu(menu.code, page.code)
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state != ViewPager.SCROLL_STATE_IDLE) return
        val pager = fragment.vPopularViewPager
        val count = pager.adapter?.count ?: return
        // A single page has no repeated ends.
        if (count <= 1) return
        when (pager.currentItem) {
            0 -> pager.setCurrentItem(count - 2, false)
            count - 1 -> pager.setCurrentItem(1, false)
        }
    }
}

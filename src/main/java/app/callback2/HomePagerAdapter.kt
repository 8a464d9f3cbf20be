package app.callback2

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.mvp.BaseFragment
import vn.braronex.app.peep.screen.log.LogFragment
import vn.braronex.app.peep.screen.popular.PopularFragment
import vn.braronex.app.peep.screen.postonweek.PostOnWeekFragment
import vn.braronex.app.peep.screen.searching.SearchingFragment
import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment
import vn.braronex.app.peep.screen.toppage.NovelTopPageFragment
import vn.braronex.app.peep.screen.userprofile.AccountFragment

/**
 * The seven pages of the home screen: 0 manga top, 1 novel top, 2 My List, 3 My Page, 4 ranking,
 * 5 search, 6 weekday serials. The fragments the pager shows (also those the fragment manager restores) are kept, so
 * the home screen reaches each page through this adapter.
 */
class HomePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    val fragments = arrayOfNulls<Fragment>(PAGE_COUNT)

    private var shownFragment: BaseFragment<*>? = null

    fun getCurrentFragment(): BaseFragment<*>? = shownFragment

    override fun getCount(): Int = PAGE_COUNT

    override fun getItem(position: Int): Fragment {
        // A page asked for before the pager made it (getFragment) is the one it shows.
        val fragment = fragments[position] ?: when (position) {
            0 -> MangaTopPageFragment()
            1 -> NovelTopPageFragment()
            2 -> LogFragment()
            3 -> AccountFragment()
            4 -> PopularFragment()
            POST_ON_WEEK_PAGE -> PostOnWeekFragment()
            else -> SearchingFragment()
        }
        fragments[position] = fragment
        return fragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments[position] = fragment
        return fragment
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        shownFragment = `object` as? BaseFragment<*>
    }

    fun getFragment(position: Int): Fragment = fragments[position] ?: getItem(position)


    fun getMangaFragment(): MangaTopPageFragment = getFragment(0) as MangaTopPageFragment

    fun getNovelFragment(): NovelTopPageFragment = getFragment(1) as NovelTopPageFragment

    /** The first top page (manga), as the quest tab refreshes it. */
    fun primaryFragment(): MangaTopPageFragment = getMangaFragment()

    /** The second top page (novel), as the quest tab refreshes it. */
    fun secondaryFragment(): NovelTopPageFragment = getNovelFragment()

    fun getLogFragment(): LogFragment = getFragment(2) as LogFragment

    companion object {
        const val PAGE_COUNT = 7

        /** The weekday serials, opened from the search page. */
        const val POST_ON_WEEK_PAGE = 6
    }
}

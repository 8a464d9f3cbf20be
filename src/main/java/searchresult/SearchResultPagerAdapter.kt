package searchresult

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import vn.braronex.app.peep.screen.searching.result.author.SearchResultAuthorFragment
import vn.braronex.app.peep.screen.searching.result.story.SearchResultStoryFragment

/**
 * Page 0 lists the stories found, page 1 the authors. The two pages are made once, so getItem
 * gives the same fragment every time it is asked for a position.
 */
class SearchResultPagerAdapter(
    fm: FragmentManager,
    private val titles: List<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages: List<Fragment> = listOf(SearchResultStoryFragment(), SearchResultAuthorFragment())

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = pages[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}

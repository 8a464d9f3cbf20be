package app.popular2

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.lang.ref.WeakReference
import vn.braronex.app.peep.api.entity.SubMenu
import vn.braronex.app.peep.screen.popular.childlist.PopularChildFragment

/**
 * Pages of a ranking tab, one PopularChildFragment per entry of pageList. With the sub menus
 * repeated at both ends (pageList longer than one), each end page is linked through
 * "connect_index" to the page showing the same sub menu, so the two scroll together.
 */
class PopularTabPagerHolder(
    fm: FragmentManager,
    private val pageList: List<SubMenu>,
    private val rankMenu: SubMenu
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /** The page fragments by position, held weakly; an entry is empty until its page is made. */
    val fragmentRefs: ArrayList<WeakReference<PopularChildFragment>> =
        ArrayList(pageList.map { WeakReference<PopularChildFragment>(null) })

    override fun getCount(): Int = pageList.size

    override fun getItem(position: Int): Fragment {
        val args = Bundle()
        args.putParcelable("sub_menu", pageList[position])
        args.putParcelable("menu", rankMenu)
        args.putInt("connect_index", connectIndex(position))
        val fragment = PopularChildFragment()
        fragment.arguments = args
        return fragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        if (item is PopularChildFragment) {
            fragmentRefs[position] = WeakReference(item)
        }
        return item
    }

    override fun getPageTitle(position: Int): CharSequence = pageList[position].name

    /**
     * With pages [last, first ... last, first], page 0 shows the same list as page count - 2 and
     * page 1 the same as page count - 1. Without the repeated ends no page is linked.
     */
    private fun connectIndex(position: Int): Int {
        val count = pageList.size
        if (count <= 1) return -1
        return when (position) {
            0 -> count - 2
            count - 2 -> 0
            1 -> count - 1
            count - 1 -> 1
            else -> -1
        }
    }
}

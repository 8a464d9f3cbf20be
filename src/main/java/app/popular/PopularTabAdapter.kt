/*
 * Pager adapter giving one PopularTabFragment per SubMenu, with the menu passed under the "menu"
 * argument; only the current page is resumed. Fragments are cached per position as weak
 * references, so getItem reuses one still alive and otherwise builds a new one.
 */
package app.popular

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.lang.ref.WeakReference
import vn.braronex.app.peep.api.entity.SubMenu
import vn.braronex.app.peep.screen.popular.tab.PopularTabFragment

class PopularTabAdapter(fm: FragmentManager, val subMenus: List<SubMenu>)
    : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fragments = SparseArray<WeakReference<PopularTabFragment>>()

    override fun getItem(position: Int): Fragment {
        var fragment = fragments[position]?.get()
        if (fragment == null) {
            val args = Bundle()
            args.putParcelable("menu", subMenus[position])

            fragment = PopularTabFragment()
            fragment.arguments = args
            fragments.put(position, WeakReference(fragment))
        } else {
            fragment = fragments[position]?.get()
        }

        return fragment!!
    }

    override fun getPageTitle(position: Int): CharSequence {
        return subMenus[position].name
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cache entry is removed before the superclass destroys the fragment, so the position
        // is rebuilt on next use.
        fragments.remove(position)
        super.destroyItem(container, position, `object`)

    }

    override fun getCount(): Int {
        return subMenus.size
    }
}

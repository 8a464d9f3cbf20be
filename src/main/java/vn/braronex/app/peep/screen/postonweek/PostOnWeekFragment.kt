/*
 * Sets up a tabbed pager whose adapter is created late. setupListeners finds the pager and tabs.
 * showDays attaches a DayPagerAdapter only when the pager exists, has no adapter yet and the
 * fragment is visible to the user. Both onPresenterReady and setUserVisibleHint call showDays, so
 * the first call that finds all three conditions true creates the pages, and later calls do
 * nothing.
 */
package vn.braronex.app.peep.screen.postonweek

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.mvp.BaseFragment
import app.mvp.BasePresenter
import app.mvp.Presenter
import app.mvp.View2
import com.google.android.material.tabs.TabLayout
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.DayOfWeek
import vn.braronex.app.peep.screen.home.HomeActivity

/**
 * The weekday serials, a page of the home screen that the search page's weekday tile opens: one
 * PostChildFragment a day (Monday to Sunday), then one of the finished serials. The day pages are
 * made once the page is first shown; back returns to the search page.
 */
class PostOnWeekFragment : BaseFragment<Presenter<View2>>() {

    private var pager: ViewPager? = null

    override fun getLayoutId(): Int = R.layout.fragment_post_on_week

    override fun injectComponent() {
        // An anonymous subclass with nothing overridden, so the fragment has a presenter with no
        // behaviour of its own.
        setPresenter(object : BasePresenter<View2>(requireContext()) {})
    }

    override fun onPresenterReady() {
        showDays()
    }

    override fun setupListeners() {
        // rootView!! throws if the view does not exist yet, so this must run after the layout is
        // inflated.
        val root = rootView!!
        pager = root.findViewById(R.id.vp_post_on_week)
        // The tabs are tied to the pager before it has an adapter. TabLayout listens for the
        // adapter change and fills its tabs when showDays sets one.
        root.findViewById<TabLayout>(R.id.tl_post_on_week).setupWithViewPager(pager)
        root.findViewById<View>(R.id.iv_post_on_week_back).setOnClickListener { handleBackPress() }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        showDays()
    }

    private fun showDays() {
        val pager = pager ?: return
        // Before setupListeners, pager is null and the return above does nothing. Once an adapter
        // is set, the null check keeps it from being replaced.
        if (pager.adapter == null && userVisibleHint) pager.adapter = DayPagerAdapter(childFragmentManager)
    }

    override fun handleBackPress(): Boolean {
        (activity as? HomeActivity)?.openSearchTab()
        // Returns true even when the activity is not a HomeActivity and nothing was opened.
        return true
    }

    override fun onDestroyView() {
        // Dropping the adapter lets a recreated view build a new DayPagerAdapter through showDays.
        pager?.adapter = null
        pager = null
        super.onDestroyView()
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun isReady(): Boolean = isAdded

    override fun showMessage(message: String) {}

    override fun showEmptyState() {}

    private inner class DayPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

        /**
         * keys and titles are indexed together, so both arrays must have the same length and
         * order. The page count follows keys.
         */
        private val keys = resources.getStringArray(R.array.post_on_week_keys)
        private val titles = resources.getStringArray(R.array.post_on_week_titles)

        override fun getCount(): Int = keys.size

        /**
         * FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
         * that position yet.
         */
        override fun getItem(position: Int): Fragment = PostChildFragment().apply {
            // Only the key "finished" gets the status "finished". Every other key gets an empty
            // status, so it becomes DayOfWeek(key, title, "").
            val status = if (keys[position] == "finished") "finished" else ""
            arguments = Bundle().apply { putParcelable("day_of_week", DayOfWeek(keys[position], titles[position], status)) }
        }

        override fun getPageTitle(position: Int): CharSequence = titles[position]
    }
}

/*
 * Shows search results in a two-tab pager, stories first and authors second, with tab titles that
 * carry result counts. The presenter is created in injectComponent and given this view in
 * onPresenterReady. setupTabs builds the pager adapter, styles the custom tab views and applies
 * the keyword from the SEARCH_KEY_WORD argument. applySearchKeyword pushes a keyword into both
 * child fragments, setStoryTabCount and setAuthorTabCount rewrite the titles, and onDestroyView
 * releases the adapter.
 */
package vn.braronex.app.peep.screen.searching.result

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import extension.applyTextColor
import app.mvp.BaseFragment
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.tabs.TabLayout
import jp.peep.app.R
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.searching.result.author.SearchResultAuthorFragment
import vn.braronex.app.peep.screen.searching.result.story.SearchResultStoryFragment
import vn.braronex.app.peep.view.RegularTextView
import searchresult.SearchResultPagerAdapter
import searchresult.SearchResultPresenter
import searchresult.SearchResultPresenterImpl
import searchresult.SearchResultView
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

class SearchResultFragment : BaseFragment<SearchResultPresenter>(), SearchResultView {

    @BindView(R.id.v_search_result_view_pager)
    lateinit var vSearchResultViewPager: ViewPager

    @BindView(R.id.v_tab_layout)
    lateinit var vTabLayout: TabLayout

    /**
     * Null until setupTabs runs and again after onDestroyView; every reader uses safe calls.
     */
    var pagerAdapter: SearchResultPagerAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_search_result

    override fun onPresenterReady() {
        presenter.attachView(this)
    }

    override fun injectComponent() {
        presenter = SearchResultPresenterImpl(requireContext())
    }

    override fun setupListeners() {
        vTabLayout.tabRippleColor = null
        // Links the tabs to the pager before it has an adapter; setupTabs relies on getTabAt
        // returning tabs once the adapter is set.
        vTabLayout.setupWithViewPager(vSearchResultViewPager)
    }

    fun applySearchKeyword(keyword: String) {
        // Ignores calls made before the views are bound. Page 0 is treated as the story fragment
        // and page 1 as the author fragment, and the safe casts skip any other type.
        if (::vSearchResultViewPager.isInitialized) {
            (pagerAdapter?.getItem(0) as? SearchResultStoryFragment)?.apply {
                this.keyword = keyword
                // A fragment not yet added only stores the keyword; it is pushed to the presenter
                // and reloaded only once the fragment is attached.
                if (isAdded) {
                    presenter.setKeyword(keyword)
                    presenter.reload(true)
                }
            }
            (pagerAdapter?.getItem(1) as? SearchResultAuthorFragment)?.apply {
                this.keyword = keyword
                if (isAdded) {
                    presenter.setKeyword(keyword)
                    presenter.reload(true)
                }
            }
            // Each new search returns to the story tab.
            vSearchResultViewPager.currentItem = 0
        }
    }

    @OnClick
    fun onRetryClicked() {
        presenter.getData()
    }

    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun setupTabs() {
        // Both titles start with a count of 0 until the count setters update them.
        val titles = ArrayList<String>()

        titles.add(formatStoryTabTitle(0))
        titles.add(formatAuthorTabTitle(0))

        pagerAdapter = SearchResultPagerAdapter(childFragmentManager, titles)
        vSearchResultViewPager.adapter = pagerAdapter
        vSearchResultViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Restyles only the two tabs: the selected one gets the selected color and bold,
                // the other the menu color and normal weight.
                for (index in 0 until 2) {
                    val textView = vTabLayout.getTabAt(index)?.customView?.findViewById<RegularTextView>(R.id.tv_title)
                    if (index != position) {
                        textView?.applyTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text))
                        textView?.typeface = Typeface.DEFAULT
                    } else {
                        textView?.applyTextColor(ContextCompat.getColor(requireContext(), R.color.menu_selected_text))
                        textView?.typeface = Typeface.DEFAULT_BOLD
                    }
                }
                (activity as HomeActivity).refreshPresenter()
            }
        })

        for ((index, title) in titles.withIndex()) {
            val viewTab: LinearLayout = LayoutInflater.from(requireContext()).inflate(R.layout.layout_tab_result_search, null) as LinearLayout

            // Only a RegularTextView is used, matching the lookups in onPageSelected and the count
            // setters.
            val textView: TextView? = when (val view = viewTab.findViewById<View>(R.id.tv_title)) {
                is RegularTextView -> view
                else -> null
            }

            textView?.text = title

            // Tab 0 is styled as selected here because the pager opens on page 0 and the listener
            // is not called for that first page.
            if (index == 0) {
                textView?.applyTextColor(ContextCompat.getColor(requireContext(), R.color.menu_selected_text))
                textView?.typeface = Typeface.DEFAULT_BOLD
            } else {
                textView?.applyTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text))
                textView?.typeface = Typeface.DEFAULT
            }
            // If the tab does not exist, this custom view is dropped and the tab keeps its default
            // look.
            vTabLayout.getTabAt(index)?.run {
                customView = viewTab
            }

        }

        // A missing argument bundle or key yields an empty keyword, which is still applied.
        val searchKeyword = arguments?.getString("SEARCH_KEY_WORD", "").orEmpty()
        applySearchKeyword(searchKeyword)
    }

    override fun onDestroyView() {
        // The isInitialized check covers a view that was never bound.
        if (::vSearchResultViewPager.isInitialized) vSearchResultViewPager.adapter = null
        pagerAdapter = null

        super.onDestroyView()
    }

    fun setStoryTabCount(count: Int) {
        // Does nothing before the views are bound; for example, a count of 1234 sets the story tab
        // title with "1,234" inserted.
        if (::vTabLayout.isInitialized) {
            val textView: TextView? = when (val view =
                    vTabLayout.getTabAt(0)?.customView?.findViewById<RegularTextView>(R.id.tv_title)) {
                is RegularTextView -> view
                else -> null
            }
            textView?.text = formatStoryTabTitle(count)
        }
    }

    fun setAuthorTabCount(count: Int) {
        if (::vTabLayout.isInitialized) {
            val textView: TextView? = when (val view =
                    vTabLayout.getTabAt(1)?.customView?.findViewById<RegularTextView>(R.id.tv_title)) {
                is RegularTextView -> view
                else -> null
            }
            textView?.text = formatAuthorTabTitle(count)
        }
    }

    private fun formatAuthorTabTitle(count: Int): String {
        // The US locale always groups with commas, so 1234567 becomes "1,234,567" whatever the
        // device locale.
        val numberString = NumberFormat.getNumberInstance(Locale.US).format(count)
        // The formatted number fills the placeholder in the author tab string resource.
        return String.format(getString(R.string.search_result_tab_author), numberString)
    }

    private fun formatStoryTabTitle(count: Int): String {
        val numberString = NumberFormat.getNumberInstance(Locale.US).format(count)
        return String.format(getString(R.string.search_result_tab_story), numberString)
    }

}

package vn.braronex.app.peep.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.account.DialogBinder
import app.binding.ViewBinderTask
import app.callbacks2.ScreenActionHandler
import app.dialog.DialogViewAction
import app.dispatch2.ClickActionRunner

/**
 * A horizontal strip of tab titles bound to a ViewPager. With the infinity loop on, the titles
 * repeat endlessly in both directions; the tab under the pager's page carries the indicator.
 */
class RecyclerTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /** Where the strip was last positioned: a position in the (possibly looping) list. */
    @JvmField var currentPosition = 0
    @JvmField val tabItems: MutableList<String> = ArrayList()
    @JvmField var tabAdapter: TabAdapter? = null
    @JvmField var selectedTab: TabInfo? = null
    /** Set while the strip scrolls: taps on tabs are ignored then... */
    @JvmField var locked = false
    /** ...unless this is set, as it is for a strip that does not loop. */
    @JvmField var forceEnabled = true
    private var infinityLoop = false
    private var indicatorRes = 0
    private var viewPager: ViewPager? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                locked = newState != SCROLL_STATE_IDLE
            }
        })
    }

    fun setPaddingHorizontal(padding: Int) {
        setPadding(padding, paddingTop, padding, paddingBottom)
        clipToPadding = false
    }

    fun setTabIndicatorDrawable(resId: Int) {
        indicatorRes = resId
        tabAdapter?.notifyDataSetChanged()
    }

    fun setInfinityLoop(loop: Boolean) {
        infinityLoop = loop
        forceEnabled = !loop
        tabAdapter?.notifyDataSetChanged()
    }

    fun setItemsTitle(titles: List<String>) {
        tabItems.clear()
        tabItems.addAll(titles)
        val adapter = TabAdapter(
            DialogBinder(this, 9) as () -> Any,
            ViewBinderTask(this, 11) as () -> Boolean
        ) { position -> if (tabItems.isEmpty()) 0 else position % tabItems.size }
        tabAdapter = adapter
        setAdapter(adapter)
        currentPosition = if (infinityLoop && tabItems.isNotEmpty()) {
            val middle = adapter.itemCount / 2
            middle - middle % tabItems.size
        } else 0
        adapter.currentIndicatorPosition = currentPosition
        scrollToTab(currentPosition)
    }

    fun setUpWithViewPager(pager: ViewPager) {
        viewPager = pager
        selectedTab = TabInfo(tabIndex(pager.currentItem))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (tabItems.isEmpty()) return
                selectedTab = TabInfo(tabIndex(position))
                // The strip moves to the copy of the page's tab in the round it is showing.
                currentPosition = currentPosition - currentPosition % tabItems.size + tabIndex(position)
                tabAdapter?.currentIndicatorPosition = currentPosition
                tabAdapter?.notifyDataSetChanged()
                scrollToTab(currentPosition)
            }
        })
    }

    fun getItemCount(): Int = tabItems.size

    /** Pages before the first tab's: the looped pager (ToggleFunction) leads with a copy of the last page. */
    private fun lead(): Int = if (tabItems.size >= 2) 1 else 0

    /** The tab that a page of the pager shows. */
    private fun tabIndex(page: Int): Int = if (tabItems.isEmpty()) 0 else (page - lead() + tabItems.size) % tabItems.size

    fun scrollToTab(position: Int) {
        val manager = layoutManager as LinearLayoutManager
        manager.scrollToPositionWithOffset(position, width / 3)
    }

    /** The page index of the selected tab. */
    class TabInfo(@JvmField val index: Int)

    /** A tab's tap, run through the shared no-argument lambda. */
    class TabAction(@JvmField val action: () -> Unit)

    inner class TabAdapter(
        @JvmField val positionProvider: () -> Any,
        @JvmField val selectionEnabled: () -> Boolean,
        @JvmField val indexMapper: (Int) -> Int
    ) : Adapter<TabViewHolder>() {

        /** The list position that carries the indicator. */
        @JvmField var currentIndicatorPosition = 0

        override fun getItemCount(): Int {
            if (tabItems.isEmpty()) return 0
            return if (infinityLoop) tabItems.size * LOOP_ROUNDS else tabItems.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
            val text = TextView(parent.context)
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
            text.setPadding(padding, padding, padding, padding)
            text.gravity = Gravity.CENTER
            text.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            return TabViewHolder(text)
        }

        override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
            val index = ScreenActionHandler(this, 20).invoke(position) as Int
            val selected = index == (DialogViewAction(this, 8).invoke() as Number).toInt()
            holder.text.text = tabItems[index]
            holder.text.setTypeface(Typeface.DEFAULT, if (selected) Typeface.BOLD else Typeface.NORMAL)
            holder.text.setBackgroundResource(if (position == currentIndicatorPosition) indicatorRes else 0)
            val click = TabAction {
                if (ClickActionRunner(this, 28).invoke() as Boolean) {
                    currentPosition = holder.bindingAdapterPosition
                    currentIndicatorPosition = currentPosition
                    viewPager?.currentItem = index + lead()
                    notifyDataSetChanged()
                }
            }
            holder.itemView.setOnClickListener { DialogBinder(click, 10).invoke() }
        }
    }

    class TabViewHolder(@JvmField val text: TextView) : ViewHolder(text)

    private companion object {
        const val LOOP_ROUNDS = 1000
    }
}

package app.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter over [items]: each page is made by [createView] and filled by [bindView]. An
 * infinite adapter with more than one item adds a copy of the last item before the first and of
 * the first after the last, so the pager starts at page 1 and can be swiped past either end.
 */
abstract class BaseArrayAdapter<T>(
    protected val context: Context,
    protected val items: ArrayList<T>,
    protected val isInfinite: Boolean,
) : PagerAdapter() {

    abstract fun createView(position: Int, container: ViewGroup, viewType: Int): View

    abstract fun bindView(view: View, position: Int, viewType: Int)

    /** The item view type of [position]; one type unless a subclass says otherwise. */
    open fun getItemViewType(position: Int): Int = 0

    private fun isLooping(): Boolean = isInfinite && items.size > 1

    /** The position in [items] shown on pager page [page]. */
    fun itemPosition(page: Int): Int =
        if (isLooping()) (page - 1 + items.size) % items.size else page

    override fun getCount(): Int = if (isLooping()) items.size + 2 else items.size

    override fun instantiateItem(container: ViewGroup, page: Int): Any {
        val position = itemPosition(page)
        val viewType = getItemViewType(position)
        val view = createView(position, container, viewType)
        bindView(view, position, viewType)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, page: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item
}

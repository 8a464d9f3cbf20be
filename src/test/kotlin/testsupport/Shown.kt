package testsupport

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** What a screen shows: the texts of its visible views. */
object Shown {
    /** The non-empty texts of [view] and its visible descendants, in tree order. */
    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val out = ArrayList<String>()
        if (view is android.widget.TextView && view.text.isNotEmpty()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }

    /** The texts of a list's rows as a user scrolls it to its end and back to the top. */
    fun listTexts(list: RecyclerView): List<String> {
        val out = ArrayList(texts(list))
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, list.height / 2)
            out.addAll(texts(list))
        }
        while (list.canScrollVertically(-1)) list.scrollBy(0, -list.height)
        return out.distinct()
    }

    /** Taps [view] as a user can: it shows a picture, a word or a descendant that does, whole inside the window. */
    fun tap(view: View) {
        check(showsSomething(view) && onScreen(view)) { "${view.resources.getResourceEntryName(view.id)} is not shown to tap (shows something: ${showsSomething(view)}, whole in the window: ${onScreen(view)})" }
        view.performClick()
    }

    /** Whether [view] draws something a user can see: a word, a picture (a Button's bare frame is none), or a descendant that does. */
    fun showsSomething(view: View): Boolean {
        if (view.visibility != View.VISIBLE || view.width == 0 || view.height == 0) return false
        fun paints(d: android.graphics.drawable.Drawable?) =
            d != null && (d.current as? android.graphics.drawable.ColorDrawable)?.alpha != 0
        return when {
            view is android.widget.TextView -> view.text.isNotBlank() || view.compoundDrawables.any { it != null }
            view is android.widget.ImageView && paints(view.drawable) -> true
            paints(view.background) -> true
            view is ViewGroup -> (0 until view.childCount).any { showsSomething(view.getChildAt(it)) }
            else -> false
        }
    }

    /** Whether [view] shows whole inside the window, where a user sees it without dragging. */
    fun onScreen(view: View): Boolean {
        val r = android.graphics.Rect()
        return view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(r) &&
            r.width() == view.width && r.height() == view.height
    }

    /**
     * Drags [scroller] up, three quarters of its height a drag, as a user does, until the view that [find] gives
     * shows whole on the screen; fails if that takes more than [maxDrags] drags.
     */
    fun reach(scroller: View, maxDrags: Int, find: () -> View?): View {
        var drags = 0
        while (true) {
            find()?.takeIf { onScreen(it) }?.let { return it }
            check(drags < maxDrags) { "not reached within $maxDrags drags" }
            // As a touch drag does, a nested-scrolling parent (a collapsing app bar) takes its share first,
            // even of a list too short to scroll itself.
            val consumed = IntArray(2)
            scroller.startNestedScroll(View.SCROLL_AXIS_VERTICAL)
            scroller.dispatchNestedPreScroll(0, scroller.height * 3 / 4, consumed, null)
            check(consumed[1] > 0 || scroller.canScrollVertically(1)) { "not reached within $maxDrags drags" }
            scroller.scrollBy(0, scroller.height * 3 / 4 - consumed[1])
            scroller.stopNestedScroll()
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            drags++
        }
    }
}

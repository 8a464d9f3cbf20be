package testsupport

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue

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

    /** Taps [view] as a user can: it shows, with a width and a height to tap. */
    fun tap(view: View) {
        assertTrue("${view.resources.getResourceEntryName(view.id)} is not shown to tap", view.isShown && view.width > 0 && view.height > 0)
        view.performClick()
    }
}

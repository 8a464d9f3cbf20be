/*
 * Scroll listener of the suggest page that leaves hiding the keyboard to the searching fragment.
 */
package search

import android.view.View
import vn.braronex.app.peep.screen.searching.SearchingFragment

/**
 * Hides the keyboard while the suggest page scrolls.
 */
class SuggestScrollChangeListener(private val fragment: SearchingFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Only vertical movement counts; a change of horizontal scroll alone leaves the keyboard
        // open.
        if (scrollY != oldScrollY) {
            fragment.hideKeyboard()
        }
    }
}

package search

import androidx.recyclerview.widget.RecyclerView
import vn.braronex.app.peep.screen.searching.SearchingFragment

/**
 * Hides the keyboard once the user starts dragging the suggestion list.
 */
class SuggestScrollListener(private val fragment: SearchingFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.hideKeyboard()
        }
    }
}

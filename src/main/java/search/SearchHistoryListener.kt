package search

import review.ReviewItem
import reviewpanel.ReviewPanelCallback
import vn.braronex.app.peep.screen.searching.SearchingFragment

/**
 * A tapped history keyword is put back in the search bar and searched again; its delete icon
 * removes it from the history.
 */
class SearchHistoryListener(private val fragment: SearchingFragment) : ReviewPanelCallback {
    override fun onReviewClick(item: ReviewItem) {
        fragment.vTextSearchBar.setText(item.keyword)
        fragment.vTextSearchBar.setSelection(item.keyword.length)
        fragment.onSearchTextChanged(item.keyword)
    }

    override fun onReviewDelete(item: ReviewItem) {
        fragment.getPresenter().removeHistory(item)
    }
}

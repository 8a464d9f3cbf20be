package app.storiesgenre

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.braronex.app.peep.screen.storieslistgenre.StoriesListGenreActivity

/**
 * Asks for the next page of the genre list once its last row comes into view.
 */
class GenrePagingListener(
    private val layoutManager: LinearLayoutManager,
    private val activity: StoriesListGenreActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            activity.presenter.loadStories(false)
        }
    }
}

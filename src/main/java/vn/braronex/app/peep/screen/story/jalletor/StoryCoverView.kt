package vn.braronex.app.peep.screen.story.jalletor

/**
 * The taps of the branch novel cover (JalleTorStoryNovelFragment) that its click callbacks hand
 * to the presenter.
 */
interface StoryCoverView {
    fun hideLoading()

    fun onReadClicked()

    fun showEmptyList()

    fun showLikeCount()

    fun onBookmarkClicked()

    fun showSearch()

    fun hideCover()
}

package thumbnailscreen

import android.content.Intent
import app.mvp.Presenter
import vn.braronex.app.peep.api.entity.Story

interface ThumbnailListPresenter : Presenter<ThumbnailListView> {
    /** Reads "story_id" and "story_uuid" of the cover this screen came from and loads the covers. */
    fun initData(intent: Intent)

    /** The pager holds [items]: it turns to the cover this screen came from. */
    fun onStoriesLoaded(items: List<Story>?)

    fun onStorySelected(story: Story)

    fun onReadBtnClicked()

    fun openAuthorInfo()

    /** The zoom mark of the selected cover [url] was tapped. */
    fun onShowCoverClicked(url: String)
}

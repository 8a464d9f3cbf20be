package app.storylist

import android.content.Context
import app.mvp.BasePresenter
import vn.braronex.app.peep.api.entity.Story

/** Presenter of a screen listing stories. */
abstract class StoryListPresenter(context: Context) : BasePresenter<StoryListView>(context) {
    // The story the list was opened from; the list leaves it out
    @JvmField
    var selectedStory: Story? = null
}

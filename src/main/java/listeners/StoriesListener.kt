package listeners

import app.mvp.View2
import topic.TopicInfo
import vn.braronex.app.peep.api.entity.Story

/**
 * The "view all" list of a home section, a genre or a topic.
 */
interface StoriesListener : View2 {
    /** [reset] replaces the list; [title] is the topic of the list, when it is one. */
    fun showStories(list: List<Story>, reset: Boolean, title: TopicInfo?, hasMore: Boolean)

    fun showLoadingMore()

    /** Offers a retry; true once it is shown. */
    fun showProgressDialog(): Boolean

    fun dismissDialog()

    fun updateStoryState(storyId: Int, state: Boolean)

    /** Opens the list again from its top. */
    fun restart()
}

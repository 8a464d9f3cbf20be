/*
 * Screen callbacks that show author info, like results, story pages with paging flags, and follow
 * results.
 */
package app.author

import app.mvp.BaseView
import vn.braronex.app.peep.api.entity.AuthorInfo
import vn.braronex.app.peep.api.entity.Story

interface AuthorView : BaseView {

    fun showAuthorInfo(response: AuthorInfo)

    fun showLike(result: Story)

    fun showStories(result: List<Story>?, loadmore: Boolean, isRefresh: Boolean)

    fun showFollowResult(result: String)
}

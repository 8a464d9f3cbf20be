/*
 * Contract for loading an author's info and story pages, liking stories and following authors.
 */
package app.author

import app.mvp.Presenter
import vn.braronex.app.peep.api.entity.Story

interface AuthorPresenter : Presenter<AuthorView> {
    fun likeStory(story: Story)

    fun requestFollow(authorLink: String)

    fun setAuthorId(authorId: Int)

    fun loadStories()

    fun loadAuthor()
}

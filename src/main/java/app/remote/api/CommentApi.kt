/*
 * Declares the comment requests, each answering once through an RxJava Single; the story-scoped
 * ones take the story id first, then the comment id.
 */
package app.remote.api

import io.reactivex.Single
import vn.braronex.app.peep.api.entity.Comment
import app.model.StoryCount

interface CommentApi {
    fun fetchProfile(commentId: Int): Single<StoryCount>
    fun listComments(storyId: Int): Single<List<Comment>>
    fun getComment(storyId: Int, commentId: Int): Single<Comment>
    fun reportComment2(storyId: Int, commentId: Int): Single<Comment>
    /**
     * page is an Int but limit a String, so the two cannot be swapped without a compile error.
     */
    fun listCommentsByPage(storyId: Int, page: Int, limit: String): Single<List<Comment>>
    fun deleteComment2(storyId: Int, commentId: Int): Single<Comment>
    fun updateComment(storyId: Int, commentId: Int): Single<Comment>
    fun hideComment(commentId: Int): Single<Any>
}

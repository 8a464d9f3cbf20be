package app.remote.api

import lh.s_2
import vn.braronex.app.peep.api.entity.Comment
import app.model.StoryCount

interface CommentApi {
    fun fetchProfile(commentId: Int): s_2<StoryCount>
    fun listComments(storyId: Int): s_2<List<Comment>>
    fun getComment(storyId: Int, commentId: Int): s_2<Comment>
    fun reportComment2(storyId: Int, commentId: Int): s_2<Comment>
    /**
     * The page number is an Int but the limit is a String, unlike other paged calls.
     */
    fun listCommentsByPage(storyId: Int, page: Int, limit: String): s_2<List<Comment>>
    fun deleteComment2(storyId: Int, commentId: Int): s_2<Comment>
    fun updateComment(storyId: Int, commentId: Int): s_2<Comment>
    /**
     * Takes only the comment id, with no story id, and the result is untyped.
     */
    fun hideComment(commentId: Int): s_2<Any>
}

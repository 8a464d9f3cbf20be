/*
 * Serves comment requests by calling kittenServiceValue with the literal "3.80.1" and a "Token "
 * header built from tokenStore.token. Most replies are then mapped through a parse helper into a
 * Comment list or a single Comment. Several method names differ from the endpoint they reach:
 * deleteComment2 sends likeComment, getComment sends deleteLikeComment and updateComment sends
 * deleteComment. Callers must therefore go by the endpoint. The last three methods only forward to
 * others.
 */
package app.comment.actions

import app.prefs.BaseSession
import app.prefs.token
import app.remote.api.CommentApi
import app.model.StoryCount
import io.reactivex.Single
import vn.braronex.app.peep.api.dto.BlockUserRequestDTO
import vn.braronex.app.peep.api.entity.Comment

class CommentRepository :  BaseSession(),  CommentApi {
    override fun listCommentsByPage(chapterId: Int, page: Int, type: String): Single<List<Comment>> {
        // The header is built when the method is called, so a token changed in tokenStore applies
        // to the next request. map runs only on a successful reply; an error passes through
        // unmapped.
        return kittenServiceValue
            .getComments(
                "3.80.1",
                "Token " + tokenStore.token,
                chapterId,
                page,
                type
            )
            .map {
                parseComment(it)
            }
    }

    override fun hideComment(commentId: Int): Single<Any> {
        // Sends deleteMyComment and returns the raw reply as Any, without parsing.
        return kittenServiceValue
            .deleteMyComment(
                "3.80.1",
                "Token " + tokenStore.token,
                commentId,
            )
    }


    /**
     * Sends the author's user id (commentId) inside BlockUserRequestDTO to the blockComment endpoint. parseUserBlock
     * turns the reply into a StoryCount.
     */
    override fun fetchProfile(commentId: Int): Single<StoryCount> {
        return kittenServiceValue
            .blockComment(
                "3.80.1",
                "Token " + tokenStore.token,
                BlockUserRequestDTO(
                    commentId
                )
            )
            .map {
                parseUserBlock(it)
            }
    }


    /**
     * Sends likeComment for the chapter and comment and parses the reply with parseCommentLike,
     * the same helper that getComment uses.
     */
    override fun deleteComment2(chapterId: Int, commentId: Int): Single<Comment> {
        return kittenServiceValue
            .likeComment(
                "3.80.1",
                "Token " + tokenStore.token,
                chapterId,
                commentId)
            .map {
                parseCommentLike(it)
            }
    }

    override fun getComment(chapterId: Int, commentId: Int): Single<Comment> {
        return kittenServiceValue.deleteLikeComment(
            "3.80.1",
            "Token " + tokenStore.token,
            chapterId,
            commentId)
            .map {
                parseCommentLike(it)
            }
    }

    /**
     * reportComment2 and updateComment parse with parseLikeComment, a different helper from the
     * one the two like calls use.
     */
    override fun reportComment2(chapterId: Int, commentId: Int): Single<Comment> {
        return kittenServiceValue.reportComment(
            "3.80.1",
            "Token " + tokenStore.token,
            chapterId,
            commentId)
            .map {
                parseLikeComment(it)
            }

    }

    override fun updateComment(chapterId: Int, commentId: Int): Single<Comment> {
        return kittenServiceValue.deleteComment(
            "3.80.1",
            "Token " + tokenStore.token,
            chapterId,
            commentId)
            .map {
                parseLikeComment(it)
            }
    }

    /**
     * Lists through getMyComments with the order fixed to "created_at" and no page argument.
     */
    override fun listComments(chapterId: Int, ): Single<List<Comment>> {
        return kittenServiceValue.getMyComments(
            "3.80.1",
            "Token " + tokenStore.token,
            chapterId,
            "created_at")
            .map {
                parseComment(it)
            }
    }

    /**
     * Only forwards to listCommentsByPage; fetchComments below forwards here in turn, so all three
     * give the same request.
     */
    fun getComments(chapterId: Int, page: Int, type: String): Single<List<Comment>> =
        listCommentsByPage(chapterId, page, type)

    /** The same page request, under the name the Java dispatcher (LambdaActionRunner kind 5) uses. */
    fun fetchComments(chapterId: Int, page: Int, type: String): Single<List<Comment>> = getComments(chapterId, page, type)

    /** Reports the comment (reportComment2). */
    fun loadComment(chapterId: Int, commentId: Int): Single<Comment> = reportComment2(chapterId, commentId)
}

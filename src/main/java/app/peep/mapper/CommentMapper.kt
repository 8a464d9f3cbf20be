package app.peep.mapper

import vn.braronex.app.peep.api.dto.CommentDTO
import vn.braronex.app.peep.api.dto.ListCommentDTO
import vn.braronex.app.peep.api.entity.Comment
import vn.braronex.app.peep.api.entity.UserComment

/**
 * Comments as the API sends them, turned into the entities the comment screens show. Missing ids
 * become -1, missing counts 0, missing flags false and missing texts "".
 */
object CommentMapper {

    @JvmStatic
    fun toComment(dto: CommentDTO): Comment = Comment(
        dto.id ?: -1,
        dto.body.orEmpty(),
        dto.numLikes ?: 0,
        dto.liked ?: false,
        dto.reported ?: false,
        dto.createdAt.orEmpty(),
        UserComment(
            dto.user?.id ?: -1,
            dto.user?.name.orEmpty(),
            dto.user?.iconUrl.orEmpty(),
            dto.user?.isMyself ?: false
        ),
        dto.chapterTitle.orEmpty(),
        dto.storyTitle.orEmpty()
    )

    /**
     * The comments in the server's order; none when the answer has no list.
     */
    @JvmStatic
    fun toCommentList(dto: ListCommentDTO): List<Comment> = dto.comments.orEmpty().map { toComment(it) }
}

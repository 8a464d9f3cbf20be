package app.comment.actions

import app.model.StoryCount
import app.peep.mapper.CommentMapper
import vn.braronex.app.peep.api.dto.BlockUserResponseDTO
import vn.braronex.app.peep.api.dto.CommentResponseDTO
import vn.braronex.app.peep.api.dto.ListCommentDTO
import vn.braronex.app.peep.api.entity.Comment

// The answers of the comment endpoints, as CommentRepository hands them on.

internal fun parseComment(dto: ListCommentDTO): List<Comment> = CommentMapper.toCommentList(dto)

internal fun parseCommentLike(dto: CommentResponseDTO): Comment = CommentMapper.toComment(dto.comment!!)

internal fun parseLikeComment(dto: CommentResponseDTO): Comment = CommentMapper.toComment(dto.comment!!)

/** The blocking user's id and the blocked user's id. */
internal fun parseUserBlock(dto: BlockUserResponseDTO): StoryCount =
    StoryCount(dto.blockedUser?.userId ?: -1, dto.blockedUser?.blockedUserId ?: -1)

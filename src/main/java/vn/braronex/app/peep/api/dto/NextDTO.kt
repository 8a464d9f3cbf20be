package vn.braronex.app.peep.api.dto

import gc.b_2
import java.io.Serializable

/**
 * Serializable works only while the nested StoryDTO is Serializable too.
 */
data class NextDTO(
    @b_2("chapter_id")
    val chapterId: Int?,
    @b_2("choice_chapter_uuid")
    val choiceChapterUuid: String?,
    @b_2("story")
    val story: StoryDTO?
) : Serializable

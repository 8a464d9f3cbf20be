/*
 * Decodes a draft chapter list; Gson matches "draft/story/chapters" as one literal key name, not
 * as a nested path.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class ChaptersListDraftDTO(
    @SerializedName("draft/story/chapters")
    val chapters: List<ChapterListItemDTO>
)

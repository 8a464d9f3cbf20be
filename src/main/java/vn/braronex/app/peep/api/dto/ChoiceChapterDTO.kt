/*
 * Pairs the list of choice chapters with optional meta data of type SaveLoadMarkerDTO, both
 * decoded by Gson.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class ChoiceChapterDTO(
    @SerializedName("choice_chapters")
    val chapters: List<ChapterListItemDTO>,

    @SerializedName("meta")
    val meta: SaveLoadMarkerDTO?
)

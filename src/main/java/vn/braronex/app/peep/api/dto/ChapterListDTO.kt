/*
 * Wraps the JSON chapters array as a list of chapter items for Gson.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class ChapterListDTO(
    @SerializedName("chapters")
    val chapters: List<ChapterListItemDTO>
)

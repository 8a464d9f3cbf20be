/*
 * Holds preload item strings read from preload_items; unlike the balloon types, it is not
 * Serializable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ChapterPreloadDTO(
    @field:SerializedName("preload_items")
    val preloadItems: List<String>?
)

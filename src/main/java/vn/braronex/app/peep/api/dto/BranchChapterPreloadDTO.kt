/*
 * Wraps the optional choice_chapter_preload object of a JSON response for Gson.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BranchChapterPreloadDTO(
    @SerializedName("choice_chapter_preload") val choiceChapterPreload: ChoiceChapterPreloadDTO?
)

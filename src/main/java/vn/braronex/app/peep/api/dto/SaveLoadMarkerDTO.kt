/*
 * Wraps one non-null StoryMarkerDTO under the single JSON key marker.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class SaveLoadMarkerDTO(
    @SerializedName("marker") val marker: StoryMarkerDTO,
)

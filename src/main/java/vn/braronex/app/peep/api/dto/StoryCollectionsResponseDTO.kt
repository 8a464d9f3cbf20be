package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Several story lists in one answer; collections is null when the key is absent.
 */
data class StoryCollectionsResponseDTO(
    @SerializedName("collections") val collections: List<StoryCollectionDTO>?
)

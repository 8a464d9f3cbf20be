package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * The orientation property is bound to the "direction" key, not to a key named orientation.
 */
data class MediaContentDTO(
        @JsonName("type") val type: String?,
        @JsonName("url") val url: String?,
        @JsonName("unaccessable_url") val unaccessableUrl: String?,
        @JsonName("direction") val orientation: String?,
        @JsonName("size") val size: String?
)

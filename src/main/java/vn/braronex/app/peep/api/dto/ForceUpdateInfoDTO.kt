package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Also a plain class; type and titleImageUrl are both nullable.
 */
class ForceUpdateInfoDTO(
    @b_2("type") val type: String?,
    @b_2("title_image_url") val titleImageUrl: String?
)

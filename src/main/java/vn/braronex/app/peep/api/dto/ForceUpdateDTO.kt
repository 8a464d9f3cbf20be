package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * A plain class, not a data class, so it gets no generated equals, hashCode, copy or toString.
 */
class ForceUpdateDTO(
    @b_2("info") val info: ForceUpdateInfoDTO?
)

package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Defaults to null, so the no-argument constructor carries no modal items.
 */
data class ComebackRecommendDTO(
    @b_2("comeback_user_modal")
    val comebackModal: ArrayList<HomeItemDTO>? = null
)

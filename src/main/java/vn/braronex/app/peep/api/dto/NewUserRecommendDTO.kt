package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Defaults to null, so omitting the argument leaves no modal items.
 */
data class NewUserRecommendDTO(
    @b_2("new_user_modal")
    val newUserModal: ArrayList<HomeItemDTO>? = null
)

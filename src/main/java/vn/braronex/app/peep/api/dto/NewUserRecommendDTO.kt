/*
 * Wraps the new_user_modal JSON array of home items, null by default.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class NewUserRecommendDTO(
    @SerializedName("new_user_modal")
    val newUserModal: ArrayList<HomeItemDTO>? = null
)

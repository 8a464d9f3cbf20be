/*
 * Holds the home items that Gson reads from "comeback_user_modal"; the field stays null when that
 * key is absent.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ComebackRecommendDTO(
    @SerializedName("comeback_user_modal")
    val comebackModal: ArrayList<HomeItemDTO>? = null
)

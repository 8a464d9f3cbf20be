/*
 * Gson mapping of one bonus entry, where every field is nullable, so a missing key reads as null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BonusDTO (
        @field:SerializedName("num")
        val num: Int?,
        @field:SerializedName("type")
        val type: String?,
        @field:SerializedName("available_number_of_times_per_day")
        val maxTimeVideoReward: Int?,
        @field:SerializedName("image_url")
        val imageUrl: String?,
        @field:SerializedName("banner_url")
        val bannerUrl: String?,
        @field:SerializedName("is_limited_desplay")
        val isLimitedDesplay: Boolean?,
        @field:SerializedName("is_new_term_user")
        val isNewTermUser: Boolean?,
        @field:SerializedName("recovery_time_strings")
        val recoveryTime: ArrayList<String>?
)

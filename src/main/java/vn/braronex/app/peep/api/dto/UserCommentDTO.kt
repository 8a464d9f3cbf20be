/*
 * Gson model of a comment's user: id, name, icon URL and the is_myself flag, each nullable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class UserCommentDTO(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("is_myself") val isMyself: Boolean?
)

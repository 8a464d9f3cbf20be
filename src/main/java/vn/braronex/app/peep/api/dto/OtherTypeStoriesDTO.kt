package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * 「その他ジャンル」のストーリー情報を載せるDTO
 */
class OtherTypeStoriesDTO(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("view_type")
    val viewType: String?,
    @SerializedName("is_choice")
    val isChoice: Boolean?,
    @SerializedName("cover_url")
    val coverUrl: String?,
    @SerializedName("category_name")
    val category: String?,
)

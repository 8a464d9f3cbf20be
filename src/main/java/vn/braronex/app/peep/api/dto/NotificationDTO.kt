package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * お知らせ機能のため用意されたバナー表示情報のデータクラス
 */
class NotificationDTO(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("background_image_url")
    val backgroundImageUrl: String?,
    @SerializedName("category")
    val category: String?,
)

package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * インAppメッセージの表示セットデータ
 */
class NoticeMessageDTO(
    @SerializedName("message_id")
    val messageId: String?,
    @SerializedName("genre")
    val genre: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("link_url")
    val linkUrl: String?,
)

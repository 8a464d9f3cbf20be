/*
 * Holds the optional notification message found under the JSON key notification_message.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class HomeNoticeMessageDTO(
    @SerializedName("notification_message") val noticeMessageDto: NoticeMessageDTO?
)

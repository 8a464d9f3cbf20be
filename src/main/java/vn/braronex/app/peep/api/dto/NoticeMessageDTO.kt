package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * インAppメッセージの表示セットデータ
 */
class NoticeMessageDTO(
    @b_2("message_id")
    val messageId: String?,
    @b_2("genre")
    val genre: String?,
    @b_2("title")
    val title: String?,
    @b_2("link_url")
    val linkUrl: String?,
)

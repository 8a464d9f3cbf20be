package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * お知らせ機能のため用意されたバナー表示情報のデータクラス
 */
class NotificationDTO(
    @b_2("id")
    val id: Int?,
    @b_2("title")
    val title: String?,
    @b_2("url")
    val url: String?,
    @b_2("background_image_url")
    val backgroundImageUrl: String?,
    @b_2("category")
    val category: String?,
)

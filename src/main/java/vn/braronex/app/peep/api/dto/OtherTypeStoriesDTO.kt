package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * 「その他ジャンル」のストーリー情報を載せるDTO
 */
class OtherTypeStoriesDTO(
    @b_2("id")
    val id: Int?,
    @b_2("uuid")
    val uuid: String?,
    @b_2("view_type")
    val viewType: String?,
    @b_2("is_choice")
    val isChoice: Boolean?,
    @b_2("cover_url")
    val coverUrl: String?,
    @b_2("category_name")
    val category: String?,
)

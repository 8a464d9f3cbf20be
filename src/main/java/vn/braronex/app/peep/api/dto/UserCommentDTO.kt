package vn.braronex.app.peep.api.dto

import gc.b_2

data class UserCommentDTO(
    @b_2("id") val id: Int?,
    @b_2("name") val name: String?,
    @b_2("icon_url") val iconUrl: String?,
    @b_2("is_myself") val isMyself: Boolean?
)

package vn.braronex.app.peep.api.dto

import gc.b_2

data class TwitterShareContentDTO(
    @b_2("share_word") val shareWord: String?
)

package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * apiから返ってくるモーダルのタイトル、モーダル内ストーリー情報のDTO
 */
class ModalInfoDTO(
    @b_2("title")
    val title: String?,
    @b_2("story")
    val story: StoryDTO?
)

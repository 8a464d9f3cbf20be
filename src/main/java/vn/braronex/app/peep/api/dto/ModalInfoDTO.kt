package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * apiから返ってくるモーダルのタイトル、モーダル内ストーリー情報のDTO
 */
class ModalInfoDTO(
    @SerializedName("title")
    val title: String?,
    @SerializedName("story")
    val story: StoryDTO?
)

/*
 * Holds nested modal info under modal_info; as a plain class it compares by identity.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class RelateStoryDTO(
    @SerializedName("modal_info") val modalInfo: ModalInfoDTO?
)

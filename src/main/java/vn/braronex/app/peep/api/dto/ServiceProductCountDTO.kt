/*
 * Reads the button_type and single_button_type keys into two ButtonType values, each null when its
 * key is absent.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ServiceProductCountDTO(
    @SerializedName("button_type")
    val type: ButtonType?,
    @SerializedName("single_button_type")
    val singleButtonType: ButtonType?,
)
